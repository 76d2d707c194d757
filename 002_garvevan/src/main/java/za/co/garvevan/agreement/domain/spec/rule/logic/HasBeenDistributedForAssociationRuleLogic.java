/*
 * Returns TRUE when the evaluation context carries an ORIGINALAMOUNT currency property, read
 * through DistributePolicyEarningPropertyUtil. The logic context plays no part.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Rule is TRUE when the evaluation context has an original amount property.
 */
public class HasBeenDistributedForAssociationRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext)
			throws LogicExecutionException {
		CurrencyAmount originalAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(appContext, evaluationContext, PropertyKind.ORIGINALAMOUNT);
		// Only presence decides, so a non-null amount of 0.00 still gives TRUE.
		if (originalAmount != null) 
			return RuleResultEnumeration.TRUE;
		return RuleResultEnumeration.FALSE;
	}
}
