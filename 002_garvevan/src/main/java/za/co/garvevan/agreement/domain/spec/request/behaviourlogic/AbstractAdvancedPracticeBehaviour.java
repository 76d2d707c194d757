/*
 * Empty abstract subtype of BasicBehaviourLogic that adds no members.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public abstract class AbstractAdvancedPracticeBehaviour extends BasicBehaviourLogic{





}
