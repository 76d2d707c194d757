/*
 * Calculates an annual production bonus for a request and records the result. execute runs the
 * parent step and the paid-to-date step, then totals the annualised premium income for the
 * calculation period into the aggregated commission property. It then runs a first-year
 * persistency measure and copies its value onto the bonus request, because the bonus calculation
 * that follows reads that property. Finally it records the AMOUNT property, using one SRS type for
 * the MPE, the account entry and the payment.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.SecondaryMeasureFactory;
import za.co.garvevan.agreement.logic.aggregation.AggregateAllocatedAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Purpose: calculate the amount for production bonus that the agent qualifies
 * for.
 */
public class CalculateAnnualProductionBonusBehaviourLogic extends CalculateIncentivesBehaviourLogic {

    //Component kinds aggregated by the filter
    private static final int[] commComponents = { ComponentKind.ANNUALISED_PREMIUM_INCOME, };
    /**
     * Built once at class load from commComponents; with one entry in that array, this list holds
     * a single component kind that is shared by all instances.
     */
    private static List<Integer> commKindsList = new ArrayList<Integer>(commComponents.length);

    static {
        for (final int i : commComponents) {
            final Integer comKind = Integer.valueOf(i);

            commKindsList.add(comKind);
        }
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO annualPBRequest) throws LogicExecutionException {

        // The parent's step runs before any of the bonus-specific steps below.
        super.execute(appContext, annualPBRequest);

        // The same SRS type is used for all three records passed to recordResults.
        final long incentiveMPEType = SRSType.ANNUALPRODUCTIONBONUS;
        final long incentiveAccountEntryType = SRSType.ANNUALPRODUCTIONBONUS;
        final long incentivePaymentType = SRSType.ANNUALPRODUCTIONBONUS;

        //check if its already paid (i.e. marked as processed}
        calculateIncentivePaidToDate(appContext, annualPBRequest, incentiveMPEType);

        // The aggregate is written to AGGREGATED_COMMISSION on the bonus request before the
        // calculation is run.
        aggregateBasicAPI(appContext, annualPBRequest, PropertyKind.AGGREGATED_COMMISSION);

        //lookup the first year persistency
        final RequestDO persistencyRequest = SecondaryMeasureFactory.create(appContext, annualPBRequest,
                ComponentKind.FIRST_YEAR_PERSISTENCY);

        OnlyActualUtil.execute(appContext, persistencyRequest, new LogicContext());//persistency is static populate request.

        //set the persistency result
        try {
            final BigDecimal firstYearPersistency = PropertyUtil.getBigDecimalPropertyOfKind(appContext,
                    persistencyRequest, PropertyKind.PERSISTENCY);

            // Both failures print a stack trace and then raise an unchecked SystemException, so no
            // bonus is calculated without a persistency result.
            annualPBRequest.setValueOfPropertyOfKind(PropertyKind.PERSISTENCY_RESULT, firstYearPersistency);
        } catch (final ConformanceTypeViolationException c) {
            c.printStackTrace();

            throw new SystemException("Property of kind " + PropertyKind.PERSISTENCY
                    + " is not of the same conformance type as" + "Property of kind "
                    + PropertyKind.PERSISTENCY_RESULT, 0, 0);
        } catch (final KindNotFoundException e) {
            e.printStackTrace();

            throw new SystemException(e.getMessage(), 0, 0);
        }

        //Execute the production bonus calculator
        OnlyActualUtil.performCalculationOfKind(annualPBRequest, appContext, CalculationKind.ANNUAL_PRODUCTION_BONUS,
                null);

        // AMOUNT is read only after the calculation has run, so these two steps must stay in this
        // order.
        CalculateIncentivesUtil.recordResults(appContext, annualPBRequest, PropertyUtil.getCurrencyAmountPropertyOfKind(
                appContext, annualPBRequest, PropertyKind.AMOUNT), incentiveMPEType, incentiveAccountEntryType,
                incentivePaymentType);
    }

    /**
     * @param appContext
     * @param request
     * @param resultProperty
     */
    private void aggregateBasicAPI(ApplicationContext appContext, RequestDO request, int resultProperty) {
        final GenericFilter filter = new GenericFilter();

        filter.setComponentKindsList(commKindsList);
        // Only earnings for the request's top-level agreement are aggregated.
        filter.setTargetAgreementNumber(request.getTopLevelAgreementId());

        DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, request);
        // The period is stored on the request and also used as the filter's bounds, so the
        // recorded dates match the range that was totalled.
        PropertyUtil.setValueOfPropertyOfKind(request, PropertyKind.CALCULATION_PERIOD_END_DATE, range.getEnd());
        PropertyUtil.setValueOfPropertyOfKind(request, PropertyKind.CALCULATION_PERIOD_START_DATE, range.getStart());
        filter.setEndDate(range.getEnd());
        filter.setStartDate(range.getStart());

        List applicableProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, request, 3);
        filter.setApplicableProductList(applicableProductList);

        filter.setContributionIncreaseIndicatorAction(13);

        AggregateAllocatedAmountVisitor visitor = new AggregateAllocatedAmountVisitor();

        final DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
        // The scoper hands each earning that matches the filter to the visitor, and storeResult
        // then writes the visitor's total into resultProperty on the request.
        dpeScoper.scope(visitor);

        //store result on correct request property
        visitor.storeResult(request, resultProperty);
    }

}
