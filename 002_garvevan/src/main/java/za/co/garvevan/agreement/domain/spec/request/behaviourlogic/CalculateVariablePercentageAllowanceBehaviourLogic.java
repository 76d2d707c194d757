/*
 * Calculates a variable percentage allowance incentive for a request's incentive component. The
 * component kind chooses the money provision element types and role types. It also chooses the
 * single incentive element type under which the paid-to-date figure is calculated and the result
 * is recorded. A `MoneyProvisionElementFilter` is built from the intermediary agreement's money
 * scheduler, the applicable products, these type lists and the calculation date range. A
 * `MoneyProvisionElementScoper` passes the matching elements to an `AggregateAmountVisitor`. The
 * aggregate is stored on the request as aggregated commission before the allowance calculation
 * runs, and the request's amount property is then recorded as the result.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementFilter;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementScoper;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateVariablePercentageAllowanceBehaviourLogic extends
                                                               CalculateIncentivesBehaviourLogic {

    public CalculateVariablePercentageAllowanceBehaviourLogic() {
        super();
    }

    /**
     * The order matters: paid-to-date is calculated first, then the aggregate is stored on the
     * request, and only then is the allowance calculated. Finally the request's AMOUNT property is
     * recorded.
     */
    @Override
    protected void execute(ApplicationContext appContext, 
                           RequestDO request,
                            OnlyActualDO incentiveComponent) throws LogicExecutionException {        
        // 1. Set the parameters
        MoneyProvisionElementFilter mpeFilter = new MoneyProvisionElementFilter();
        AgreementDO agreementDO=CalculateIncentivesUtil.getIntermediaryAgreement(request);
        // The money scheduler is found through the FE money scheduler role on the intermediary
        // agreement, and the filter later restricts elements to that scheduler.
        ObjectReference moneySchedulerObjectRef =
            FtxUtil.getMoneySchedulerObjectReference(RoleKind.FE_MONEY_SCHEDULER, agreementDO);
        // Both incentive kinds share the same money provision type, distributed policy earnings.
        // Only the element and role type lists differ by kind.
        List moneyProvisionTypeList = new ArrayList(1);
        moneyProvisionTypeList.add(new Long(SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION));
        List moneyProvisionRoleTypeList = new ArrayList(1);
        List moneyProvisionElementTypeList = new ArrayList(3);
        // -1 is only a starting value. Each supported branch below replaces it, and any other kind
        // throws, so -1 never reaches the calculations.
        long variablePercentageMPEType = -1;
        // For the annual contribution increase allowance, only renewal commission elements held in
        // the annual money provision role are aggregated.
        if (incentiveComponent.getKind() == ProductKind.ANNUAL_CONTRIBUTION_INCREASE_ALLOWANCE) {
            variablePercentageMPEType = SRSType.VARIABLEPERCENTAGEALLOWANCEACIINCENTIVE;
            moneyProvisionElementTypeList.add(new Long(SRSType.RENEWALCOMMISSION));
            moneyProvisionRoleTypeList.add(new Long(SRSType.ANNUALMONEYPROVISIONROLE));
        } else if (incentiveComponent.getKind() == ProductKind.CORPORATE_RENEWAL_ALLOWANCE) {
            variablePercentageMPEType =
                    SRSType.VARIABLEPERCENTAGEALLOWANCECORPORATERENEWALINCENTIVE;
            moneyProvisionElementTypeList.add(new Long(SRSType.STANDARDCORPORATESUBSEQUENTCOMMISSION));
            variablePercentageMPEType =
                    SRSType.VARIABLEPERCENTAGEALLOWANCECORPORATERENEWALINCENTIVE;
            moneyProvisionElementTypeList.add(new Long(SRSType.STANDARDCORPORATESUBSEQUENTCOMMISSION));
            // The corporate renewal allowance aggregates across three roles: basic, ad hoc and
            // annual.
            moneyProvisionRoleTypeList.add(new Long(SRSType.BASICMONEYPROVISIONROLE));
            moneyProvisionRoleTypeList.add(new Long(SRSType.ADHOCMONEYPROVISIONROLE));
            moneyProvisionRoleTypeList.add(new Long(SRSType.ANNUALMONEYPROVISIONROLE));
        } else {
            // An unsupported kind stops the logic before any calculation runs or any property is
            // stored on the request.
            throw new SystemException("Incentive Kind " +
                                      incentiveComponent.getKind() +
                                      " is not supported, no MPE Types mapped", 0,  
                                      0);
        }

        // 2. Calculate the amount paid to date
        LogicContext logicContext = new LogicContext();
        // The paid-to-date calculation reads its element types from the logic context. Here it
        // receives only the kind's variable percentage type, the same type used when recording
        // results.
        ArrayList mpeTypes = new ArrayList();
        mpeTypes.add(new Long(variablePercentageMPEType));
        logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES",mpeTypes);
        OnlyActualUtil.performCalculationOfKind(request, appContext,
                                                CalculationKind.INCENTIVE_PAID_TO_DATE,
                                                null,logicContext);

        // Products come from the request through `CalculateIncentivesUtil`, with the argument 3
        // passed as given.
        List applicableProductList =
            CalculateIncentivesUtil.getApplicableProductList(appContext, request, 3);
        mpeFilter.setApplicableProductList(applicableProductList);
        System.out.println(applicableProductList);
        // Sync up the filter details //
        mpeFilter.setMoneyScheduler(moneySchedulerObjectRef);
        mpeFilter.setMoneyProvisionElementTypeList(moneyProvisionElementTypeList);
        mpeFilter.setMoneyProvisionRoleTypeList(moneyProvisionRoleTypeList);
        mpeFilter.setMoneyProvisionTypeList(moneyProvisionTypeList);

        // The same date range bounds the scoped elements at both ends, so elements dated outside
        // the request's calculation period are not aggregated.
        DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, request);
        mpeFilter.setEndDate(range.getEnd());
        mpeFilter.setStartDate(range.getStart());
        MoneyProvisionElementScoper mpeScoper = new MoneyProvisionElementScoper(mpeFilter, 
                                                                                appContext);
        AggregateAmountVisitor visitor = new AggregateAmountVisitor();

        // The scoper visits each element that matches the filter, and the visitor accumulates
        // their amounts. The total is later stored as aggregated commission, ready for the
        // allowance calculation.
        mpeScoper.scope(visitor);

        // 4. Store the computed aggregate on the request
        visitor.storeResult(request, PropertyKind.AGGREGATED_COMMISSION);
        
        // 5. Calculate Variable Percentage Allowance
        OnlyActualUtil.performCalculationOfKind(request, appContext, 
                                                CalculationKind.VARIABLE_PERCENTAGE_ALLOWANCE, null);
        
        // 6. Store the result of the calculation
        CalculateIncentivesUtil.recordResults(appContext, 
                request,  PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,request,PropertyKind.AMOUNT),
                variablePercentageMPEType,variablePercentageMPEType,
                variablePercentageMPEType);
        
    }

   
} // end CalculateVariablePercentageAllowanceBehaviourLogic
