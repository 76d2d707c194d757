/*
 * Sums commission payments for the current account from the tax period start date up to the
 * request's requested date, leaving out a PAYE type list that is chosen by the
 * exclude-pre-tax-deductions rule. The request-based execute builds a payment filter and a PAYE
 * parameter map, fetches per-product aggregates through FtxUtil, and folds them into per-company
 * aggregates keyed 0 or -1. It then writes each company's figures to TaxInteremResults, and the
 * monthly and annual totals to both the logic context and the request properties. Each execute
 * returns null, so callers read results only from the context and the request.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.ExcludePreTaxDeductionsRule;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.AggregationParamVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

/**
 * Sums the commission payments from the FTX system given
 * the following two characteristics:
 * <ul>
 * <li>The payment falls within the tax period up to the requested date</li>
 * <li>Payments of the configured excluded PAYE types are left out of the sum.
 * </li>
 * </ul>
 * 
 * <p>
 * Results:<br>
 * <ul>
 * <li>LogicContextValue.COMMISSION_PAYMENT_AGGREGATE_AMOUNT_MONTHLY - monthly total of aggregated payments
 * </li>
 * <li>LogicContextValue.COMMISSION_PAYMENT_AGGREGATE_AMOUNT_ANNUAL - annual total of aggregated payments
 * </li>
 * <li>LogicContextValue.AGGREGATES_PER_COMPANY - aggregates per company
 * </li>
 * </ul>
 */
