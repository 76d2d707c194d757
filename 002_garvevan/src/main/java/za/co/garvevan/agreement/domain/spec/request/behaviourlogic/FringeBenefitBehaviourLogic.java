/*
 * Turns a request into a loan fringe benefit earning. It first resolves the request's target
 * component and that component's composite agreement, and puts both into the logic context. It
 * then evaluates the loan fringe benefit rule: when the rule holds, the fringe benefit calculation
 * runs; otherwise AMOUNT is set to zero. AMOUNT is then read back, and only a positive value leads
 * to a variable earnings-or-deductions request on the agreement's earnings component. That request
 * is filled with the earning type, amount, start date and description, and then executed. The two
 * shorter execute overloads only delegate.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class FringeBenefitBehaviourLogic extends AbstractLoanMgmtBehaviour {

    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
            throws LogicExecutionException {
        //check the rule
        //execute the calculation
        //create a request
        //populate values
        //execute the request
        OnlyActualDO component = OnlyActualUtil.getTargetActual(request);
        // The cast requires the composite actual of the component to be an AgreementDO; any other
        // type raises ClassCastException here, before any rule or calculation runs.
        AgreementDO agreement = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(component);
        // Both are stored in serialized form under AGREEMENT and COMPONENT_PART, because this same
        // logicContext is passed to the rule evaluation below and to the final
        // OnlyActualUtil.execute.
        logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
        logicContext.setAttribute(LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized(component));

        boolean loanFringeBenefit = OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, request,
                RuleKind.LOANFRINGEBENEFITRULE);
        if (loanFringeBenefit) {
            OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.LOANFRINGEBENEFITCALCULATION, null);
        } else {
            // When the rule is false, AMOUNT is set to 0.0 ZAR, so the read below finds zero and
            // no earning request is raised.
            CurrencyAmount amount = new CurrencyAmount(new BigDecimal("0.0"), CurrencyEnum.ZAR);
            PropertyUtil.setCurrencyAmountPropertyOfKind(request, PropertyKind.AMOUNT, amount);
        }


        CurrencyAmount fringeBenefitAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.AMOUNT);
        // A null value, or a value of zero or less, skips the whole earning step. For example, the
        // 0.0 set in the else branch fails the "> 0.0" test.
        if (fringeBenefitAmount.getValue() != null &&
                fringeBenefitAmount.getValue().doubleValue() > 0.0) {

            // Both the request date and the executed date are stamped with the current time before
            // the earning request copies the request date.
            request.setRequestDate(DateUtil.getCurrentTimeSql());
            request.setExecutedDate(DateUtil.getCurrentTimeSql());

            // The earnings component is looked up on the agreement, not on the target component,
            // and it becomes the owner of the new request.
            OnlyActualDO earningComponent = OnlyActualUtil.getComponentOfKind(agreement, ComponentKind.EARNINGS);
            RequestDO VEDRequest = DistributePolicyEarningUtil.raiseEmptyRequestOfKind(appContext, earningComponent,
                    RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS);

            // The new request takes the request date stamped above and the original requested date
            // from this request.
            VEDRequest.setRequestDate(request.getRequestDate());
            VEDRequest.setRequestedDate(request.getRequestedDate());

            // The request is raised on the earnings component first; its properties are set on the
            // same object afterwards and read when it executes.
            DistributePolicyEarningUtil.raiseRequest(earningComponent, appContext, VEDRequest);

            //populate the other request properties
            PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.EARNINGTYPE,
                    new Long(SRSType.FRINGEBENEFITLOWORZEROINTERESTLOAN));
            PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.AMOUNT,
                    fringeBenefitAmount);
            PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.STARTDATE,
                    request.getRequestedDate());
            PropertyUtil.setStringPropertyOfKind(VEDRequest, PropertyKind.DESCRIPTION,
                    "Loan Fringe Benefit Amount");

            // Running the request with the shared logicContext carries over the AGREEMENT and
            // COMPONENT_PART attributes set earlier.
            OnlyActualUtil.execute(appContext, VEDRequest, logicContext);
        }
    }

    /**
     * Passes straight to the superclass execute without any fringe-benefit handling.
     */
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
        super.execute(appContext, onlyActual);
    }

    /**
     * Uses the inherited logic context, cast to LogicContext, so the three-argument execute gets a
     * context to write the agreement and component into.
     */
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        execute(appContext, request, (LogicContext) getLogicContext());
    }
}
