/*
 * Computes how far the allocated amount exceeds or falls short of the total amount on a structured
 * actual, stores that difference as a property and returns it.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class SurplusOrShortfallCalculationLogic extends BasicCalculationLogic {

	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO structuredActual) throws LogicExecutionException {
		
		// The base class step runs first, before any property here is read.
		super.execute(appContext, structuredActual);
		
		CurrencyAmount totalAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(appContext, structuredActual, PropertyKind.AMOUNT);
		CurrencyAmount totalAllocatedAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(appContext, structuredActual, PropertyKind.ALLOCATED_AMOUNT);		
		
		// The result is total minus allocated, so a positive value is a surplus and a negative one
		// a shortfall; 1000 total with 1200 allocated gives -200. The difference passes through
		// adjustAmount before it is wrapped as a currency amount.
		CurrencyAmount surplusOrShortfallAmt = CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.subtract(totalAmount.getValue(), totalAllocatedAmount.getValue())));
		
		DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(structuredActual, PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT, surplusOrShortfallAmt);
		
		// The caller receives the same object that was stored as the property.
		return surplusOrShortfallAmt;
	}
}
