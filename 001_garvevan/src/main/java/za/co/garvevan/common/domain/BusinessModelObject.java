/*
 * Keeps its identity in one ObjectReference and exposes that reference's three oids and defined
 * flags through delegating accessors. The object and its reference therefore cannot disagree.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * Base of the business (domain) objects: each is identified by an ObjectReference, whose oids
 * it reads and sets.
 */
public class BusinessModelObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as a new reference with all three oids undefined (-1), so isObjectOidDefined is false
	 * until an oid is set.
	 */
	private ObjectReference objectReference = new ObjectReference();

	public ObjectReference getObjectReference() {
		return objectReference;
	}

	/**
	 * The reference is held, not copied, so later oid setters on this object also change the
	 * passed reference. Passing null makes every oid accessor throw NullPointerException.
	 */
	public void setObjectReference(ObjectReference objectReference) {
		this.objectReference = objectReference;
	}

	public long getComponentOid() {
		return objectReference.getComponentOid();
	}

	public void setComponentOid(long componentOid) {
		objectReference.setComponentOid(componentOid);
	}

	public long getTypeOid() {
		return objectReference.getTypeOid();
	}

	public void setTypeOid(long typeOid) {
		objectReference.setTypeOid(typeOid);
	}

	public long getObjectOid() {
		return objectReference.getObjectOid();
	}

	public void setObjectOid(long objectOid) {
		objectReference.setObjectOid(objectOid);
	}

	public boolean isComponentOidDefined() {
		return objectReference.isComponentOidDefined();
	}

	public boolean isTypeOidDefined() {
		return objectReference.isTypeOidDefined();
	}

	public boolean isObjectOidDefined() {
		return objectReference.isObjectOidDefined();
	}

	public String toString() {
		return getClass().getName() + "[objectReference=" + objectReference + "]";
	}
}
