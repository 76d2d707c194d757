/*
 * Contract for typed agreement value objects, exposing only whether the object has been marked
 * dirty.
 */
package za.co.garvevan.agreement.client.vo;

public interface AgreementBaseTypedVO {

	public boolean isDirty();

}
