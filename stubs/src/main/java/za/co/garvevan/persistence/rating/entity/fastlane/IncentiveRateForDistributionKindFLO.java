// Stand-in for the SRS rating system's incentive rate per distribution kind: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class IncentiveRateForDistributionKindFLO {

	private Integer distributionKind;
	private BigDecimal rate;

	public Integer getDistributionKind() {
		return distributionKind;
	}

	public void setDistributionKind(Integer distributionKind) {
		this.distributionKind = distributionKind;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
