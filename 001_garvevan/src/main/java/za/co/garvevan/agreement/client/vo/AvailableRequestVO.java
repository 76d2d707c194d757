/*
 * Read-only view of a request that can be raised: its kind number, description and specification
 * reference.
 */
package za.co.garvevan.agreement.client.vo;

import java.io.Serializable;

import za.co.garvevan.common.domain.ObjectReference;

public interface AvailableRequestVO	
	extends Serializable {

	public abstract int getKind();
	public abstract String getDescription();
	public abstract ObjectReference getSpecificationReference();

}
