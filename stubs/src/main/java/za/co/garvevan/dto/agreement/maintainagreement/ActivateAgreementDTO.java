// Stand-in for the SRS activate agreement DTO the GUI sends.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.PaymentSchedulerDTO;

public class ActivateAgreementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private AgreementDTO agreementDTO;
	private PaymentSchedulerDTO maintainPaymentScheduler;
	private MaintainPaysToDTO maintainPaysTo;
	private MaintainPoolAccountDTO maintainPoolAccount;
	private WorkflowDTO workflowDTO;

	public AgreementDTO getAgreementDTO() {
		return agreementDTO;
	}

	public void setAgreementDTO(AgreementDTO agreementDTO) {
		this.agreementDTO = agreementDTO;
	}

	public PaymentSchedulerDTO getMaintainPaymentScheduler() {
		return maintainPaymentScheduler;
	}

	public void setMaintainPaymentScheduler(PaymentSchedulerDTO maintainPaymentScheduler) {
		this.maintainPaymentScheduler = maintainPaymentScheduler;
	}

	public MaintainPaysToDTO getMaintainPaysTo() {
		return maintainPaysTo;
	}

	public void setMaintainPaysTo(MaintainPaysToDTO maintainPaysTo) {
		this.maintainPaysTo = maintainPaysTo;
	}

	public MaintainPoolAccountDTO getMaintainPoolAccount() {
		return maintainPoolAccount;
	}

	public WorkflowDTO getWorkflowDTO() {
		return workflowDTO;
	}
}
