package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * This rule returns true if the debtor indicated that the debt is to be settled manually in
 * the logic context.
 */
public class ManualSettlementRequestedRuleLogic extends AbstractRuleLogic 
{

	/**
	 * This method indicates whether the debtor has indicated that the debt must be manually settled 
	 * 
	 * @param appContext The application context
	 * @param requestDO The actual data object
	 * @param logicContext The logic context
	 * @return true if the debtor has indicated that the debt must be manually settled, otherwise false
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException 
    {
		// The attribute must be set as a Boolean before this rule runs; a missing value fails on
		// the equals call below, and a value of another type fails the cast.
		Boolean manualSettlement = (Boolean)logicContext.getAttribute(LogicContextValue.MANUAL_SETTLEMENT_REQUESTED);
		
		// Only Boolean.TRUE yields TRUE; FALSE yields the FALSE result below.
		if (manualSettlement.equals(Boolean.TRUE))
			return RuleResultEnumeration.TRUE; 
	
		return RuleResultEnumeration.FALSE;
	}

	/**
	 * This two-argument form always returns null, so this rule gives a result only through the
	 * overloads that take a logic context.
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext,	StructuredActualDO evaluationContext) {
		return null;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.rule.logic.AbstractRuleLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext,	StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		// The context must be a RequestDO or the cast fails; work is passed on to the
		// request-based overload.
		RequestDO requestDO = (RequestDO)context;
		return execute(appContext, requestDO, logicContext);
	}

}
