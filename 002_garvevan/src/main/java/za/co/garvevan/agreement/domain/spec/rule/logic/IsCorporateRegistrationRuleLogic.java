/*
 * Succeeds when the agreement in the logic context belongs to a labour broker whose company
 * registration is in force at the effective date held in the logic context. On success the
 * registration is stored under CORPORATE_REGISTRATION for later logic. The three-argument override
 * casts the context to RequestDO and hands off to the request overload. The two-argument form
 * returns null.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.sql.Date;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class IsCorporateRegistrationRuleLogic extends AbstractRuleLogic {

    public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {

        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

        // Read as java.sql.Date, so the attribute must have been set as that type. It is used only
        // when the registration has an end date.
        Date effectiveDate = (Date) logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);

        //check whether the insured party is a labour broker. If it is yes then get the
        //corporate registration. If it is no then return false.
        Boolean isLabourBroker = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agreementDO, PropertyKind.LABOURBROKER);

        // A null or false LABOURBROKER property ends the rule with FALSE, without any registration
        // lookup.
        if (isLabourBroker != null && isLabourBroker) {
            PartyRegistrationVO partyRegistration = PartyUtil.getRegistration(appContext, agreementDO, SRSType.COMPANYREGISTRATION);

            if (partyRegistration == null) {
                return RuleResultEnumeration.FALSE;
            }

            // When an end date is set, the check compares getEffectiveTo and getEffectiveFrom with
            // the effective date. Without an end date, the registration counts as in force with no
            // date check.
            if (partyRegistration.getEndDate() != null) {
                //check if the date that must be evaluated before and after
                //the start and end date of the corporate party registration.
                if (!(partyRegistration.getEffectiveTo().getTime() < effectiveDate.getTime()
                        || (partyRegistration.getEffectiveFrom() != null
                        && partyRegistration.getEffectiveFrom().getTime() > effectiveDate.getTime()))) {
                    // The registration passes when effectiveTo is not before the effective date
                    // and effectiveFrom, if set, is not after it; both ends are inclusive. For
                    // example, with effectiveFrom at 100 and effectiveTo at 200, an effective date
                    // of 150 or 200 gives TRUE, while 201 or 99 falls through to FALSE.
                    logicContext.setAttribute(LogicContextValue.CORPORATE_REGISTRATION, partyRegistration);
                    return RuleResultEnumeration.TRUE;
                }
            } else {
                logicContext.setAttribute(LogicContextValue.CORPORATE_REGISTRATION, partyRegistration);
                return RuleResultEnumeration.TRUE;
            }
        }
        return RuleResultEnumeration.FALSE;
    }

    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
        return null;
    }

    @Override
    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        RequestDO requestDO = (RequestDO) context;
        return execute(appContext, requestDO, logicContext);
    }

}
