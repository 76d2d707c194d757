// Stand-in for the SRS rating system's DPE distribution kind recovery row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.util.Date;

public class DpeDistributionKindRecoveryFLO {

	private Integer distributionKindPrevious;
	private Date rangeStartDate;
	private Date rangeEndDate;

	public Integer getDistributionKindPrevious() {
		return distributionKindPrevious;
	}

	public void setDistributionKindPrevious(Integer distributionKindPrevious) {
		this.distributionKindPrevious = distributionKindPrevious;
	}

	public Date getRangeStartDate() {
		return rangeStartDate;
	}

	public void setRangeStartDate(Date rangeStartDate) {
		this.rangeStartDate = rangeStartDate;
	}

	public Date getRangeEndDate() {
		return rangeEndDate;
	}

	public void setRangeEndDate(Date rangeEndDate) {
		this.rangeEndDate = rangeEndDate;
	}
}
