/*
 * Annualises the aggregated monthly taxable earnings paid to date. The aggregate is read from the
 * logic context, recorded on the request as MONTHLYAGGREGATE, multiplied by 12 and divided by the
 * months counted from the tax period start to the effective date. The month count and the 12-month
 * maximum are written back to the context as CUMULATIVE_MONTHS and TAX_MAX_MONTHS.
 * AnnualiseAggregatedMonthlyEarningsPerCompanyCalculationLogic reads both of these, so this logic
 * must run first. The result goes to ANNUALISED_MONTHLY_EARNINGS, to the request's
 * ANNUALISEDEARNINGS property and to the TaxInteremResults held in the context. Only the
 * three-argument execute does the work.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.TaxUtils;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class AnnualiseAggregatedMonthlyEarningsCalculationLogic extends BasicCalculationLogic
{
	/*
	 * AnnualiseAggregatedMonthlyEarnings logic calculates the annualised monthly earnings based on the monthly aggregate. The logic takes the total
	 * of the monthly aggregate and adds it to zero each time. The result is then multiplied by the tax maximum which is 12 and divided by the
	 * cumulative months.
	 */

	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException
	{
		System.out.println("Calculation Annualisation:");
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// Expects a BigDecimal under this key. If it is absent, the add below fails.
		BigDecimal monthlyAggregate = (BigDecimal) logicContext.getAttribute(LogicContextValue.AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE);
		System.out.println("Aggregate = " + monthlyAggregate);
		PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.MONTHLYAGGREGATE, new CurrencyAmount(monthlyAggregate,
				CurrencyEnum.ZAR));
		Date endDate = (Date) logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);
		Date startDate = (Date) logicContext.getAttribute(LogicContextValue.TAX_PERIOD_START_DATE);
		// Months are counted from the tax period start to the effective date, which is the end of
		// the span.
		Integer cumulativeMonths = new Integer(TaxUtils.countMonths(startDate, endDate));
		System.out.println("EndDate: " + endDate + " startDate: " + startDate + " cumulative Months: " + cumulativeMonths.intValue());
		// A count of zero is raised to one. This means the stored CUMULATIVE_MONTHS and the
		// divisor are always at least one.
		if (cumulativeMonths.intValue() == 0)
		{
			cumulativeMonths = new Integer(1);
		}
		TaxYearVO taxYear = TaxUtils.getTaxYear(appContext, endDate, 2);
		endDate = taxYear.getEndDate();

		logicContext.setAttribute(LogicContextValue.CUMULATIVE_MONTHS, cumulativeMonths);

		int maximumMonths = 12;

		if (maximumMonths > 12)
		{
			maximumMonths = 12;
		}
		System.out.println("EndDate: " + endDate + " startDate: " + startDate + " max Months: " + maximumMonths);
		// Published for later per-company annualisation, which multiplies by this value.
		logicContext.setAttribute(LogicContextValue.TAX_MAX_MONTHS, new Integer(maximumMonths));

		BigDecimal annualisedMonthlyEarnings = new BigDecimal(0);
		annualisedMonthlyEarnings = annualisedMonthlyEarnings.add(monthlyAggregate);
		// For example, 10000 earned over 7 months becomes 120000, and dividing by 7 gives
		// 17142.857..., which rounds half up to 17142.86 at two decimals.
		annualisedMonthlyEarnings = annualisedMonthlyEarnings.multiply(new BigDecimal(maximumMonths));
		if (cumulativeMonths.intValue() != 0)
		{
			annualisedMonthlyEarnings = annualisedMonthlyEarnings.divide(new BigDecimal(cumulativeMonths.intValue()), 2,
					BigDecimal.ROUND_HALF_UP);
		}

		logicContext.setAttribute(LogicContextValue.ANNUALISED_MONTHLY_EARNINGS, annualisedMonthlyEarnings);
		PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.ANNUALISEDEARNINGS, new CurrencyAmount(annualisedMonthlyEarnings,
				CurrencyEnum.ZAR));
		System.out.println("AnnualisedMonthlyEarnings:" + annualisedMonthlyEarnings);

		// The annualised total is also copied onto the interim tax results kept in the logic
		// context.
		TaxInteremResults intResults = TaxInteremResults.fromContext(logicContext);
		intResults.setAnnualisedMonthly(annualisedMonthlyEarnings);

		// Always returns null. Callers get the result only through the context and the request
		// properties.
		return null;
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
	{
		return null;
	}

	/**
	 * Casts the context to RequestDO, which throws if it is anything else, and hands over to the
	 * three-argument execute.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException
	{
		RequestDO requestDO = (RequestDO) context;
		this.execute(appContext, requestDO, logicContext);

		return null;
	}

}
