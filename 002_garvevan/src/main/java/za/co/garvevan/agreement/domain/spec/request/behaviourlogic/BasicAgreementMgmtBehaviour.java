/*
 * Plain subclass of BasicBehaviourLogic that adds no behaviour of its own.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public class BasicAgreementMgmtBehaviour extends BasicBehaviourLogic {

}
