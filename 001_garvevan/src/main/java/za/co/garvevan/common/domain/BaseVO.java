package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * A value object of a typed business object.
 */
public interface BaseVO extends Serializable {

	/**
	 * Serializable, so implementing classes must keep every field serializable.
	 */
	long getTypeOid();

	ObjectReference getObjectReference();

	void setObjectReference(ObjectReference objectReference);
}
