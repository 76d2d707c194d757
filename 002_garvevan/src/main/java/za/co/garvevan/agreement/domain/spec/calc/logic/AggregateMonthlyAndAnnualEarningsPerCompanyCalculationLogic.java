/*
 * Builds an annual earnings figure for every company code returned by RatingUtil.getCompanyCodes.
 * For each company it adds the annualised monthly earnings to that company's annual aggregate,
 * reading both from the logic context. A company missing from either map counts as zero, so each
 * company code yields exactly one amount. The amounts are kept as a list of ZAR values in
 * ascending company-code order, and that list goes onto the logic context and into the request's
 * annual-aggregate-per-company property. Only the three-argument execute methods do any work.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Adds the annualised monthly earnings to the annual aggregate of every
 * company and stores the resulting annual earnings per company.
 * 
 */
public class AggregateMonthlyAndAnnualEarningsPerCompanyCalculationLogic  extends BasicCalculationLogic
{

	/**
	 * Both per-company maps must already be on the context, because get is called on them with no
	 * null check. Returns null: the results travel only through the context and the request.
	 */
	public Object execute( ApplicationContext appContext,
												 RequestDO requestDO,
												 LogicContext logicContext )
			throws LogicExecutionException
	{
		

		TreeMap annualisedCompanyMonthly = (TreeMap)
				logicContext.getAttribute( LogicContextValue.ANNUALISED_MONTHLY_EARNINGS_PER_COMPANY);
		
		TreeMap companyAggregates = (TreeMap) logicContext.getAttribute( LogicContextValue.AGGREGATES_PER_COMPANY);
		//the company aggregates do not contain all the company codes, if a person does not have any earnings it will not be included 
		TreeMap companyCodes = RatingUtil.getCompanyCodes( appContext);
		
		// The loop runs over the full company-code map rather than the aggregates, so companies
		// with no earnings still get an entry. TreeMap keys come out in ascending order.
		Iterator it = companyCodes.keySet().iterator();
		AggregatePaymentVO aggregate;
		BigDecimal monthlyAnnualisation;
		TreeMap annualisedEarningsPerCompany = new TreeMap();
		ArrayList annualisedEarnings = new ArrayList() ;
		int counter = 0;
		while ( it.hasNext())
		{
			Long key = (Long)it.next();
			monthlyAnnualisation = (BigDecimal)annualisedCompanyMonthly.get( key);
			aggregate = (AggregatePaymentVO) companyAggregates.get(key);
			
			// Missing values default to zero, so every company code yields an amount.
			if ( monthlyAnnualisation == null)
			{
				monthlyAnnualisation = new BigDecimal(0);
			}
			// A company with no aggregate is treated as having zero monthly and zero annual
			// amounts in ZAR.
			if ( aggregate == null)
			{
				aggregate = new AggregatePaymentVO();
				aggregate.setMonthlyAggregate(new CurrencyAmount ( BigDecimal.ZERO,
																					CurrencyEnum.ZAR));
				aggregate.setAnnualAggregate( new CurrencyAmount ( BigDecimal.ZERO,
																					CurrencyEnum.ZAR));
			}
			
			BigDecimal annualAggregate = aggregate.getAnnualAggregate().getValue();
			annualAggregate = annualAggregate.add(monthlyAnnualisation);
			// Example: an annual aggregate of 120000 plus an annualisation of 24000 gives 144000
			// ZAR. Because counter always equals the list size, each add appends, so list index i
			// belongs to the i-th smallest company code.
			annualisedEarnings.add( counter ,new CurrencyAmount( annualAggregate, CurrencyEnum.ZAR));
			annualisedEarningsPerCompany.put( key, annualAggregate);
			counter++;
		}
		// A list is published rather than a map, so amounts can be matched to companies only by
		// their position.
		logicContext.setAttribute( LogicContextValue.ANNUALISED_EARNINGS_PER_COMPANY,annualisedEarnings);
		PropertyUtil.setValueOfPropertyOfKind(requestDO,
																					PropertyKind.ANNUALAGGREGATEPERCOMPANY,
																					annualisedEarnings);
		return null;
	}
	@Override
	public Object execute( ApplicationContext appContext,
		     StructuredActualDO structuredActual )
			throws LogicExecutionException
		{
		// Should never be called as the logicContext will be needed for the others to work
		return null;
		}
	/**
	 * Adapter for the generic signature. The context must be a RequestDO, or the cast throws
	 * ClassCastException.
	 */
	public Object execute( ApplicationContext appContext,
			 StructuredActualDO context,
			 LogicContext logicContext )
			 throws LogicExecutionException
	{
		RequestDO requestDO = (RequestDO) context;
		execute( appContext, requestDO, logicContext);
		return null;
	}



}
