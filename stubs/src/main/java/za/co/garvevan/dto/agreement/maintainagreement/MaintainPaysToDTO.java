// Stand-in for the SRS maintain pays-to request wrapper.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;
import za.co.garvevan.dto.agreement.properties.PaysToDTO;

public class MaintainPaysToDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Serializable requestDTO;
	private PaysToDTO.PayToType previousPaysToType;
	private boolean inCreateAgreementProcess;

	public Serializable getRequestDTO() {
		return requestDTO;
	}

	public void setRequestDTO(Serializable requestDTO) {
		this.requestDTO = requestDTO;
	}

	public PaysToDTO.PayToType getPreviousPaysToType() {
		return previousPaysToType;
	}

	public boolean isInCreateAgreementProcess() {
		return inCreateAgreementProcess;
	}

	public void setInCreateAgreementProcess(boolean inCreateAgreementProcess) {
		this.inCreateAgreementProcess = inCreateAgreementProcess;
	}
}
