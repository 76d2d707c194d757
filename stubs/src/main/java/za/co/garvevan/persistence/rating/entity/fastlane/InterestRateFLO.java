// Stand-in for the SRS rating system's interest rate row (prime and SARS rates): plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public abstract class InterestRateFLO {

	private BigDecimal value;
	private int version;
	private Timestamp creationTime;
	private Timestamp replacementTime;
	private Date effectiveFrom;
	private Date effectiveTo;

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public Timestamp getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;
	}

	public Timestamp getReplacementTime() {
		return replacementTime;
	}

	public void setReplacementTime(Timestamp replacementTime) {
		this.replacementTime = replacementTime;
	}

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
