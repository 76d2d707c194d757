/*
 * Computes a recruitment overrider amount for each intermediary agreement as the walk leaves it,
 * and keeps a running total over all agreements visited. For each agreement, exitActual sums the
 * agreement's production-credit and bonus-production-credit earnings through a filtered DPE scan.
 * It compares that sum with the manpower minimum scaled by elapsed months, applies the per-mille
 * rate, logs the figures and adds the result to earnedAgrregate. storeResult then writes that
 * total onto the request, so it must run only after every agreement has been visited; the total is
 * never reset.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.LoggerDao;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ManpowerViewRow;

public class RecruitmentOverriderVisitor extends IntermediaryAgreementVisitor {

    /**
     * Running total over every agreement exited. It starts at zero and is only ever added to, so a
     * reused instance carries earlier totals forward.
     */
    private BigDecimal earnedAgrregate = BigDecimal.ZERO;

    private static final Logger logger = Logger.getLogger(RecruitmentOverriderVisitor.class);

    /**
     * The component kinds whose earnings count towards the aggregated PCR; they are copied once
     * into commKindsList, which aggregate hands to the filter.
     */
    private static final int[] commComponents = {ComponentKind.PRODUCTION_CREDITS, ComponentKind.BONUSPRODUCTIONCREDITS};
    /**
     * Shared by all instances; every filter receives this same list object.
     */
    private static List<Integer> commKindsList = new ArrayList<Integer>(commComponents.length);

    static {
        for (int comKind : commComponents) {
            commKindsList.add(comKind);
        }
    }

    public RecruitmentOverriderVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
        super(appContext, incentiveRequest);
    }

    /**
     * Called once per agreement after the agreements beneath it have been walked. The actual must
     * be an AgreementDO, or the cast below throws ClassCastException.
     */
    @Override
    public void exitActual(ApplicationContext appContext, ActualDO actual, int depth) {

        RequestDO incentiveRequest = getIncentiveRequest();

        AgreementDO intermediaryAgreement = (AgreementDO) actual;
        logger.info("Intermediary  Proper AgreementCode" + intermediaryAgreement.getExternalReference() + "objectid "
                + intermediaryAgreement.getObjectOid() + "------------------------------");

        GenericFilter filter = new GenericFilter();

        List applicableProducts = CalculateIncentivesUtil.getApplicableProductList(appContext, incentiveRequest, 1);
        // Aggregate the PCR contributed by this intermediary
        BigDecimal aggregatedNormalPCR = aggregate(appContext, incentiveRequest, filter, 1,
                applicableProducts, intermediaryAgreement, 10);

        // get the current year and current month from the period structure
        CalculationDateViewRow calculationDate = IncentiveAgreementRatingUtil.getCalculationDate(appContext,
                incentiveRequest).getDateRow(incentiveRequest.getExecutedDate());
        // The year picks the manpower element below; months scales that element's minimum PCR.
        int year = calculationDate.getYear();
        int months = calculationDate.getMonthFloor(incentiveRequest.getExecutedDate());
        // The retired-indicator property is read only to log it. When the agreement has no such
        // property, the stack trace is printed and the calculation carries on.
        try{
            logger.info("PropertyKind.RETIRED_INDICATOR details ");
            PropertyDO props = intermediaryAgreement.getPropertyOfKind(PropertyKind.RETIRED_INDICATOR);
            logger.info(props.getKind());
            logger.info(props.getObjectOid());
            logger.info(props.getValue());
        }catch(KindNotFoundException e){
            e.printStackTrace();
        }
        // get the manpower element so as to obtain manpower structure sequence and rates
        ManpowerViewRow manpower = IncentiveAgreementRatingUtil.getManpowerElement(appContext, year, intermediaryAgreement, incentiveRequest);
        logger.info("Manpower : " + manpower.getSequence().intValue());
        logger.info("MinimumPCR  : " + manpower.getMinimumPCR() + " Months : " + months);
        // Example: a minimum PCR of 100 with months 6 gives 600.
        BigDecimal minimumPCR = BigDecimalUtil.multiply(manpower.getMinimumPCR(), new BigDecimal(months));

        logger.info("aggregatedNormalPCR : " + aggregatedNormalPCR + "  MinimumPCR : " + minimumPCR);

        // Both stay zero unless a branch below sets them. An agreement in any other sequence, or
        // one that misses the minimum contract, is still logged and totalled with zero earned.
        BigDecimal recOverriderEarned = BigDecimal.ZERO;
        BigDecimal percentageMet = BigDecimal.ZERO;

        // Sequence 1 earns per mille on the whole PCR; sequences 2 and 3 only earn once the minimum contract is met
        int manpowerSequence = manpower.getSequence();
        // Example: an aggregated PCR of 20000 at a rate of 5 per mille gives 20000 × 5 / 1000 =
        // 100.
        if (manpowerSequence == 1) {
            recOverriderEarned = BigDecimalFactory.getInstance().divideAmount(BigDecimalUtil.multiply(aggregatedNormalPCR,
                    manpower.getRatePerMille()), BigDecimalUtil.THOUSAND);
        } else if (manpowerSequence == 2 || manpowerSequence == 3) {
            // Guards the division. intValue truncates, so a minimum below 1, such as 0.5, also
            // counts as zero and the agreement earns nothing.
            if (minimumPCR.intValue() != 0) {
                percentageMet = BigDecimalFactory.getInstance().dividePercentage(aggregatedNormalPCR, minimumPCR);
                logger.info("PercentageMet " + percentageMet);
                // Earning needs the percentage met to reach at least the manpower row's minimum
                // contract; an equal value qualifies.
                if (BigDecimalUtil.isGreaterThanOrEqual(percentageMet, manpower.getMinimumContract())) {
                    recOverriderEarned = BigDecimalFactory.getInstance().divideAmount(BigDecimalUtil.multiply(aggregatedNormalPCR,
                            manpower.getRatePerMille()), BigDecimalUtil.HUNDRED);
                }
            }
        }

        logger.info("Recruitment overrider earned by this intermediary :---- " + recOverriderEarned);
        // Added to the instance total that storeResult later writes out.
        earnedAgrregate = BigDecimalUtil.add(recOverriderEarned, earnedAgrregate );

        // log the earning of this intermediary
        LoggerDao reportLog = new LoggerDao();
        // Writes one audit row per agreement with the inputs and the result of this calculation.
        // The start date comes from the current agreement role rather than from the agreement.
        reportLog.logRecruitmentOverrider(incentiveRequest.getObjectOid(),
                intermediaryAgreement.getObjectOid(),
                intermediaryAgreement.getAgreementObjectReference().getComponentOid(),
                intermediaryAgreement.getAgreementObjectReference().getSpecificationOid(),
                intermediaryAgreement.getAgreementObjectReference().getTypeOid(),
                getAgreementRole().getStartDate(),
                percentageMet,
                manpowerSequence,
                aggregatedNormalPCR,
                manpower.getRatePerMille(),
                recOverriderEarned,
                intermediaryAgreement.getEndDate());

    }

    /**
     * Sums the filtered DPE amounts for one intermediary. The passed filter is changed in place:
     * it is narrowed to the given products, the contribution-increase indicator action, the
     * production credit kinds and this agreement's oid. The scoper then feeds each matching DPE to
     * a fresh AggregateAmountVisitor, whose total is returned.
     */
    private BigDecimal aggregate(ApplicationContext appContext, RequestDO incentiveRequest,
                                 GenericFilter filter, int measure, List applicableProductList, OnlyActualDO intermediaryAgreement, int contributionIncreaseIndicatorAction) {
        // This method uses an AggregateAmountVisitor to do the actual aggregation

        filter.setApplicableProductList(applicableProductList);
        filter.setContributionIncreaseIndicatorAction(contributionIncreaseIndicatorAction);
        filter.setComponentKindsList(commKindsList);
        filter.setTargetAgreementNumber(intermediaryAgreement.getObjectOid());

        // The window is recomputed on every call from the request's incentive component and the
        // current agreement role.
        DateRange newDates = CalculationDateRange.getCalculationDateRange(appContext, incentiveRequest,
                (AgreementDO) CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest), getAgreementRole());

        filter.setEndDate(newDates.getEnd());
        filter.setStartDate(newDates.getStart());

        // create a new AggregateAmountVisitor
        AggregateAmountVisitor visitor = new AggregateAmountVisitor();

        // scope the distributed policy earnings with the filter
        DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
        dpeScoper.scope(visitor);

        // return the aggregation
        return visitor.getAmountAggregate();

    }

    /**
     * Publishes the total of every exitActual so far as the request's recruitment overrider
     * result; calling it before the walk finishes stores a partial sum.
     */
    @Override
    public void storeResult(RequestDO incentiveRequest) {

        // store the result in the request
        PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest,
                PropertyKind.RECRUITMENT_OVERRIDER_RESULT, earnedAgrregate);
        logger.info("recruitment overrider earned " + earnedAgrregate);

    }
}
