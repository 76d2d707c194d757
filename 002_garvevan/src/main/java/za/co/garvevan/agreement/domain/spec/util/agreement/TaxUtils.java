/*
 * Static tax helpers share no state. They give an approximate month count between two dates, the
 * latest date in a collection, a tax-year lookup passed on to RatingUtil, and an age in whole
 * years at a given date.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;

public class TaxUtils {

	/**
	 * Turns the elapsed milliseconds into days rounded half-even, then divides by 30 and rounds
	 * half-even again. For example, 45 days gives 1.5 and rounds to 2, and 75 days gives 2.5,
	 * which also rounds to 2. An end before the start yields a negative count.
	 */
	public static int countMonths(Date startDate, Date endDate)
	{
		int result = 0;
		long start = startDate.getTime();
		long end = endDate.getTime();

		BigDecimal elapsed = new BigDecimal(end);
		elapsed = elapsed.subtract(new BigDecimal(start));

		//Get number of days elapsed
		elapsed = elapsed.divide(new BigDecimal(1000l * 60l * 60l * 24l), 0,
				BigDecimal.ROUND_HALF_EVEN);

		//Get number of months, rounded to the nearest integer.
		elapsed = elapsed.divide(new BigDecimal(30), 0,
				BigDecimal.ROUND_HALF_EVEN);

		result = elapsed.setScale(10, BigDecimal.ROUND_UP).intValue();
		return result;
	}

	/*
	 * Return the latest date in a collection of dates.
	 */
	public static java.sql.Date getLatestDate(Collection dateList) 
	throws LogicExecutionException
	{
		// The running maximum starts at 0, so an empty collection, or one holding only dates
		// before the epoch, returns a java.sql.Date of time 0.
		long latestDate = 0;
		for (Iterator it = dateList.iterator(); it.hasNext();) {
			Object oDate = it.next();
			if (oDate == null)
				throw new LogicExecutionException("TaxUtil-getLatestDate: Collection contains null dates", 
						0, ExceptionUtils.FATAL);

			java.sql.Date date = null;
			// java.sql.Date is a subclass of java.util.Date, so any Date takes this branch and is
			// rewrapped from its millisecond time.
			if (java.util.Date.class.isInstance(oDate)) {
				date = new java.sql.Date(((java.util.Date) oDate).getTime());
			} else {
				date = (java.sql.Date) oDate;
			}

			if (date.getTime() > latestDate) latestDate = date.getTime();
		}
		java.sql.Date result = new java.sql.Date(latestDate);
		return result;
	}
	
	/*
	 * Return the taxyear that the requested date refers to.
	 */

	public static TaxYearVO getTaxYear(ApplicationContext appContext,
									   Date requestedDate, 
									   int taxYearType) 
		throws LogicExecutionException
	{
		// The cast requires requestedDate to be a java.sql.Date at runtime; a plain java.util.Date
		// here throws ClassCastException.
		TaxYearVO result = 
			RatingUtil.getTaxYear(appContext, (java.sql.Date) requestedDate, taxYearType);
		return result;
	}
    
    /**
     * Takes the difference in calendar years and subtracts one if the birthday has not yet come in
     * the requested year. For example, a birth on the 15th and a requested date on the 10th of the
     * same month 40 years later give 40 - 1 = 39.
     */
    public static int getAge(java.util.Date birth, java.util.Date requested) {

        java.util.Calendar cBirth = new java.util.GregorianCalendar();
        java.util.Calendar cRequested = new java.util.GregorianCalendar();

        cBirth.setTime(birth);
        cRequested.setTime(requested);
        int age = cRequested.get(java.util.Calendar.YEAR)
                - cBirth.get(java.util.Calendar.YEAR);

        if (cBirth.get(java.util.Calendar.MONTH) > cRequested.get(java.util.Calendar.MONTH)) {
            age = age - 1;
        }

        if (cBirth.get(java.util.Calendar.MONTH) == cRequested.get(java.util.Calendar.MONTH)) {
            if (cBirth.get(java.util.Calendar.DAY_OF_MONTH) > cRequested.get(java.util.Calendar.DAY_OF_MONTH)) {
                age = age - 1;
            }
        }
        return age;
    }	
}
