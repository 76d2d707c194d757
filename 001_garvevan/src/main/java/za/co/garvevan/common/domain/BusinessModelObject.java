package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * Base of the business (domain) objects: each is identified by an ObjectReference.
 */
public class BusinessModelObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;

	public ObjectReference getObjectReference() {
		return objectReference;
	}

	public void setObjectReference(ObjectReference objectReference) {
		this.objectReference = objectReference;
	}

	public String toString() {
		return getClass().getName() + "[objectReference=" + objectReference + "]";
	}
}
