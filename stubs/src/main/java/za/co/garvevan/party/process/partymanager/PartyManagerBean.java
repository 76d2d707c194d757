// Stand-in for the SRS party system's PartyManager bean: keeps parties in memory (PartyStore). Bind an instance as the
// home under ejb/za/co/garvevan/party/process/partymanager/PartyManager.
package za.co.garvevan.party.process.partymanager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartySearchCriteria;
import za.co.garvevan.party.vo.PartyVO;

public class PartyManagerBean implements PartyManager, PartyManagerHome {

	/**
	 * Hands back this same bean, where an EJB container's home returns a remote object and not the
	 * bean itself.
	 */
	public PartyManager create() {
		return this;
	}

	public PartyVO createParty(ApplicationContext context, PartyVO party) throws MissingDataException {
		if (party == null) {
			throw new MissingDataException("No party to create");
		}
		PartyVO stored = PartyStore.copy(party);
		synchronized (PartyStore.class) {
			stored.setObjectReference(PartyStore.newReference(stored.getObjectReference(), 0));
			if (stored.getEffectiveFrom() == null) {
				stored.setEffectiveFrom(new Date());
			}
			PartyStore.storeNames(stored);
			if (stored.getPartyregistrations() != null) {
				for (Iterator it = stored.getPartyregistrations().iterator(); it.hasNext();) {
					PartyRegistrationVO registration = (PartyRegistrationVO) it.next();
					registration.setObjectReference(PartyStore.newReference(registration.getObjectReference(), 0));
					registration.setPartyAnchor(stored.getObjectOid());
					PartyStore.REGISTRATIONS.put(registration.getObjectOid(), PartyStore.copy(registration));
				}
			}
			stored.setPartyregistrations(null);
			PartyStore.PARTIES.put(stored.getObjectOid(), stored);
		}
		return read(stored.getObjectOid());
	}

	public PartyVO getParty(ApplicationContext context, ObjectReference partyRef, short requiredEntities) throws RemoteException {
		PartyVO party = read(partyRef == null ? 0 : partyRef.getObjectOid());
		if (party == null) {
			throw new RemoteException("No party " + partyRef);
		}
		return party;
	}

	public void updateParty(ApplicationContext context, PartyVO party) throws InvalidPartyException {
		synchronized (PartyStore.class) {
			if (party == null || !PartyStore.PARTIES.containsKey(party.getObjectOid())) {
				throw new InvalidPartyException("No party to update " + (party == null ? null : party.getObjectReference()));
			}
			PartyVO stored = PartyStore.copy(party);
			PartyStore.storeNames(stored);
			stored.setPartyregistrations(null);
			PartyStore.PARTIES.put(stored.getObjectOid(), stored);
		}
	}

	public void changePartyEffectiveDates(ApplicationContext context, PartyVO party) throws FinderException, InvalidPartyException {
		synchronized (PartyStore.class) {
			PartyVO stored = party == null ? null : PartyStore.PARTIES.get(party.getObjectOid());
			if (stored == null) {
				throw new InvalidPartyException("No party " + (party == null ? null : party.getObjectReference()));
			}
			stored.setEffectiveFrom(party.getEffectiveFrom());
			stored.setEffectiveTo(party.getEffectiveTo());
		}
	}

	public Collection findParty(ApplicationContext context, PartySearchCriteria criteria, short requiredEntities) {
		Collection result = new ArrayList();
		synchronized (PartyStore.class) {
			for (PartyRegistrationVO registration : PartyStore.REGISTRATIONS.values()) {
				boolean typeMatches = criteria.getRegistrationType() == null
						|| registration.getTypeOid() == criteria.getRegistrationType().longValue();
				boolean numberMatches = criteria.getRegistrationNumber() == null
						|| criteria.getRegistrationNumber().equals(registration.getExternalReference());
				PartyVO party = read(registration.getPartyAnchor());
				if (typeMatches && numberMatches && party != null) {
					result.add(party);
				}
			}
		}
		return result;
	}

	/** A copy of the stored party with its registrations, contact preferences and financial detail, or null. */
	public static PartyVO read(long partyOid) {
		synchronized (PartyStore.class) {
			PartyVO party = PartyStore.copy(PartyStore.PARTIES.get(partyOid));
			if (party != null) {
				party.setPartyregistrations(PartyStore.copyAll(PartyStore.registrationsOf(partyOid, 0)));
				Collection preferences = new ArrayList();
				for (za.co.garvevan.party.vo.ContactPreferenceVO preference : PartyStore.CONTACT_PREFERENCES.values()) {
					if (preference.getRolePlayerAnchor() == partyOid) {
						preferences.add(PartyStore.copy(preference));
					}
				}
				party.setContactPreferences(preferences);
				for (za.co.garvevan.party.vo.FinancialAccountDetailVO detail : PartyStore.FINANCIAL_DETAILS.values()) {
					if (detail.getPartyAnchor() == partyOid) {
						party.setFinancialAccountDetailVO(PartyStore.copy(detail));
					}
				}
			}
			return party;
		}
	}
}
