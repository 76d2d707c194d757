// Stand-in for the SRS party system's PartyInterface bean: keeps registrations, directives and financial account
// details in memory (PartyStore).
package za.co.garvevan.party.process.party;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.process.partymanager.PartyManagerBean;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyVO;

public class PartyInterfaceBean implements PartyInterface {

	public PartyRegistrationVO createPartyRegistration(ApplicationContext context, PartyRegistrationVO registration) throws MissingDataException {
		if (registration == null) {
			throw new MissingDataException("No party registration to create");
		}
		PartyRegistrationVO stored = PartyStore.copy(registration);
		synchronized (PartyStore.class) {
			stored.setObjectReference(PartyStore.newReference(stored.getObjectReference(), 0));
			storeDirectives(stored);
			PartyStore.REGISTRATIONS.put(stored.getObjectOid(), stored);
		}
		return PartyStore.copy(stored);
	}

	public void updatePartyRegistration(ApplicationContext context, PartyRegistrationVO registration) throws InvalidPartyRegException {
		synchronized (PartyStore.class) {
			stored(registration);
			PartyRegistrationVO stored = PartyStore.copy(registration);
			storeDirectives(stored);
			PartyStore.REGISTRATIONS.put(stored.getObjectOid(), stored);
		}
	}

	public void deletePartyRegistration(ApplicationContext context, PartyRegistrationVO registration) throws InvalidPartyRegException {
		synchronized (PartyStore.class) {
			PartyStore.REGISTRATIONS.remove(stored(registration).getObjectOid());
		}
	}

	public void changePartyRegistrationEffectiveDates(ApplicationContext context, PartyRegistrationVO registration) throws InvalidPartyRegException {
		synchronized (PartyStore.class) {
			PartyRegistrationVO stored = stored(registration);
			stored.setEffectiveFrom(registration.getEffectiveFrom());
			stored.setEffectiveTo(registration.getEffectiveTo());
		}
	}

	public Collection getPartyRegistration(ApplicationContext context, ObjectReference partyRef, long registrationType) {
		synchronized (PartyStore.class) {
			return PartyStore.copyAll(PartyStore.registrationsOf(partyRef.getObjectOid(), registrationType));
		}
	}

	public Collection getPartyRegistration(ApplicationContext context, String externalReference, long registrationType) {
		Collection result = new ArrayList();
		synchronized (PartyStore.class) {
			for (PartyRegistrationVO registration : PartyStore.REGISTRATIONS.values()) {
				if (registration.getTypeOid() == registrationType && externalReference.equals(registration.getExternalReference())) {
					result.add(PartyStore.copy(registration));
				}
			}
		}
		return result;
	}

	/** The party's registrations of the type, when the party plays a role in the agreement's context. */
	public ArrayList getPartyRegistrationForAgreementNumber(ApplicationContext context, long partyOid, long agreementNumber, long registrationType) {
		ArrayList result = new ArrayList();
		synchronized (PartyStore.class) {
			for (za.co.garvevan.party.vo.PartyRoleVO role : PartyStore.rolesOf(partyOid, 0, false)) {
				// an agreement's registrations (e.g. its FAIS licence) hang on the party's role in the agreement
				if (role.getContextId() == agreementNumber) {
					result.addAll(PartyStore.copyAll(PartyStore.registrationsOf(role.getObjectOid(), registrationType)));
				}
			}
		}
		return result;
	}

	public DirectiveVO[] getDirectiveHistory(ObjectReference registrationRef, ApplicationContext context) {
		List result = new ArrayList();
		synchronized (PartyStore.class) {
			for (DirectiveVO directive : PartyStore.DIRECTIVES.values()) {
				if (directive.getPartyRegistrationAnchor() == registrationRef.getObjectOid()) {
					result.add(PartyStore.copy(directive));
				}
			}
		}
		return (DirectiveVO[]) result.toArray(new DirectiveVO[result.size()]);
	}

	public void deletePartyRegistrationDirective(ApplicationContext context, DirectiveVO directive) throws InvalidPartyRegException {
		synchronized (PartyStore.class) {
			if (directive == null || directive.getObjectReference() == null
					|| PartyStore.DIRECTIVES.remove(directive.getObjectReference().getObjectOid()) == null) {
				throw new InvalidPartyRegException("No directive to delete");
			}
		}
	}

	public String getPersonDetails(ApplicationContext context, long partyOid) throws InvalidPartyException {
		PartyVO party = PartyManagerBean.read(partyOid);
		if (party == null) {
			throw new InvalidPartyException("No party " + partyOid);
		}
		return PartyStore.nameOf(party);
	}

	public void addFinancialAccountDetail(ApplicationContext context, FinancialAccountDetailVO detail) {
		FinancialAccountDetailVO stored = PartyStore.copy(detail);
		synchronized (PartyStore.class) {
			stored.setObjectReference(PartyStore.newReference(stored.getObjectReference(), 0));
			PartyStore.FINANCIAL_DETAILS.put(stored.getObjectReference().getObjectOid(), stored);
		}
	}

	/** Replaces the stored detail with the same oid, or else the party's detail of the same type. */
	public void updateFinancialAccountDetail(ApplicationContext context, FinancialAccountDetailVO detail) {
		synchronized (PartyStore.class) {
			for (Iterator<FinancialAccountDetailVO> it = PartyStore.FINANCIAL_DETAILS.values().iterator(); it.hasNext();) {
				FinancialAccountDetailVO old = it.next();
				boolean sameOid = PartyStore.hasOid(detail.getObjectReference())
						&& old.getObjectReference().getObjectOid() == detail.getObjectReference().getObjectOid();
				if (sameOid || (old.getPartyAnchor() == detail.getPartyAnchor() && old.getTypeOid() == detail.getTypeOid())) {
					it.remove();
				}
			}
		}
		addFinancialAccountDetail(context, detail);
	}

	private static PartyRegistrationVO stored(PartyRegistrationVO registration) throws InvalidPartyRegException {
		PartyRegistrationVO stored = registration == null ? null : PartyStore.REGISTRATIONS.get(registration.getObjectOid());
		if (stored == null) {
			throw new InvalidPartyRegException("No party registration " + (registration == null ? null : registration.getObjectReference()));
		}
		return stored;
	}

	/** Keeps an income tax registration's directives in the directive history. */
	private static void storeDirectives(PartyRegistrationVO registration) {
		if (!(registration instanceof IncomeTaxRegistrationVO) || ((IncomeTaxRegistrationVO) registration).getDirectives() == null) {
			return;
		}
		for (Iterator it = ((IncomeTaxRegistrationVO) registration).getDirectives().iterator(); it.hasNext();) {
			DirectiveVO directive = (DirectiveVO) it.next();
			if (!PartyStore.hasOid(directive.getObjectReference())) {
				directive.setObjectReference(PartyStore.newReference(directive.getObjectReference(), 0));
			}
			directive.setPartyRegistrationAnchor(registration.getObjectOid());
			PartyStore.DIRECTIVES.put(directive.getObjectReference().getObjectOid(), PartyStore.copy(directive));
		}
	}
}
