// Stand-in for the SRS utility DateRange: a period from a start to an end date, both included (no end = open ended).
package za.co.garvevan.srs.util;

import java.io.Serializable;
import java.util.Date;

public class DateRange implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date start;
	private Date end;

	public DateRange(Date start, Date end) {
		this.start = start;
		this.end = end;
	}

	public Date getStart() {
		return start;
	}

	public Date getEnd() {
		return end;
	}

	public boolean isOpenEnded() {
		return end == null;
	}

	/** True if the date lies within the period; a null start counts as no lower bound. */
	public boolean includes(Date date) {
		return new za.co.garvevan.agreement.domain.spec.util.DateRange(start, end).withinRange(date);
	}

	/** True if the two periods share at least one instant. */
	public boolean overlaps(DateRange other) {
		return (end == null || other.start == null || !other.start.after(end))
			&& (other.end == null || start == null || !start.after(other.end));
	}

	/** The period both share, or null when they do not overlap. */
	public DateRange getOverlap(DateRange other) {
		if (!overlaps(other)) {
			return null;
		}
		Date s = start == null ? other.start : (other.start == null || start.after(other.start) ? start : other.start);
		Date e = end == null ? other.end : (other.end == null || end.before(other.end) ? end : other.end);
		return new DateRange(s, e);
	}

	public String toString() {
		return "[" + start + " - " + end + "]";
	}
}
