// Stand-in for the SRS consultant code part DTO: a code part's series type, value and who reserved it.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import za.co.garvevan.interfaces.agreements.ConsCodeType;

public class ConsCodeGenerationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ConsCodeType type;

	private String value;

	private String reservedBy;

	public ConsCodeGenerationDTO(ConsCodeType type, String value, String reservedBy) {
		this.type = type;
		this.value = value;
		this.reservedBy = reservedBy;
	}

	public ConsCodeType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
