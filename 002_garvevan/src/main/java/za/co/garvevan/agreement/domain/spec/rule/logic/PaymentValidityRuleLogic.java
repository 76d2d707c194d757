package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.type.SRSType;

/**
 * Ensure that there exists an earnings payment for the request that is not a balance payment
 */
public class PaymentValidityRuleLogic implements RuleLogic 
{
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext,	LogicContext logicContext) throws LogicExecutionException 
	{
		// Get the earnings payment from the logic context
		PaymentVO paymentVO = (PaymentVO)logicContext.getAttribute(LogicContextValue.EARNINGS_PAYMENT);
		// A missing earnings payment is treated as invalid, not as an error.
		if (paymentVO == null)
			return RuleResultEnumeration.FALSE;
		
		// check if this payment is not a balance payment.
		if (paymentVO.getTypeOid() == SRSType.BALANCEPAYMENT)
			return RuleResultEnumeration.FALSE;
		
		return RuleResultEnumeration.TRUE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException 
	{
		// This two-argument form always returns null; validity is decided only with a logic
		// context.
		return null;
	}
}
