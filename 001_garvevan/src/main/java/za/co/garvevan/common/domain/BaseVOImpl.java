/*
 * Base value object that holds a type oid and an object reference, with a copy constructor for
 * subclasses.
 */
package za.co.garvevan.common.domain;

/**
 * Base value object: the type oid and the reference of the object it carries.
 */
public class BaseVOImpl implements BaseVO {

	private static final long serialVersionUID = 1L;

	private long typeOid;

	private ObjectReference objectReference;

	public BaseVOImpl() {
	}

	public BaseVOImpl(long typeOid) {
		this.typeOid = typeOid;
	}

	/** Copy constructor. */
	public BaseVOImpl(BaseVOImpl source) {
		// Copies the fields only, so the new object shares the same ObjectReference instance and
		// oid changes made through one show in the other. A null source throws
		// NullPointerException.
		this.typeOid = source.typeOid;
		this.objectReference = source.objectReference;
	}

	public long getTypeOid() {
		return typeOid;
	}

	public void setTypeOid(long typeOid) {
		this.typeOid = typeOid;
	}

	public ObjectReference getObjectReference() {
		return objectReference;
	}

	public void setObjectReference(ObjectReference objectReference) {
		this.objectReference = objectReference;
	}

	public String toString() {
		return getClass().getName() + "[typeOid=" + typeOid + ", objectReference=" + objectReference + "]";
	}
}
