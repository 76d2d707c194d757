/*
 * Minimal contract for optionally typed agreement value objects: reporting whether the object has
 * been marked dirty.
 */
package za.co.garvevan.agreement.client.vo;

public interface AgreementBaseOptionallyTypedVO {

	public boolean isDirty();

}
