// Stand-in for the SRS party system's local EJBs (party, party role, party name, contact preference and registration
// beans): each answers from PartyStore. PartyNameBPO and PartyRegistrationBPO are also their homes; bind them under
// ejblocal:ejb/za/co/garvevan/party/process/roleplayer/PartyNameBPOHome and
// ejblocal:ejb/za/co/garvevan/party/process/partyregistration/PartyRegistrationBPOHome.
package za.co.garvevan.party.process;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.FinderException;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.domain.TimeDuration;
import za.co.garvevan.party.process.contactpreference.ContactPreferenceEJBLocalHome;
import za.co.garvevan.party.process.party.PartyBPOLocal;
import za.co.garvevan.party.process.partyregistration.PartyRegistrationBPOLocal;
import za.co.garvevan.party.process.partyregistration.PartyRegistrationBPOLocalHome;
import za.co.garvevan.party.process.partyrole.PartyRoleBPOLocal;
import za.co.garvevan.party.process.partyrole.PartyRoleEJBLocal;
import za.co.garvevan.party.process.roleplayer.FinancialAccountDetailEJBLocal;
import za.co.garvevan.party.process.roleplayer.PartyNameBPOLocal;
import za.co.garvevan.party.process.roleplayer.PartyNameBPOLocalHome;
import za.co.garvevan.party.process.roleplayer.PartyNameEJBLocal;
import za.co.garvevan.party.process.roleplayer.PartyNameEJBLocalHome;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.PartyNameVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.RolePlayerVO;

public final class PartyLocalBeans {

	private PartyLocalBeans() {
	}

	public static class PartyRoleBPO implements PartyRoleBPOLocal {

		/** The role player's roles of the type, each both a PartyRoleVO and a PartyRoleEJBLocal. */
		public Collection findPartyRole(ApplicationContext context, ObjectReference rolePlayerRef, long roleType, short requiredEntities) {
			Collection result = new ArrayList();
			synchronized (PartyStore.class) {
				for (PartyRoleVO role : PartyStore.rolesOf(rolePlayerRef.getObjectOid(), roleType, false)) {
					result.add(new PartyRoleEntry(PartyStore.copy(role)));
				}
			}
			return result;
		}

		/** The party's roles of the type, as findPartyRole. */
		public Collection getRolePlayers(ApplicationContext context, TypeVO roleType, Long rolePlayerOid, short requiredEntities) {
			return findPartyRole(context, new ObjectReference(ObjectReference.UNDEFINED_OID, ObjectReference.UNDEFINED_OID,
					rolePlayerOid.longValue()), roleType.getOid(), requiredEntities);
		}

		/** Ends the stored role on the context's effective date, as the party system ends a role it deletes. */
		public void deletePartyRole(ApplicationContext context, PartyRoleVO role) {
			synchronized (PartyStore.class) {
				PartyRoleVO stored = PartyStore.ROLES.get(role.getObjectOid());
				if (stored != null) {
					stored.setEffectiveTo(context.getEffectiveDate());
				}
			}
		}
	}

	/** A stored party role seen as entity bean and as value object. */
	public static class PartyRoleEntry extends PartyRoleVO implements PartyRoleEJBLocal {

		private static final long serialVersionUID = 1L;

		private final PartyRoleVO role;

		PartyRoleEntry(PartyRoleVO role) {
			this.role = role;
			setObjectReference(role.getObjectReference());
			setEffectiveFrom(role.getEffectiveFrom());
			setEffectiveTo(role.getEffectiveTo());
			setExternalReference(role.getExternalReference());
			setStatusCodeVO(role.getStatusCodeVO());
			setCreationTime(role.getCreationTime());
			setReplacementTime(role.getReplacementTime());
			setVersion(role.getVersion());
			setCreatedBy(role.getCreatedBy());
			setRolePlayerAnchor(role.getRolePlayerAnchor());
			setRootPartyAnchor(role.getRootPartyAnchor());
			setContextId(role.getContextId());
			setContextType(role.getContextType());
			setSubType(role.getSubType());
		}

		public RolePlayerVO getRolePlayerVO(short requiredEntities) {
			return PartyStore.copy(role);
		}
	}

