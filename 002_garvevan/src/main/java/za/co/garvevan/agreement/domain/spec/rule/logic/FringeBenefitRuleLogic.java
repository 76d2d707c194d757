/*
 * Compares the component's LOANINTERESTRATE with the agreement's SARSOFFICIALRATEOFINTEREST and
 * returns TRUE when the loan rate is lower. Both are Percentage properties, and the two objects
 * come from the logic context's COMPONENT_PART and AGREEMENT attributes.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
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
 * Rule is TRUE when the loan interest rate is below the SARS official rate of interest.
 */
public class FringeBenefitRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO actualDO, LogicContext logicContext) throws LogicExecutionException {
		OnlyActualDO component = ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.COMPONENT_PART)).getOnlyActualDO();
		OnlyActualDO agreement = ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// Each lookup result is cast to Percentage and unwrapped with getValue. If the loan or
		// official rate lookup returns null, getValue throws NullPointerException before any
		// comparison.
		Percentage perInterestRate = ((Percentage) PropertyUtil.getValueOfPropertyOfKind(appContext, component, PropertyKind.LOANINTERESTRATE));
		BigDecimal loanInterestRate = perInterestRate.getValue();
		Percentage perSARSInterestRate = ((Percentage) PropertyUtil.getValueOfPropertyOfKind(appContext, agreement, PropertyKind.SARSOFFICIALRATEOFINTEREST));
		Percentage diff = ((Percentage) PropertyUtil.getValueOfPropertyOfKind(appContext, component, PropertyKind.PRIMERATEDIFFERENTIAL));		
		BigDecimal sarsInterestRate = perSARSInterestRate.getValue();
		// The comparison is strict: a loan rate of 7.5 against an official 8.0 gives TRUE, while
		// 8.0 against 8.0 gives FALSE. Only the FALSE path prints the official rate to standard
		// output.
		if (BigDecimalUtil.isLessThan(loanInterestRate, sarsInterestRate)) 
			return RuleResultEnumeration.TRUE;
		System.out.println("SARS rate: " + sarsInterestRate);
		return RuleResultEnumeration.FALSE;
	}
}
