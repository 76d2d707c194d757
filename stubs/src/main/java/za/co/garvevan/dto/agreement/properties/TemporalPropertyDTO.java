// Stand-in for the SRS temporal agreement property DTO: a property value with its effective period.
package za.co.garvevan.dto.agreement.properties;

import java.util.Date;

public class TemporalPropertyDTO<T> extends PropertyDTO<T> {

	private static final long serialVersionUID = 1L;

	private Date effectiveFrom;
	private Date effectiveTo;

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public Date getEffectiveTo() {
		return effectiveTo;
	}

	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}
}
