// Stand-in for the SRS maintain associated agreements request wrapper.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;

public class MaintainAssociatedAgreementsWrapperDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Serializable requestDTO;

	public Serializable getRequestDTO() {
		return requestDTO;
	}

	public void setRequestDTO(Serializable requestDTO) {
		this.requestDTO = requestDTO;
	}
}
