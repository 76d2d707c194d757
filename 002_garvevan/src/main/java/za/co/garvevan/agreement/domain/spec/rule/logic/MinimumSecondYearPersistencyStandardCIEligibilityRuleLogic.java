/*
 * Passes a candidate when its second-year persistency result reaches a fixed minimum of 75. The
 * result is read from the actual's properties and compared directly against that constant.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * 
 * This rule returns true if second year persistency result is >= 75% 
 */
public class MinimumSecondYearPersistencyStandardCIEligibilityRuleLogic
	extends AbstractRuleLogic {
		/**
		 * The stored result is compared with this value as-is, so it must be on the same scale: 80
		 * passes, but 0.8 fails.
		 */
		static final BigDecimal secondYearMinimum = BigDecimal.valueOf(75L);

	@Override
	public RuleResultEnumeration execute(
		ApplicationContext appContext, StructuredActualDO onlyActual)
		throws LogicExecutionException {

		BigDecimal  secondYearPersistency= PropertyUtil.getBigDecimalPropertyOfKind(appContext, onlyActual, PropertyKind.SECOND_YEAR_PERSISTENCY_RESULT);

		// compareTo ignores scale, so 75.00 counts as equal to 75 and yields TRUE. A null property
		// value throws NullPointerException here.
		if (secondYearPersistency.compareTo(secondYearMinimum)<0) {
			
			return RuleResultEnumeration.FALSE;
		} else {

			return RuleResultEnumeration.TRUE;
		}
		
	}

}
