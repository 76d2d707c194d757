/*
 * Applies a requested change of prime rate differential to a loan component. When the loan is
 * prime or SARS linked, it recalculates the loan's interest rate and repayment. The component and
 * its composite agreement are placed in the logic context before the linkage rules are evaluated.
 * That same context then carries the differential and loan balance into the calculations and
 * brings the repayment amount back out. The balance is taken at the requested date using the
 * loan's interest rate history. The new repayment is stored on the component, and Finance is then
 * asked to update the repayment money provision. The two-argument `execute` entry points lead into
 * the three-argument version.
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
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class ChangeLoanInterestRateBehaviourLogic extends AbstractLoanMgmtBehaviour {

    /**
     * The differential is copied onto the component even when neither rule holds. In that case no
     * recalculation follows, and Finance is not updated.
     */
    public void execute(ApplicationContext appContext, RequestDO request,LogicContext logicContext) throws LogicExecutionException {
        
        boolean isPrimeLinked = false,isSARSLinked=false;
        
        //Retrieve the Loan Agreement and Loan Component
        OnlyActualDO component = OnlyActualUtil.getTargetActual(request);
        // The component and agreement are stored in serialized form under their context keys. This
        // happens before rule evaluation, so both are in the context when the rules and
        // calculations run.
        logicContext.setAttribute(LogicContextValue.COMPONENT_PART,new OnlyActualDOSerialized(component));
        AgreementDO agreement = (AgreementDO)OnlyActualUtil.getCompositeOnlyActual(component);
        logicContext.setAttribute(LogicContextValue.AGREEMENT,new OnlyActualDOSerialized(agreement));
        //Set the Prime Differential from the Property of the request
        Percentage primeRateDiff = (Percentage)PropertyUtil.getValueOfPropertyOfKind(appContext,request,PropertyKind.NEWPRIMERATEDIFFERENTIAL);
        // A request without a new differential leaves the component's existing property unchanged.
        // The null value is still passed into the context below.
        if (primeRateDiff != null) {
            PropertyUtil.setValueOfPropertyOfKind(component,PropertyKind.PRIMERATEDIFFERENTIAL,primeRateDiff);
        }
        
        //Evaluate if the loan component is prime interest linked or SARS linked.
        isPrimeLinked = OnlyActualUtil.evaluateRuleOfKind(appContext,logicContext,request,RuleKind.ISPRIMELINKEDRULE);
        // Either rule being true is enough to trigger the full recalculation. Both rules are
        // always evaluated.
        isSARSLinked = OnlyActualUtil.evaluateRuleOfKind(appContext,logicContext,request,RuleKind.ISSARSLINKEDRULE);
        
        //Prime/SARS linked interest rate
        if (isPrimeLinked || isSARSLinked) {
            //Set loan effective date from the date of the request
            PropertyUtil.setDatePropertyOfKind(component,PropertyKind.LOANEFFECTIVEDATE,request.getRequestDate());
            //Pass the new prime differential from the request to the interest rate calculation
            logicContext.setAttribute(LogicContextValue.PRIME_RATE_DIFFRENTIAL,primeRateDiff);
            // The interest rate calculation runs before the balance is taken. It uses the
            // component's agreement reference and the context, which now holds the new
            // differential.
            OnlyActualUtil.performCalculationOfKind(request,appContext,CalculationKind.LOANINTERESTRATECALCULATION,component.getAgreementObjectReference(),logicContext);
            
            ObjectReference moneySchdeuler = FtxUtil.getMoneySchedulerObjectReference(RoleKind.LOANSCHEDULER,component);
            Date requestDate = request.getRequestedDate();
            // The history up to the requested date is passed into the balance lookup, so the
            // balance is computed against the rates that applied over that period.
            HashMap interestRateHistory = FtxUtil.getLoanInterestRateHistory(appContext,component,requestDate);
            CurrencyAmount loanBalance = FtxUtil.getBalanceAtDate(appContext,moneySchdeuler,requestDate,interestRateHistory);
            // The balance must be in the context before the modal repayment calculation runs.
            logicContext.setAttribute(LogicContextValue.LOAN_BALANCE_AMOUNT,loanBalance);
            
            OnlyActualUtil.performCalculationOfKind(request,appContext,CalculationKind.MODALREPAYMENTCALCULATION,component.getAgreementObjectReference(),logicContext);
            // The repayment is read back from the context after the calculation, under the
            // `REPAYMENT_AMOUNT` key.
            CurrencyAmount repaymentAmount = (CurrencyAmount)logicContext.getAttribute(LogicContextValue.REPAYMENT_AMOUNT);
            // The repayment is stored as the amortised modal repayment before Finance is called.
            PropertyUtil.setCurrencyAmountPropertyOfKind(component,PropertyKind.AMORTISEDMODALREPAYMENT,repaymentAmount);    
            
            //Call Finance to update the loan repayment
            FtxUtil.updateLoanRepaymentMoneyProvision(appContext,agreement,component,request);
        }
        
    }
    /**
     * Delegates to the superclass behaviour.
     * @param appContext the application context
     * @param onlyActual the actual to execute the behaviour on
     * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException
     */
    @Override
    public void execute(ApplicationContext appContext,
                        OnlyActualDO onlyActual) throws LogicExecutionException {
        super.execute(appContext, onlyActual);
    }

    @Override
    protected void execute(ApplicationContext appContext,
                           RequestDO request) throws LogicExecutionException {
        // Routes the request into the three-argument version, using this logic's own context cast
        // to `LogicContext`.
        execute(appContext,request,(LogicContext)getLogicContext());
        
    }
}
