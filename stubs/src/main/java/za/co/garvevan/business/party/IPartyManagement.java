// Stand-in for the SRS party system's IPartyManagement business service: found by ServiceLocator under
// ejblocal:za.co.garvevan.business.party.IPartyManagement (PartyManagementService).
package za.co.garvevan.business.party;

import java.util.Collection;
import java.util.List;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.contracting.ContractingSearchOptionsDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.party.KeyValueDTO;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.dto.party.contactdetail.CommunicationPreferenceDTO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidVO;

public interface IPartyManagement {

	ResultPartyDTO findPartyIntermediaryWithAgreementNr(long agreementNumber) throws DataNotFoundException;

	ResultPartyDTO findPartyWithObjectOid(long partyOid);

	List<ResultPartyDTO> findPartyWithOrganisationNameAndOfType(ApplicationContext context, String name, long partyType, ContractingSearchOptionsDTO options) throws DataNotFoundException;

	PartyVO findPartyVOWithAgreementNr(ApplicationContext context, long agreementNumber, short requiredEntities, long roleType);

	boolean isPartyAnIntermediary(long partyOid);

	Collection<PartyRoleVO> getPartyRolesVOsForPartyOID(ApplicationContext context, long partyOid, List<PartyRoleType> roleTypes);

	Collection<PartyRoleVO> getPartyRolesVOsForPartyOID(Long partyOid, List<PartyRoleType> roleTypes);

	List getPartyRolesForPartyOID(Long partyOid, boolean includeInverse, List<PartyRoleType> roleTypes);

	List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRootParty(long partyOid, List<Long> contextTypes, long roleType);

	boolean checkAndAdjustWCaccessForPartyRole(PartyRoleVO role, ApplicationContext context, long requestorPartyOid);

	List<MedicalAidVO> getMedicalAidVODetailsForParty(ApplicationContext context, long partyOid);

	KeyValueDTO storeNewCostCentre(KeyValueDTO costCentre);

	void createCommunicationPreferences(PartyDTO party, CommunicationPreferenceDTO preference);

	void updateFindAnFAContactableForPartyOid(long partyOid, boolean contactable);

	void updateLanguagePreferencesForPartyOid(long partyOid, Collection languages);
}
