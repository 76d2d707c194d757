// Stand-in for the SRS maintain pool account request wrapper.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;
import java.util.Date;

public class MaintainPoolAccountDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Serializable requestDTO;
	private Date paysToEffectiveDate;

	public Serializable getRequestDTO() {
		return requestDTO;
	}

	public void setRequestDTO(Serializable requestDTO) {
		this.requestDTO = requestDTO;
	}

	public Date getPaysToEffectiveDate() {
		return paysToEffectiveDate;
	}
}
