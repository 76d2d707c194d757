/*
 * Works out the amount to transfer out of lapse suspense and stores it on the request as AMOUNT in
 * ZAR. It negates the aggregated commission, then takes the smaller of that figure and the lapse
 * suspense account balance. The balance is read from a different request kept in the LogicContext
 * under LAPSE_SUSPENSE_REQUEST, so the balance calculation must already have stored
 * LAPSE_SUSPENSE_ACCOUNT_BALANCE on that request.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class LapseSuspenseTransferOutCalculationLogic extends BasicCalculationLogic
{

	public Object execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException
	{
		System.out.println("Calculating Transfer Out amount");
		// A missing AGGREGATED_COMMISSION leaves this null and the multiply below throws.
		BigDecimal firstYearLapses = PropertyUtil.getBigDecimalPropertyOfKind(appContext, request, PropertyKind.AGGREGATED_COMMISSION);
		System.out.println("Aggregated Commission(before negate: " + firstYearLapses);
		// Multiplying by -1 flips the sign, so a commission of 200 becomes -200 and a negative
		// commission becomes positive.
		firstYearLapses = firstYearLapses.multiply(new BigDecimal(-1)); // make negative

		// This is the request that the balance calculation wrote to, not the request being
		// calculated now.
		RequestDO calculationRequest = (RequestDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.LAPSE_SUSPENSE_REQUEST))
				.getOnlyActualDO();
		// A missing balance property gives null and fails at the comparison.
		CurrencyAmount accountBalance = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, calculationRequest, PropertyKind.LAPSE_SUSPENSE_ACCOUNT_BALANCE);
		System.out.println("Account Balance:" + accountBalance);

		CurrencyAmount transferAmount = new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR);

		// if totalCommission - lapseSuspenseBalance >= 0 then transfer lapsebalance
		if (firstYearLapses.compareTo(accountBalance.getValue()) >= 0)
		{
			// Taken when the balance is the smaller value: commission -100 gives 100, and with a
			// balance of 50 the transfer is 50.
			transferAmount = new CurrencyAmount(accountBalance.getValue(), CurrencyEnum.ZAR);
		}
		else
		{
			// Commission 200 gives -200, and with a balance of 1000 the transfer is -200.
			transferAmount = new CurrencyAmount(firstYearLapses, CurrencyEnum.ZAR);
		}

		System.out.println("TransferAmount: " + transferAmount);
		// The currency is forced to ZAR, whatever the balance's own currency code is.
		PropertyUtil.setCurrencyAmountPropertyOfKind(request, PropertyKind.AMOUNT, transferAmount);

		// The three-argument StructuredActualDO wrapper ignores this return value.
		return transferAmount;
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
	{
		// The two-argument form does no work.
		return null;
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
	{
		RequestDO requestDO = (RequestDO) context;
		// The cast means only a RequestDO context is accepted.
		this.execute(appContext, requestDO, logicContext);
		return null;

	}

}
