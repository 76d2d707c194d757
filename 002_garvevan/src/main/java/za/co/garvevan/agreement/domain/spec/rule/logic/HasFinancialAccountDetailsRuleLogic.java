/*
 * Checks whether the agreement held in the logic context has financial account details and, when
 * it does, puts them back into that context for later logic to read. The three-argument execute
 * produces the result; the two-argument form returns null.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;

public class HasFinancialAccountDetailsRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, 
			StructuredActualDO evaluationContext,LogicContext logicContext) throws LogicExecutionException {
		// The AGREEMENT attribute must hold an OnlyActualDOSerialized that wraps an AgreementDO. A
		// missing attribute throws NullPointerException, and any other type throws
		// ClassCastException.
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

        FinancialAccountDetailVO FinAccDetailVO = PartyUtil.getFinancialAccountDetails(appContext,agreementDO,true);

		if (FinAccDetailVO == null) {
			return RuleResultEnumeration.FALSE;
        }

        // This is written only on success, so a FALSE result leaves FINANCIAL_ACCOUNT_DETAIL as it
        // was before the call.
        logicContext.setAttribute(LogicContextValue.FINANCIAL_ACCOUNT_DETAIL, FinAccDetailVO);
		return RuleResultEnumeration.TRUE;

	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException {
		return null;
	}


}
