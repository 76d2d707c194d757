package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

/**
 * Behaviour logic which handles branch transfer updates.
 */
public class BranchTransferBehaviourLogic extends MaintainAgreementHierarchyBehaviourLogic {

}
