package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

/**
 * Maintains hierarchy node details using the party maintenance behaviour.
 */
public class MaintainHierarchyNodeDetailsBehaviourLogic extends MaintainPartyBehaviourLogic {
 
}
