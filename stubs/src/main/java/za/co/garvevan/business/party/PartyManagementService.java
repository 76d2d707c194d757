// Stand-in for the SRS party system's IPartyManagement bean: answers from the parties and roles in PartyStore.
// Bind an instance under ejblocal:za.co.garvevan.business.party.IPartyManagement.
package za.co.garvevan.business.party;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import za.co.garvevan.business.broadcast.BroadcastScheduler;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.contracting.ContractingSearchOptionsDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.party.KeyValueDTO;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.dto.party.PartyRoleDTO;
import za.co.garvevan.dto.party.contactdetail.CommunicationPreferenceDTO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.process.partymanager.PartyManagerBean;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidVO;
import za.co.garvevan.persistence.party.PartyEntityManagerService;

public class PartyManagementService implements IPartyManagement {

	public ResultPartyDTO findPartyIntermediaryWithAgreementNr(long agreementNumber) throws DataNotFoundException {
		PartyVO party = findPartyVOWithAgreementNr(null, agreementNumber, (short) 1, PartyRoleType.INTERMEDIARY.getType());
		if (party == null) {
			throw new DataNotFoundException("No intermediary party for agreement " + agreementNumber);
		}
		return result(party);
	}

	public ResultPartyDTO findPartyWithObjectOid(long partyOid) {
		PartyVO party = PartyManagerBean.read(partyOid);
		return party == null ? null : result(party);
	}

	public List<ResultPartyDTO> findPartyWithOrganisationNameAndOfType(ApplicationContext context, String name, long partyType, ContractingSearchOptionsDTO options) throws DataNotFoundException {
		List<ResultPartyDTO> result = new ArrayList<ResultPartyDTO>();
		synchronized (PartyStore.class) {
			for (PartyVO party : PartyStore.PARTIES.values()) {
				if (party.getTypeOid() == partyType && name != null && name.equalsIgnoreCase(PartyStore.nameOf(party))) {
					result.add(result(party));
				}
			}
		}
		return result;
	}

	/** The party playing the role type in the context of the agreement. */
	public PartyVO findPartyVOWithAgreementNr(ApplicationContext context, long agreementNumber, short requiredEntities, long roleType) {
		long partyOid = new PartyEntityManagerService().getPartyRoleForAgmtNumber(agreementNumber, roleType);
		return partyOid == 0 ? null : PartyManagerBean.read(partyOid);
	}

	public boolean isPartyAnIntermediary(long partyOid) {
		synchronized (PartyStore.class) {
			return !PartyStore.rolesOf(partyOid, PartyRoleType.INTERMEDIARY.getType(), false).isEmpty();
		}
	}

	public Collection<PartyRoleVO> getPartyRolesVOsForPartyOID(ApplicationContext context, long partyOid, List<PartyRoleType> roleTypes) {
		return getPartyRolesVOsForPartyOID(Long.valueOf(partyOid), roleTypes);
	}

