// Stand-in for the SRS incentives request DTO: the incentive details to store.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;
import java.util.List;
import za.co.garvevan.dto.agreement.IncentiveDetailDTO;

public class AgreementIncentivesRequestConfigurationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private WorkflowDTO workflowDTO;
	private List<IncentiveDetailDTO> incentiveDetails;
	private long createdByPartyId;

	public AgreementIncentivesRequestConfigurationDTO(WorkflowDTO workflowDTO, List<IncentiveDetailDTO> incentiveDetails, long createdByPartyId) {
		this.workflowDTO = workflowDTO;
		this.incentiveDetails = incentiveDetails;
		this.createdByPartyId = createdByPartyId;
	}

	public List<IncentiveDetailDTO> getIncentiveDetails() {
		return incentiveDetails;
	}
}
