package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Rule: The "Recover policy earnings" method returns true if 
 *       the property "Amount" on the parent's "Distribute policy earnings"
 *       service request is negative.
 */
public class RecoverPolicyEarningsRuleLogic extends AbstractRuleLogic
{
    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException 
    {
    	// 1) Get the Amount property value from the parent (Distribute policy earnings)
    	CurrencyAmount amount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(appContext, evaluationContext, PropertyKind.AMOUNT);
    	
    	// 2) Check whether the amount is smaller than zero - if it is return true, otherwise return false
    	if (BigDecimalUtil.isLessThan(amount.getValue(), BigDecimal.ZERO))
    		return RuleResultEnumeration.TRUE;
    	else
    		return RuleResultEnumeration.FALSE;
    }
}
