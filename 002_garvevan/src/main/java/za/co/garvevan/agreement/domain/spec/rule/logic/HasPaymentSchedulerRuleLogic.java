/*
 * Asks FtxUtil for a payment scheduler for the request and its agreement, and reports whether one
 * exists. When one exists, the scheduler is put in the logic context under PAYMENT_SCHEDULER for
 * later steps. The two-argument execute returns null.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;

public class HasPaymentSchedulerRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, 
			StructuredActualDO evaluationContext,LogicContext logicContext) throws LogicExecutionException {
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

        // The evaluation context is cast to RequestDO, so any other StructuredActualDO throws
        // ClassCastException. The agreement still comes from the AGREEMENT attribute.
        PaymentSchedulerVO paymentSchedulerVO = FtxUtil.getPaymentScheduler(appContext,(RequestDO) evaluationContext,agreementDO);

		if (paymentSchedulerVO == null) {
			return RuleResultEnumeration.FALSE;
        }
        
        // Written only on TRUE; a FALSE result leaves the attribute untouched.
        logicContext.setAttribute(LogicContextValue.PAYMENT_SCHEDULER, paymentSchedulerVO);
		return RuleResultEnumeration.TRUE;

	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException {
		return null;
	}

	
}
