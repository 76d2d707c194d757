package za.co.garvevan.agreement.logic.aggregation;

import java.util.Date;

import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.srs.util.DateRange;

/**
 * Keeps the agreement roles that are active at a date, or at some time within a date range. A role
 * without an end date is open ended; a role without a start date is never active.
 */
public class TemporalAgreementRoleFilter implements AgreementRoleFilter
{

	private Date start;

	private Date end;

	/**
	 * Roles active at the given date.
	 */
	public TemporalAgreementRoleFilter(Date effective)
	{
		this.start = effective;
		this.end = effective;
	}

	/**
	 * Roles active at some time within the range; an open ended range has no end date.
	 */
	public TemporalAgreementRoleFilter(DateRange effective)
	{
		// A null range throws NullPointerException here.
		this.start = effective.getStart();
		this.end = effective.getEnd();
	}

	public boolean accept(AgreementRoleDO agreementRole)
	{
		Date roleStart = agreementRole.getStartDate();
		Date roleEnd = agreementRole.getEndDate();
		// A role with no start date is rejected even for a range with no start.
		if (roleStart == null) {
			return false;
		}
		// the role must start on or before the end of the period and end on or after its start
		if (end != null && roleStart.getTime() > end.getTime()) {
			return false;
		}
		// Compared to the millisecond. With an effective date of noon, a role ending at 00:00 that
		// day is dropped.
		return roleEnd == null || start == null || roleEnd.getTime() >= start.getTime();
	}
}
