// Stand-in for the SRS party system's IPartyEntityManager bean: answers from the parties, roles and registrations in
// PartyStore. Bind an instance under ejblocal:za.co.garvevan.persistence.party.IPartyEntityManager.
package za.co.garvevan.persistence.party;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.business.party.PartyManagementService;
import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.interfaces.agreements.ISimpleAgreementHomeFLO;
import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.srs.type.SRSType;

public class PartyEntityManagerService implements IPartyEntityManager {

	/** The intermediary of the agreement, or 0. */
	public long findPartyAnchorOID(long agreementNumber) {
		return getPartyRoleForAgmtNumber(agreementNumber, PartyRoleType.INTERMEDIARY.getType());
	}

	public PartyNameAndIDFLO findPartyUsingAgreementNo(long agreementNumber) {
		long partyOid = findPartyAnchorOID(agreementNumber);
		return partyOid == 0 ? null : nameAndId(partyOid);
	}

	/** The player of the role type in the context of the agreement, or 0. */
	public long getPartyRoleForAgmtNumber(long agreementNumber, long roleType) {
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(agreementNumber, roleType, true)) {
				return role.getRolePlayerAnchor();
			}
		}
		return 0;
	}

	public List<IPartyNameAndIdFLO> findPartyNamesForIds(List<Long> partyOids) {
		List<IPartyNameAndIdFLO> result = new ArrayList<IPartyNameAndIdFLO>();
		for (Long partyOid : partyOids) {
			PartyNameAndIDFLO flo = nameAndId(partyOid.longValue());
			if (flo != null) {
				result.add(flo);
			}
		}
		return result;
	}

	public String findUacfIdForPartyOid(Long partyOid) {
		synchronized (PartyStore.class) {
			for (PartyRegistrationVO registration : PartyStore.registrationsOf(partyOid.longValue(), SRSType.STANLIBUACFID)) {
				return registration.getExternalReference();
			}
		}
		return null;
	}

	public String getBranchCodeForPartyID(Long partyOid) {
		synchronized (PartyStore.class) {
			PartyVO party = PartyStore.PARTIES.get(partyOid);
			return party == null ? null : party.getExternalReference();
		}
	}

	public ISimpleAgreementHomeFLO findBranchFromExtRef(String externalReference) {
		synchronized (PartyStore.class) {
			for (PartyVO party : PartyStore.PARTIES.values()) {
				if (externalReference != null && externalReference.equals(party.getExternalReference())) {
					return branch(party.getObjectOid());
				}
			}
		}
		return branch(0);
	}

	/** The branch the agreement's intermediary is home to (or part of). */
	public ISimpleAgreementHomeFLO findBranchOIDandName(long agreementNumber, long partOfType, long homeToType) {
		long intermediary = findPartyAnchorOID(agreementNumber);
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(intermediary, 0, false)) {
				if (role.getTypeOid() == homeToType || role.getTypeOid() == partOfType) {
					return branch(role.getContextId());
				}
			}
		}
		return branch(0);
	}

	/** The panels the consultant services, with each panel party's status. */
	public List<PanelDetailFLO> getPanelDetailsFromConsultant(long consultantPartyOid) {
		List<PanelDetailFLO> result = new ArrayList<PanelDetailFLO>();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(consultantPartyOid, SRSType.ISSERVICINGCONSULTANTOF, false)) {
				PartyVO panel = PartyStore.PARTIES.get(role.getContextId());
				if (panel != null) {
					PanelDetailFLO flo = new PanelDetailFLO();
					flo.setPanelOID(panel.getObjectOid());
					flo.setStatusCode(panel.getStatusCodeVO() == null ? 0 : panel.getStatusCodeVO().getValue());
					result.add(flo);
				}
			}
		}
		return result;
	}

	/** The start of the role player's earliest role. */
	public Date getTenureOrContractedDateUsingRoleplayerAnchor(long rolePlayerAnchor) {
		java.util.Date earliest = null;
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(rolePlayerAnchor, 0, false)) {
				if (role.getEffectiveFrom() != null && (earliest == null || role.getEffectiveFrom().before(earliest))) {
					earliest = role.getEffectiveFrom();
				}
			}
		}
		return earliest == null ? null : new Date(earliest.getTime());
	}

	/** The latest end of the roles of the type whose context is the party. */
	public Date getLatestAdviserLinkDate(long partyOid, long roleType) {
		java.util.Date latest = null;
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(partyOid, roleType, true)) {
				if (role.getEffectiveTo() != null && (latest == null || role.getEffectiveTo().after(latest))) {
					latest = role.getEffectiveTo();
				}
			}
		}
		return latest == null ? null : new Date(latest.getTime());
	}

	/** Active roles whose context is the party and whose context type is the given type. */
	public List<PartyRoleContextFLO> findActivePartyRolesWherePartyIsContext(long partyOid, long contextType) {
		List<PartyRoleContextFLO> result = new ArrayList<PartyRoleContextFLO>();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(partyOid, 0, true)) {
				if (role.getContextType() == contextType && active(role)) {
					result.add(contextFlo(role));
				}
			}
		}
		return result;
	}

	/** Active roles of the role type whose context is the given object (e.g. an agreement). */
	public List<PartyRoleContextFLO> findActivePartyRolesWithContextRoleType(long contextOid, PartyRoleType roleType) {
		List<PartyRoleContextFLO> result = new ArrayList<PartyRoleContextFLO>();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(contextOid, roleType.getType(), true)) {
				if (active(role)) {
					result.add(contextFlo(role));
				}
			}
		}
		return result;
	}

	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsContextWithRolePlayerType(long partyOid, long roleType) {
		List<PartyRoleRolePlayerFLO> result = new ArrayList<PartyRoleRolePlayerFLO>();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(partyOid, roleType, true)) {
				if (active(role)) {
					result.add(rolePlayerFlo(role));
				}
			}
		}
		return result;
	}

	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWhereOID(long rolePlayerAnchor) {
		List<PartyRoleRolePlayerFLO> result = new ArrayList<PartyRoleRolePlayerFLO>();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(rolePlayerAnchor, 0, false)) {
				if (active(role)) {
					result.add(rolePlayerFlo(role));
				}
			}
		}
		return result;
	}

	/** As the party management service: active roles of the type whose root party is the party, of the context types. */
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRootParty(long rootPartyAnchor, List<Long> contextTypes, long roleType) {
		return new PartyManagementService().findActivePartyRolesWherePartyIsRootParty(rootPartyAnchor, contextTypes, roleType);
	}

	public void deleteFinancialDetails(long partyOid) {
		synchronized (PartyStore.class) {
			for (Iterator<FinancialAccountDetailVO> it = PartyStore.FINANCIAL_DETAILS.values().iterator(); it.hasNext();) {
				if (it.next().getPartyAnchor() == partyOid) {
					it.remove();
				}
			}
		}
	}

	public static PartyRoleRolePlayerFLO rolePlayerFlo(PartyRoleVO role) {
		PartyRoleRolePlayerFLO flo = new PartyRoleRolePlayerFLO();
		flo.setRolePlayerAnchor(role.getRolePlayerAnchor());
		flo.setContextId(Long.valueOf(role.getContextId()));
		flo.setContextType(role.getContextType());
		return flo;
	}

	private static PartyRoleContextFLO contextFlo(PartyRoleVO role) {
		PartyRoleContextFLO flo = new PartyRoleContextFLO();
		flo.setRoleOid(role.getObjectOid());
		flo.setType(role.getTypeOid());
		flo.setLinkOid(role.getRolePlayerAnchor());
		PartyVO player = PartyStore.PARTIES.get(role.getRolePlayerAnchor());
		flo.setLinkType(player == null ? 0 : player.getTypeOid());
		return flo;
	}

	private static boolean active(PartyRoleVO role) {
		return PartyStore.isActive(role.getEffectiveFrom(), role.getEffectiveTo(), new java.util.Date());
	}

	private static PartyNameAndIDFLO nameAndId(long partyOid) {
		synchronized (PartyStore.class) {
			PartyVO party = PartyStore.PARTIES.get(partyOid);
			if (party == null) {
				return null;
			}
			PartyNameAndIDFLO flo = new PartyNameAndIDFLO();
			flo.setOid(Long.valueOf(partyOid));
			flo.setName(PartyStore.nameOf(party));
			flo.setExternalReference(party.getExternalReference());
			return flo;
		}
	}

	/** The branch with the oid (null oid when there is none). */
	private static ISimpleAgreementHomeFLO branch(final long partyOid) {
		return new ISimpleAgreementHomeFLO() {
			public Long getPartyOID() {
				return partyOid == 0 ? null : Long.valueOf(partyOid);
			}
		};
	}
}
