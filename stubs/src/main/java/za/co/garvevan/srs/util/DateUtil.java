// Stand-in for the SRS utility DateUtil: date conversions and day-based comparisons.
package za.co.garvevan.srs.util;

import java.sql.Timestamp;
import java.util.Date;

/**
 * The conversions are the engine's helpers.util.DateUtil ones, answered as java.sql.Date where SRS
 * callers take one; comparisons here are by day, ignoring the time.
 */
public class DateUtil {

	/** Today, with the current time, as a java.sql.Date. */
	public static java.sql.Date getCurrentTimeSql() {
		return za.co.garvevan.helpers.util.DateUtil.getCurrentTimeSql();
	}

	public static java.sql.Date utilToSqlDate(Date date) {
		return za.co.garvevan.helpers.util.DateUtil.utilToSqlDate(date);
	}

	public static Timestamp utilToTimestamp(Date date) {
		return za.co.garvevan.helpers.util.DateUtil.utilToTimestamp(date);
	}

	/** The date (month is 0 based, as in Calendar) at midnight. */
	public static java.sql.Date toDate(int year, int month, int day) {
		return utilToSqlDate(za.co.garvevan.helpers.util.DateUtil.toDate(year, month, day));
	}

	/** Parses a yyyy-MM-dd date. */
	public static java.sql.Date getDate(String yyyyMMdd) {
		return utilToSqlDate(za.co.garvevan.helpers.util.DateUtil.getDate(yyyyMMdd));
	}

	public static String formatDate(String pattern, Date date) {
		return za.co.garvevan.helpers.util.DateUtil.formatDate(pattern, date);
	}

	/** The date minus the given number of days, time of day kept. */
	public static java.sql.Date substractDays(Date date, int days) {
		return utilToSqlDate(za.co.garvevan.helpers.util.DateUtil.substractDays(date, days));
	}

	/** The last millisecond of the day of the date. */
	public static java.sql.Date maximizeTime(Date date) {
		return utilToSqlDate(za.co.garvevan.helpers.util.DateUtil.maximizeTime(date));
	}

	/** True for December, with months 0 based as Date.getMonth() gives them. */
	public static boolean isDecember(int month) {
		return za.co.garvevan.helpers.util.DateUtil.isDecember(month);
	}

	/** Compares the days of two dates, ignoring the time: -1, 0 or 1. */
	public static int compareDates(Date first, Date second) {
		return Integer.signum(za.co.garvevan.helpers.util.DateUtil.getInstance().compareDatePart(first, second));
	}

	public static boolean isBeforeOrEqualTo(Date first, Date second) {
		return compareDates(first, second) <= 0;
	}

	public static boolean isAfterOrEqualTo(Date first, Date second) {
		return compareDates(first, second) >= 0;
	}

	/** True if the day of the date lies from start to end, both included; no end = open ended. */
	public static boolean inclusiveInclude(Date start, Date end, Date date) {
		return isAfterOrEqualTo(date, start) && (end == null || isBeforeOrEqualTo(date, end));
	}
}
