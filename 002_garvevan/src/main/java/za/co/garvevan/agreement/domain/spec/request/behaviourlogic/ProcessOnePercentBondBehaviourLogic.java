/*
 * Computes a one-percent bond earning for a component part and turns it into a payment. execute
 * walks two composite levels up from the request's target actual, from the one-percent part to the
 * earning part and then to the agreement. It puts the agreement, effective date and component part
 * into the logic context, runs three calculations in a fixed order with that same context, and has
 * FtxUtil create the earning or deduction payment. The two-argument override delegates with the
 * behaviour's logic context.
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
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;

public class ProcessOnePercentBondBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {
    private LoggerTemplate loggerTemplate;

    public ProcessOnePercentBondBehaviourLogic() {
    }

    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        // Each getCompositeOnlyActual step climbs one level, so the request must target a part
        // nested exactly two levels below an agreement.
        AgreementDO onePercentComponentPart = (AgreementDO) OnlyActualUtil.getTargetActual(request);
        AgreementDO earningComponentPart = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(onePercentComponentPart);
        AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(earningComponentPart);
        // These attributes are set before any calculation runs, so all three calculations and the
        // payment step receive them in the shared logicContext.
        logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO));
        logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE, request.getRequestedDate());
        logicContext.setAttribute(LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized(onePercentComponentPart));

        // Runs aggregate earnings first, then average earnings, then the one-percent bond earning,
        // all against the request's agreement reference.
        OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.AGGREGATERETIREMENTFUNDINGEARNINGSCALCULATION, request.getAgreementObjectReference(), logicContext);
        OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.AVERAGERETIREMENTFUNDINGEARNINGSCALCULATION, request.getAgreementObjectReference(), logicContext);
        OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.ONEPERCENTBONDEARNINGCALCULATION, request.getAgreementObjectReference(), logicContext);

        // The payment is made against the top-level agreement, using the fixed one-percent bond
        // earning type and the variable earning/deduction money provision type.
        FtxUtil.createEarningOrDeductionPayment(appContext, agreementDO, request, SRSType.FIXEDEARNINGONEPERCENTBOND, SRSType.VARIABLEEARNINGDEDUCTIONMONEYPROVISION, logicContext);
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException, LogicExecutionException {
        execute(appContext, payeRequest, (LogicContext) getLogicContext());
    }

    /**
     * Lazily creates and caches the template wrapping the agreement logger with the thread message
     * formatter.
     */
    private LoggerTemplate getLogger() {
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }
}
