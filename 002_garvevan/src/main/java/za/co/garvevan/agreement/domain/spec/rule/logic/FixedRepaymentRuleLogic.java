/*
 * Reads the FIXEDREPAYMENT currency amount of the component held under the logic context's
 * COMPONENT_PART attribute and returns TRUE when it exceeds zero. All input comes from the logic
 * context.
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
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Rule is TRUE when the component has a fixed repayment greater than zero.
 */
public class FixedRepaymentRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO actualDO,LogicContext logicContext) throws LogicExecutionException {
		OnlyActualDO component = ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.COMPONENT_PART)).getOnlyActualDO();
		BigDecimal fixedRepayment = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, component, PropertyKind.FIXEDREPAYMENT);
		// The comparison is strict against zero, so 150.00 returns TRUE while 0.00 or a negative
		// amount returns FALSE.
		if (BigDecimalUtil.isGreaterThan(fixedRepayment, new BigDecimal("0.0")))
			return RuleResultEnumeration.TRUE;
		else return RuleResultEnumeration.FALSE;
	}
}
