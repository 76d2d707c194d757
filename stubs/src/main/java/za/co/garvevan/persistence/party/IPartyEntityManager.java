// Stand-in for the SRS party system's IPartyEntityManager persistence service: found by ServiceLocator under
// ejblocal:za.co.garvevan.persistence.party.IPartyEntityManager (PartyEntityManagerService).
package za.co.garvevan.persistence.party;

import java.sql.Date;
import java.util.List;

import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.interfaces.agreements.ISimpleAgreementHomeFLO;
import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;

public interface IPartyEntityManager {

	long findPartyAnchorOID(long agreementNumber);

	PartyNameAndIDFLO findPartyUsingAgreementNo(long agreementNumber);

	long getPartyRoleForAgmtNumber(long agreementNumber, long roleType);

	List<IPartyNameAndIdFLO> findPartyNamesForIds(List<Long> partyOids);

	String findUacfIdForPartyOid(Long partyOid);

	String getBranchCodeForPartyID(Long partyOid);

	ISimpleAgreementHomeFLO findBranchFromExtRef(String externalReference);

	ISimpleAgreementHomeFLO findBranchOIDandName(long agreementNumber, long partOfType, long homeToType);

	List<PanelDetailFLO> getPanelDetailsFromConsultant(long consultantPartyOid);

	Date getTenureOrContractedDateUsingRoleplayerAnchor(long rolePlayerAnchor);

	java.sql.Date getLatestAdviserLinkDate(long partyOid, long roleType);

	List<PartyRoleContextFLO> findActivePartyRolesWherePartyIsContext(long partyOid, long contextType);

	List<PartyRoleContextFLO> findActivePartyRolesWithContextRoleType(long contextOid, PartyRoleType roleType);

	List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsContextWithRolePlayerType(long partyOid, long roleType);

	List<PartyRoleRolePlayerFLO> findActivePartyRolesWhereOID(long rolePlayerAnchor);

	List<PartyRoleRolePlayerFLO> findActivePartyRolesWherePartyIsRootParty(long rootPartyAnchor, List<Long> contextTypes, long roleType);

	void deleteFinancialDetails(long partyOid);
}
