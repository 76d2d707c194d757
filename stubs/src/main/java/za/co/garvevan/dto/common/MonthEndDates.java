// Stand-in for the SRS company month: the first and last day of a month-end period.
package za.co.garvevan.dto.common;

import java.io.Serializable;
import java.util.Date;

public class MonthEndDates implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date monthStart;
	private Date monthEnd;

	public MonthEndDates(Date monthStart, Date monthEnd) {
		this.monthStart = monthStart;
		this.monthEnd = monthEnd;
	}

	public Date getMonthStart() {
		return monthStart;
	}

	public Date getMonthEnd() {
		return monthEnd;
	}
}
