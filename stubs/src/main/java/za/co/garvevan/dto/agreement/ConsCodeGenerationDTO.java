// Stand-in for the SRS consultant code part DTO: the value of a code part (the series type and reserver are not kept).
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import za.co.garvevan.interfaces.agreements.ConsCodeType;

public class ConsCodeGenerationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public ConsCodeGenerationDTO(ConsCodeType type, String value, String reservedBy) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
