/*
 * Reuses the party-maintenance behaviour unchanged and adds no logic of its own.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public class ReactivateHierarchyNodeBehaviourLogic extends MaintainPartyBehaviourLogic
{
}
