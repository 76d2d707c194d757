// Stand-in for the SRS business utilities bean: the company month is the period of the company calendar in
// SRS.CICALCULATIONDATEVIEW (srs-rating.sql).
package za.co.garvevan.business.common;

import java.util.Date;

import za.co.garvevan.dto.common.MonthEndDates;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.IncentiveRatingUtil;

public class BusinessUtilities implements IBusinessUtilitiesBean {

	/** First and last day of the company month holding the date. */
	public MonthEndDates getLibertyMonthEndDates(Date date) throws DataNotFoundException {
		CalculationDateViewRow month = new IncentiveRatingUtil(null)
				.getCalculationDate(null, Long.valueOf(CIDateType.SRS_MONTHLY.getVersion())).getDateRow(DateUtil.getInstance().getDatePart(date));
		if (month == null) {
			throw new DataNotFoundException("No company month holds " + date);
		}
		return new MonthEndDates(month.getFirstDayOf(), month.getLastDayOf());
	}
}
