// Stand-in for the SRS agreement converter bean: builds GUI DTOs from the engine's agreement objects.
package za.co.garvevan.business.converter;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.PropertyVO;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.dto.agreement.AgreementHomeRoleDTO;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.agreement.IncentiveDetailDTO;

public class AgreementConverter implements IAgreementConverter {

	/** One DTO per agreement component below the agreement's incentive levels (components of components). */
	public List<IncentiveDetailDTO> convertIncentiveDOsToDTOs(AgreementDO agreement) {
		List<IncentiveDetailDTO> result = new ArrayList<IncentiveDetailDTO>();
		for (ComponentListDO levels : agreement.getComponentLists()) {
			for (OnlyActualDO level : levels.getComponents()) {
				for (ComponentListDO incentives : level.getComponentLists()) {
					for (OnlyActualDO incentive : incentives.getComponents()) {
						IncentiveDetailDTO dto = new IncentiveDetailDTO();
						dto.setId(incentive.getObjectOid());
						dto.setComponentKind(incentive.getKind());
						dto.setIncentiveLevelComponentKind(level.getKind());
						if (incentive instanceof AgreementDO) {
							dto.setStartDate(((AgreementDO) incentive).getStartDate());
							dto.setEndDate(((AgreementDO) incentive).getEndDate());
						}
						result.add(dto);
					}
				}
			}
		}
		return result;
	}

	/** The role as a DTO; a "has home" role also carries the consultant code property given. */
	public AgreementRoleDTO convertVoRoleToDTORole(long agreementNumber, PropertyVO property, AgreementRoleVO role) {
		AgreementRoleDTO dto;
		if (role.getKind() == RoleKindEnumeration._HASHOME) {
			AgreementHomeRoleDTO home = new AgreementHomeRoleDTO();
			if (property != null && property.getValue() != null) {
				home.setConsultantCode(String.valueOf(property.getValue()));
			}
			dto = home;
		} else {
			dto = new AgreementRoleDTO();
		}
		return AgreementManagement.fill(dto, agreementNumber, role);
	}
}
