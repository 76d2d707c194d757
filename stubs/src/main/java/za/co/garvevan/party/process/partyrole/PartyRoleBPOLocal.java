// Stand-in for the SRS party system's PartyRoleBPOLocal (local EJB): finds the party roles of a role player.
package za.co.garvevan.party.process.partyrole;

import java.util.Collection;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.party.vo.PartyRoleVO;

public interface PartyRoleBPOLocal {

	Collection findPartyRole(ApplicationContext context, ObjectReference rolePlayerRef, long roleType, short requiredEntities);

	Collection getRolePlayers(ApplicationContext context, TypeVO roleType, Long rolePlayerOid, short requiredEntities);

	void deletePartyRole(ApplicationContext context, PartyRoleVO role);
}
