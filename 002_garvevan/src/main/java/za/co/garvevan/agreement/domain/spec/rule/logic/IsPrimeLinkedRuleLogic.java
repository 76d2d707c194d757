/*
 * Answers whether the interest rate determination of the component part held in the logic context
 * is PrimeLinked. The component comes from the COMPONENT_PART attribute and its
 * INTERESTRATEDETERMINATION string property is read through PropertyUtil. The StructuredActualDO
 * argument is not consulted.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * IsPrimeLinked <br>
 * 
 */
public class IsPrimeLinkedRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO actualDO, LogicContext logicContext) throws LogicExecutionException {
		OnlyActualDO component = ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.COMPONENT_PART)).getOnlyActualDO();
		
		// The match ignores case, so a stored value of "primelinked" or "PRIMELINKED" also gives
		// TRUE, and any other text, such as "SARS", gives FALSE.
		String determination = PropertyUtil.getStringPropertyOfKind(appContext,component, PropertyKind.INTERESTRATEDETERMINATION);
		if (determination.equalsIgnoreCase("PrimeLinked")) {
			return RuleResultEnumeration.TRUE;
		} else {
			return RuleResultEnumeration.FALSE;
		}
	}
}
