// Stand-in for the SRS party role with its role player row.
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

public class PartyRoleRolePlayerFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long contextId;
	private Long contextType;
	private long rolePlayerAnchor;

	public Long getContextId() {
		return contextId;
	}

	public void setContextId(Long contextId) {
		this.contextId = contextId;
	}

	public Long getContextType() {
		return contextType;
	}

	public void setContextType(Long contextType) {
		this.contextType = contextType;
	}

	public long getRolePlayerAnchor() {
		return rolePlayerAnchor;
	}

	public void setRolePlayerAnchor(long rolePlayerAnchor) {
		this.rolePlayerAnchor = rolePlayerAnchor;
	}
}
