/*
 * Sets the tax credit due to date on a request to the tax credit entitlement to date, capped by
 * the PAYE for the period to date, or to zero when that PAYE is negative. The PAYE figure is read
 * from the logic context attribute that StandardPAYEforTaxPeriodToDateCalculationLogic sets. That
 * step must therefore have run earlier in the same context.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;

public class TaxCreditToDateDueCalculationLogic extends BasicCalculationLogic {

	public TaxCreditToDateDueCalculationLogic() {
		super();
	}

	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
	 */
	public Object execute(
		final ApplicationContext appContext,
		final RequestDO requestDO,
		final LogicContext logicContext)
		throws LogicExecutionException {
			
		BigDecimal toDateEntitlement = PropertyUtil.getBigDecimalPropertyOfKind(appContext,requestDO, PropertyKindEnumeration.TAXCREDITTODATEENTITLEMENT.getValue());
		// If this attribute is absent, the compareTo below throws NullPointerException.
		BigDecimal payeTaxPeriodToDate = (BigDecimal) logicContext.getAttribute(LogicContextValue.PAYE_FOR_TAX_PERIOD_TO_DATE);
		
		// PAYE of -50 gives 0. Entitlement 500 with PAYE 300 gives 300, and entitlement 200 with
		// PAYE 300 gives 200. Equal values take the second branch and store the PAYE amount.
		if (payeTaxPeriodToDate.compareTo(BigDecimal.ZERO) < 0){
			PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.TAXCREDITTODATEDUE.getValue(), CurrencyAmountUtil.create(BigDecimal.ZERO));
		}
		else if (toDateEntitlement.compareTo(payeTaxPeriodToDate) >= 0){
			PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.TAXCREDITTODATEDUE.getValue(), CurrencyAmountUtil.create(payeTaxPeriodToDate));
		}
		else{
			PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.TAXCREDITTODATEDUE.getValue(), CurrencyAmountUtil.create(toDateEntitlement));
		}

		return null;
	}


	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO structuredActual)
		throws LogicExecutionException {
		
		// Without a logic context there is no PAYE figure, so this overload does nothing.
		return null;
	}
	
	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO context, final LogicContext logicContext)
		throws LogicExecutionException {
		
		RequestDO requestDO = (RequestDO) context;
		// Resolves to the RequestDO overload above, not back to this method. A context that is not
		// a request fails the cast.
		execute(appContext, requestDO, logicContext);
		
		return null;
	}
}
