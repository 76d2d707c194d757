/*
 * Computes the office allowance incentive. First it runs the paid-to-date calculation for the
 * office allowance provision type. Then it sums allocated production credits that pass a product,
 * component, agreement and date filter. It stores that sum on the request, runs the office
 * allowance calculation, and records the resulting AMOUNT under the office allowance type.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAllocatedAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates the office allowance incentive.
 */
public class CalculateOfficeAllowanceBehaviourLogic extends CalculateIncentivesBehaviourLogic {
    /**
     * The steps run in a fixed order: paid-to-date, then aggregation, then the allowance
     * calculation, then recording. Each step works on properties held by the same request.
     */
    @Override
    protected void execute(final ApplicationContext appContext, final RequestDO request) throws LogicExecutionException {

        // This one type is used both as the paid-to-date filter and as all three type arguments
        // when results are recorded.
        final long oaMPEType = SRSType.OFFICEALLOWANCEINCENTIVE;

        // A new logic context is built for this call rather than reusing the behaviour's own. It
        // is given only to the paid-to-date calculation.
        final LogicContext logicContext = new LogicContext();
        
        final List<Long> mpeTypes = new ArrayList<Long>();
        mpeTypes.add(new Long(oaMPEType));

        // This one-element list restricts the paid-to-date calculation to office allowance
        // provision elements.
        logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);
        
        OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE, null, logicContext);
        // Apply filter on the 1st tier production credits only.
        final GenericFilter filter = new GenericFilter();
        // The applicable products are looked up for tier 1, as the comment above says.
        final List applicableProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, request, 1);
        filter.setApplicableProductList(applicableProductList);
        filter.setContributionIncreaseIndicatorAction(10);

        // Only credits of these three component kinds take part in the sum.
        final List<Integer> componentKindsList = new ArrayList<Integer>(3);
        componentKindsList.add(ComponentKind.PRODUCTION_CREDITS);
        componentKindsList.add(ComponentKind.BONUSPRODUCTIONCREDITS);
        componentKindsList.add(ComponentKind.ONGOING_ADVISORY_FEE_EXTENSIONS_PRODUCTION_CREDITS);
        filter.setComponentKindsList(componentKindsList);
        // Credits are limited to the request's top-level agreement.
        filter.setTargetAgreementNumber(request.getTopLevelAgreementId());

        // The filter's start and end are taken from the same calculation date range for this
        // request.
        final DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, request);
        filter.setEndDate(range.getEnd());

        filter.setStartDate(range.getStart());

        final AggregateAllocatedAmountVisitor visitor = new AggregateAllocatedAmountVisitor();
        final DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
        // The scoper walks the distributed policy earnings that pass the filter and hands each one
        // to the visitor, which adds up the allocated amounts.
        dpeScoper.scope(visitor);

        // The sum is written to the request as AGGREGATED_NORMAL_PCR before the office allowance
        // calculation runs.
        visitor.storeResult(request, PropertyKind.AGGREGATED_NORMAL_PCR);
        
        OnlyActualUtil.performCalculationOfKind(request, appContext,
                CalculationKind.OFFICE_ALLOWANCE, null);
        // The AMOUNT property read here is the one on the request after the office allowance
        // calculation has run.
        CalculateIncentivesUtil.recordResults(appContext, request,
                PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,request,PropertyKind.AMOUNT),
                oaMPEType, oaMPEType, oaMPEType);
    }
}
