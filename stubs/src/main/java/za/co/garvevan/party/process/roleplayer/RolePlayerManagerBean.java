// Stand-in for the SRS party system's RolePlayerManager bean: keeps party roles and contact preferences in memory
// (PartyStore). Bind an instance as the home under ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager.
package za.co.garvevan.party.process.roleplayer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.vo.ContactPointVO;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.RolePlayerVO;
import za.co.garvevan.srs.type.SRSType;

public class RolePlayerManagerBean implements RolePlayerManager, RolePlayerManagerHome {

	/**
	 * Hands back this same object, which serves as both home and bean, instead of an EJB reference
	 * made by a container, so every caller shares one instance and its calls reach the methods
	 * directly, with no RemoteException from a transport.
	 */
	public RolePlayerManager create() {
		return this;
	}

	public PartyRoleVO createPartyRole(ApplicationContext context, PartyRoleVO role) throws MissingDataException {
		if (role == null) {
			throw new MissingDataException("No party role to create");
		}
		PartyRoleVO stored = PartyStore.copy(role);
		synchronized (PartyStore.class) {
			stored.setObjectReference(PartyStore.newReference(stored.getObjectReference(), 0));
			stored.setCreationTime(new Timestamp(System.currentTimeMillis()));
			stored.setVersion(1);
			PartyStore.ROLES.put(stored.getObjectOid(), stored);
		}
		return PartyStore.copy(stored);
	}

	public void updatePartyRole(ApplicationContext context, PartyRoleVO role) throws InvalidRolePlayerException {
		synchronized (PartyStore.class) {
			PartyRoleVO old = role == null ? null : PartyStore.ROLES.get(role.getObjectOid());
			if (old == null) {
				throw new InvalidRolePlayerException("No party role to update");
			}
			PartyRoleVO stored = PartyStore.copy(role);
			stored.setCreationTime(old.getCreationTime());
			stored.setVersion(old.getVersion() + 1);
			PartyStore.ROLES.put(stored.getObjectOid(), stored);
		}
	}

	/** Ends the role at the context's effective date, as the party system did; the role is kept. */
	public void deletePartyRole(ApplicationContext context, ObjectReference roleRef) throws MissingDataException {
		synchronized (PartyStore.class) {
			PartyRoleVO role = roleRef == null ? null : PartyStore.ROLES.get(roleRef.getObjectOid());
			if (role == null) {
				throw new MissingDataException("No party role " + roleRef);
			}
			role.setEffectiveTo(context.getEffectiveDate());
		}
	}

	public PartyRoleVO getPartyRole(ApplicationContext context, ObjectReference roleRef) throws MissingDataException {
		synchronized (PartyStore.class) {
			PartyRoleVO role = roleRef == null ? null : PartyStore.ROLES.get(roleRef.getObjectOid());
			if (role == null) {
				throw new MissingDataException("No party role " + roleRef);
			}
			return PartyStore.copy(role);
		}
	}

