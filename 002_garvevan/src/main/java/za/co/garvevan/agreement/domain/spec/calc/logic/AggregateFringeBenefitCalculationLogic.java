package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.EarningAndDeductionScoper;
import za.co.garvevan.agreement.logic.aggregation.FringeBenefitFilter;
import za.co.garvevan.agreement.logic.aggregation.FringeBenefitVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Sums the fringe benefits payments from the FTX system given
 * the following two characteristics:
 * <ul>
 * <li>The payment falls within the same period as the request</li>
 * <li>Payments of SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTION, SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTIONCONTRA
 * and SRSType.VARIABLEDEDUCTIONLATWPROVIDENTFUND are taken into account.
 * </li>
 * </ul>
 * 
 * <p>
 * Results:<br>
 * <ul>
 * <li>LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_MONTHLY - monthly total of aggregated payments
 * </li>
 * <li>LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_ANNUAL - annual total of aggregated payments
 * </li>
 * <li>LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_EMPLOYEER, _MEMBER and _CONTRA - provident fund amounts
 * </li>
 * </ul>
 */
public class AggregateFringeBenefitCalculationLogic 
	extends BasicCalculationLogic
{
	/**
	 * Payment Types which should be included
	 */
	private static final Collection<Long> AGGREGATE_TYPES = Arrays.asList(
		new Long[]{
			new Long( SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTION),
			new Long( SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTIONCONTRA),
			new Long( SRSType.VARIABLEDEDUCTIONLATWPROVIDENTFUND)});
			

	
	/**
	 * Note SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTIONCONTRA is not inlcuded in this list
	 * as they will be excluded on the filter already. The types in this list are specifically, those
	 * which should be stored in context seperately but does not form part of the aggregation.
	 */
	private static final Collection<Long> EXCLUDED_TYPES = Arrays.asList(
		new Long[]{
			new Long( SRSType.VARIABLEDEDUCTIONLATWPROVIDENTFUND)});

	private Logger logger = Logger.getLogger( this.getClass());
	
	/**
	 * Aggregates the fringe benefit payments and stores the totals in the logic context.
	 */	
    public Object execute(
		ApplicationContext appContext, 
		RequestDO requestDO,
		LogicContext logicContext)
		throws LogicExecutionException
	{
		//create filters etc
		AgreementDO agreementDO = ( AgreementDO)
			((OnlyActualDOSerialized)logicContext.getAttribute( LogicContextValue.AGREEMENT)).getOnlyActualDO();
		FringeBenefitFilter fringeBenefitFilter = new FringeBenefitFilter( appContext, requestDO, agreementDO);
		// The visitor is given both lists. Members of EXCLUDED_TYPES are kept as separate amounts
		// but left out of the monthly and annual aggregate.
		FringeBenefitVisitor fringeBenefitVisitor = new FringeBenefitVisitor( AGGREGATE_TYPES, EXCLUDED_TYPES);
		EarningAndDeductionScoper scoper = new EarningAndDeductionScoper( fringeBenefitFilter, appContext, logicContext);
		
		List includedTypeList = (List)PropertyUtil.getValueOfPropertyOfKind( appContext, requestDO,
			PropertyKind.FRINGEBENEFITREQUESTTYPELIST);
		List fpInc = FtxUtil.prepareTypeList( appContext, includedTypeList);
		// The provident fund deduction type is always added to the configured inclusion list, even
		// when configuration leaves it out, so the member amount below can be captured. This means
		// the prepared list must allow new elements.
		fpInc.add( new Long( SRSType.VARIABLEDEDUCTIONLATWPROVIDENTFUND));
		
		// The type list must be set before scope runs, because the scoper uses it while visiting.
		scoper.setFringeBenefitTypeList( fpInc);
		//aggregate the fringe benefit(s)
		scoper.scope( fringeBenefitVisitor);

		AggregatePaymentVO aggregatedPayments = fringeBenefitVisitor.getResult();
	
		CurrencyAmount monthlyAggregate = aggregatedPayments.getMonthlyAggregate();
		CurrencyAmount annualAggregate = aggregatedPayments.getAnnualAggregate();
		
		//store the amounts in the logic context so that they can be used by other tax logic
		Map<Long, BigDecimal> aggMap = fringeBenefitVisitor.getAggregateAmountMap();
		BigDecimal tmpAmt = aggMap.get(
			new Long( SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTION));
		// A type with no payments in the period comes out as zero instead of null, so later logic
		// always finds an amount.
		CurrencyAmount employerAmount = 
			(tmpAmt == null)?CurrencyAmountUtil.create( BigDecimal.ZERO):CurrencyAmountUtil.create( tmpAmt);

		tmpAmt = aggMap.get(
			new Long( SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTIONCONTRA));
		CurrencyAmount contraAmount = 
				(tmpAmt == null)?CurrencyAmountUtil.create( BigDecimal.ZERO):CurrencyAmountUtil.create( tmpAmt);
		
		tmpAmt = aggMap.get(
			new Long( SRSType.VARIABLEDEDUCTIONLATWPROVIDENTFUND));
		// The deduction is stored with its sign reversed, so a stored -500 becomes a member
		// contribution of 500.
		CurrencyAmount employeeAmount = 
			(tmpAmt == null)?CurrencyAmountUtil.create( BigDecimal.ZERO):CurrencyAmountUtil.create( tmpAmt.multiply( BigDecimal.valueOf( -1L)));
		
		// These context keys are read by later tax logic, so this logic must run before anything
		// that uses them.
		logicContext.setAttribute( 
			LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_MONTHLY, 
			monthlyAggregate);
		logicContext.setAttribute( 
			LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_ANNUAL, 
			annualAggregate);
		logicContext.setAttribute(
				LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_EMPLOYEER,
				employerAmount);
		logicContext.setAttribute(
				LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_MEMBER,
				employeeAmount);
		logicContext.setAttribute(
				LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_CONTRA,
				contraAmount);
		
		logger.info("FringeBenfitAggregation:monthly:"+monthlyAggregate + " annual:"+annualAggregate);

		return null;
	}

	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.BasicCalculationLogic#execute(ApplicationContext, StructuredActualDO)
	 */
	@Override
    public Object execute(
		ApplicationContext appContext, 
		StructuredActualDO structuredActual)
		throws LogicExecutionException {
		// This overload does nothing, and the aggregation happens only when a LogicContext is
		// supplied.
		return null;
	}



    public Object execute(
		ApplicationContext appContext,
		StructuredActualDO context,
		LogicContext logicContext) 
		throws LogicExecutionException
	{
		// The cast fails with a ClassCastException if the context is not a RequestDO.
		RequestDO requestDO = (RequestDO)context;
		execute( appContext, requestDO, logicContext);
		return null;
	}
}
