// Stand-in for the SRS agreement roles request DTO.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;
import java.util.List;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;

public class AgreementRolesRequestConfigurationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AgreementRoleDTO> agreementRoles;
	private long createdByPartyId;

	public List<AgreementRoleDTO> getAgreementRoles() {
		return agreementRoles;
	}

	public void setAgreementRoles(List<AgreementRoleDTO> agreementRoles) {
		this.agreementRoles = agreementRoles;
	}

	public long getCreatedByPartyId() {
		return createdByPartyId;
	}

	public void setCreatedByPartyId(long createdByPartyId) {
		this.createdByPartyId = createdByPartyId;
	}
}
