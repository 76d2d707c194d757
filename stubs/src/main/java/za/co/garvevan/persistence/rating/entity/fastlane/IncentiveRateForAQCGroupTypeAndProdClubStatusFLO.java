// Stand-in for the SRS rating system's incentive rate per AQC group, type and production club status: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class IncentiveRateForAQCGroupTypeAndProdClubStatusFLO implements Comparable<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> {

	private Long aqcGroupID;
	private Long aqcTypeID;
	private BigDecimal rate;
	private String aqcTypeString;

	public Long getAqcGroupID() {
		return aqcGroupID;
	}

	public void setAqcGroupID(Long aqcGroupID) {
		this.aqcGroupID = aqcGroupID;
	}

	public Long getAqcTypeID() {
		return aqcTypeID;
	}

	public void setAqcTypeID(Long aqcTypeID) {
		this.aqcTypeID = aqcTypeID;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public void setAqcTypeString(String aqcTypeString) {
		this.aqcTypeString = aqcTypeString;
	}

	/** Ordered by AQC type description, as the AQC codes and aggregates that the rates pair with. */
	public int compareTo(IncentiveRateForAQCGroupTypeAndProdClubStatusFLO other) {
		return String.valueOf(aqcTypeString).compareTo(String.valueOf(other.aqcTypeString));
	}
}
