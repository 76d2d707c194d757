/*
 * Adds the annualised monthly earnings to the annual taxable earnings paid to date, reading both
 * values from the logic context. It publishes the sum three ways: as ANNUALISED_EARNINGS, as the
 * request's ANNUALAGGREGATE property in ZAR, and as the annualised total in TaxInteremResults.
 * Earlier logic must already have set both input context values.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Adds the annualised monthly earnings to the aggregate paid to date
 * <p>
 * Results:<br>
 * <ul>
 * <li>LogicContextValue.ANNUALISED_EARNINGS - total of aggregated payments
 * </li>
 * </ul>
 */
public class AggregateMonthlyAndAnnualEarningsCalculationLogic 
	extends BasicCalculationLogic
{
	public AggregateMonthlyAndAnnualEarningsCalculationLogic()
	{
	}

    public Object execute(
		ApplicationContext appContext, 
		RequestDO requestDO,
		LogicContext logicContext)
		throws LogicExecutionException
	{
		AgreementDO agreementDO = ( AgreementDO)
			((OnlyActualDOSerialized)logicContext.getAttribute( LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// If either value is missing from the context, the add below throws NullPointerException.
		BigDecimal monthlyAnnualisation = (BigDecimal)
			logicContext.getAttribute( LogicContextValue.ANNUALISED_MONTHLY_EARNINGS);
		BigDecimal annualAggregate = (BigDecimal)
			logicContext.getAttribute( LogicContextValue.AGGREGATED_ANNUAL_TAXABLE_EARNINGS_PAID_TO_DATE);
		
		System.out.println(">>Anual Aggregate: " + annualAggregate);
			
		// Paid to date 120000 plus annualised monthly 60000 gives 180000. BigDecimal is immutable,
		// so the result must be reassigned.
		annualAggregate = annualAggregate.add( monthlyAnnualisation);
		
		logicContext.setAttribute( 
			LogicContextValue.ANNUALISED_EARNINGS, 
			annualAggregate);
		PropertyUtil.setValueOfPropertyOfKind( requestDO, PropertyKind.ANNUALAGGREGATE,
			new CurrencyAmount( annualAggregate, CurrencyEnum.ZAR));
		System.out.println( "AnnualisedEarnings:" + annualAggregate);
		TaxInteremResults.fromContext( logicContext).setAnnualisedTotal( annualAggregate);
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
		// No-op; the work happens only in the variants that take a LogicContext.
		return null;
	}


    /**
     * Delegates to the request-based execute; the context must be a RequestDO, or the cast throws.
     */
    public Object execute(
		ApplicationContext appContext,
		StructuredActualDO context,
		LogicContext logicContext) 
		throws LogicExecutionException
	{
		RequestDO requestDO = (RequestDO)context;
		execute( appContext, requestDO, logicContext);
		return null;
	}
	
}