	public Collection<PartyRoleVO> getPartyRolesVOsForPartyOID(Long partyOid, List<PartyRoleType> roleTypes) {
		Collection<PartyRoleVO> result = new ArrayList<PartyRoleVO>();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(partyOid.longValue(), 0, false)) {
				if (ofTypes(role, roleTypes)) {
					result.add(PartyStore.copy(role));
				}
			}
		}
		return result;
	}

	/** The party's roles of the types as DTOs; with includeInverse also the roles whose context is the party. */
	public List getPartyRolesForPartyOID(Long partyOid, boolean includeInverse, List<PartyRoleType> roleTypes) {
		List<PartyRoleDTO> result = new ArrayList<PartyRoleDTO>();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.rolesOf(partyOid.longValue(), 0, false)) {
				if (ofTypes(role, roleTypes)) {
					result.add(new PartyRoleDTO(role, false));
				}
			}
			if (includeInverse) {
				for (PartyRoleVO role : PartyStore.rolesOf(partyOid.longValue(), 0, true)) {
					if (ofTypes(role, roleTypes)) {
						result.add(new PartyRoleDTO(role, true));
					}
				}
			}
		}
		return result;
	}

	/** Active roles of the type played by parties that are the context of the party's roles of the context types. */
	public List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRootParty(long partyOid, List<Long> contextTypes, long roleType) {
		List<PartyRoleRolePlayerFLO> result = new ArrayList<PartyRoleRolePlayerFLO>();
		Date now = new Date();
		synchronized (PartyStore.class) {
			for (PartyRoleVO role : PartyStore.ROLES.values()) {
				if (role.getRootPartyAnchor() == partyOid && role.getTypeOid() == roleType
						&& (contextTypes == null || contextTypes.contains(Long.valueOf(role.getContextType())))
						&& PartyStore.isActive(role.getEffectiveFrom(), role.getEffectiveTo(), now)) {
					result.add(PartyEntityManagerService.rolePlayerFlo(role));
				}
			}
		}
		return result;
	}

	/**
	 * Ends the role in the party system. When the stored role's end changes, the role player's web channel access
	 * changes with it, and a broadcast of the role player is scheduled.
	 * @return whether a broadcast was scheduled
	 */
	public boolean checkAndAdjustWCaccessForPartyRole(PartyRoleVO role, ApplicationContext context, long requestorPartyOid) {
		synchronized (PartyStore.class) {
			PartyRoleVO stored = PartyStore.ROLES.get(role.getObjectOid());
			if (stored == null || Objects.equals(stored.getEffectiveTo(), role.getEffectiveTo())) {
				return false;
			}
			stored.setEffectiveTo(role.getEffectiveTo());
		}
		BroadcastScheduler.getInstance().schedulePartyBroadcast(role.getRolePlayerAnchor(), requestorPartyOid);
		return true;
	}

	public List<MedicalAidVO> getMedicalAidVODetailsForParty(ApplicationContext context, long partyOid) {
		List<MedicalAidVO> result = new ArrayList<MedicalAidVO>();
		synchronized (PartyStore.class) {
			for (PartyRegistrationVO registration : PartyStore.registrationsOf(partyOid, 0)) {
				if (registration instanceof MedicalAidVO) {
					result.add((MedicalAidVO) PartyStore.copy(registration));
				}
			}
		}
		return result;
	}

	/** Gives a new cost centre its key. */
	public KeyValueDTO storeNewCostCentre(KeyValueDTO costCentre) {
		return new KeyValueDTO(String.valueOf(PartyStore.nextOid()), costCentre.getName());
	}

	public void createCommunicationPreferences(PartyDTO party, CommunicationPreferenceDTO preference) {
		settings(party.getOid().longValue()).add(preference);
	}

	public void updateFindAnFAContactableForPartyOid(long partyOid, boolean contactable) {
		settings(partyOid).add(Boolean.valueOf(contactable));
	}

	public void updateLanguagePreferencesForPartyOid(long partyOid, Collection languages) {
		settings(partyOid).add(languages);
	}

	/** What the GUI stored for the party (communication preferences, contactable flag, languages). */
	private static List settings(long partyOid) {
		synchronized (PartyStore.class) {
			List settings = (List) PartyStore.PARTY_SETTINGS.get(Long.valueOf(partyOid));
			if (settings == null) {
				settings = new ArrayList();
				PartyStore.PARTY_SETTINGS.put(Long.valueOf(partyOid), settings);
			}
			return settings;
		}
	}

	private static boolean ofTypes(PartyRoleVO role, List<PartyRoleType> roleTypes) {
		if (roleTypes == null || roleTypes.isEmpty()) {
			return true;
		}
		for (PartyRoleType roleType : roleTypes) {
			if (roleType.getType() == role.getTypeOid()) {
				return true;
			}
		}
		return false;
	}

	private static ResultPartyDTO result(PartyVO party) {
		ResultPartyDTO result = new ResultPartyDTO();
		result.setOid(party.getObjectOid());
		result.setTypeOid(party.getTypeOid());
		result.setComponentOid(party.getComponentOid());
		result.setName(PartyStore.nameOf(party));
		return result;
	}
}
