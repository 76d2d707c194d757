/*
 * Inherits all behaviour unchanged from MaintainPartyBehaviourLogic.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public class TerminateHierarchyNodeBehaviourLogic extends MaintainPartyBehaviourLogic 
{
}
