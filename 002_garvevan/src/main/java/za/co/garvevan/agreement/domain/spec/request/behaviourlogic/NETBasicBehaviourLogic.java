/*
 * Runs a NET request as a secondary step of a settle-balance request, but only when the agreement
 * passes the has-financial-account-details rule. createAndExecuteSettleRequest checks that rule
 * through OnlyActualUtil. If it passes, it creates a NET request dated at the parent's requested
 * date and runs it with the same logic context. Both execute overloads are empty, so this
 * behaviour does no work when the framework runs it directly.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class NETBasicBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {


    private LoggerTemplate loggerTemplate;

    /**
     * Create and run a NET request.
     *
     * @param settleBalanceRequest
     * @param logicContext
     * @throws LogicExecutionException
     */
    public void createAndExecuteSettleRequest(ApplicationContext appContext, RequestDO settleBalanceRequest, LogicContext logicContext) throws LogicExecutionException {
        // check if Has Financial Account Details
        if ( ! OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, settleBalanceRequest, RuleKind.HASFINANCIALACCOUNTDETAILSRULE)) {
            // no - so do nothing
            return;
        }
        // yes
        RequestDO settleRequest = createSecondaryRequest(appContext, settleBalanceRequest, settleBalanceRequest.getRequestedDate(), RequestKind.NET);
        // run the request
        OnlyActualUtil.execute(appContext,settleRequest,logicContext);
    }


    /**
     * Leaves the request unchanged; this class acts only through createAndExecuteSettleRequest.
     */
    public void execute(ApplicationContext appContext, RequestDO settleBalanceRequest, LogicContext logicContext) throws LogicExecutionException {

    }


    @Override
    protected void execute(ApplicationContext appContext, RequestDO settleBalanceRequest) throws SystemException, LogicExecutionException {

    }

    //----------------------------------------------------------
    // Setup Utils
    //----------------------------------------------------------



    private HeaderVO getHeader(ApplicationContext appContext) {
       // The header combines the shared agreement context, the caller's application context and
       // the runtime class, so a subclass is reported under its own class.
       return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(),appContext,this.getClass());
    }


//----------------------------------------------------------
    // Logger Utils
    //----------------------------------------------------------

    private LoggerTemplate getLogger() {
        // The template is built on first use and cached in the field, so later calls return the
        // same instance.
        if (loggerTemplate == null ) {
            // get logger
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            // The thread message formatter is applied once, when the template is created, not on
            // each call.
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }
}
