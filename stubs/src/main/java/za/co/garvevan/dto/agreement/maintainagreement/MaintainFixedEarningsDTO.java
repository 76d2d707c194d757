// Stand-in for the SRS maintain fixed earnings request wrapper (a list of FixedEarningDTO).
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;

public class MaintainFixedEarningsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Serializable requestDTO;

	public Serializable getRequestDTO() {
		return requestDTO;
	}

	public void setRequestDTO(Serializable requestDTO) {
		this.requestDTO = requestDTO;
	}
}
