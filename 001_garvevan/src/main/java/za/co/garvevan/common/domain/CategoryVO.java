/*
 * A serializable category record whose identity is its oid alone.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * A category as registered with the category manager.
 */
public class CategoryVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long oid;

	private String name;

	private String description;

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

	public boolean equals(Object obj) {
		// Name and description are ignored, so two CategoryVOs that are still unset (oid 0) are
		// equal.
		return obj instanceof CategoryVO && ((CategoryVO) obj).oid == oid;
	}

	public int hashCode() {
		// Folds the 64-bit oid into an int by xoring its two halves; oid 5 hashes to 5.
		return (int) (oid ^ (oid >>> 32));
	}

	public String toString() {
		return "CategoryVO[oid=" + oid + ", name=" + name + "]";
	}
}
