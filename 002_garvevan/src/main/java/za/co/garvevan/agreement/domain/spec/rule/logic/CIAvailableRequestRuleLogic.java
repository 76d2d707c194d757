package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * This class returns a flag indicating whether CI requests can be created. 
 * This rule always returns true, regardless of the request kind details.
 */
public class CIAvailableRequestRuleLogic extends AbstractRuleLogic {

	/**
	 * Returns the rule result.
	 * @param onlyActual The evaluation context (An actual). 
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO onlyActual) throws LogicExecutionException {
		// The result is always TRUE. Neither the application context nor the actual is read.
		return RuleResultEnumeration.TRUE;
	}

}
