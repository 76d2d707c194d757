/*
 * Adds no members, so it behaves exactly like MaintainIncentiveDetailsBehaviourLogic under its own
 * class name.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public class MaintainPBSDetailsBehaviourLogic extends MaintainIncentiveDetailsBehaviourLogic {
}
