/*
 * Annualises each company's monthly aggregate with the same multiply-then-divide rule as the total
 * annualisation. It reuses TAX_MAX_MONTHS and CUMULATIVE_MONTHS, which must already be on the
 * logic context. Results are stored twice: in a TreeMap keyed by the same Long index, published as
 * ANNUALISED_MONTHLY_EARNINGS_PER_COMPANY, and in a list in index order, set on the request as
 * ANNUALISEDEARNINGSPERCOMPANY. Only the three-argument execute does the work; the
 * StructuredActualDO form casts and delegates to it.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.TreeMap;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class AnnualiseAggregatedMonthlyEarningsPerCompanyCalculationLogic extends BasicCalculationLogic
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

		// Both values are unboxed below, so a missing attribute ends in a NullPointerException.
		Integer maximumMonths = (Integer) logicContext.getAttribute(LogicContextValue.TAX_MAX_MONTHS);
		Integer cumulativeMonths = (Integer) logicContext.getAttribute(LogicContextValue.CUMULATIVE_MONTHS);

		ArrayList annualisedAggregates = new ArrayList();
		TreeMap companyAnnualisations = new TreeMap();

		TreeMap companyAggregates = (TreeMap) logicContext.getAttribute(LogicContextValue.AGGREGATES_PER_COMPANY);
		// Assumes the map's keys are Longs 0 to n-1, where n is the key count. For example, with
		// keys 0 and 2, indexes 0 and 1 are processed: 1 is missing and counts as zero, and key 2
		// is never read.
		for (int i = 0; i < companyAggregates.keySet().size(); i++)
		{
			Long key = new Long(i);
			BigDecimal annualisedMonthlyEarnings = new BigDecimal(0);
			AggregatePaymentVO aggregate = (AggregatePaymentVO) companyAggregates.get(key);
			// A missing index is given a zero aggregate, so its annualisation is zero and the list
			// keeps no gaps.
			if (aggregate == null)
			{
				aggregate = new AggregatePaymentVO();
				aggregate.setAnnualAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
				aggregate.setMonthlyAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
			}
			BigDecimal monthlyAggregate = aggregate.getMonthlyAggregate().getValue();
			annualisedMonthlyEarnings = annualisedMonthlyEarnings.add(monthlyAggregate);
			annualisedMonthlyEarnings = annualisedMonthlyEarnings.multiply(new BigDecimal(maximumMonths.intValue()));
			// With zero months the division is skipped, leaving the aggregate times the maximum.
			// Values are kept to ten decimals here, while the total annualisation uses two.
			if (cumulativeMonths.intValue() != 0)
			{
				annualisedMonthlyEarnings = annualisedMonthlyEarnings.divide(new BigDecimal(cumulativeMonths.intValue()), 10,
						BigDecimal.ROUND_HALF_UP);
			}
			// List position i always matches map key i, because indexes are added in order
			// starting at 0.
			annualisedAggregates.add(i, new CurrencyAmount(annualisedMonthlyEarnings, CurrencyEnum.ZAR));
			companyAnnualisations.put(key, annualisedMonthlyEarnings);
		}

		logicContext.setAttribute(LogicContextValue.ANNUALISED_MONTHLY_EARNINGS_PER_COMPANY, companyAnnualisations);
		PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.ANNUALISEDEARNINGSPERCOMPANY, annualisedAggregates);

		return null;
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
	{
		return null;
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException
	{
		RequestDO requestDO = (RequestDO) context;
		this.execute(appContext, requestDO, logicContext);

		return null;
	}

}
