/*
 * Chooses a loan interest rate for a component and publishes it twice: as the component's
 * LOANINTERESTRATE property and as the LOAN_INTEREST_RATE logic context attribute. The agreement
 * and component both come from the logic context. The component's INTERESTRATEDETERMINATION string
 * selects where the rate is taken from.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates the loan interest rate
 */
public class LoanInterestRateCalculationLogic implements CalculationLogic {

	public LoanInterestRateCalculationLogic() {
		super();
	}

	/**
	 * Determines the loan interest rate from the interest rate determination
	 * (Fixed, SARS or prime rate plus differential); negative rates become zero
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO actualDO, LogicContext logicContext)
			throws LogicExecutionException {
		OnlyActualDO agreement = ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT))
				.getOnlyActualDO();
		OnlyActualDO component = ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.COMPONENT_PART))
				.getOnlyActualDO();

		String determination = PropertyUtil.getStringPropertyOfKind(appContext, component,
				PropertyKind.INTERESTRATEDETERMINATION);
		Percentage loanInterestRate = null;
		// Matching is case-insensitive. "Fixed" takes the Percentage already on the logic context
		// under FIXED_INTEREST_RATE, and "SARS" takes the agreement's official rate property.
		if (determination.equalsIgnoreCase("Fixed")) {
			Percentage fixedInterestRate = (Percentage) logicContext
					.getAttribute(LogicContextValue.FIXED_INTEREST_RATE);
			loanInterestRate = fixedInterestRate;
		} else if (determination.equalsIgnoreCase("SARS")) {
			Percentage sarsInterestRate = (Percentage) PropertyUtil.getValueOfPropertyOfKind(appContext, agreement,
					PropertyKind.SARSOFFICIALRATEOFINTEREST);
			loanInterestRate = sarsInterestRate;
		} else {
			Percentage primeInterestRate = (Percentage) PropertyUtil.getValueOfPropertyOfKind(appContext, agreement,
					PropertyKind.PRIMERATE);
			Percentage primeDiffInterestRate = (Percentage) PropertyUtil.getValueOfPropertyOfKind(appContext,
					component, PropertyKind.PRIMERATEDIFFERENTIAL);
			BigDecimal interestRate = BigDecimalUtil.add(primeInterestRate.getValue(), primeDiffInterestRate.getValue());
			Percentage percent = new Percentage(interestRate);
			loanInterestRate = percent;
		}

		BigDecimal zeroValue = new BigDecimal("0.0");
		// A negative rate is swapped for ZERO_PERCENT before it is stored, so both the property
		// and the context attribute receive zero instead.
		if (BigDecimalUtil.isLessThan(loanInterestRate.getValue(), zeroValue)) {
			loanInterestRate = Percentage.ZERO_PERCENT;
		}
		PropertyUtil.setValueOfPropertyOfKind(component, PropertyKind.LOANINTERESTRATE, loanInterestRate);
		logicContext.setAttribute(LogicContextValue.LOAN_INTEREST_RATE, loanInterestRate);
		return null;
	}
}
