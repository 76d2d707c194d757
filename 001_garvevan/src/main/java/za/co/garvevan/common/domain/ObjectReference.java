/*
 * A serializable triple of component, type and object oids, each starting at UNDEFINED_OID. The
 * isDefined methods test against that value, and equality and hashing use all three oids.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * Identifies an object of any component: the component it lives in, its type and its oid.
 */
public class ObjectReference implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The value of an oid that is not set. */
	public static final long UNDEFINED_OID = -1L;

	private long componentOid = UNDEFINED_OID;

	private long typeOid = UNDEFINED_OID;

	private long objectOid = UNDEFINED_OID;

	public ObjectReference() {
	}

	public ObjectReference(long componentOid, long typeOid, long objectOid) {
		this.componentOid = componentOid;
		this.typeOid = typeOid;
		this.objectOid = objectOid;
	}

	public long getComponentOid() {
		return componentOid;
	}

	public void setComponentOid(long componentOid) {
		this.componentOid = componentOid;
	}

	public long getTypeOid() {
		return typeOid;
	}

	public void setTypeOid(long typeOid) {
		this.typeOid = typeOid;
	}

	public long getObjectOid() {
		return objectOid;
	}

	public void setObjectOid(long objectOid) {
		this.objectOid = objectOid;
	}

	public boolean isComponentOidDefined() {
		// An oid of 0 counts as defined; only -1 means unset.
		return componentOid != UNDEFINED_OID;
	}

	public boolean isTypeOidDefined() {
		return typeOid != UNDEFINED_OID;
	}

	public boolean isObjectOidDefined() {
		return objectOid != UNDEFINED_OID;
	}

	/**
	 * Equal when component, type and object oid are equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ObjectReference)) {
			return false;
		}
		ObjectReference other = (ObjectReference) obj;
		return componentOid == other.componentOid && typeOid == other.typeOid && objectOid == other.objectOid;
	}

	public int hashCode() {
		// Mixes the three oids: for component 1, type 2 and object 5 the result is 5*37 + 2*17 + 1
		// = 220. A reference with all oids undefined hashes to -18, because the folded object oid
		// -1 gives 0. Only the low 32 bits of the type and component oids are used.
		return (int) (objectOid ^ (objectOid >>> 32)) * 37 + (int) typeOid * 17 + (int) componentOid;
	}

	public String toString() {
		return "ObjectReference[componentOid=" + componentOid + ", typeOid=" + typeOid + ", objectOid=" + objectOid + "]";
	}
}
