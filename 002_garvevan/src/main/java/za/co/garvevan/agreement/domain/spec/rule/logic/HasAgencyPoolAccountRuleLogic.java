/*
 * Looks up the agreement's account in the AGENCY_POOL_ACCOUNT role through AccountUtil, using the
 * request under evaluation and the agreement from the logic context. When found, the account is
 * stored in the logic context under AGENCY_POOL_ACCOUNT, so later logic sharing that context can
 * read it.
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

/**
 * Rule is TRUE when the agreement has an agency pool account, which is then stored in the logic context.
 */
public class HasAgencyPoolAccountRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext)
			throws LogicExecutionException {
		AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		AccountVO accountVO = null;
		// A LogicExecutionException from the lookup is caught and turned into FALSE, so a failed
		// lookup and an absent account look the same to the caller. The evaluation context must be
		// a RequestDO, or the cast throws.
		try {
			accountVO = AccountUtil.getAccount(appContext, (RequestDO)evaluationContext, agreementDO, RoleKind.AGENCY_POOL_ACCOUNT);
		} catch (LogicExecutionException e) {
			return RuleResultEnumeration.FALSE;
		} 
		if (accountVO == null)
			return RuleResultEnumeration.FALSE;
		System.out.println("Agency Pool Draw Account OID:" + accountVO.getObjectOid());
		// The attribute is written only on the TRUE path. On FALSE, any value already held under
		// this key is left unchanged.
		logicContext.setAttribute(LogicContextValue.AGENCY_POOL_ACCOUNT, accountVO);
		return RuleResultEnumeration.TRUE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException {
		return null;
	}
}
