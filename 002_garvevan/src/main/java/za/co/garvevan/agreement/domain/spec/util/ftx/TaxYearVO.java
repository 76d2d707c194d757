/*
 * Describes one tax year by its number, type, start date and end date. It adds helpers to shift
 * the end date by whole days, to test whether a date falls within the year, and to read any date's
 * calendar year.
 */
package za.co.garvevan.agreement.domain.spec.util.ftx;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TaxYearVO implements Serializable {

	private Integer taxYear;
	private Date startDate;
	private Date endDate;
	private Integer taxYearType;
	
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Adds offSet days to endDate in the default calendar, so -1 gives the day before and a month
	 * end rolls into the next month; endDate must be set first or setTime fails.
	 */
	public Date getEndDate(int offSet) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(endDate);
		cal.add(Calendar.DAY_OF_MONTH, offSet);
		return cal.getTime();
	}

	public Date getStartDate() {
		return startDate;
	}
	
	public Integer getTaxYear() {
		return taxYear;
	}

	public Integer getTaxYearType() {
		return taxYearType;
	}
	
	public void setEndDate(Date date) {
		this.endDate = date;
	}

	public void setStartDate(Date date) {
		this.startDate = date;
	}

	public void setTaxYear(Integer year) {
		this.taxYear = year;
	}

	public void setTaxYearType(Integer type) {
		this.taxYearType = type;
	}
	
	/**
	 * Both ends are inclusive, but equals compares exact milliseconds, so a start or end date
	 * carrying a time of day matches only that exact instant.
	 */
	public boolean checkRange(Date effectiveDate) {
		if (effectiveDate.after(this.startDate) &&  effectiveDate.before(this.endDate)) {
			return true;
		} else if (effectiveDate.equals(this.startDate)) {
			return true;
		} else if (effectiveDate.equals(this.endDate)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the calendar year of the given date and reads none of this object's fields.
	 */
	public int getYear(Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}
}
