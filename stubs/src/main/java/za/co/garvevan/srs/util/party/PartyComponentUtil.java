// Stand-in for the SRS utility PartyComponentUtil: party look-ups for an agreement's role players and building of
// national (identity) registrations, over the party stand-in (PartyStore).
package za.co.garvevan.srs.util.party;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.process.party.PartyInterface;
import za.co.garvevan.party.process.partyrole.PartyRoleManager;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.NationalRegistrationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.namevalue.CountryCodeVO;

public class PartyComponentUtil {

	/** The entities asked for with a party: all of them. */
	private static final short ALL_ENTITIES = Short.MAX_VALUE;

	/** The party behind an agreement's role player. */
	public static PartyVO getParty(PartyRoleManager partyRoleManager, ApplicationContext appContext, ObjectReference rolePlayer)
			throws LogicExecutionException {
		try {
			return partyRoleManager.getParty(appContext, rolePlayer, ALL_ENTITIES);
		} catch (Exception e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "No party for role player " + rolePlayer, 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/** The role player's party's registration of the type that is in force today (the latest one), or null. */
	public static PartyRegistrationVO getPartyRegistration(PartyInterface partyInterface, ApplicationContext appContext,
			ObjectReference rolePlayer, long typeOid) throws LogicExecutionException {
		try {
			ObjectReference party = new ObjectReference(rolePlayer.getComponentOid(), rolePlayer.getTypeOid(), partyOid(rolePlayer));
			return latestActive(partyInterface.getPartyRegistration(appContext, party, typeOid), false);
		} catch (Exception e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "Could not read the registrations of " + rolePlayer, 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/**
	 * The role player's party's financial account detail (the last stored); one added by an agreement's request (with a
	 * request oid) counts only when includeAgreementSpecific is set. Null when there is none.
	 */
	public static FinancialAccountDetailVO getFinancialAccountDetails(PartyInterface partyInterface, ApplicationContext appContext,
			ObjectReference rolePlayer, boolean includeAgreementSpecific) {
		long partyOid = partyOid(rolePlayer);
		FinancialAccountDetailVO found = null;
		synchronized (PartyStore.class) {
			for (FinancialAccountDetailVO detail : PartyStore.FINANCIAL_DETAILS.values()) {
				if (detail.getPartyAnchor() == partyOid && (includeAgreementSpecific || detail.getRequestOid() == 0)) {
					found = detail;
				}
			}
		}
		return found == null ? null : PartyStore.copy(found);
	}

	/** The party's national registration in force today (the latest one), or null. */
	public static PartyRegistrationVO getPreferredNationalRegistration(PartyVO party) {
		return latestActive(party.getPartyregistrations(), true);
	}

	/** A new national registration of the id number and type with the registration authority, starting today. */
	public static NationalRegistrationVO createRegistrationVO(String idNumber, long idType, long regAuthorityAnchor,
			String createdBy, CountryCodeVO country) {
		NationalRegistrationVO registration = new NationalRegistrationVO();
		registration.setTypeOid(idType);
		registration.setExternalReference(idNumber);
		registration.setRegAuthorityAnchor(regAuthorityAnchor);
		registration.setAuthorisedBy(createdBy);
		registration.setCountryCodeVO(country);
		registration.setEffectiveFrom(new Date());
		registration.setDirty(true);
		return registration;
	}

	public static NationalRegistrationVO createRegistrationVO(String idNumber, String idType, long regAuthorityAnchor,
			String createdBy, CountryCodeVO country) {
		return createRegistrationVO(idNumber, Long.parseLong(idType.trim()), regAuthorityAnchor, createdBy, country);
	}

	/**
	 * The registration changed to the id number: the same object with the new number when the type stays, otherwise the
	 * current registration is ended today in the party system and a new one of the new type is returned (to be created).
	 */
	public static PartyRegistrationVO updatePartyRegistrationVO(PartyInterface partyInterface, String idNumber, long idType,
			long regAuthorityAnchor, PartyRegistrationVO current, String createdBy, CountryCodeVO country) throws LogicExecutionException {
		if (current.getTypeOid() == idType) {
			current.setExternalReference(idNumber);
			current.setRegAuthorityAnchor(regAuthorityAnchor);
			if (current instanceof NationalRegistrationVO) {
				((NationalRegistrationVO) current).setCountryCodeVO(country);
			}
			current.setDirty(true);
			return current;
		}
		current.setEffectiveTo(new Date());
		try {
			partyInterface.changePartyRegistrationEffectiveDates(new ApplicationContext(), current);
		} catch (Exception e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "Could not end the registration " + current.getObjectReference(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		}
		return createRegistrationVO(idNumber, idType, regAuthorityAnchor, createdBy, country);
	}

	public static PartyRegistrationVO updatePartyRegistrationVO(PartyInterface partyInterface, String idNumber, String idType,
			long regAuthorityAnchor, PartyRegistrationVO current, String createdBy, CountryCodeVO country) throws LogicExecutionException {
		return updatePartyRegistrationVO(partyInterface, idNumber, Long.parseLong(idType.trim()), regAuthorityAnchor, current, createdBy, country);
	}

	/** The party of a role player reference: a party role's player, or the party itself. */
	private static long partyOid(ObjectReference rolePlayer) {
		synchronized (PartyStore.class) {
			PartyRoleVO role = PartyStore.ROLES.get(rolePlayer.getObjectOid());
			return role == null ? rolePlayer.getObjectOid() : role.getRolePlayerAnchor();
		}
	}

	private static PartyRegistrationVO latestActive(Collection registrations, boolean nationalOnly) {
		PartyRegistrationVO found = null;
		Date today = new Date();
		for (Iterator it = registrations == null ? null : registrations.iterator(); it != null && it.hasNext();) {
			PartyRegistrationVO registration = (PartyRegistrationVO) it.next();
			if ((!nationalOnly || registration instanceof NationalRegistrationVO)
					&& PartyStore.isActive(registration.getEffectiveFrom(), registration.getEffectiveTo(), today)
					&& (found == null || after(registration.getEffectiveFrom(), found.getEffectiveFrom()))) {
				found = registration;
			}
		}
		return found;
	}

	private static boolean after(Date date, Date other) {
		return other == null || (date != null && date.after(other));
	}
}
