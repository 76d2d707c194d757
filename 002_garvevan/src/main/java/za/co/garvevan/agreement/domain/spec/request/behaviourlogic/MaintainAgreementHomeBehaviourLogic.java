/*
 * Empty subclass that takes all its behaviour from MaintainAgreementHierarchyBehaviourLogic.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public class MaintainAgreementHomeBehaviourLogic extends MaintainAgreementHierarchyBehaviourLogic {
}
