/*
 * Adds nothing of its own; all state is inherited from LogicImplementingBuildingBlockVOImpl.
 */
package za.co.garvevan.agreement.client.vo.spec;

public class CalculationVOImpl extends LogicImplementingBuildingBlockVOImpl {

}
