/*
 * Abstract layer that adds no members to SpecificationObjectVOImpl.
 */
package za.co.garvevan.agreement.client.vo.spec;

public abstract class SpecificationBuildingBlockVOImpl extends SpecificationObjectVOImpl {

}
