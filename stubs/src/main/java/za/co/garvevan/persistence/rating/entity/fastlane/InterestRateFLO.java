// Stand-in for the SRS rating system's interest rate row (prime and SARS rates): a dated value.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.TemporalObject;

public abstract class InterestRateFLO extends TemporalObject {

	private BigDecimal value;

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
