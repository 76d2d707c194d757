/*
 * Builds, for one agreement, a list with one Boolean for each tax month on a request, telling
 * whether the agreement's medical aid tax credit flag was true at that month's end date. The
 * request's TAXMONTHDATES list drives the loop, and each entry has the form "start-end" with
 * dd/MM/yyyy dates. The finished list is stored back on the request under
 * HASMEDICALPERLIBERTYMONTH and nothing is returned. The agreement has to be in the LogicContext
 * under AGREEMENT before either three-argument execute runs.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;

/**
 * Works out, for each tax month on the request, whether the agreement had medical aid tax credits
 *
 */
public class HasMedicalPerLibertyMonthCalculationLogic extends BasicCalculationLogic
{
	/** logger to use */
	private static final Logger	logger	= Logger.getLogger(HasMedicalPerLibertyMonthCalculationLogic.class);
	

	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException
	{
		// The AGREEMENT attribute must be an OnlyActualDOSerialized that wraps an AgreementDO;
		// anything else fails with a ClassCastException here.
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// An empty month list skips the loop, so an empty list is still stored at the end.
		List<String> allmonthDates = PropertyUtil.getListPropertyOfKind(appContext, requestDO, PropertyKindEnumeration.TAXMONTHDATES.getValue());
		
		// Entries are added in the same order as allmonthDates, so index i of this list matches
		// month i.
		List<Boolean> hasMedicalPerMonth = new ArrayList<Boolean>();
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		// For each month, determine if the agreement has medical at the end date of that month
		for (String monthDates : allmonthDates)
		{
			// Any entry that does not split on "-" into exactly two parts is rejected below, so a
			// date written with hyphens inside it also fails here.
			String dates[] = monthDates.split("-");
			if (dates.length != 2)
			{
				// something went wrong
				throw new LogicExecutionException("Error occured splitting month end date " + monthDates + " with delimiter " + "-", 0, 0);
			}
			Date endDate = null;
			try
			{
				// Only the end date is used, and it is parsed with the dd/MM/yyyy pattern above.
				endDate = formatter.parse(dates[1]);
			}
			catch (ParseException e)
			{
				throw new LogicExecutionException("Error parsing given date " + dates[1] + " MSG:" + e.getMessage(), 0, 0, e);
			}

			ApplicationContext context = new ApplicationContext();
			context.setEffectiveDate(endDate);
			TemporalPropertyDO hasMedicalPropDO = null;
			try
			{
				// The property lookup does not depend on the month; the month only decides which
				// temporal value is read below.
				hasMedicalPropDO = (TemporalPropertyDO) agreementDO.getPropertyOfKind(PropertyKindType.HasMedicalAidTaxCredits.getPropertyKind());
			}
			catch (KindNotFoundException e)
			{
				// no kind found so leave null
			}

			boolean hasMedical = false;

			if (hasMedicalPropDO != null)
			{
				// The temporal value is read as of the month's end date, converted to
				// java.sql.Date from the same millisecond instant.
				TemporalPropertyValue val = hasMedicalPropDO.getTemporalValue(new java.sql.Date(endDate.getTime()));
				if (val != null)
				{
					// Boolean.TRUE.equals returns false for null or non-Boolean values, so only a
					// stored true sets the flag; a missing property or value leaves false.
					if (Boolean.TRUE.equals(val.getValue()))
						hasMedical = true;
				}
			}
			logger.info("agreement=" + agreementDO.getObjectOid() + "  ,date=" + endDate + "  ,value=" + hasMedical);
			// Autoboxing stores one Boolean for each month, including months that defaulted to
			// false.
			hasMedicalPerMonth.add(hasMedical);
		}
		PropertyUtil.setListPropertyOfKind(requestDO, PropertyKindEnumeration.HASMEDICALPERLIBERTYMONTH.getValue(), hasMedicalPerMonth);
		// The result lives on the request, so callers get null back.
		return null;
	}

	/**
	 * The two-argument form does no work.
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
	{
		return null;
	}
	
	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
	{
		// The context has to be a RequestDO, or the cast throws before any calculation runs.
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		return null;
	}

}
