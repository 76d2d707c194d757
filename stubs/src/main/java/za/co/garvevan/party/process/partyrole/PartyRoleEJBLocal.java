// Stand-in for the SRS party system's PartyRoleEJBLocal (local entity): one stored party role.
package za.co.garvevan.party.process.partyrole;

import za.co.garvevan.party.vo.RolePlayerVO;

public interface PartyRoleEJBLocal {

	RolePlayerVO getRolePlayerVO(short requiredEntities);

	long getRootPartyAnchor();

	long getContextId();

	long getContextType();

	Long getSubType();
}
