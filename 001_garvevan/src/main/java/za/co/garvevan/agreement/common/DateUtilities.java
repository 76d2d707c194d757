package za.co.garvevan.agreement.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers. Date strings are read as yyyyMMdd or yyyy-MM-dd.
 */
public class DateUtilities {

	/**
	 * 365.25 days of 86,400,000 ms each is 31,557,600,000 ms. The double literal comes first, so
	 * the product never runs in int, where 365 * 86,400,000 would overflow.
	 */
	private static final double MILLIS_PER_YEAR = 365.25 * 24 * 60 * 60 * 1000;

	private DateUtilities() {
	}

	/**
	 * Returns the current date and time.
	 */
	public static Date today() {
		return new Date();
	}

	/**
	 * Parses a yyyyMMdd or yyyy-MM-dd string; an unparsable string throws IllegalArgumentException.
	 */
	public static Date getDateFromString(String date) {
		// A new format is made on every call, as SimpleDateFormat is not safe to share between
		// threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient, so a month 13 or a day 31 in a 30-day month throws instead of rolling into
		// the next month.
		format.setLenient(false);
		try {
			// Every hyphen is removed, so yyyy-MM-dd becomes yyyyMMdd. A null string throws
			// NullPointerException.
			return format.parse(date.replaceAll("-", ""));
		} catch (ParseException pe) {
			throw new IllegalArgumentException("Invalid date: " + date);
		}
	}

	/**
	 * As getDateFromString, returned as a java.sql.Date.
	 */
	public static java.sql.Date getSqlDateFromString(String date) {
		return new java.sql.Date(getDateFromString(date).getTime());
	}

	/**
	 * Years from date1 to date2, with a year of 365.25 days; negative when date2 is earlier.
	 */
	public static double yearsFromDate1ToDate2(Date date1, Date date2) {
		// Example: 730.5 days (63,115,200,000 ms) gives 2.0. A null date throws
		// NullPointerException.
		return (date2.getTime() - date1.getTime()) / MILLIS_PER_YEAR;
	}
}
