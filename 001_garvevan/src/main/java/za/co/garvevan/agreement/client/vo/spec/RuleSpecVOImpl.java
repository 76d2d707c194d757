/*
 * Rule specification type with no members of its own; everything comes from its superclass.
 */
package za.co.garvevan.agreement.client.vo.spec;

public class RuleSpecVOImpl extends LogicImplementingBuildingBlockVOImpl {
}
