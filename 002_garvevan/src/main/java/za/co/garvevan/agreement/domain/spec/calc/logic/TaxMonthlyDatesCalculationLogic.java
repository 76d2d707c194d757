/*
 * Builds the list of tax month periods from the request's TAXPERIODSTARTDATE up to the application
 * context's effective date, and stores it on the request as the TAXMONTHDATES list property. Month
 * boundaries come from a business utilities service located at call time. Each lookup returns a
 * month start and month end for a given date, and the loop steps one day past each month end to
 * reach the next month. Every entry is a "start-end" string in dd/MM/yyyy form. The
 * StructuredActualDO overload with a LogicContext casts to RequestDO and delegates, while the
 * two-argument overload does nothing and returns null.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.business.common.IBusinessUtilitiesBean;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.common.MonthEndDates;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.srs.util.SettlementLoggingKeys;

public class TaxMonthlyDatesCalculationLogic extends BasicCalculationLogic {

	private static final Logger logger = Logger.getLogger(TaxMonthlyDatesCalculationLogic.class);


	/**
	 * execute the calculation
	 * 
	 * @param appContext the application context
	 * @param requestDO the current request
	 * @param logicContext the logic context
	 * @return always null
	 * @throws LogicExecutionException
	 */

	public Object execute(ApplicationContext appContext, RequestDO requestDO,
			LogicContext logicContext)
		throws LogicExecutionException {
		final SimpleDateFormat DTE_FORMATTER = new SimpleDateFormat(DTE_FORMATTER_FORMAT);
		Date taxStartDate = null;
		// Checks the TAXPERIODSTARTDATE:
		taxStartDate = PropertyUtil.getDatePropertyOfKind(appContext, requestDO,PropertyKindEnumeration.TAXPERIODSTARTDATE.getValue());
		// A missing start date is fatal because every period, including the first, is anchored on
		// it.
		if (taxStartDate == null) { 
			throw new LogicExecutionException("TAXPERIODSTARTDATE property null", 0, 0);
		} 
		
		ArrayList<String> months = new ArrayList<String>();
		MonthEndDates currentMonthEndDates = null;
		IBusinessUtilitiesBean ratingUtil = null;
		// A failed service lookup is wrapped in LogicExecutionException before any period is
		// built, so nothing is written to the request.
		try {
			ratingUtil = (IBusinessUtilitiesBean) ServiceLocator
					.lookupService(IBusinessUtilitiesBean.class);
		} catch (NamingException e) {
			throw new LogicExecutionException(
					"Could not get the BusinessUtilitiesBean MSG: "+ e.getMessage(), 0,0,e);
		}
		
		Date scheduleDate = (Date) appContext.getCustomProperty(SettlementLoggingKeys.REQUESTED_DATE);
		
		boolean isMonthEnd = false;
		try {
			
			GregorianCalendar cal = new GregorianCalendar();
			currentMonthEndDates = ratingUtil.getLibertyMonthEndDates(taxStartDate);
			// Start at the month end of the first tax month
			cal.setTime(currentMonthEndDates.getMonthEnd());
			Date monthStart = taxStartDate;
			int monthCount = 0;
			Date effDate = appContext.getEffectiveDate();
			// Loop invariant: cal holds the end of the current month and monthStart holds its
			// first day. A period is emitted only for months whose end is on or before effDate.
			// The first period starts at taxStartDate itself, and later ones start at the
			// looked-up month start.
			while (cal.getTime().compareTo(effDate) <= 0) {
				
				monthCount++;
				// Create a string containing the range of dates, start date and
				// end date in format dd/mm/yyyy
				String dateRange = DTE_FORMATTER.format(monthStart) + "-"
				+ DTE_FORMATTER.format(currentMonthEndDates.getMonthEnd());
				months.add(dateRange);
				
				// Move to the next month
				cal.add(Calendar.DAY_OF_YEAR, 1);
				 Date monthOpen = cal.getTime();
				// Check if the effective date is the month end date
				if (effDate.compareTo(currentMonthEndDates.getMonthEnd()) == 0) {
					isMonthEnd = true;
					 // Found month end date 
					break;
				}
			    currentMonthEndDates = ratingUtil.getLibertyMonthEndDates(monthOpen);
				cal.setTime(currentMonthEndDates.getMonthEnd());
				monthStart = currentMonthEndDates.getMonthStart();
			}
			
			// Adds a trailing partial period only when the effective date falls strictly inside
			// the current month. Example: with month ends M1 and M2 on or before E, and E strictly
			// between the third month's start and end, the list becomes taxStart-M1, start2-M2,
			// start3-E. If the first month end is already after E, the loop never runs and this
			// can add taxStart-E alone.
			if (appContext.getEffectiveDate().compareTo(currentMonthEndDates.getMonthEnd()) < 0 && 
				appContext.getEffectiveDate().compareTo(currentMonthEndDates.getMonthStart()) > 0	&& !isMonthEnd	)
				{
				//add one more period between monthStart and the effective date
				String dateRange = DTE_FORMATTER.format(monthStart)+"-"+DTE_FORMATTER.format(appContext.getEffectiveDate());
				// The partial period is not added once the list already holds 12 entries.
				if(months.size()!=12)
					{
					months.add(dateRange);
					}
				}

		} catch (DataNotFoundException e) {
			// A DataNotFoundException from any month-end lookup aborts the calculation without
			// writing TAXMONTHDATES.
			throw new LogicExecutionException("Could month end dates for give date "+ taxStartDate, 0,0,e);
		}

		PropertyUtil.setListPropertyOfKind(requestDO,PropertyKindEnumeration.TAXMONTHDATES.getValue(),months);

		return null;
	}

	@Override
	public Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual)
			throws LogicExecutionException {
		return null;
	}

	public Object execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		return null;
	}

	public static final String DTE_FORMATTER_FORMAT = "dd/MM/yyyy";
	public static final String DATE_DELIMITER = "-";
}
