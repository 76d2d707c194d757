// Stand-in for the SRS agreement management contract: agreement queries the plug-ins ask of the larger program.
package za.co.garvevan.business.agreement;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.contracting.ResultAgreementDTO;
import za.co.garvevan.dto.party.aqcdetail.EffectiveAQCDTO;
import za.co.garvevan.dto.rating.SegmentDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.agreements.ProjectBaseType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.persistence.rating.entity.CICalculationDateViewEntity;

public interface IAgreementManagement {

	void broadcastPartyAgreement(long partyOid, long requestorPartyOid, AgreementManagement.Broadcast_Action action);

	Collection<AgreementRoleDTO> findAgreementRolesForAgreementsOfType(List<Long> agreementNumbers, RoleKindType kind,
			boolean activeOnly, boolean withRolePlayers) throws DataNotFoundException;

	ResultAgreementDTO findBestAgreementForParty(long partyOid) throws DataNotFoundException;

	Long findBestAgreementForParty(long partyOid, boolean activeOnly, boolean ownOnly) throws DataNotFoundException;

	List<CICalculationDateViewEntity> findFastLaneCICalculationDateQuery(CIDateType type, Date from, Date to);

	List<IncentiveDetailFLO> findIncentivesForAgreement(long agreementNumber, int productKind);

	List<EffectiveAQCDTO> getAQCodesForAgreement(long agreementNumber) throws DataNotFoundException;

	AgreementRoleDTO getAgreementRoleDTOForAgreement(long agreementNumber, RoleKindType kind) throws DataNotFoundException;

	List<RoleKindType> getAllowableRoleTypesForAgreement(long specificationOid, ProjectBaseType from);

	SegmentDTO getApplicableSegmentTypeForAgreementNo(long agreementNumber, Date date) throws DataNotFoundException;

	List<EffectiveAQCDTO> getEffectiveAQCValuesForAgreement(long agreementNumber, Date date, SegmentDTO segment) throws DataNotFoundException;

	Collection<AgreementRoleDTO> getRolesOfKind(List<AgreementRoleDTO> roles, int kind);

	boolean hasAgreementRole(long agreementNumber, int roleKind);

	boolean isTiedAgreement(long agreementNumber) throws DataNotFoundException;
}
