package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;

/**
 * This logic class will determine if the result property value from the persistency rator of the current agreement
 * is equal to zero percent on the rate view table.
 */
public class MinimumPersistencyRatorRuleLogic extends AbstractRuleLogic
{
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) 
	{
		// The context must be a RequestDO or the cast fails.
		RequestDO persistencyRequest = (RequestDO)evaluationContext;
		
		// 1) Get the persistency rator result for this specific process of the agreement
		BigDecimal persistencyRator = PropertyUtil.getBigDecimalPropertyOfKind(appContext, persistencyRequest, PropertyKind.PERSISTENCY_RATOR_RESULT);
		
		// 2) Search for the matching annual rate element on the rate view
		boolean annual = true;
		// The rate element is looked up with a factor of 1 and annual set to true; the returned
		// row must not be null, or the next step fails.
		RateViewRow rate = IncentiveAgreementRatingUtil.getMatchingRateElement(appContext, persistencyRator, new BigDecimal(1), annual, persistencyRequest);
		
		// 3) Evaluate the percentage value on the matching rate element and return true/false. 
		BigDecimal percentage = rate.getPercentage();
		
		// The result is inverted against the class name: a zero percent rate gives FALSE, and any
		// other rate gives TRUE.
		return BigDecimalUtil.isEqual(percentage, BigDecimalUtil.ZERO_PERCENT) ? RuleResultEnumeration.FALSE : RuleResultEnumeration.TRUE;
	}
}
