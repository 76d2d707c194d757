/*
 * Works out a loan's balance as at its settle date and stores it on the settle request. The
 * three-argument execute takes the request's target actual as the loan component and that
 * component's composite as the agreement, and puts both in the logic context. It then reads the
 * settle date, the component's loan scheduler reference and its interest rate history up to that
 * date, and asks for the scheduler's balance at that date using those rates. The other two execute
 * methods route into it, the request overload supplying the instance's logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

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
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Logic responsible for determining the balance of a loan at its settle date
 */
public class SettleLoanBehaviourLogic extends AbstractLoanMgmtBehaviour {

    
    public void execute(ApplicationContext appContext,
            RequestDO request,
            LogicContext logicContext)
     throws LogicExecutionException {
        
        
        // The request targets the component, not the agreement; the agreement is reached through
        // the component's composite.
        OnlyActualDO component      = OnlyActualUtil.getTargetActual(request);
        AgreementDO agreement         = (AgreementDO)OnlyActualUtil.getCompositeOnlyActual(component);
        // Both are stored in serialized form so other logic sharing this context can read the
        // agreement and component.
        logicContext.setAttribute(LogicContextValue.AGREEMENT,new OnlyActualDOSerialized(agreement));
        logicContext.setAttribute(LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized(component));
        
         
        // This one date bounds the interest rate history and fixes the date of the balance below.
        Date settleDate = PropertyUtil.getDatePropertyOfKind(appContext,request,PropertyKind.SETTLEDATE);
        
        //Get the loan scheduler linked to this component
        ObjectReference accountLinkedScheduler =
                       FtxUtil.getMoneySchedulerObjectReference(RoleKind.LOANSCHEDULER,
                                                                component);
        
        // Get the HistoryMap of interest rates for the component
        HashMap interestRateMap = FtxUtil.getLoanInterestRateHistory(appContext, 
                                                                 component, 
                                                                 settleDate);
                                                                 
        // Get the Balance of the Account for the SettleDate of the request
         CurrencyAmount balance = FtxUtil.getBalanceAtDate(appContext,
                  accountLinkedScheduler,
                  settleDate,
                  interestRateMap);

         // The result goes back on the request as its BALANCE property; nothing is returned.
         PropertyUtil.setCurrencyAmountPropertyOfKind(request,PropertyKind.BALANCE,balance);
    }

    /**
     * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.AbstractLoanMgmtBehaviour#execute(ApplicationContext, OnlyActualDO)
     */
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
        // Defers to the parent class's handling of an actual.
        super.execute(appContext, onlyActual);
    }

    /**
     * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.AbstractLoanMgmtBehaviour#execute(ApplicationContext, RequestDO)
     */
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        // Uses the logic context held by this instance; if none is set, the setAttribute calls in
        // the three-argument execute fail.
        execute(appContext, request, (LogicContext)this.getLogicContext());
    }    
}
