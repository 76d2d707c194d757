/*
 * Passes a candidate once its months of service rendered reach 4, read as an int property of the
 * actual.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * 
 * This rule returns true if months service rendered is >= 4  
 */
public class ServiceRenderedCIEligibilityRuleLogic
	extends AbstractRuleLogic {

	@Override
	public RuleResultEnumeration execute(
		ApplicationContext appContext, StructuredActualDO onlyActual)
		throws LogicExecutionException {
		
		int months = PropertyUtil.getIntValuePropertyOfKind(appContext, onlyActual ,PropertyKind.MONTHS_SERVICE_RENDERED);

		// The cutoff matches the under-4 case in the first-year persistency rule, which sets that
		// minimum to zero. 3 months gives FALSE and 4 gives TRUE.
		if (months<4) {
			
			return RuleResultEnumeration.FALSE;
		} else {

			return RuleResultEnumeration.TRUE;
		}
		
	}

}
