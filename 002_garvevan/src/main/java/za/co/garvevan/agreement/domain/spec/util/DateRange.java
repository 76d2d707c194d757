package za.co.garvevan.agreement.domain.spec.util;

import java.util.Date;

/**
 * A period from a start date to an end date, both included. A null end date leaves the period
 * open ended; a null start date means it has no start.
 */
public class DateRange
{

	private Date start;

	private Date end;

	public DateRange(Date start, Date end)
	{
		// Bounds are not checked here: a start after the end gives a range no date falls within.
		this.start = start;
		this.end = end;
	}

	/**
	 * @return true if the date falls within the period; a null date never does
	 */
	public boolean withinRange(Date date)
	{
		if (date == null) {
			return false;
		}
		if (start != null && date.getTime() < start.getTime()) {
			return false;
		}
		// Compared to the millisecond: an end of 10:00 on a day takes in 10:00 but not 10:00:01
		// that day.
		return end == null || date.getTime() <= end.getTime();
	}
}
