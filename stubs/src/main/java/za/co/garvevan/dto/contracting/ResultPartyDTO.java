// Stand-in for the SRS contracting search result: one party (also used as a role player reference).
package za.co.garvevan.dto.contracting;

import java.io.Serializable;

import za.co.garvevan.common.domain.ObjectReference;

public class ResultPartyDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long componentOid;
	private long typeOid;
	private long oid;
	private String name;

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

	/** The party's reference (component, type, oid). */
	public ObjectReference getObjectReference() {
		return new ObjectReference(componentOid, typeOid, oid);
	}
}
