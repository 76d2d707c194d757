// Stand-in for the SRS maintain agreement DTO: the agreement, its modified properties and workflow.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;
import java.util.List;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.properties.PaysToDTO;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.dto.agreement.properties.PropertyDTO;

public class MaintainAgreementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private AgreementDTO agreementDTO;
	private List<PropertyDTO> modifiedProperties;
	private PaysToDTO.PayToType previousPayToType;
	private WorkflowDTO workflowDTO;

	/** The modified property of the given kind, or null. */
	public PropertyDTO getModifiedPropertyOfKind(PropertyKindType kind) {
		if (modifiedProperties != null) {
			for (PropertyDTO property : modifiedProperties) {
				if (property.getPropertyKind() == kind) {
					return property;
				}
			}
		}
		return null;
	}

	public AgreementDTO getAgreementDTO() {
		return agreementDTO;
	}

	public void setAgreementDTO(AgreementDTO agreementDTO) {
		this.agreementDTO = agreementDTO;
	}

	public List<PropertyDTO> getModifiedProperties() {
		return modifiedProperties;
	}

	public PaysToDTO.PayToType getPreviousPayToType() {
		return previousPayToType;
	}

	public WorkflowDTO getWorkflowDTO() {
		return workflowDTO;
	}

	public void setWorkflowDTO(WorkflowDTO workflowDTO) {
		this.workflowDTO = workflowDTO;
	}

	public void setModifiedProperties(List<PropertyDTO> modifiedProperties) {
		this.modifiedProperties = modifiedProperties;
	}
}
