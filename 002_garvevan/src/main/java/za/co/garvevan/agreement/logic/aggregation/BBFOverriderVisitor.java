/*
 * Sums production-credit earnings per business unit for each intermediary agreement handed to
 * exitActual. It then adds those sums into one of three running lists, chosen by the agreement's
 * BBF group property. exitActual starts a filter, and aggregate completes it with the component
 * kinds, the agreement id and the calculation dates. aggregate then runs a distributed policy
 * earnings scoper with a business-unit visitor, folds the result into the matching list and logs
 * the net total. The lists live on the instance and grow across calls, so storeResult, which
 * copies them onto the request, belongs after the last agreement has been visited, as
 * CalculateManagerAggregateUtil does after its walk.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.LoggerDao;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.calculateincentives.IncentiveRatingUtil;

/**
 * BBF and Override Calculation Visiter
 */
public class BBFOverriderVisitor extends IntermediaryAgreementVisitor {
    /** Aggregated PCR for BBF and Override IO*/
    List agreggatedPCRForIndependent = new ArrayList();
    /** Aggregated PCR for BBF and Override SH*/
    List agreggatedPCRForShareholder = new ArrayList();
    /** Aggregated PCR for BBF and Override BC*/
    List agreggatedPCRForBrokerConsultant = new ArrayList();
    /**
     * Component kinds whose earnings count towards the PCR; they reach the filter only as
     * commKindsList.
     */
    private static final int[] commComponents = new int[] {ComponentKind.PRODUCTION_CREDITS,ComponentKind.BONUSPRODUCTIONCREDITS,ComponentKind.INITIAL_ADVISORY_FEE_EXTENSTIONS_PRODUCTION_CREDITS};

    /**
     * List form of commComponents, filled once by the static block below and shared by every
     * instance, because the filter is given a list rather than an array.
     */
    private static List<Integer> commKindsList = new ArrayList<Integer>(commComponents.length);

    static
    {
        for (int comKind : commComponents)
        {
            commKindsList.add(comKind);
        }
    }

    public BBFOverriderVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
        super(appContext, incentiveRequest);
    }

    /** Calculate PCR For BBF and Override logic*/
    @Override
    public void exitActual(ApplicationContext appContext, ActualDO actual, int depth) {
        RequestDO incentiveRequest = getIncentiveRequest();
        AgreementDO intermediaryAgreement = (AgreementDO)actual;
        GenericFilter filter = new GenericFilter();

        List applicableProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, incentiveRequest, 1);
        // Only the contribution increase indicator action is set here; aggregate adds the rest of
        // the filter's settings before the scoper is built from it.
        filter.setContributionIncreaseIndicatorAction(10);
        aggregate(appContext, incentiveRequest, filter, applicableProductList, commComponents, intermediaryAgreement);
    }

    /** Aggregates the PCR per business unit for the intermediary agreement into its BBF group
     */
    private void aggregate(ApplicationContext appContext, RequestDO incentiveRequest, GenericFilter filter, List applicableProductList, int[] commComponents, OnlyActualDO intermediaryAgreement) {
        // Component kinds, target agreement, dates and products must all be on the filter before
        // it is handed to the scoper below, since the scoper is constructed from it.
        filter.setComponentKindsList(commKindsList);
        filter.setTargetAgreementNumber(intermediaryAgreement.getObjectOid());
        // The range is taken from the request's incentive component and the current agreement
        // role, not from the agreement being visited.
        DateRange newDates = CalculationDateRange.getCalculationDateRange(appContext, incentiveRequest, (AgreementDO)CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest), getAgreementRole());
        filter.setEndDate(newDates.getEnd());
        filter.setStartDate(newDates.getStart());
        AggregateAllocatedAmountByBusinessUnitVisitor amtByBusinessUnitVisitor = new AggregateAllocatedAmountByBusinessUnitVisitor();

        // This is to pick the reference data for SRS logic for the request date
        ArrayList productReferenceList = getProductReferenceList(incentiveRequest);
        amtByBusinessUnitVisitor.setProductReferenceList(productReferenceList);
        filter.setApplicableProductList(applicableProductList);
        // The scoper walks the earnings matching the completed filter and feeds each one to the
        // business-unit visitor; the per-unit totals are read only after scope returns.
        DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
        dpeScoper.scope(amtByBusinessUnitVisitor);
        List agreggatedPCRByBunit = amtByBusinessUnitVisitor.getAggregateByBusinessUnit();
        // Starts as null, so when the visitor reports no business units the loop is skipped and
        // null is what gets logged as the net PCR.
        BigDecimal netPCR = null;
        // Adds every business unit's amount into one net figure, which is used only for the log
        // line below.
        for (int i = 0; i < agreggatedPCRByBunit.size(); i++) {
            netPCR = BigDecimalUtil.add(netPCR, (BigDecimal)agreggatedPCRByBunit.get(i));
        }

        // add the aggregated PCR per business unit to the totals of the agreement's BBF group
        int bbfGroup = PropertyUtil.getIntegerPropertyOfKind(appContext, intermediaryAgreement, PropertyKind.BBF_GROUP);
        // Groups 1 and 2 select the independent and shareholder lists; any other value, for
        // example 0 or 3, falls through to the broker consultant list.
        if (bbfGroup == 1) {
            BigDecimalUtil.increment(agreggatedPCRForIndependent, agreggatedPCRByBunit);
        }
        else if (bbfGroup == 2) {
            BigDecimalUtil.increment(agreggatedPCRForShareholder, agreggatedPCRByBunit);
        }
        else { // broker consultant
            BigDecimalUtil.increment(agreggatedPCRForBrokerConsultant, agreggatedPCRByBunit);
        }

        // Records one row per visited agreement: the request, the agreement and its component,
        // specification and type ids, the net PCR and the group used.
        LoggerDao reportLog = new LoggerDao();
        reportLog.logBBFOverrider(incentiveRequest.getObjectOid(), intermediaryAgreement.getObjectOid(), intermediaryAgreement.getAgreementObjectReference().getComponentOid(), intermediaryAgreement.getAgreementObjectReference().getSpecificationOid(), intermediaryAgreement.getAgreementObjectReference().getTypeOid(), netPCR, bbfGroup);
    }

    /**
     * Looks up the product references valid on the request date through a caching rating factory;
     * a new factory and util are built on each call, which is once per visited agreement.
     */
    private ArrayList getProductReferenceList(RequestDO incentiveRequest) {
        CachingRatingBPOFactory ratingFactory = new CachingRatingBPOFactory(SRSLogicContext.getSRSLogicContext(), SRSLogicHomeMetaDataFactory.RATING_BPO);
        IncentiveRatingUtil iru = new IncentiveRatingUtil(ratingFactory);
        ArrayList productReferenceList = iru.lookupProductReference(incentiveRequest.getRequestDate());
        return productReferenceList;
    }

    /**
     * Stores the aggregated PCR of each BBF group on the request.
     */
    @Override
    public void storeResult(RequestDO incentiveRequest) {
        // Each group's list is written under its own property kind; a group that no agreement fell
        // into keeps its initial empty list.
        PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_PCR_INDEPENDENT, agreggatedPCRForIndependent);
        PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_PCR_SHAREHOLDER, agreggatedPCRForShareholder);
        PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_PCR_BROKERCONSULTANT, agreggatedPCRForBrokerConsultant);
    }
}
