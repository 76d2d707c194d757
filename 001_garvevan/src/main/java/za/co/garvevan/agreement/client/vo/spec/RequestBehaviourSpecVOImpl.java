/*
 * Adds no members; its only state is inherited, including the logic implementation class name.
 */
package za.co.garvevan.agreement.client.vo.spec;

public class RequestBehaviourSpecVOImpl extends LogicImplementingBuildingBlockVOImpl {
    
}
