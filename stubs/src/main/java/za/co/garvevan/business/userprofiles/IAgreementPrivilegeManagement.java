// Stand-in for the SRS agreement privilege management contract: explicit agreements a user may see.
package za.co.garvevan.business.userprofiles;

import java.util.List;

import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.party.vo.PartyVO;

public interface IAgreementPrivilegeManagement {

	List<ExplicitAgreementDTO> findExplicitAgreementsLinkedToOwnAgreementOfParty(long partyOid);

	void updateExplicitAgreement(ExplicitAgreementDTO explicitAgreement, PartyVO party);
}
