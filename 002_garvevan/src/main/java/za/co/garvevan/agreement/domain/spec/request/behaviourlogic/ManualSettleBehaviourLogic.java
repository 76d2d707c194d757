/*
 * Handles a manual settlement request on an agreement. The target agreement, the request's
 * requested date and its manual settlement flag are placed in the logic context, and then the
 * manual-settlement-requested rule is evaluated against that context; when the rule is false
 * nothing further happens. Otherwise the first requestor's role player reference is recorded, and
 * a payment schedule carrying the request's description and that date is added to the agreement. A
 * settle request is then raised and executed with the same logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentScheduleVO;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class ManualSettleBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour{
    /**
     * Built on first use by getLogger and reused after that.
     */
    private LoggerTemplate loggerTemplate;
    /**
     * Per-instance log4j logger named after the runtime class, so subclasses log under their own
     * name.
     */
    private Logger logger = Logger.getLogger(getClass());

    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        AgreementDO agreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(request);
        // The agreement is stored in serialized form. The requested date becomes the payment
        // effective date, which createAndExecuteSettleRequest reads back later.
        logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO));
        logicContext.setAttribute(LogicContextValue.PAYMENT_EFFECTIVE_DATE, request.getRequestedDate());

        // The flag goes into the context before the rule runs, because the rule is evaluated
        // against this same context.
        Boolean manualSettlement = PropertyUtil.getBooleanValuePropertyOfKind(appContext, request, PropertyKind.MANUALSETTLEMENT);
        logicContext.setAttribute(LogicContextValue.MANUAL_SETTLEMENT_REQUESTED, manualSettlement);

        boolean manualSettlementRequested = OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, request, RuleKind.MANUALSETTLEMENTREQUESTED);

        if (!manualSettlementRequested)
            return;

        // Record the requestor of the manual settlement in the logic context
        try {
            // Only the first requestor role is used, and only when it has a role player reference.
            // If the role kind is not found, a warning is logged and settlement still goes ahead.
            AgreementRoleDO[] requestorRoles = request.getRolesOfKind(RoleKindEnumeration.REQUESTOR.getValue());
            if (requestorRoles!= null && requestorRoles.length > 0) {
                if (requestorRoles[0].getRolePlayerRef() != null) {
                    AgreementRoleDO requestorRole = requestorRoles[0];
                    logger.info("Requestor found for manual settlement3 " + requestorRoles[0].getRolePlayerRef());
                    logicContext.setAttribute(LogicContextValue.MANUAL_SETTLEMENT_REQUESTOR, requestorRoles[0].getRolePlayerRef());
                }
            }
        } catch (KindNotFoundException kf) {
            logger.warn("Unable to find requestor for manual settlement - "+request.getObjectOid());
        }

        createAndExecuteSettleRequest(appContext, agreementDO, request, logicContext);

    }

    /**
     * Order matters here: the payment schedule is added before the settle request exists, and the
     * authorise value FALSE is placed in the context before the settle request is executed with
     * that same context.
     */
    protected void createAndExecuteSettleRequest(ApplicationContext appContext, AgreementDO agreement, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        // Add payment schedule before the settle request is executed
        String description = PropertyUtil.getStringPropertyOfKind(appContext, request, PropertyKind.DESCRIPTION);

        Date effectiveDate = (Date)logicContext.getAttribute(LogicContextValue.PAYMENT_EFFECTIVE_DATE);
        PaymentScheduleVO paymentScheduleVO = new PaymentScheduleVO();
        paymentScheduleVO.setDescription(description);
        paymentScheduleVO.setEffectiveDate(effectiveDate);

        FtxUtil.addPaymentSchedule(appContext, agreement, paymentScheduleVO);

        // The settle request is dated now but keeps the original request's requested date. It is
        // raised on the agreement before it is executed.
        RequestDO settleRequest = AgreementUtil.raiseEmptyRequestOfKind(agreement, appContext, RequestKind.SETTLE, true);
        settleRequest.setRequestDate(DateUtil.getCurrentTimeSql());//added today
        settleRequest.setRequestedDate(request.getRequestedDate());//requested date of the original request
        AgreementUtil.raiseRequest(agreement, appContext, settleRequest, true);

        logicContext.setAttribute(LogicContextValue.MANUAL_SETTLEMENT_AUTHORISE, "FALSE");

        OnlyActualUtil.execute(appContext, settleRequest, logicContext);
    }


    /**
     * Runs the logic with the logic context held by this instance.
     */
    protected void execute(ApplicationContext appContext, RequestDO request) throws SystemException, LogicExecutionException {
        execute(appContext, request, (LogicContext)getLogicContext());
    }

    /**
     * Creates the template logger on the first call, from the agreement context's agreement logger
     * with the thread message formatter, and returns that same logger on later calls.
     */
    private LoggerTemplate getLogger() {
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }

}
