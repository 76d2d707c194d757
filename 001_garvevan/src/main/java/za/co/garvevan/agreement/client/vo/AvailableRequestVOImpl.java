/*
 * Mutable implementation of AvailableRequestVO. Its fields are public, so they can be filled
 * directly or through the setters, and no setter tracks changes.
 */
package za.co.garvevan.agreement.client.vo;

import java.io.Serializable;

import za.co.garvevan.common.domain.ObjectReference;

public class AvailableRequestVOImpl
	implements Serializable, AvailableRequestVO	
	{

	public int kind;
	public String description;
	public ObjectReference specificationReference;

	public String getDescription() {
		return description;
	}

	public int getKind() {
		return kind;
	}

	public ObjectReference getSpecificationReference() {
		return specificationReference;
	}

	public void setDescription(String aString) {
		this.description = aString;
	}

	public void setKind(int aKindKey) {
		this.kind = aKindKey;
	}

	/**
	 * This is the only setter behind getSpecificationReference, even though its name differs from
	 * the getter's.
	 */
	public void setSpecRef(ObjectReference aSpecRef) {
		this.specificationReference = aSpecRef;
	}

}
