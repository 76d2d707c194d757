/*
 * Averages the aggregated retirement fund earnings over twelve months. The three-argument execute
 * reads the CurrencyAmount at AGGREGATED_RETIREMENT_FUND_EARNINGS from the logic context and
 * stores the quotient under AVERAGE_RETIREMENT_FUND_EARNINGS. The StructuredActualDO form casts to
 * RequestDO and delegates to it, and the two-argument form returns null.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;

public class AverageRetirementFundingEarningsCalculationLogic extends BasicCalculationLogic
{
	/*
	 *  AverageRetirementFundingEarnings logic calculates the average  retirement funding aggregated monthly earnings.
	 *  The logic takes the total of this earnings and divides it by 12.
	 */
	
	
	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException
	{
		CurrencyAmount aggregate = (CurrencyAmount) logicContext
				.getAttribute(LogicContextValue.AGGREGATED_RETIREMENT_FUND_EARNINGS);
		
		// The divisor is always 12, whatever the month count, and results are kept to ten decimals
		// with half-up rounding. For example, 100000 gives 8333.3333333333.
		BigDecimal average = aggregate.getValue().divide(new BigDecimal(12),10, BigDecimal.ROUND_HALF_UP);
		
		// Stored as a plain BigDecimal, not a CurrencyAmount like the input, so readers must cast
		// it as such.
		logicContext.setAttribute(LogicContextValue.AVERAGE_RETIREMENT_FUND_EARNINGS, average);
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
