// Stand-in for the SRS utility DateUtil: date conversions and day-based comparisons.
package za.co.garvevan.srs.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/** Today, with the current time, as a java.sql.Date. */
	public static java.sql.Date getCurrentTimeSql() {
		return new java.sql.Date(System.currentTimeMillis());
	}

	public static java.sql.Date utilToSqlDate(Date date) {
		return date == null ? null : new java.sql.Date(date.getTime());
	}

	public static Timestamp utilToTimestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}

	/** The date (month is 0 based, as in Calendar) at midnight. */
	public static java.sql.Date toDate(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month, day);
		return new java.sql.Date(cal.getTimeInMillis());
	}

	/** Parses a yyyy-MM-dd date. */
	public static java.sql.Date getDate(String yyyyMMdd) {
		try {
			return new java.sql.Date(new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd).getTime());
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + yyyyMMdd);
		}
	}

	public static String formatDate(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** The date minus the given number of days, time of day kept. */
	public static java.sql.Date substractDays(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, -days);
		return new java.sql.Date(cal.getTimeInMillis());
	}

	/** The last millisecond of the day of the date. */
	public static java.sql.Date maximizeTime(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		return new java.sql.Date(cal.getTimeInMillis());
	}

	/** True for December, with months 0 based as Date.getMonth() gives them. */
	public static boolean isDecember(int month) {
		return month == Calendar.DECEMBER;
	}

	/** Compares the days of two dates, ignoring the time: -1, 0 or 1. */
	public static int compareDates(Date first, Date second) {
		long a = dayOf(first);
		long b = dayOf(second);
		return a < b ? -1 : (a == b ? 0 : 1);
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

	private static long dayOf(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.YEAR) * 1000L + cal.get(Calendar.DAY_OF_YEAR);
	}
}
