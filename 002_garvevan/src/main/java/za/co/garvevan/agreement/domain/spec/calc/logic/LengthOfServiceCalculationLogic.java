package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates the length of service in months between the agreement start date
 * and the requested date, and puts the value on the logic context and on the
 * request object so clients can get it from there
 * 
 */
public class LengthOfServiceCalculationLogic
		extends BasicCalculationLogic {
	public java.lang.Object execute(
			ApplicationContext appContext,
			RequestDO request, LogicContext logicContext)
			throws LogicExecutionException {
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// get the requested and start dates
		Date requestedDate = request.getRequestedDate();
		Date startDate = agreementDO.getStartDate();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(requestedDate);
		// Only the month and year are read, so the day of the requested date plays no part; this
		// line does not change the result.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int reqMonth = calendar.get(Calendar.MONTH) + 1;
		int reqYear = calendar.get(Calendar.YEAR);
		// The same calendar is reused for the start date, so the requested month and year must be
		// read before this line.
		calendar.setTime(startDate);
		int startMonth = calendar.get(Calendar.MONTH) + 1;
		int startYear = calendar.get(Calendar.YEAR);
		// Whole calendar months are counted, e.g. start 2019-11 and request 2020-02 give 3.
		int lengthOfService = lengthOfService(startYear, startMonth,
				reqYear, reqMonth);
		logicContext.setAttribute(LogicContextValue.LENGTHOFSERVICE, new Integer(lengthOfService));
		PropertyUtil.setIntegerPropertyOfKind(request,
				PropertyKind.LENGTHOFSERVICE, lengthOfService);
		return null;
	}

	@Override
	public java.lang.Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual)
			throws LogicExecutionException {
		return null;
	}

	/**
	 * Returns -1 when the start month is after the end month; otherwise the count of month steps,
	 * e.g. (2018, 12, 2019, 1) gives 1.
	 */
	public int lengthOfService(int startYear, int startMonth, int endYear, int endMonth) {
		int result = 0;
		// check if the startYear is after the end year
		if (startYear > endYear) { // this means negative number
			return -1;
		}
		if (startYear == endYear) {
			// then only a diff in month is needed
			if (startMonth > endMonth) // this means negative number
			{
				return -1;
			}
			result = endMonth - startMonth;
			return result;
		}
		// Loops one month at a time until start reaches end, so the cost grows with the span in
		// months.
		while (!(startMonth == endMonth && startYear == endYear)) {
			++result;
			if (startMonth == 12) // if a year has elapsed
			{
				++startYear;
				startMonth = 1;
			}
			else
				++startMonth;
		}
		return result;
	}

	/**
	 * The context must be a RequestDO, otherwise the cast throws ClassCastException.
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		RequestDO requestDO = (RequestDO)context;
		execute(appContext, requestDO, logicContext);
		return null;
	}
}
