// Stand-in for the SRS rating system's incentive year dates: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.util.Date;

public class CalculationDateFLO {

	private Date firstDayOf;
	private Date lastDayOf;

	public Date getFirstDayOf() {
		return firstDayOf;
	}

	public void setFirstDayOf(Date firstDayOf) {
		this.firstDayOf = firstDayOf;
	}

	public Date getLastDayOf() {
		return lastDayOf;
	}

	public void setLastDayOf(Date lastDayOf) {
		this.lastDayOf = lastDayOf;
	}
}
