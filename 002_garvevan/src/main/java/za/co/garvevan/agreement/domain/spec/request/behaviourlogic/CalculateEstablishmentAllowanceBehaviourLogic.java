/*
 * Decides what happens to an intermediary's establishment allowance. The agreement, its earnings
 * component, the allowance component and the allowance and current accounts are stored in the
 * logic context. The payment and fringe benefit logic in this package read these values back from
 * that context. An active, unsettled agreement gets the service rendered calculation, and the
 * month count it writes chooses the next step: a payment, a recovery or nothing. Any other status,
 * or a set settle flag, raises a termination instead.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateEstablishmentAllowanceBehaviourLogic extends AbstractCalculateEstablishAllowanceBehaviour {

    /**
     * The logic context passed in is the one filled here and handed on to each secondary request.
     */
    protected void execute(ApplicationContext appContext, RequestDO incentiveRequest, LogicContext logicContext) throws LogicExecutionException {
        AgreementDO agreement;
        try {
            // Any OnlyActualNotFoundException from this lookup or the ones after it in the try
            // block is wrapped below into a LogicExecutionException.
            agreement = CalculateIncentivesUtil.getIntermediaryAgreement(incentiveRequest);
            log("[Establishment Allowance] Starting Establishment Allowance Calc Logic for " + agreement.getObjectOid());
            OnlyActualDO earningComponent = OnlyActualUtil.getComponentOfKind(agreement, ComponentKind.EARNINGS);
            // The request's target is treated as the establishment allowance component.
            OnlyActualDO establishAllowanceComp = incentiveRequest.getTargetActual();
            // Each value is wrapped in OnlyActualDOSerialized, and the logic that reads it unwraps
            // it with getOnlyActualDO before casting.
            logicContext.setAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_COMPONENT, new OnlyActualDOSerialized(establishAllowanceComp));
            logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
            logicContext.setAttribute(LogicContextValue.EARNING_COMPONENET, new OnlyActualDOSerialized(earningComponent));
            AccountVO eAAccountVO = null;
            AccountVO currentAccountVO = null;
            // One account is looked up for the establishment allowance account role and one for
            // the current account role, both on the same agreement.
            eAAccountVO = AccountUtil.getAccount(appContext, incentiveRequest, agreement, RoleKindEnumeration._ESTABLISHMENTALLOWANCEACCOUNT);
            currentAccountVO = AccountUtil.getAccount(appContext, incentiveRequest, agreement, RoleKind.CURRENT_ACCOUNT);
            logicContext.setAttribute(LogicContextValue.ESTABLISH_ALLOWANCE_ACCOUNT, eAAccountVO);
            logicContext.setAttribute(LogicContextValue.CURRENT_ACCOUNT, currentAccountVO);
            String status = PropertyUtil.getStringPropertyOfKind(appContext, agreement, PropertyKindEnumeration._STATUS);
            boolean stopPayment = PropertyUtil.getBooleanValuePropertyOfKind(appContext, establishAllowanceComp, PropertyKindEnumeration._STOPPAYMENT);
            boolean settleFlag = PropertyUtil.getBooleanValuePropertyOfKind(appContext, establishAllowanceComp, PropertyKindEnumeration._SETTLEFLAG);
            // The status is lower-cased before the comparison, so "ACTIVE" also counts. A null
            // status or a true settle flag goes to termination.
            if (status != null && status.toLowerCase().equals("active") && !settleFlag) {
                // The service rendered calculation must run first, because it writes the months of
                // service read on the next line.
                OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.SERVICE_RENDERED_CALCULATION, incentiveRequest.getAgreementObjectReference(), logicContext);
                // The service-rendered calculation must run first, because it writes the
                // months of service read on this line.
                int serviceRendered = PropertyUtil.getIntegerPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration._MONTHS_SERVICE_RENDERED);
                // With stop payment set, no request is raised for any month count; the check only
                // decides whether a log line is written. For example, 5 months with stop payment
                // set logs nothing and raises nothing.
                if (stopPayment) {
                    if (serviceRendered <= 2) {
                        log("Do Nothing as stopPayment is true & Service Rendered is <= 2 Or Service Rendered is > 15");
                    }
                } else if (serviceRendered <= 2) {
                    log("Raise Establishment Allowance Payment");
                    processSecondaryRequest(appContext, incentiveRequest, logicContext, RequestKindType.CalculateEstablishmentAllowancePayment, true);
                } else if (serviceRendered > 2 && serviceRendered < 15) {
                    log("Raise Establishment Allowance Recovery");
                    processSecondaryRequest(appContext, incentiveRequest, logicContext, RequestKindType.CalculateEstablishmentAllowanceRecovery, true);
                } else if (serviceRendered >= 15) {
                    log("Do Nothing as stopPayment is true & Service Rendered is <= 2 Or Service Rendered is >= 15");
                }
            } else {
                log("Terminate Establishment Allowance and Settle");
                // Termination is raised without the extra boolean argument that the payment and
                // recovery calls pass.
                processSecondaryRequest(appContext, incentiveRequest, logicContext, RequestKindType.TerminateEstablishmentAllowance);
            }
        } catch (OnlyActualNotFoundException e) {
            LogicExecutionException lee = new LogicExecutionException();
            lee.add(e, "Could not find the Establishment Allowance component", 0, 0);
            throw lee;
        }
        // This line is reached only when no exception was thrown, so the agreement is assigned by
        // then.
        log("[Establishment Allowance] Complete for " + agreement.getObjectOid());
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException, LogicExecutionException {
        // The two-argument entry point runs the full logic with this logic's own context, cast to
        // LogicContext.
        execute(appContext, payeRequest, (LogicContext) getLogicContext());
    }

    @Override
    public Logger getLogger() {
        // The logger is taken from the runtime class, so a subclass logs under its own name.
        return Logger.getLogger(this.getClass());
    }
}
