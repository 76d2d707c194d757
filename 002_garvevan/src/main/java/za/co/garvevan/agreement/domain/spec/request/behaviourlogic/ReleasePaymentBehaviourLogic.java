/*
 * Releases a payment by copying the request's requested amount into its paid amount property and
 * stamping the execution time. No account movement happens here; the two-argument entry point only
 * supplies the logic context from the base class.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class ReleasePaymentBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {

    private LoggerTemplate loggerTemplate;

    public void execute(ApplicationContext appContext, RequestDO releasePaymentRequest, LogicContext logicContext) throws LogicExecutionException {


        // The value read from the requested amount property is stored as-is under the paid amount
        // kind, so the paid amount always equals the requested amount.
        CurrencyAmount requestedAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, releasePaymentRequest, PropertyKind.REQUESTEDAMOUNT);

        PropertyUtil.setCurrencyAmountPropertyOfKind(releasePaymentRequest, PropertyKind.PAIDAMOUNT, requestedAmount);
        // The executed date comes from the current time, not from the request's requested date.
        releasePaymentRequest.setExecutedDate(DateUtil.getCurrentTimeSql());

    }

    /**
     * Delegates to the three-argument execute with the base class's logic context.
     */
    protected void execute(ApplicationContext appContext, RequestDO settleBalanceRequest) throws SystemException, LogicExecutionException {
        execute(appContext, settleBalanceRequest, (LogicContext) getLogicContext());
    }

    private HeaderVO getHeader(ApplicationContext appContext) {
        return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(), appContext, this.getClass());
    }

    private LoggerTemplate getLogger() {
        // Built lazily on the first call with the thread message formatter, then cached in the
        // field for later calls.
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }

}
