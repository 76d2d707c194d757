// Stand-in for the SRS agreement converter contract: engine agreement objects to GUI DTOs.
package za.co.garvevan.business.converter;

import java.util.List;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.PropertyVO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.agreement.IncentiveDetailDTO;

public interface IAgreementConverter {

	List<IncentiveDetailDTO> convertIncentiveDOsToDTOs(AgreementDO agreement);

	AgreementRoleDTO convertVoRoleToDTORole(long agreementNumber, PropertyVO property, AgreementRoleVO role);
}
