// Stand-in for the SRS utility SchedulingLoggingKeys: names of the application context properties the SRS scheduler sets.
package za.co.garvevan.srs.util;

public class SchedulingLoggingKeys {

	/** The date the scheduled run is for (a java.util.Date). */
	public static final String SCHEDULE_DATE = "ScheduleDate";
}
