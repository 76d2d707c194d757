/*
 * Answers TRUE when the request's payment status code property equals PaymentStatusValues.CONF,
 * ignoring case, and FALSE for any other code. The two-argument form returns null.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.payment.PaymentStatusValues;

public class WasSuccessfulPaymentRuleLogic implements RuleLogic {

		
	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext ) throws LogicExecutionException {
		String statusCode = PropertyUtil.getStringPropertyOfKind(appContext, ((RequestDO)evaluationContext), PropertyKind.PAYMENTSTATUSCODE);
		// equalsIgnoreCase is called on the fetched code, so "conf" also matches, and a null code
		// throws instead of giving FALSE.
		if(statusCode.equalsIgnoreCase(PaymentStatusValues.CONF)) {
			return RuleResultEnumeration.TRUE;
		}
		return RuleResultEnumeration.FALSE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException {
		return null;
	}
}
