// Stand-in for the SRS party role with its context row.
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;
import java.util.Date;

public class PartyRoleContextFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date effectiveFrom;
	private long linkOid;
	private long linkType;
	private long roleOid;
	private long type;

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public long getLinkOid() {
		return linkOid;
	}

	public void setLinkOid(long linkOid) {
		this.linkOid = linkOid;
	}

	public long getLinkType() {
		return linkType;
	}

	public void setLinkType(long linkType) {
		this.linkType = linkType;
	}

	public long getRoleOid() {
		return roleOid;
	}

	public void setRoleOid(long roleOid) {
		this.roleOid = roleOid;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}
}
