/*
 * Registers a fixed earning or deduction for the component part targeted by the request. The
 * component is saved in the logic context in serialized form, its composite agreement is resolved,
 * and a money scheduler is built and also saved in the logic context. Only after both values are
 * in the context is the earning or deduction created, using the same context.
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
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;

public class RegisterFixedEarningsOrDeductionsBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour
{

    /**
     * Created on the first getLogger call and reused after that.
     */
    private LoggerTemplate loggerTemplate;

    protected void execute(ApplicationContext appContext, RequestDO registerFixedEarningsOrDeductionsRequest) throws LogicExecutionException
    {
        LogicContext logicContext = (LogicContext)getLogicContext();
        // The request's target is the component part, and the composite agreement above it is
        // resolved from that part.
        AgreementDO componentPart = (AgreementDO)OnlyActualUtil.getTargetActual(registerFixedEarningsOrDeductionsRequest);
        logicContext.setAttribute(LogicContextValue.COMPONENT_PART,new OnlyActualDOSerialized(componentPart));
        AgreementDO agreementDO = (AgreementDO)OnlyActualUtil.getCompositeOnlyActual(componentPart);
        System.out.println("Creating Money scheduler...");
        MoneySchedulerVO moneyScheduler = FtxUtil.createFixedEarningDeductionMoneyScheduler(appContext, agreementDO, registerFixedEarningsOrDeductionsRequest, logicContext);
        System.out.println("Money scheduler created succesfully!");
        // Both context values are set before the final call, which receives the same logic
        // context.
        logicContext.setAttribute(LogicContextValue.MONEY_SCHEDULER, moneyScheduler);
        FtxUtil.createFixedEarningDeduction(appContext, agreementDO, registerFixedEarningsOrDeductionsRequest, logicContext);
    }

    private HeaderVO getHeader(ApplicationContext appContext)
    {
        // Builds a log header tied to the agreement context and to this behaviour's class.
        return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(),appContext,this.getClass());
    }

    private LoggerTemplate getLogger()
    {
        // Created lazily: the first call sets up the agreement logger with the thread message
        // formatter, and later calls return that same instance.
        if(loggerTemplate == null)
        {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }
}
