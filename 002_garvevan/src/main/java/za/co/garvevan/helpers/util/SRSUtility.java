package za.co.garvevan.helpers.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Values of the month end process, which runs for the current month.
 */
public final class SRSUtility {

	private SRSUtility() {
	}

	/** @return the year of the month end process, e.g. "2024" */
	public static String getYearValueForMonthEndProcess() {
		// Each call reads the clock anew; calls on either side of a month's end disagree.
		return new SimpleDateFormat("yyyy", Locale.ENGLISH).format(new Date());
	}

	/** @return the month of the month end process, e.g. "March" */
	public static String getMonthValueForMonthEndProcess() {
		// English names whatever the default locale.
		return new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date());
	}
}
