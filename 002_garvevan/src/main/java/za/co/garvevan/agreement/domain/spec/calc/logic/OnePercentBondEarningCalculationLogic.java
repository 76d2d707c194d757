/*
 * Computes a bond earning as the component's BONDPERCENTAGE value times the average retirement
 * fund earnings, both taken via the logic context. The result goes back into the context as a ZAR
 * CurrencyAmount under AMOUNT, and every execute overload returns null. The three-argument
 * StructuredActualDO overload casts its context to RequestDO and delegates. The two-argument
 * overload does nothing.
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
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class OnePercentBondEarningCalculationLogic extends BasicCalculationLogic {


	/**
	 * Expects AVERAGE_RETIREMENT_FUND_EARNINGS and COMPONENT_PART to be set in the context
	 * beforehand. The percentage value is multiplied in as is, with no rounding, so a value of
	 * 0.01 and average earnings of 300000 give 3000.
	 */
	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) 
	throws LogicExecutionException{
	    BigDecimal averageEarnings = (BigDecimal) logicContext.getAttribute(LogicContextValue.AVERAGE_RETIREMENT_FUND_EARNINGS);
        AgreementDO componentDO = (AgreementDO) ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.COMPONENT_PART)).getOnlyActualDO();
        Percentage percentage = PropertyUtil.getPercentagePropertyOfKind(appContext, componentDO, PropertyKind.BONDPERCENTAGE);
        BigDecimal amount = percentage.getValue();
        amount = amount.multiply(averageEarnings);

		logicContext.setAttribute(LogicContextValue.AMOUNT, new CurrencyAmount(amount,CurrencyEnum.ZAR));
        
        return null;
	}

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
            throws LogicExecutionException {
        return null;
    }

    /**
     * Throws ClassCastException if the context is not a RequestDO.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
            throws LogicExecutionException {
        RequestDO requestDO = (RequestDO) context;
        execute(appContext, requestDO, logicContext);
        return null;
    }
}
