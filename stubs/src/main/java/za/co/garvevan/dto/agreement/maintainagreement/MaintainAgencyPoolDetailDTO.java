// Stand-in for the SRS maintain agency pool request wrapper.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;

public class MaintainAgencyPoolDetailDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Serializable requestDTO;

	public Serializable getRequestDTO() {
		return requestDTO;
	}

	public void setRequestDTO(Serializable requestDTO) {
		this.requestDTO = requestDTO;
	}
}
