/*
 * Works out the share of lapse suspense funds to transfer and stores it on the request as
 * LAPSE_SUSPENSE_PERCENTAGE. A "starter" client gets a fixed 0.25; everyone else gets one minus
 * their first-year persistency expressed as a fraction.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class LapseSuspensePercentageCalculationLogic extends BasicCalculationLogic
{
	/**
	 * Fixed fraction for starters, so 0.25 and not 25.
	 */
	private static final BigDecimal STARTER_TRANSFER_PERCENTAGE = new BigDecimal("0.25");

	public Object execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException
	{
		System.out.println("Calculating percentage");
		BigDecimal transferPercentage = BigDecimal.ZERO;
		// Both inputs must already be on the request; a null persistency would throw at the
		// comparison below.
		int monthsService = PropertyUtil.getIntValuePropertyOfKind(appContext, request, PropertyKind.MONTHS_SERVICE_RENDERED);
		BigDecimal persistency = PropertyUtil.getBigDecimalPropertyOfKind(appContext, request, PropertyKind.FIRST_YEAR_PERSISTENCY_RESULT);
		// new client "Starter" definition
		if (monthsService <= 6 && persistency.longValue() == 0)
		{
			// Example: 4 months of service and persistency 0 give 0.25.
			transferPercentage = STARTER_TRANSFER_PERCENTAGE;
		}
		else
		{
			// With HUNDRED as 100, a persistency of 80 becomes 0.8 and the result is 0.2; a
			// persistency above 100 gives a negative fraction, and nothing clamps it.
			persistency = persistency.divide(BigDecimalUtil.HUNDRED);
			transferPercentage = BigDecimal.ONE.subtract(persistency);

		}

		System.out.println("Lapse Suspense Percentage was " + transferPercentage);
		// The stored Percentage wraps the fraction itself.
		PropertyUtil.setPercentagePropertyOfKind(request, PropertyKind.LAPSE_SUSPENSE_PERCENTAGE, new Percentage(transferPercentage));

		return transferPercentage;
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException
	{
		// The two-argument form does no work.
		return null;
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
	{
		// The BigDecimal result from the request overload is dropped here.
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		return null;
	}

}
