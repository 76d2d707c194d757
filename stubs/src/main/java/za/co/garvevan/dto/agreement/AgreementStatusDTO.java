// Stand-in for the SRS agreement status DTO: status name and the date it took effect.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.util.Date;

public class AgreementStatusDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private Date effectiveFrom;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}
}
