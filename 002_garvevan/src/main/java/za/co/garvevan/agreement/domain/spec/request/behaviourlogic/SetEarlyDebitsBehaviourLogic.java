/*
 * Resolves the agreement a request targets and puts it, with the request's requested date, on the
 * shared logic context. It then sets the agreement's early debits indicator to false and writes a
 * fixed automatic reason beside it. The protected two-argument execute takes the logic context
 * from the superclass and passes it to the public three-argument execute, which does the work.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class SetEarlyDebitsBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour{

    private LoggerTemplate loggerTemplate;


    /**
     * The following steps are taken:
     * 1. The agreement and the requested date are stored on the logic context.
     * 2. Early debits indicator property is set to false.
     * 3. Early debit reason property is set to 'Early Debits Not Applicable - Auto'.
     */

    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        // The cast requires the request's target actual to be an AgreementDO; any other type
        // raises a ClassCastException before anything is written.
        AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(request);

        System.out.println("Starting Set Early Debit Request for Agreement: "+agreementDO.getExternalReference());

        // The context gets the agreement, wrapped for serialization, and the effective date before
        // either property on the agreement is changed.
        logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO));
        logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE,request.getRequestedDate());

        // The reason is always written together with the indicator. Both properties therefore
        // change in one call, whatever values they held before.
        String newReason = "Early Debits Not Applicable - Auto";

        // Set property on AgreementDO.
        PropertyUtil.setBooleanPropertyOfKind(agreementDO, PropertyKind.EARLYDEBITSINDICATOR, false);

        // Set property on AgreementDO.
        PropertyUtil.setStringPropertyOfKind(agreementDO,PropertyKind.EARLYDEBITREASON, newReason);
    }

    @Override protected void execute(ApplicationContext appContext, RequestDO request) throws
            SystemException, LogicExecutionException {
        // The context returned by the superclass is cast to LogicContext, so it must be of that
        // type.
        execute(appContext, request, (LogicContext) getLogicContext());
    }

    private LoggerTemplate getLogger() {
        // The template is built on the first call from the agreement logger, with the thread
        // message formatter. Later calls return that same instance.
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(
                    AgreementContext
                            .getAgreementContext()
                            .getLogger(AgreementLoggerFactory.Agreement_LOGGER)
            );
            loggerTemplate.setMessageFormatter(
                    LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }
}
