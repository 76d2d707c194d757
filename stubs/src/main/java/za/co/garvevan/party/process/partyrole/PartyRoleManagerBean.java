// Stand-in for the SRS party system's PartyRoleManager bean: answers from the parties and roles in PartyStore.
package za.co.garvevan.party.process.partyrole;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.process.partymanager.PartyManagerBean;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;

public class PartyRoleManagerBean implements PartyRoleManager {

	/** The party behind a role player reference: a party role's player, or the party itself. */
	public PartyVO getParty(ApplicationContext context, ObjectReference rolePlayerRef, short requiredEntities) throws InvalidRolePlayerException {
		long oid = rolePlayerRef == null ? 0 : rolePlayerRef.getObjectOid();
		PartyRoleVO role;
		synchronized (PartyStore.class) {
			role = PartyStore.ROLES.get(oid);
		}
		PartyVO party = PartyManagerBean.read(role == null ? oid : role.getRolePlayerAnchor());
		if (party == null) {
			throw new InvalidRolePlayerException("No party for role player " + rolePlayerRef);
		}
		return party;
	}

	public PartyRoleVO getPartyRole(ApplicationContext context, ObjectReference rolePlayerRef, TypeVO roleType,
			ObjectReference contextRef, short requiredEntities) {
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(rolePlayerRef.getObjectOid(), roleType.getOid(), false)) {
				if (contextRef == null || role.getContextId() == contextRef.getObjectOid()) {
					return PartyStore.copy(role);
				}
			}
		}
		return null;
	}

	/** The context of the role player's first role of the type, or null when it plays none. */
	public ObjectReference getContext(ApplicationContext context, ObjectReference rolePlayerRef, TypeVO roleType) {
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(rolePlayerRef.getObjectOid(), roleType.getOid(), false)) {
				return new ObjectReference(ObjectReference.UNDEFINED_OID, role.getContextType(), role.getContextId());
			}
		}
		return null;
	}
}
