/*
 * A serializable record of a registered type whose identity is its oid. parentOid and componentOid
 * link it to its parent type and its owning component by oid, and qualifiedClass holds a class
 * name as a string.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * A type as registered with the type manager: oid, name, description, parent type, the
 * component that owns it and the class that implements it.
 */
public class TypeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long oid;

	private String name;

	private String description;

	private long parentOid;

	private long componentOid;

	/**
	 * Kept as text, so nothing here loads or checks the class.
	 */
	private String qualifiedClass;

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getParentOid() {
		return parentOid;
	}

	public void setParentOid(long parentOid) {
		this.parentOid = parentOid;
	}

	public long getComponentOid() {
		return componentOid;
	}

	public void setComponentOid(long componentOid) {
		this.componentOid = componentOid;
	}

	public String getQualifiedClass() {
		return qualifiedClass;
	}

	public void setQualifiedClass(String qualifiedClass) {
		this.qualifiedClass = qualifiedClass;
	}

	public boolean equals(Object obj) {
		// Only the oid counts, so two records with the same oid but different names or parents are
		// equal.
		return obj instanceof TypeVO && ((TypeVO) obj).oid == oid;
	}

	public int hashCode() {
		// Folds the 64-bit oid into an int by xoring its two halves, which matches equals on oid.
		return (int) (oid ^ (oid >>> 32));
	}

	public String toString() {
		return "TypeVO[oid=" + oid + ", name=" + name + ", parentOid=" + parentOid + ", componentOid=" + componentOid + "]";
	}
}
