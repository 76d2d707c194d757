/*
 * Settles a loan balance at a date by walking two request links: the request's target is a
 * settlement request, and that request's target is a component whose composite is the agreement.
 * The agreement and the component are stored on the logic context. The settle date comes from the
 * settlement request, and the loan scheduler reference and interest rate history come from the
 * component. These are packed into a LoanSettlementParamVO and handed to
 * FtxUtil.settleBalanceAtDate. Both overridden execute methods end up here: the protected one
 * calls directly, while the public one goes through the parent class.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.NotSerializableException;
import java.util.Date;
import java.util.HashMap;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.ftx.domain.vo.LoanSettlementParamVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * TransferLoanBalanceBehaviourLogic
 *
 * Settles the loan balance of a component at the settle date of the
 * settlement request.
 */

public class TransferLoanBalanceBehaviourLogic extends AbstractLoanMgmtBehaviour {

    public void execute(ApplicationContext appContext, RequestDO request,
            LogicContext logicContext) throws LogicExecutionException {

        // Get the settlement request
        OnlyActualDO settleRequest = OnlyActualUtil.getTargetActual(request);

        // Get the component part target
        OnlyActualDO component = OnlyActualUtil.getTargetActual(settleRequest);

        // Get the agreement
        AgreementDO agreement = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(component);
        // Set on the logic context
        logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
        // Both values are stored wrapped in OnlyActualDOSerialized, the same form in which other
        // logic in this package reads the AGREEMENT attribute back with getOnlyActualDO.
        logicContext.setAttribute(LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized(component));

        // Get the settle date
        Date settleDate = PropertyUtil.getDatePropertyOfKind(appContext, settleRequest, PropertyKind.SETTLEDATE);
        // Get the money scheduler
        ObjectReference accountLinkedScheduler = FtxUtil.getMoneySchedulerObjectReference(RoleKind.LOANSCHEDULER, component);
        // Get the interest rate history
        HashMap interestRateMap = FtxUtil.getLoanInterestRateHistory(appContext, component, settleDate);

        // The payment type and the account entry type are the same value, LOANSETTLEMENT.
        long paymentType = SRSType.LOANSETTLEMENT;
        long accountEntryType =  SRSType.LOANSETTLEMENT;

        // Parameters are passed under fixed string keys, and set can throw
        // NotSerializableException or IllegalArgumentException for a value it cannot hold.
        LoanSettlementParamVO paramVO = new LoanSettlementParamVO();
        try {
        paramVO.set("MONEY_SCHEDULER_OBJ_REF", accountLinkedScheduler);
        paramVO.set("INTEREST_RATE_MAP", interestRateMap);
        paramVO.set("SETTLEMENT_DATE", settleDate);
        paramVO.set("ACCOUNT_ENTRY_TYPE", new Long(accountEntryType));
        paramVO.set("PAYMENT_TYPE", new Long(paymentType));
        paramVO.set("DESCRIPTION", "");
        }catch (NotSerializableException e) {
            // The original exception is not chained into the new LogicExecutionException, so its
            // details appear only in the stack trace printed to standard error.
            e.printStackTrace();
            throw new LogicExecutionException();
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new LogicExecutionException();
        }


        // This runs only after every parameter has been set; a failure while setting them throws
        // before any settlement is attempted.
        FtxUtil.settleBalanceAtDate(appContext, paramVO);
    }

    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual)throws LogicExecutionException {
        // The OnlyActualDO entry point defers to the parent class instead of casting and calling
        // the three-argument method itself.
        super.execute(appContext, onlyActual);
    }

    @Override  protected void execute(ApplicationContext appContext, RequestDO request)
    throws LogicExecutionException {
        // Uses the logic context held by this behaviour, cast to LogicContext, as the shared store
        // for the attributes set above.
        execute(appContext, request, (LogicContext) getLogicContext());
    }

}
