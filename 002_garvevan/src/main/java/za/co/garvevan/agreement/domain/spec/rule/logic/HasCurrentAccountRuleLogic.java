/*
 * Looks up the agreement's account in the CURRENT_ACCOUNT role through AccountUtil, using the
 * request under evaluation and the agreement from the logic context. When found, the account is
 * stored in the logic context under CURRENT_ACCOUNT for later logic that shares the context.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.RoleKind;

/*
 * Rule is TRUE when the agreement has a current account, which is then stored in the logic context.
 */

public class HasCurrentAccountRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext)
			throws LogicExecutionException {
		
		AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		AccountVO accountVO = null;
		try {
			// The evaluation context must be a RequestDO, or the cast throws ClassCastException
			// outside this try.
			accountVO = AccountUtil.getAccount(appContext, (RequestDO)evaluationContext, agreementDO, RoleKind.CURRENT_ACCOUNT);
		} catch (LogicExecutionException e) {
			// A lookup failure is printed and turned into FALSE, not propagated, so callers cannot
			// tell it apart from an absent account.
			e.printStackTrace();
			return RuleResultEnumeration.FALSE;
		} 
		if (accountVO == null) {
			return RuleResultEnumeration.FALSE;
		}
		System.out.println("Current Account OID:" + accountVO.getObjectOid());
		// The context attribute is set only when an account was found. On FALSE, any earlier value
		// under CURRENT_ACCOUNT is left in place.
		logicContext.setAttribute(LogicContextValue.CURRENT_ACCOUNT, accountVO);
		
		return RuleResultEnumeration.TRUE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException {
		return null;
	}
}
