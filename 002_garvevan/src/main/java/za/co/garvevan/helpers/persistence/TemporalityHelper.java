package za.co.garvevan.helpers.persistence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.persistence.IBaseTemporable;

/**
 * Checks on temporal (effective from/to) objects; a null or maximum end date is open ended.
 */
public class TemporalityHelper {

	private static final TemporalityHelper INSTANCE = new TemporalityHelper();

	protected TemporalityHelper() {
	}

	public static TemporalityHelper getInstance() {
		return INSTANCE;
	}

	public Date getMaxDatePart() {
		return DateUtil.getInstance().getMaxDatePart();
	}

	/** @return whether the date is on the maximum date (the day, ignoring time) */
	public boolean isMaxDate(Date date) {
		return date != null && DateUtil.getInstance().compareDatePart(date, getMaxDatePart()) == 0;
	}

	/** @return whether the days of the two dates differ (one null and the other not counts) */
	public boolean datesChanged(Date original, Date current) {
		if (original == null || current == null) {
			// Two nulls give false; exactly one null gives true.
			return original != current;
		}
		return DateUtil.getInstance().compareDatePart(original, current) != 0;
	}

	/** The same check as datesChanged: only the day parts are compared. */
	public boolean datePartChanged(Date original, Date current) {
		return datesChanged(original, current);
	}

	/**
	 * @param endInclusive whether an object is still active on its end date
	 * @return whether no two of the objects are active at the same time
	 */
	public boolean isOnlyOneActiveAtATimePeriod(Collection temporables, boolean endInclusive) {
		// Copied for indexed access. Every element must be an IBaseTemporable, or the cast below
		// throws.
		List list = new ArrayList(temporables);
		// Every pair is checked once. An empty or single-element collection returns true.
		for (int i = 0; i < list.size(); i++) {
			for (int j = i + 1; j < list.size(); j++) {
				if (overlap((IBaseTemporable) list.get(i), (IBaseTemporable) list.get(j), endInclusive)) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean overlap(IBaseTemporable a, IBaseTemporable b, boolean endInclusive) {
		// Periods overlap when each starts before the other ends. For example, A 1-10 Jan and B
		// 10-20 Jan overlap only when endInclusive.
		return startsBeforeEnd(a.getEffectiveFrom(), b.getEffectiveTo(), endInclusive)
				&& startsBeforeEnd(b.getEffectiveFrom(), a.getEffectiveTo(), endInclusive);
	}

	private boolean startsBeforeEnd(Date start, Date end, boolean endInclusive) {
		// A null or maximum end counts as open ended, so any start falls before it.
		if (end == null || isMaxDate(end)) {
			return true;
		}
		int compared = DateUtil.getInstance().compareDatePart(start, end);
		return endInclusive ? compared <= 0 : compared < 0;
	}
}
