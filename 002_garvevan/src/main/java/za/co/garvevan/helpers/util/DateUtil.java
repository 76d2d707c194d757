package za.co.garvevan.helpers.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers: conversions, comparisons and the date part (midnight) of dates.
 */
public class DateUtil {

	private static final DateUtil INSTANCE = new DateUtil();

	/** The date that stands for "no end": 9999-12-31. */
	private static final Date MAX_DATE = toDate(9999, Calendar.DECEMBER, 31);

	protected DateUtil() {
	}

	public static DateUtil getInstance() {
		return INSTANCE;
	}

	/** @return today as a java.sql.Date */
	public static java.sql.Date getCurrentTimeSql() {
		return new java.sql.Date(System.currentTimeMillis());
	}

	/** @return the date at midnight of the year, month (Calendar.JANUARY is 0) and day */
	public static Date toDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day);
		return calendar.getTime();
	}

	/** @return the date written as yyyy-MM-dd */
	public static Date getDate(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a yyyy-MM-dd date: " + date);
		}
	}

	public static String formatDate(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** @return negative, 0 or positive as d1 is before, on or after d2 (whole instants) */
	public static int compareDates(Date d1, Date d2) {
		return Long.compare(d1.getTime(), d2.getTime());
	}

	public static boolean isBeforeOrEqualTo(Date d1, Date d2) {
		return compareDates(d1, d2) <= 0;
	}

	public static boolean isAfterOrEqualTo(Date d1, Date d2) {
		return compareDates(d1, d2) >= 0;
	}

	/** @return whether date lies in [start, end], a null end being open */
	public static boolean inclusiveInclude(Date start, Date end, Date date) {
		return isAfterOrEqualTo(date, start) && (end == null || isBeforeOrEqualTo(date, end));
	}

	/** @return whether the month (0 based, as Date.getMonth) is December */
	public static boolean isDecember(int month) {
		return month == Calendar.DECEMBER;
	}

	/** @return the last millisecond of the date's day */
	public static Date maximizeTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		return calendar.getTime();
	}

	public static Date substractDays(Date date, int days) {
		return INSTANCE.addDays(date, -days);
	}

	public static java.sql.Date utilToSqlDate(Date date) {
		return date == null ? null : new java.sql.Date(date.getTime());
	}

	public static Timestamp utilToTimestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}

	/** The date the days later (earlier when negative), of the type given: callers cast a java.sql.Date result back. */
	public Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return date instanceof java.sql.Date ? new java.sql.Date(calendar.getTimeInMillis()) : calendar.getTime();
	}

	/** @return the date at midnight of its day */
	public Date getDatePart(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public Date getTodayDatePart() {
		return getDatePart(new Date());
	}

	public Date getMaxDatePart() {
		return MAX_DATE;
	}

	/** Compares the days of the dates, ignoring the time. */
	public int compareDatePart(Date d1, Date d2) {
		return getDatePart(d1).compareTo(getDatePart(d2));
	}
}
