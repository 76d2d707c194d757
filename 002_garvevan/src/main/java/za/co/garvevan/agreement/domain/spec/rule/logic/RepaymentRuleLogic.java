/*
 * Checks whether the fixed repayment on the request's target component is at least its amortised
 * modal repayment. The execute method resolves the component through OnlyActualUtil and reads both
 * values as currency amounts from the component's properties.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Determine whether the Fixed repayment is greater than or equal to the AMORTISED modal repayment
 */
public class RepaymentRuleLogic implements RuleLogic 
{
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO actualDO, LogicContext logicContext) throws LogicExecutionException 
	{
		// The actual must be a RequestDO. The comparison is made on the component it targets, not
		// on the request itself.
		OnlyActualDO component = OnlyActualUtil.getTargetActual((RequestDO)actualDO);
		
		BigDecimal fixedRepayment = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, component, PropertyKind.FIXEDREPAYMENT);
		BigDecimal amortisedRepayment = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, component, PropertyKind.AMORTISEDMODALREPAYMENT);
		
		// Equal amounts pass: a fixed 500 against an amortised 500 gives TRUE, while 499.99
		// against 500 gives FALSE.
		if (BigDecimalUtil.isGreaterThanOrEqual(fixedRepayment, amortisedRepayment))
			return RuleResultEnumeration.TRUE; 
		else 
			return RuleResultEnumeration.FALSE;
	}
}
