package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.Calendar;
import java.util.GregorianCalendar;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates the completed years of service of the intermediary agreement, from its start date up to the calculation
 * period end date of the incentive request, and puts them on the request (YEARS_OF_SERVICE) for the long service
 * bonus of the secretarial allowance.
 */
public class YearsOfServiceCalculationLogic extends RequestCalculationLogic {

	@Override
	protected Object doExecute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		// Both calendars keep the time of day, so on the anniversary itself an end time earlier in
		// the day than the start time counts one year fewer.
		Calendar start = new GregorianCalendar();
		start.setTime(CalculateIncentivesUtil.getIntermediaryAgreement(request).getStartDate());
		Calendar end = new GregorianCalendar();
		end.setTime(PropertyUtil.getDatePropertyOfKind(appContext, request, PropertyKind.CALCULATION_PERIOD_END_DATE));

		// A year is completed on the anniversary of the start date.
		int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
		// For example, a start of 2000-06-15 and an end of 2010-03-31 give 10. The anniversary
		// 2010-06-15 falls after the end, so the result is 9. An end on the anniversary counts the
		// year.
		start.add(Calendar.YEAR, years);
		if (end.before(start)) {
			years--;
		}
		PropertyUtil.setIntegerPropertyOfKind(request, PropertyKind.YEARS_OF_SERVICE, years);
		return new Integer(years);
	}
}
