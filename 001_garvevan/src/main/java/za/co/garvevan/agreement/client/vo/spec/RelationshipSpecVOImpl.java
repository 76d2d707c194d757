/*
 * Concrete relationship spec with no fields of its own; all state comes from
 * SpecificationBuildingBlockVOImpl.
 */
package za.co.garvevan.agreement.client.vo.spec;

public class RelationshipSpecVOImpl extends SpecificationBuildingBlockVOImpl implements RelationshipSpecVO {

}
