// Stand-in for the SRS business utilities bean: the company month is taken as the calendar month.
package za.co.garvevan.business.common;

import java.util.Calendar;
import java.util.Date;

import za.co.garvevan.dto.common.MonthEndDates;
import za.co.garvevan.exceptions.data.DataNotFoundException;

public class BusinessUtilities implements IBusinessUtilitiesBean {

	/** First and last day of the calendar month holding the date. */
	public MonthEndDates getLibertyMonthEndDates(Date date) throws DataNotFoundException {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		Date start = cal.getTime();
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return new MonthEndDates(start, cal.getTime());
	}
}