	public static class PartyBPO implements PartyBPOLocal {

		public FinancialAccountDetailEJBLocal getFinancialAccountDetail(long partyOid) {
			synchronized (PartyStore.class) {
				for (FinancialAccountDetailVO detail : PartyStore.FINANCIAL_DETAILS.values()) {
					if (detail.getPartyAnchor() == partyOid) {
						final FinancialAccountDetailVO found = PartyStore.copy(detail);
						return () -> found;
					}
				}
			}
			return null;
		}
	}

	public static class PartyNameHome implements PartyNameEJBLocalHome {

		public Collection findByRolePlayerAnchorAndType(long rolePlayerAnchor, long nameType) throws FinderException {
			Collection result = new ArrayList();
			for (Iterator it = findByRolePlayerAnchor(rolePlayerAnchor, null, null, null).iterator(); it.hasNext();) {
				PartyNameEntry name = (PartyNameEntry) it.next();
				if (name.getTypeOid() == nameType) {
					result.add(name);
				}
			}
			return result;
		}

		public Collection findByRolePlayerAnchor(long rolePlayerAnchor, java.util.Date knowledgeDate, Date effectiveDate, TimeDuration periodOfInterest) {
			Collection result = new ArrayList();
			synchronized (PartyStore.class) {
				PartyVO party = PartyStore.PARTIES.get(rolePlayerAnchor);
				if (party != null && party.getPartyNames() != null) {
					for (Iterator it = party.getPartyNames().iterator(); it.hasNext();) {
						result.add(new PartyNameEntry((PartyNameVO) it.next()));
					}
				}
			}
			return result;
		}
	}

	/** A stored party name seen as entity bean; setting the known-as name changes the stored name. */
	public static class PartyNameEntry implements PartyNameEJBLocal {

		private final PartyNameVO name;

		PartyNameEntry(PartyNameVO name) {
			this.name = name;
		}

		public long getTypeOid() {
			return name.getObjectReference() == null ? 0 : name.getObjectReference().getTypeOid();
		}

		public String getKnownAsName() {
			return name.getKnownAsName();
		}

		public void setKnownAsName(String knownAsName) {
			synchronized (PartyStore.class) {
				name.setKnownAsName(knownAsName);
			}
		}

		public PartyNameVO getPartyNameVO() {
			return PartyStore.copy(name);
		}
	}

	public static class PartyNameBPO implements PartyNameBPOLocal, PartyNameBPOLocalHome {

		public PartyNameBPOLocal create() {
			return this;
		}

		/** Replaces the party's name with the same oid, or adds the name. */
		public void setPartyName(ApplicationContext context, PartyNameVO name, long partyOid) {
			synchronized (PartyStore.class) {
				PartyVO party = PartyStore.PARTIES.get(partyOid);
				if (party == null) {
					return;
				}
				Collection names = party.getPartyNames() == null ? new ArrayList() : party.getPartyNames();
				for (Iterator it = names.iterator(); it.hasNext();) {
					PartyNameVO old = (PartyNameVO) it.next();
					if (PartyStore.hasOid(name.getObjectReference()) && old.getObjectReference() != null
							&& old.getObjectReference().getObjectOid() == name.getObjectReference().getObjectOid()) {
						it.remove();
					}
				}
				names.add(PartyStore.copy(name));
				party.setPartyNames(names);
				PartyStore.storeNames(party);
			}
		}
	}

	public static class ContactPreferenceHome implements ContactPreferenceEJBLocalHome {

		public Collection getContactPreferenceVOsForRolePlayerOID(long rolePlayerOid, Timestamp knowledgeDate, java.util.Date effectiveDate, java.util.Date periodEnd) {
			Collection result = new ArrayList();
			synchronized (PartyStore.class) {
				for (ContactPreferenceVO preference : PartyStore.CONTACT_PREFERENCES.values()) {
					if (preference.getRolePlayerAnchor() == rolePlayerOid) {
						result.add(PartyStore.copy(preference));
					}
				}
			}
			return result;
		}
	}

	public static class PartyRegistrationBPO implements PartyRegistrationBPOLocal, PartyRegistrationBPOLocalHome {

		public PartyRegistrationBPOLocal create() {
			return this;
		}
	}
}
