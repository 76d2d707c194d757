/*
 * Builds one combined policy count table over the intermediary agreements passed to exitActual.
 * For each agreement, aggregate filters distributed policy earnings of the policy-count component
 * by agreement and calculation dates. A number-of-months visitor builds that agreement's table,
 * and aggregate adds it into a running table held on the instance. The request's
 * AGGREGATED_POLICY_COUNT_TABLE property serves as a scratch slot for each agreement's table, and
 * storeResult overwrites it with the running total. For that reason storeResult must run after the
 * last agreement has been visited.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Persistency Calculation Visitor
 */
public class BBFPersistencyVisitor extends IntermediaryAgreementVisitor {
    /** agregatePolicyCountTable */
    List agreegatePolicyCountTable = new ArrayList();

    /**
     * Only the policy-count component is scoped; the static block copies it once into
     * commKindsList, which every instance shares and hands to the filter.
     */
    private static final int[] commComponents = new int[] {ComponentKind.POLICY_COUNT};
    private static List<Integer> commKindsList = new ArrayList<Integer>(commComponents.length);

    static
    {
        for (int comKind : commComponents)
        {
            commKindsList.add(comKind);
        }
    }

    public BBFPersistencyVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
        super(appContext, incentiveRequest);
    }

    /** Calculate Policy Count Table */
    @Override
    public void exitActual(ApplicationContext appContext, ActualDO actual, int depth) {
        RequestDO incentiveRequest = getIncentiveRequest();
        AgreementDO intermediaryAgreement = (AgreementDO)actual;
        GenericFilter filter = new GenericFilter();

        // The contribution increase indicator action set next is the only filter setting made
        // before aggregate fills in kinds, agreement, dates and products.
        List applicableProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, incentiveRequest, 0);
        filter.setContributionIncreaseIndicatorAction(10);
        
        aggregate(appContext,incentiveRequest, filter, applicableProductList, commComponents, intermediaryAgreement);
        
    }

    /** Aggregates the policy count table of the intermediary agreement
     */
    private void aggregate(ApplicationContext appContext, RequestDO incentiveRequest, GenericFilter filter, List applicableProductList, int[] commComponents, OnlyActualDO intermediaryAgreement) {
        filter.setComponentKindsList(commKindsList);
        filter.setTargetAgreementNumber(intermediaryAgreement.getObjectOid());
        // The range comes from the request's incentive component and agreement role, not from the
        // agreement being visited.
        DateRange newDates = CalculationDateRange.getCalculationDateRange(appContext, incentiveRequest, (AgreementDO)CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest), getAgreementRole());
        filter.setEndDate(newDates.getEnd());
        filter.setStartDate(newDates.getStart());
        AggregateAllocatedAmountByNumberOfMonthsVisitor numberOfMonthsVisitor = new AggregateAllocatedAmountByNumberOfMonthsVisitor();
        filter.setApplicableProductList(applicableProductList);
        DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
        dpeScoper.scope(numberOfMonthsVisitor);
        // Writing to the request and reading straight back is how the visitor's table is obtained
        // here; at this point the property holds only this agreement's table.
        numberOfMonthsVisitor.storeResult(incentiveRequest, PropertyKind.AGGREGATED_POLICY_COUNT_TABLE);
        // Aggregate the intermediary policy count table
        List intermediaryPolicyCountTable = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest, PropertyKind.AGGREGATED_POLICY_COUNT_TABLE);
        // The returned list replaces the running table, so the first agreement's table is combined
        // with the initially empty list.
        agreegatePolicyCountTable = BigDecimalUtil.increment(agreegatePolicyCountTable, intermediaryPolicyCountTable);
    }

    /**
     * Stores the aggregated policy count table on the request.
     */
    @Override
    public void storeResult(RequestDO incentiveRequest) {
        // Replaces the per-agreement table left by the last aggregate call with the running total;
        // when no agreement was visited, the initial empty list is stored.
        PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_POLICY_COUNT_TABLE, agreegatePolicyCountTable);
    }

}
