// Stand-in for the SRS party system's database: parties, roles, registrations and details kept in memory.
package za.co.garvevan.party.process;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyNameVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonNameVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.srs.type.SRSType;

/**
 * Shared by the party stand-ins. Objects are copied in and out, as the remote party system did.
 */
public final class PartyStore {

	public static final long COMPONENT = 1L;

	public static final Map<Long, PartyVO> PARTIES = new LinkedHashMap<Long, PartyVO>();
	public static final Map<Long, PartyRoleVO> ROLES = new LinkedHashMap<Long, PartyRoleVO>();
	public static final Map<Long, PartyRegistrationVO> REGISTRATIONS = new LinkedHashMap<Long, PartyRegistrationVO>();
	public static final Map<Long, DirectiveVO> DIRECTIVES = new LinkedHashMap<Long, DirectiveVO>();
	public static final Map<Long, FinancialAccountDetailVO> FINANCIAL_DETAILS = new LinkedHashMap<Long, FinancialAccountDetailVO>();
	public static final Map<Long, ContactPreferenceVO> CONTACT_PREFERENCES = new LinkedHashMap<Long, ContactPreferenceVO>();
	public static final Map<Long, Object> PARTY_SETTINGS = new LinkedHashMap<Long, Object>();

	/** The last oid handed out; the first is 1000001, clear of the numbers of parties that callers give themselves. */
	private static long nextOid = 1000000;

	/** Oid of the SRS organisation, the party system's own standing party (below the oids handed out). */
	public static final long SRS_ORGANISATION = 1000L;

	static {
		OrganisationVO srs = new OrganisationVO();
		srs.setObjectReference(new ObjectReference(COMPONENT, SRSType.ORGANISATION, SRS_ORGANISATION));
		PARTIES.put(SRS_ORGANISATION, srs);
	}

	private PartyStore() {
	}

	public static synchronized long nextOid() {
		return ++nextOid;
	}

	/** A new reference in the party component with a fresh oid. */
	public static ObjectReference newReference(ObjectReference old, long typeOid) {
		return new ObjectReference(COMPONENT, old == null || old.getTypeOid() == 0 ? typeOid : old.getTypeOid(), nextOid());
	}

	public static boolean hasOid(ObjectReference ref) {
		return ref != null && ref.getObjectOid() > 0;
	}

	@SuppressWarnings("unchecked")
	public static <T> T copy(T object) {
		if (object == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
		}
	}

	public static List copyAll(Collection objects) {
		List result = new ArrayList();
		for (Iterator it = objects.iterator(); it.hasNext();) {
			result.add(copy(it.next()));
		}
		return result;
	}

	/** True when the period from..to (open ends allowed) holds the date. */
	public static boolean isActive(Date from, Date to, Date on) {
		return (from == null || !from.after(on)) && (to == null || to.after(on));
	}

	/** The party's default name, or its first name, as one string. */
	public static String nameOf(PartyVO party) {
		PartyNameVO name = party.getDefaultPartyNameVO();
		if (name == null && party.getPartyNames() != null && !party.getPartyNames().isEmpty()) {
			name = (PartyNameVO) party.getPartyNames().iterator().next();
		}
		if (name instanceof UnstructuredNameVO) {
			return ((UnstructuredNameVO) name).getFullName();
		}
		if (name instanceof PersonNameVO) {
			PersonNameVO person = (PersonNameVO) name;
			return (person.getFirstName() == null ? "" : person.getFirstName() + " ")
					+ (person.getLastName() == null ? "" : person.getLastName());
		}
		return name == null ? null : name.getKnownAsName();
	}

	/** The roles of the given type (0: any) that the party plays, or (asContext) whose context it is. */
	public static List<PartyRoleVO> rolesOf(long partyOid, long roleType, boolean asContext) {
		List<PartyRoleVO> result = new ArrayList<PartyRoleVO>();
		for (PartyRoleVO role : ROLES.values()) {
			long anchor = asContext ? role.getContextId() : role.getRolePlayerAnchor();
			if (anchor == partyOid && (roleType == 0 || role.getTypeOid() == roleType)) {
				result.add(role);
			}
		}
		return result;
	}

	/** The registrations of the given type (0: any) of the party. */
	public static List<PartyRegistrationVO> registrationsOf(long partyOid, long registrationType) {
		List<PartyRegistrationVO> result = new ArrayList<PartyRegistrationVO>();
		for (PartyRegistrationVO registration : REGISTRATIONS.values()) {
			if (registration.getPartyAnchor() == partyOid
					&& (registrationType == 0 || registration.getTypeOid() == registrationType)) {
				result.add(registration);
			}
		}
		return result;
	}

	/** Stores the party's names with oids and their role player anchor. */
	public static void storeNames(PartyVO party) {
		if (party.getPartyNames() == null) {
			return;
		}
		for (Iterator it = party.getPartyNames().iterator(); it.hasNext();) {
			PartyNameVO name = (PartyNameVO) it.next();
			if (!hasOid(name.getObjectReference())) {
				name.setObjectReference(newReference(name.getObjectReference(), 0));
			}
			name.setRolePlayerAnchor(party.getObjectOid());
		}
	}
}
