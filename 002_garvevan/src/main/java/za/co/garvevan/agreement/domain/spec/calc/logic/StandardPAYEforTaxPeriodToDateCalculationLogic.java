/*
 * Prorates an annual-equivalent PAYE amount to the tax period so far and publishes it for later
 * steps through the logic context and the TaxInteremResults held there. The three inputs must
 * already be attributes of the logic context, and the month counts are also copied onto the
 * request as properties. Only the overloads taking a logic context do any work.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class StandardPAYEforTaxPeriodToDateCalculationLogic extends BasicCalculationLogic {
	

	public StandardPAYEforTaxPeriodToDateCalculationLogic() {
		super();
	}


	public Object execute(
		final ApplicationContext appContext,
		final RequestDO requestDO,
		final LogicContext logicContext)
		throws LogicExecutionException {
		
		// A missing attribute is not checked for and surfaces as a NullPointerException at the
		// intValue or multiply calls below.
		BigDecimal annualEquivPAYE = (BigDecimal) logicContext.getAttribute(LogicContextValue.ANNUAL_EQUIVALENT_PAYE);
		Integer cumulativeMonths = (Integer) logicContext.getAttribute(LogicContextValue.CUMULATIVE_MONTHS);
		Integer maximumMonths = (Integer) logicContext.getAttribute(LogicContextValue.TAX_MAX_MONTHS);
		
		//Add selected fields to basic object
		PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.CUMULATIVEMONTHS , cumulativeMonths);
		PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.MAXIMUMMONTHS , maximumMonths);
		
		BigDecimal amount  = annualEquivPAYE.multiply(new BigDecimal(cumulativeMonths.intValue()));
		// For example, 12000 annual over 3 of 12 months gives 36000 / 12 = 3000.0000000000, kept
		// to ten decimals with half-up rounding. A zero maximum makes divide throw
		// ArithmeticException.
		amount = amount.divide(new BigDecimal(maximumMonths.intValue()), 10, BigDecimal.ROUND_HALF_UP);
		System.out.print("PAYEforTaxPeriodToDate:" + amount);
		logicContext.setAttribute(LogicContextValue.PAYE_FOR_TAX_PERIOD_TO_DATE,amount);
		TaxInteremResults.fromContext(logicContext).setPAYEForPeriod(amount);
		return null;
	}


	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO structuredActual)
		throws LogicExecutionException {
		
		// Without a logic context there are no inputs, so this overload does nothing.
		return null;
	}
	
	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO context, final LogicContext logicContext)
		throws LogicExecutionException {
		
		RequestDO requestDO = (RequestDO) context;
		// The static type RequestDO selects the more specific overload above rather than calling
		// this method again. A context that is not a request fails the cast with
		// ClassCastException.
		execute(appContext, requestDO, logicContext);
		
		return null;
	}
}