public class AggregateCommissionPaymentCalculationLogic 
	extends BasicCalculationLogic {

	/**
	 * One rule instance is shared by every call; its result picks which excluded type list
	 * applies.
	 */
	private static final ExcludePreTaxDeductionsRule EXCLUDE_PTD_RULE = new ExcludePreTaxDeductionsRule();
	private static Logger logger = Logger.getLogger( AggregateCommissionPaymentCalculationLogic.class);
	public AggregateCommissionPaymentCalculationLogic() {}

    public Object execute(
		ApplicationContext appContext, 
		RequestDO requestDO,
		LogicContext logicContext)
		throws LogicExecutionException
	{
		// The context must hold the agreement under AGREEMENT as an OnlyActualDOSerialized. A
		// missing or differently typed value throws before any aggregation starts.
		AgreementDO agreementDO = ( AgreementDO)
			((OnlyActualDOSerialized)logicContext.getAttribute( LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// True selects the standard PAYE exclusion list; false selects the non-standard one.
		boolean ptdRuleResult = RuleResultEnumerationUtil.isTrue( 
			EXCLUDE_PTD_RULE.execute( appContext, requestDO, logicContext));
		List<Long> excludedTypeList = null;

		// The account's object reference becomes the filter's reference account. If this attribute
		// is absent, setupTaxFilter fails on the null account.
		AccountVO currentAccountVO = (AccountVO)logicContext.getAttribute( LogicContextValue.CURRENT_ACCOUNT);

		//get the correct type lists 
		if( ptdRuleResult)
		{
			//get the list of aggregate payment types which apply PTDs
			excludedTypeList = (List<Long>)PropertyUtil.getValueOfPropertyOfKind( appContext, requestDO,
				PropertyKind.EXCLUDEDSTANDARDPAYETYPELIST);	
		}
		else		
		{
			//get the list of aggregate payment types which does not apply PTDs
			excludedTypeList = (List<Long>)PropertyUtil.getValueOfPropertyOfKind( appContext, requestDO,	
				PropertyKind.EXCLUDEDNONSTANDARDPAYETYPELIST);	
		}
		
		//store them on request
		PropertyUtil.setValueOfPropertyOfKind( requestDO, PropertyKind.EXCLUDEDPAYETYPELIST,excludedTypeList);
		// The chosen list is stored on the request first, so the property holds exactly the list
		// that this aggregation filters with.
		TreeMap productAggregate = getProductAggregate( appContext, currentAccountVO, requestDO, agreementDO, excludedTypeList);

		//store company wise aggregate
		TreeMap companyAggregates = new TreeMap();

		// Each product folds into company 0 when its code is zero or positive, and into company -1
		// when the code is null or negative. For example, products 12 and 30 with monthly 100 and
		// 50 give company 0 a monthly 150, while product -5 goes to company -1.
		Iterator products = productAggregate.keySet().iterator();
		logger.info( "Mapping Products to Companies:");
		while( products.hasNext())
		{
			Long productCode = (Long)products.next();
			AggregatePaymentVO aggregate = (AggregatePaymentVO)productAggregate.get( productCode);
			//To do: get the actual company XREF against policy product
			updateCompanyAggregate( companyAggregates, ( productCode != null && productCode.longValue() >= 0L) ? 0L : ( -1L), aggregate);
		}
		
		//write results back
		TaxInteremResults intResults = TaxInteremResults.fromContext( logicContext);
		// Per-company figures, including company -1, all go to the interim results; only the
		// totals below leave -1 out.
		Iterator<Long> comps = companyAggregates.keySet().iterator();
		while( comps.hasNext())
		{
			Long cmpId = comps.next();
			AggregatePaymentVO agg = (AggregatePaymentVO)companyAggregates.get( cmpId);
			logger.info( cmpId + " - " + agg.getMonthlyAggregate());
			intResults.addPaymentAggregateAnnual( cmpId, agg.getAnnualAggregate().getValue());
			intResults.addPaymentAggregateMonthly( cmpId, agg.getMonthlyAggregate().getValue());
		}
		
		// With company 0 monthly 1000 and company -1 monthly 200, the monthly total is 1000,
		// because getTotalAggregate skips key -1.
		BigDecimal monthlyAggregate = getTotalAggregate( companyAggregates, false);
		BigDecimal annualAggregate = getTotalAggregate( companyAggregates, true);
		
		logicContext.setAttribute( 
			LogicContextValue.COMMISSION_PAYMENT_AGGREGATE_AMOUNT_MONTHLY, 
			monthlyAggregate);
		logicContext.setAttribute( 
			LogicContextValue.COMMISSION_PAYMENT_AGGREGATE_AMOUNT_ANNUAL, 
			annualAggregate);
		logicContext.setAttribute( LogicContextValue.AGGREGATES_PER_COMPANY, companyAggregates);
		// The totals are also stored on the request as ZAR amounts for later logic that reads
		// request properties.
		PropertyUtil.setValueOfPropertyOfKind( requestDO, PropertyKind.ANNUALCOMMISSIONPMTAGGREGATE,
			new CurrencyAmount( annualAggregate, CurrencyEnum.ZAR));
		PropertyUtil.setValueOfPropertyOfKind( requestDO, PropertyKind.MONTHLYCOMMISSIONPMTAGGREGATE,
			new CurrencyAmount( monthlyAggregate, CurrencyEnum.ZAR));
		
		logger.info("AggregateCommPaymentsCalc:monthly:"+monthlyAggregate + " annual:"+annualAggregate);
		
		return null;
	}

	
	/**
	 * Runs the  aggregation with current request and returns product code to aggregate mapping.
	 * @param appContext
	 * @param currentAccountVO
	 * @param requestDO
	 * @param agreementDO
	 * @param excludedTypeList
	 * @return
	 * @throws IllegalArgumentException
	 * @throws LogicExecutionException
	 */
	public TreeMap getProductAggregate( ApplicationContext appContext, AccountVO currentAccountVO, RequestDO requestDO, AgreementDO agreementDO, List excludedTypeList) throws IllegalArgumentException, LogicExecutionException
	{
		// The filter is built before the parameters. setupTaxFilter rethrows its own failures as
		// SystemException, so only the parameter step needs the catch below.
		PaymentFilterVO taxFilter = setupTaxFilter( appContext, currentAccountVO, requestDO, excludedTypeList);
		
		AggregationParamVO payeParameters = null;
		try 
		{
			payeParameters = createPAYEAggregationParameters( appContext, requestDO, agreementDO);
		} 
		catch (NotSerializableException e) 
		{
			// A serialization failure while building the parameters stops the calculation with a
			// fatal LogicExecutionException.
			throw new LogicExecutionException(
				"PAYE aggregation parameters could not be serialized", 0,
				ExceptionUtils.FATAL);
		}
		
		// Returns a map from product code to an AggregatePaymentVO that holds monthly and annual
		// amounts.
		return FtxUtil.aggregatePaymentsPerProduct( appContext, taxFilter, payeParameters);
	}
	
	/**
	 * Adds up either the annual or the monthly value of each company aggregate, skipping key -1.
	 * An empty map yields zero.
	 */
	private BigDecimal getTotalAggregate( TreeMap companyAggregates, boolean isAnnual)
	{
		BigDecimal total = BigDecimal.ZERO;
			
		Iterator it = companyAggregates.keySet().iterator();
		while( it.hasNext())
		{
			Long key = (Long)it.next();
			AggregatePaymentVO aggregate = (AggregatePaymentVO)companyAggregates.get( key);
			//skip products without a valid product code
			if( key.longValue() == -1L)
				continue;
				
			if( isAnnual)
			{
				total = total.add( aggregate.getAnnualAggregate().getValue());
			}
			else
			{
				total = total.add( aggregate.getMonthlyAggregate().getValue());
			}
		}
			
		return total;
	}
	
	
	/**
	 * Merges one product aggregate into the company entry. A missing entry starts from zero ZAR
	 * amounts, and the sums are stored as new CurrencyAmount objects, then put back under the same
	 * key. For example, existing monthly 300 plus incoming 150 stores 450.
	 */
	private void updateCompanyAggregate( TreeMap companyAggregates, Long companyId, AggregatePaymentVO aggregate)
	{
		AggregatePaymentVO companyAggregate = (AggregatePaymentVO)companyAggregates.get( companyId);
		if( null == companyAggregate)
		{
			companyAggregate = new AggregatePaymentVO();
			companyAggregate.setAnnualAggregate( new CurrencyAmount( BigDecimal.ZERO, CurrencyEnum.ZAR));
			companyAggregate.setMonthlyAggregate( new CurrencyAmount( BigDecimal.ZERO, CurrencyEnum.ZAR));
		}
		
		BigDecimal monthly = aggregate.getMonthlyAggregate().getValue();
		BigDecimal annual = aggregate.getAnnualAggregate().getValue();
		
		monthly = monthly.add( companyAggregate.getMonthlyAggregate().getValue());
		annual = annual.add( companyAggregate.getAnnualAggregate().getValue());
		
		if( companyId.longValue() == 4L)
			logger.info( "Monthly: " + aggregate.getMonthlyAggregate() 
			               + " annual: " + aggregate.getAnnualAggregate());

		companyAggregate.setMonthlyAggregate( new CurrencyAmount( monthly, CurrencyEnum.ZAR));
		companyAggregate.setAnnualAggregate( new CurrencyAmount( annual, CurrencyEnum.ZAR));
		
		companyAggregates.put( companyId, companyAggregate);		
	}

	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.BasicCalculationLogic#execute(ApplicationContext, StructuredActualDO)
	 */
	@Override
    public Object execute(
		ApplicationContext appContext, 
		StructuredActualDO structuredActual)
		throws LogicExecutionException {
		// No-op; the calculation runs only through the variants that receive a LogicContext.
		return null;
	}

	/**
	 * Creates a payment filter given prepared rule and structured actual.
	 * @param taxRequest The request from which to retrieve tax period start date. 
	 * @param exlusions List of types to exclude. Note: exclusions should be 
	 * filtered to ensure that no aggregate types are present.
	 */
	private PaymentFilterVO setupTaxFilter(
		ApplicationContext appContext, AccountVO currentAcc, RequestDO taxRequest, List exlusions)
	{
		// The filter carries four keys: the reference account, END_DATE set to the requested date,
		// START_DATE set to the tax period start, and the prepared exclusion list.
		PaymentFilterVO taxFilter = new PaymentFilterVO();
		try
		{
			List payeExcl = FtxUtil.prepareTypeList(appContext, exlusions);	
			// The tax period start date is read from the request's target actual, not from the
			// request itself. If no target actual exists, OnlyActualNotFoundException is raised
			// and rethrown below.
			Date taxPeriodStartDate	= (Date)PropertyUtil.getValueOfPropertyOfKind( 
				appContext, taxRequest.getTargetActual(), PropertyKind.TAXPERIODSTARTDATE);

			taxFilter.set( "REFERENCE_ACCOUNT_OBJ_REF", currentAcc.getObjectReference());
			taxFilter.set( "END_DATE", taxRequest.getRequestedDate());
			taxFilter.set( "START_DATE", taxPeriodStartDate);
			taxFilter.set( "EXCLUDED_PAYMENT_TYPES", payeExcl);
		}
		catch( NotSerializableException nse)
		{
			// Both checked failures are recorded through ExceptionUtils at ERROR level and
			// rethrown as SystemException.
			throw (SystemException)ExceptionUtils.getInstance().add(
				nse,
				"Object to be added is not serialized:",
				0,
				ExceptionUtils.ERROR,
				SystemException.class);
		}
		catch( OnlyActualNotFoundException e)
		{
			throw (SystemException)ExceptionUtils.getInstance().add(
				e,
				"Target Actual not found for request:",
				0,
				ExceptionUtils.ERROR,
				SystemException.class);
		}

		return taxFilter;
	} 	


	/**
	 * Prepare aggregate map for PAYE aggregation
	 * @param appContext
	 * @param request
	 * @param agreementDO
	 * @return
	 * @throws NotSerializableException
	 * @throws LogicExecutionException
	 */
	public AggregationParamVO createPAYEAggregationParameters( ApplicationContext appContext, RequestDO request, AgreementDO agreementDO) 
		throws NotSerializableException, IllegalArgumentException, LogicExecutionException
	{
		// The map holds one entry, which maps the car allowance earning type to the taxable
		// percentage from the request's CARALLOWANCEPERCENTAGE property. It is passed to the
		// aggregation under the key TAXABLEPERCENTAGEMAP.
		AggregationParamVO payeAggregationParameter = new AggregationParamVO();
		//map types to percentages
		TreeMap taxPercentageMap = new TreeMap();
		//taxable percentage
		BigDecimal carAllowancePercentage = PropertyUtil.getBigDecimalPropertyOfKind( appContext, request, 
			PropertyKind.CARALLOWANCEPERCENTAGE);
		taxPercentageMap.put( new Long( SRSType.FIXEDEARNINGCARALLOWANCE), carAllowancePercentage);
		
		payeAggregationParameter.set( "TAXABLEPERCENTAGEMAP", taxPercentageMap);
		
		return payeAggregationParameter;
	}


    public Object execute(
		ApplicationContext appContext,
		StructuredActualDO context,
		LogicContext logicContext) 
		throws LogicExecutionException
	{
		// The context must be a RequestDO, or the cast throws ClassCastException.
		RequestDO requestDO = (RequestDO)context;
		execute( appContext, requestDO, logicContext);
		return null;
	}

	
}
