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
	private Date effectiveTo;
	private long createdByPartyID;

	public long getOid() { return oid; }
	public long getId() { return id; }
	public Long getType() { return type; }
	public PartyRoleType getPartyRoleType() { return partyRoleType; }
	public long getMainRolePlayerID() { return mainRolePlayerID; }
	public void setMainRolePlayerID(long mainRolePlayerID) { this.mainRolePlayerID = mainRolePlayerID; }
	public boolean isInverseRole() { return inverseRole; }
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
		this.inverseRole = inverseRole;
		this.effectiveTo = role.getEffectiveTo();
	}
}
