// Stand-in for the party GUI's PartyRoleDTO: a party-to-party role as captured on a GUI request.
package za.co.garvevan.dto.party;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.party.vo.PartyRoleVO;

public class PartyRoleDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long oid;
	private long id;
	private Long type;
	private PartyRoleType partyRoleType;
	private long mainRolePlayerID;
	private boolean inverseRole;
	private long contextId;
	private long contextType;
	private Date effectiveFrom;
	private Date effectiveTo;
	private long createdByPartyID;

	public long getOid() { return oid; }
	public long getId() { return id; }
	public Long getType() { return type; }
	public void setType(Long type) { this.type = type; }
	public PartyRoleType getPartyRoleType() { return partyRoleType; }
	public void setPartyRoleType(PartyRoleType partyRoleType) { this.partyRoleType = partyRoleType; }
	public long getMainRolePlayerID() { return mainRolePlayerID; }
	public void setMainRolePlayerID(long mainRolePlayerID) { this.mainRolePlayerID = mainRolePlayerID; }
	public boolean isInverseRole() { return inverseRole; }
	public long getContextId() { return contextId; }
	public void setContextId(long contextId) { this.contextId = contextId; }
	public long getContextType() { return contextType; }
	public void setContextType(long contextType) { this.contextType = contextType; }
	public Date getEffectiveFrom() { return effectiveFrom; }
	public void setEffectiveFrom(Date effectiveFrom) { this.effectiveFrom = effectiveFrom; }
	public Date getEffectiveTo() { return effectiveTo; }
	public long getCreatedByPartyID() { return createdByPartyID; }

	public PartyRoleDTO() {
	}

	/** A stored party role; an inverse role is seen from its context party. */
	public PartyRoleDTO(PartyRoleVO role, boolean inverseRole) {
		this.oid = role.getObjectOid();
		this.id = role.getObjectOid();
		this.type = Long.valueOf(role.getTypeOid());
		this.partyRoleType = PartyRoleType.getPartyRoleType(role.getTypeOid(), inverseRole);
		this.mainRolePlayerID = inverseRole ? role.getContextId() : role.getRolePlayerAnchor();
		this.contextId = inverseRole ? role.getRolePlayerAnchor() : role.getContextId();
		this.contextType = role.getContextType();
		this.effectiveFrom = role.getEffectiveFrom();
		this.inverseRole = inverseRole;
		this.effectiveTo = role.getEffectiveTo();
	}
}
