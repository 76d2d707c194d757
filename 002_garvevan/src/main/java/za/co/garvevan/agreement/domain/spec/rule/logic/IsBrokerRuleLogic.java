/*
 * Treats the agreement in the logic context as a broker agreement when its kind matches one of the
 * five ProductKind constants tested below. Any other kind gives FALSE. The three-argument override
 * casts the context to RequestDO and hands off to the request overload. The two-argument form
 * returns null.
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

public class IsBrokerRuleLogic extends AbstractRuleLogic {

    public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {

        // Only the AGREEMENT attribute is consulted and the requestDO argument is not read, so
        // requests that share an agreement get the same answer.
        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

        // Adding a kind to this list widens the rule for every caller.
        // IsBrokerBranchFranchiseRuleLogic tests one of these kinds on its own.
        if (agreementDO.getKind() == ProductKind.BROKER_INTERMEDIARY_AGREEMENT
                || agreementDO.getKind() == ProductKind.BROKERCONSULTANTINTERMEDIARYAGREEMENT
                || agreementDO.getKind() == ProductKind.FRANCHISEMANAGERINTERMEDIARYAGREEMENT
                || agreementDO.getKind() == ProductKind.BROKERBRANCHFRANCHISEINTERMEDIARYAGREEMENT
                || agreementDO.getKind() == ProductKind.STOPORDERBROKERINTERMEDIARYAGREEMENT) {
            return RuleResultEnumeration.TRUE;
        }

        return RuleResultEnumeration.FALSE;
    }

    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
        return null;
    }

    @Override
    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        // The cast throws ClassCastException for a context that is not a RequestDO.
        RequestDO requestDO = (RequestDO) context;
        return execute(appContext, requestDO, logicContext);
    }

}
