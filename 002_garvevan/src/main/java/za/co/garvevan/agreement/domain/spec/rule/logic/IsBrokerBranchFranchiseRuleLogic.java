/*
 * Returns TRUE only when the agreement in the logic context is of kind
 * BROKERBRANCHFRANCHISEINTERMEDIARYAGREEMENT. That kind is also one of the five accepted by
 * IsBrokerRuleLogic, so every agreement passing here passes that rule as well. The three-argument
 * override casts the context to RequestDO and hands off to the request overload. The two-argument
 * form returns null.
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
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.ProductKind;

public class IsBrokerBranchFranchiseRuleLogic extends AbstractRuleLogic {

    public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {

        // The request itself is not read; the decision rests on the AGREEMENT attribute alone,
        // which must wrap an AgreementDO.
        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

        //it is a broker branch franchise
        if (agreementDO.getKind() == ProductKind.BROKERBRANCHFRANCHISEINTERMEDIARYAGREEMENT) {
            return RuleResultEnumeration.TRUE;
        }

        return RuleResultEnumeration.FALSE;
    }

    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
        return null;
    }

    @Override
    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        // The cast means a context that is not a request throws ClassCastException before any
        // check runs.
        RequestDO requestDO = (RequestDO) context;
        return execute(appContext, requestDO, logicContext);
    }

}
