/*
 * Combines the commission, non-commission and fringe-benefit aggregates already held in the logic
 * context into monthly and annual taxable totals. It writes them as ZAR amounts to request
 * properties and back into the context. It then runs the previous-PAYE-per-company calculation and
 * folds the non-commission bucket (key -1) and the fringe benefits into the primary company's
 * bucket. Finally it writes per-company monthly and annual lists to the request, with list
 * position equal to the company key. The six amount attributes and the AGGREGATES_PER_COMPANY map
 * must be present, since each is dereferenced without a null check.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LifeLicenseLookup;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class AggregateTaxablePaymentsCalculationLogic extends BasicCalculationLogic
{
	/**
	 * One logger per instance, named after the runtime class.
	 */
	Logger logger = Logger.getLogger(getClass());
	public AggregateTaxablePaymentsCalculationLogic()
	{
	}
	/**
	 * Aggregate payments and fringe benefits of the current 
	 * agreement's payment history and store the information
	 * in the request so that it can be used in the current
	 * PAYE calculation
	 */
	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
	throws LogicExecutionException {
		
		// Commission and plain payment totals are stored as BigDecimal, but fringe-benefit totals
		// are stored as CurrencyAmount, hence the different casts.
		BigDecimal commMthlyTotal = (BigDecimal)logicContext.getAttribute(LogicContextValue.COMMISSION_PAYMENT_AGGREGATE_AMOUNT_MONTHLY);
		BigDecimal commAnnualTotal = (BigDecimal)logicContext.getAttribute(LogicContextValue.COMMISSION_PAYMENT_AGGREGATE_AMOUNT_ANNUAL);
		BigDecimal nonCommMthlyTotal = (BigDecimal)logicContext.getAttribute(LogicContextValue.PAYMENT_AGGREGATE_AMOUNT_MONTHLY);
		BigDecimal nonCommAnnualTotal = (BigDecimal)logicContext.getAttribute(LogicContextValue.PAYMENT_AGGREGATE_AMOUNT_ANNUAL);
		BigDecimal fringeBenMnthlyTotal = ((CurrencyAmount)logicContext.getAttribute(LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_MONTHLY)).getValue();
		BigDecimal fringeBenAnnualTotal = ((CurrencyAmount)logicContext.getAttribute(LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_ANNUAL)).getValue();
		BigDecimal monthlyTotal = BigDecimal.ZERO;
		BigDecimal annualTotal = BigDecimal.ZERO;
		
		// Example: commission 1000, non-commission 500 and fringe benefits 200 give a monthly
		// total of 1700.
		monthlyTotal = commMthlyTotal.add(nonCommMthlyTotal).add(fringeBenMnthlyTotal);
		annualTotal = commAnnualTotal.add(nonCommAnnualTotal).add(fringeBenAnnualTotal);
   	
		PropertyUtil.setValueOfPropertyOfKind(requestDO,
				  	PropertyKind.MONTHLYFRINGEBENEFITAMOUNT,
				  	new CurrencyAmount( fringeBenMnthlyTotal, CurrencyEnum.ZAR));
		
		PropertyUtil.setValueOfPropertyOfKind(requestDO,
				  	PropertyKind.ANNUALFRINGEBENEFITAMOUNT,
				  	new CurrencyAmount( fringeBenAnnualTotal, CurrencyEnum.ZAR));		
		
		// Payment properties exclude fringe benefits; with the figures above this is 1500, while
		// the fringe benefit is stored separately.
		PropertyUtil.setValueOfPropertyOfKind(requestDO,
			  	PropertyKind.MONTHLYPAYMENTAMOUNT,
			  	new CurrencyAmount( commMthlyTotal.add(nonCommMthlyTotal), CurrencyEnum.ZAR));
		
		PropertyUtil.setValueOfPropertyOfKind(requestDO,
			  	PropertyKind.ANNUALPAYMENTAMOUNT,
			  	new CurrencyAmount( commAnnualTotal.add(nonCommAnnualTotal), CurrencyEnum.ZAR));			
		
		// The aggregated properties hold the full sum including fringe benefits, and the same
		// BigDecimal values are put into the context next.
		PropertyUtil.setValueOfPropertyOfKind(requestDO,
			  	PropertyKind.AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATE,
			  	new CurrencyAmount( monthlyTotal, CurrencyEnum.ZAR));
		
		PropertyUtil.setValueOfPropertyOfKind(requestDO,
			  	PropertyKind.AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATE,
			  	new CurrencyAmount( annualTotal, CurrencyEnum.ZAR));
		
		// Now do all the same for the monthly and annual totals for each company for this agreement
		
		logicContext.setAttribute(LogicContextValue.AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE, monthlyTotal);
		logicContext.setAttribute(LogicContextValue.AGGREGATED_ANNUAL_TAXABLE_EARNINGS_PAID_TO_DATE, annualTotal);
		
		AgreementDO agreementDO =
			(AgreementDO) ((OnlyActualDOSerialized)
					logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();	
		// The default contracted-to value is the map key treated as the primary company.
		long primaryContractedTo = LifeLicenseLookup.getDefaultContractedTo();
		
		// The map reference is read before the per-company calculation runs, and all later lookups
		// and puts go through this same reference.
		TreeMap<Long, AggregatePaymentVO> companyAggregates = (TreeMap<Long, AggregatePaymentVO>)	
															logicContext.getAttribute(LogicContextValue.AGGREGATES_PER_COMPANY);
																				
		// Runs the PREVIOUS_PAYE_PER_COMPANY_VALUES_CALCULATION for the request's agreement with
		// the shared logic context.
		OnlyActualUtil.performCalculationOfKind(requestDO, appContext, CalculationKind.PREVIOUS_PAYE_PER_COMPANY_VALUES_CALCULATION
				, requestDO.getAgreementObjectReference(), logicContext);
		

		
		/*
		 * For the primary agreement, add the previous aggregate for the primary company with the total
		* aggregates received prior to PAYE thru non-commission (fb's, advances, bonuses)
		*/
		AggregatePaymentVO primaryAggregate = companyAggregates.get(new Long(primaryContractedTo));
		// A missing primary bucket is created with zero amounts and inserted, so the addition
		// below has a base to work from.
		if(primaryAggregate == null){
			primaryAggregate = new AggregatePaymentVO();
			primaryAggregate.setAnnualAggregate(new CurrencyAmount(BigDecimal.ZERO,CurrencyEnum.ZAR));
			primaryAggregate.setMonthlyAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
			companyAggregates.put(new Long(primaryContractedTo), primaryAggregate);
		}
		BigDecimal primaryMonthly = primaryAggregate.getMonthlyAggregate().getValue();
		BigDecimal primaryAnnual = primaryAggregate.getAnnualAggregate().getValue();
				
		// Key -1 holds the non-commission aggregate; if absent, a zero bucket stands in so the sum
		// is unchanged.
		AggregatePaymentVO nonCommissionAggregate = companyAggregates.get(new Long(-1));				
		if(nonCommissionAggregate == null){
			nonCommissionAggregate = new AggregatePaymentVO();
			nonCommissionAggregate.setAnnualAggregate(new CurrencyAmount(BigDecimal.ZERO,CurrencyEnum.ZAR));
			nonCommissionAggregate.setMonthlyAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
			companyAggregates.put(new Long(-1), nonCommissionAggregate);	
		}	
		// Example: primary monthly 3000, non-commission bucket 400 and fringe benefit 200 give a
		// primary monthly of 3600; the annual figures follow the same steps.
		primaryMonthly=primaryMonthly.add(nonCommissionAggregate.getMonthlyAggregate().getValue());
		primaryAnnual=primaryAnnual.add(nonCommissionAggregate.getAnnualAggregate().getValue());	
		primaryMonthly=primaryMonthly.add(fringeBenMnthlyTotal);
		primaryAnnual=primaryAnnual.add(fringeBenAnnualTotal);	
		primaryAggregate.setMonthlyAggregate(new CurrencyAmount(primaryMonthly, CurrencyEnum.ZAR));
		primaryAggregate.setAnnualAggregate(new CurrencyAmount(primaryAnnual, CurrencyEnum.ZAR));
		// The bucket object was already modified in place, so this put only ensures the map entry
		// refers to it.
		companyAggregates.put(new Long(primaryContractedTo), primaryAggregate);
		// The -1 bucket is removed once folded into the primary bucket, so it is not stored back
		// or counted again.
		companyAggregates.remove(new Long(-1));
		logicContext.setAttribute(LogicContextValue.AGGREGATES_PER_COMPANY, companyAggregates);
		/*
		 * Set the PAYE Aggregates Per Company for the current agreement into the request
		 * so that it can be saved and used by subsequent occurences of PAYE for the same agreement
		 */	
		List<CurrencyAmount> monthlyAggregatePerCompany = new ArrayList<CurrencyAmount>();
		List<CurrencyAmount> annualAggregatePerCompany = new ArrayList<CurrencyAmount>();
		// Only the size of the company-code map is used; its keys and values are not read here.
		TreeMap liberatyCompanies = RatingUtil.getCompanyCodes(appContext);
		StringBuilder builder = new StringBuilder();
		AggregatePaymentVO iAggregate;
		builder.append("CompanyTotals for agreement ");
		builder.append(requestDO.getTopLevelAgreementId());
		// Keys 0 to n-1 are visited, where n is the number of company codes, and only those keys
		// reach the lists. Missing keys get a zero bucket, which is also added to the map.
		for (int index = 0; index < liberatyCompanies.keySet().size(); index++) {
			Long key = new Long(index);
			iAggregate = companyAggregates.get(key);
			if(iAggregate == null){
				iAggregate = new AggregatePaymentVO();
				iAggregate.setMonthlyAggregate(new CurrencyAmount(BigDecimal.ZERO,CurrencyEnum.ZAR));
				iAggregate.setAnnualAggregate(new CurrencyAmount(BigDecimal.ZERO,CurrencyEnum.ZAR));					
				companyAggregates.put(key,iAggregate);
			}
			builder.append("   ,Company:");
			builder.append(key);
			builder.append(" monthly: ");
			builder.append(iAggregate.getMonthlyAggregate());
			// Adding at index in ascending order keeps each list position equal to its company
			// key.
			monthlyAggregatePerCompany.add(index, iAggregate.getMonthlyAggregate());
			annualAggregatePerCompany.add(index, iAggregate.getAnnualAggregate());
		}
		// The log line lists the agreement id and each company's monthly aggregate, but not the
		// annual one.
		logger.info(builder.toString());
		PropertyUtil.setListPropertyOfKind(
			requestDO,PropertyKind.AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATEPERCOMPANY, monthlyAggregatePerCompany);
		PropertyUtil.setListPropertyOfKind(
				requestDO,PropertyKind.AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATEPERCOMPANY, annualAggregatePerCompany);
			
		// Results are delivered through request properties and context attributes, not the return
		// value.
		return null;
	}

	/**
	 * Without a logic context there is nothing to read or write, so this overload returns null.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
	throws LogicExecutionException {
		return null;
	}    	
    public Object execute(ApplicationContext appContext,StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
    {
        // Casts to RequestDO, so a non-request context throws ClassCastException before any work
        // is done.
        RequestDO requestDO = (RequestDO)context;
        execute(appContext, requestDO, logicContext);
        return null;
    }
}
