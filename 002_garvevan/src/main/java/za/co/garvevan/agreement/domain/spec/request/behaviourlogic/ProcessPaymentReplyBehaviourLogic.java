/*
 * Handles a payment reply by running one of two calculations and then marking the request
 * executed. A rule decides whether the payment succeeded: if it did, the successful-payment
 * calculation runs, otherwise the contra-payment calculation runs. Both use the request's
 * agreement reference and the given logic context. The two-argument override supplies the
 * behaviour's own logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class ProcessPaymentReplyBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {

    private LoggerTemplate loggerTemplate;

    public ProcessPaymentReplyBehaviourLogic() {
    }

    public void execute(ApplicationContext appContext, RequestDO processPaymentReplyRequest, LogicContext logicContext) throws LogicExecutionException {
        AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(processPaymentReplyRequest);
        // Exactly one calculation runs per reply; any rule result other than true leads to the
        // contra-payment branch.
        if (OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, processPaymentReplyRequest, RuleKind.WASSUCCESSFULPAYMENTRULE)) {
            OnlyActualUtil.performCalculationOfKind(processPaymentReplyRequest, appContext, CalculationKind.SUCCESSFULPAYMENTCALCULATION, processPaymentReplyRequest.getAgreementObjectReference(), logicContext);
        } else {
            OnlyActualUtil.performCalculationOfKind(processPaymentReplyRequest, appContext, CalculationKind.CONTRAPAYMENTCALCULATION, processPaymentReplyRequest.getAgreementObjectReference(), logicContext);
        }
        // The executed date is stamped with the current time only after the chosen calculation
        // returns. If that calculation throws, the request is left unstamped.
        processPaymentReplyRequest.setExecutedDate(DateUtil.getCurrentTimeSql());
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO processPaymentReplyRequest) throws SystemException, LogicExecutionException {
        execute(appContext, processPaymentReplyRequest, (LogicContext) getLogicContext());
    }

    /**
     * Builds a DPE logging header from the agreement context, the application context and this
     * object's runtime class.
     */
    private HeaderVO getHeader(ApplicationContext appContext) {
        return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(),
                appContext, this.getClass());
    }

    /**
     * Creates the logger template on first call with the thread message formatter, then returns
     * the cached instance.
     */
    private LoggerTemplate getLogger() {
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }
}
