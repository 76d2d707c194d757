/*
 * Marker subtype of SpecificationObjectVO that declares no methods of its own.
 */
package za.co.garvevan.agreement.client.vo.spec;

public interface RelationshipSpecVO extends SpecificationObjectVO {

}
