// Stand-in for the party GUI's PartyRolesRequestConfiguration: party roles of a request grouped by role type.
package za.co.garvevan.dto.party;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import za.co.garvevan.interfaces.party.PartyRoleType;

public class PartyRolesRequestConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<PartyRoleDTO> roles;

	public PartyRolesRequestConfiguration(List<PartyRoleDTO> roles) {
		this.roles = roles;
	}

	public List<PartyRoleDTO> getIsAssistedByPartyRoles() { return of(PartyRoleType.ISASSISTEDBY); }
	public List<PartyRoleDTO> getPartnerToRoles() { return of(PartyRoleType.PARTNERTO); }
	public List<PartyRoleDTO> getAdvancedPracticeManagerToRoles() { return of(PartyRoleType.ADVANCEDPRACTICEMANAGERTO); }
	public List<PartyRoleDTO> getAdvancedPracticeMemberToRoles() { return of(PartyRoleType.ADVANCEDPRACTICEMEMBERTO); }
	public List<PartyRoleDTO> getDistributionGroupAdminRoles() { return of(PartyRoleType.DISTRIBUTIONGROUPADMIN); }
	public List<PartyRoleDTO> getDistributionGroupManagerRoles() { return of(PartyRoleType.DISTRIBUTIONGROUPMANAGER); }

	/** The roles of no type named above. */
	public List<PartyRoleDTO> getOtherPartyToPartyRoles() {
		List<PartyRoleDTO> result = new ArrayList<PartyRoleDTO>();
		for (PartyRoleDTO role : roles) {
			PartyRoleType type = role.getPartyRoleType();
			if (type == null || type == PartyRoleType.INTERMEDIARY || type == PartyRoleType.ISRUNBY || type == PartyRoleType.SERVICE_LOCATION) {
				result.add(role);
			}
		}
		return result;
	}

	private List<PartyRoleDTO> of(PartyRoleType type) {
		List<PartyRoleDTO> result = new ArrayList<PartyRoleDTO>();
		for (PartyRoleDTO role : roles) {
			if (role.getPartyRoleType() == type) {
				result.add(role);
			}
		}
		return result;
	}
}