	public Collection getPartyRole(ApplicationContext context, ObjectReference rolePlayerRef, Collection roleTypes) {
		Collection result = new ArrayList();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(rolePlayerRef.getObjectOid(), 0, false)) {
				if (roleTypes == null || roleTypes.isEmpty() || roleTypes.contains(Long.valueOf(role.getTypeOid()))) {
					result.add(PartyStore.copy(role));
				}
			}
		}
		return result;
	}

	/** The stored party of the reference. */
	public RolePlayerVO getRolePlayer(ObjectReference rolePlayerRef, short requiredEntities) throws MissingDataException {
		synchronized (PartyStore.class) {
			PartyVO party = rolePlayerRef == null ? null : PartyStore.PARTIES.get(rolePlayerRef.getObjectOid());
			if (party == null) {
				throw new MissingDataException("No role player " + rolePlayerRef);
			}
			return PartyStore.copy(party);
		}
	}

	/** The role player's roles with the sub type (e.g. the agreement kind of the context). */
	public List getRolePlayersOfType(ApplicationContext context, ObjectReference rolePlayerRef, int subType, short requiredEntities) {
		List result = new ArrayList();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(rolePlayerRef.getObjectOid(), 0, false)) {
				if (role.getSubType() != null && role.getSubType().longValue() == subType) {
					result.add(PartyStore.copy(role));
				}
			}
		}
		return result;
	}

	/** The employee role of the role player. */
	public EmployeeVO getEmployee(ApplicationContext context, ObjectReference rolePlayerRef) throws MissingDataException {
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(rolePlayerRef.getObjectOid(), SRSType.EMPLOYEE, false)) {
				if (role instanceof EmployeeVO) {
					return (EmployeeVO) PartyStore.copy(role);
				}
			}
		}
		throw new MissingDataException("No employee role of role player " + rolePlayerRef);
	}

	/** The role of the party that runs the branch with the given branch code (external reference). */
	public PartyRoleVO getBranchManager(String branchCode, ApplicationContext context) {
		synchronized (PartyStore.class) {
			for (PartyVO branch : PartyStore.PARTIES.values()) {
				if (branchCode != null && branchCode.equals(branch.getExternalReference())) {
					for (PartyRoleVO role : PartyStore.rolesOf(branch.getObjectOid(), PartyRoleType.ISRUNBY.getType(), true)) {
						return PartyStore.copy(role);
					}
				}
			}
		}
		return null;
	}

	public void updateContactPreference(ApplicationContext context, ObjectReference rolePlayerRef, ContactPreferenceVO preference) {
		synchronized (PartyStore.class) {
			store(rolePlayerRef, preference);
		}
	}

	public void addContactPointToRolePlayer(ApplicationContext context, ObjectReference rolePlayerRef, ContactPreferenceVO preference, Collection contactPoints) {
		synchronized (PartyStore.class) {
			ContactPreferenceVO stored = PartyStore.hasOid(preference.getObjectReference())
					? PartyStore.CONTACT_PREFERENCES.get(preference.getObjectReference().getObjectOid()) : null;
			if (stored == null) {
				stored = store(rolePlayerRef, preference);
				// the points are added below, once each
				stored.setContactPoints(null);
			}
			Collection points = stored.getContactPoints() == null ? new ArrayList() : stored.getContactPoints();
			for (Iterator it = contactPoints.iterator(); it.hasNext();) {
				ContactPointVO point = PartyStore.copy((ContactPointVO) it.next());
				if (!PartyStore.hasOid(point.getObjectReference())) {
					point.setObjectReference(PartyStore.newReference(point.getObjectReference(), 0));
					points.add(point);
				}
			}
			stored.setContactPoints(points);
		}
	}

	public void removeContactPointFromContactPreference(ApplicationContext context, ObjectReference rolePlayerRef,
			ObjectReference preferenceRef, ObjectReference pointRef) throws FinderException {
		synchronized (PartyStore.class) {
			ContactPreferenceVO stored = PartyStore.CONTACT_PREFERENCES.get(preferenceRef.getObjectOid());
			if (stored == null) {
				throw new FinderException("No contact preference " + preferenceRef);
			}
			if (stored.getContactPoints() != null) {
				for (Iterator it = stored.getContactPoints().iterator(); it.hasNext();) {
					if (((ContactPointVO) it.next()).getObjectOid() == pointRef.getObjectOid()) {
						it.remove();
					}
				}
			}
		}
	}

	public Collection getAllContactPoints(ApplicationContext context, ObjectReference rolePlayerRef) {
		Collection result = new ArrayList();
		synchronized (PartyStore.class) {
			for (ContactPreferenceVO preference : PartyStore.CONTACT_PREFERENCES.values()) {
				if (preference.getRolePlayerAnchor() == rolePlayerRef.getObjectOid()) {
					result.add(PartyStore.copy(preference));
				}
			}
		}
		return result;
	}

	private static ContactPreferenceVO store(ObjectReference rolePlayerRef, ContactPreferenceVO preference) {
		ContactPreferenceVO stored = PartyStore.copy(preference);
		if (!PartyStore.hasOid(stored.getObjectReference())) {
			stored.setObjectReference(PartyStore.newReference(stored.getObjectReference(), 0));
		}
		stored.setRolePlayerAnchor(rolePlayerRef.getObjectOid());
		PartyStore.CONTACT_PREFERENCES.put(stored.getObjectReference().getObjectOid(), stored);
		return stored;
	}
}
