/*
 * Prepares the inputs for the administration allowance on an incentive request, then hands over to
 * the inherited calculation flow. execute stores the request and context in fields, records the
 * agreement's non-short-term AQC codes ordered by AQC type description, and records the production
 * club status name and id for the run date before calling super.execute. getDPEFilter and
 * getDPEVisitor build their objects once per instance and cache them in fields; getDPEFilter reads
 * the fields that execute sets. onAggregationComplete reads the visitor that getDPEVisitor created
 * and stores one rounded aggregation per AQC category as a list property.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.agreement.logic.aggregation.AdminAllowanceDPEPerAQCCategoryVisitor;
import za.co.garvevan.agreement.logic.aggregation.AggregationVisitor;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.party.aqcdetail.EffectiveAQCDTO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductPerAQCTypeFLO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.SchedulingLoggingKeys;

/**
 * CalculateAdministrationAllowanceBehaviourLogic
 * Used to calculate the admin allowance component of agency remuneration
 */
public class CalculateAdministrationAllowanceBehaviourLogic extends AgencyIncentiveBehaviourLogic {

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(CalculateAdministrationAllowanceBehaviourLogic.class);

    /**
     * Visitor used to get aggregation value
     */
    private AdminAllowanceDPEPerAQCCategoryVisitor visitor;

    /**
     * Measure type used to get aggregation by
     */
    private int MEASURE_TYPE_USED = 5;

    /**
     * Keep handle to request
     */
    private RequestDO incentiveRequest;

    /**
     * Keep handle to application context
     */
    private ApplicationContext appContext;

    /**
     * Handle to DPE filter
     */
    private GenericFilter filter;

    /**
     * Empty constructor, assigned component and property script name
     */
    public CalculateAdministrationAllowanceBehaviourLogic() {
        // Ties this logic to the administration allowance SRS type with an amount property kind.
        super(SRSType.ADMINISTRATIONALLOWANCE, PropertyKindEnumeration.AMOUNT);
    }

    /**
     * Overridden to produce specific order required for this incentive type
     * @return Set
     */
    @Override
    protected Set<CalculationKindEnumeration> getOrderedCalculations() {
        // A LinkedHashSet keeps insertion order, so the rate per mille per AQC type runs first,
        // then the amount due, then the amount payable.
        Set<CalculationKindEnumeration> orderedCalcs = new LinkedHashSet<CalculationKindEnumeration>();
        orderedCalcs.add(CalculationKindEnumeration.RATEPERMILLEPERAQCTYPECALCULATION);
        orderedCalcs.add(CalculationKindEnumeration.ADMINISTRATIONALLOWANCEDUECALCULATION);
        orderedCalcs.add(CalculationKindEnumeration.ADMINISTRATIONALLOWANCEPAYABLECALCULATION);
        return orderedCalcs;
    }

    /**
     * Returns filter used to get relevant dpe to include in aggregation
     * @return Filter
     */
    @Override
    protected Filter getDPEFilter() {
        // Built on first call and reused on every later call; the appContext and incentiveRequest
        // fields must already be set by execute, because they feed the lookups below.
        if (filter == null) {
            filter = new GenericFilter();
            // Both the component kinds and the product list are looked up for the same measure
            // type as the visitor, so the filter and the visitor work on one consistent set of
            // data.
            List<Integer> compKindsList = IncentiveAgreementRatingUtil.getComponentKindsApplicable(appContext,
                    incentiveRequest,
                    getIncentiveComponentFromRequest(incentiveRequest),
                    getTopLevelAgreement(incentiveRequest),
                    MEASURE_TYPE_USED);
            List commApplicableProducts = CalculateIncentivesUtil.getApplicableProductList(appContext, incentiveRequest,
                    MEASURE_TYPE_USED, getTopLevelAgreement(incentiveRequest), getIncentiveComponentFromRequest(incentiveRequest), true);
            if (filter == null) {
                String message = "DPE filter sent in was null, please rectify";
                throw new SystemException(message, 0, 0);
            }
            filter.setApplicableProductList(commApplicableProducts);
            filter.setComponentKindsList(compKindsList);
            filter.setContributionIncreaseIndicatorAction(10);
            // The end date of this range is also the fallback run date that execute uses for the
            // production club lookup.
            DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, incentiveRequest);
            filter.setEndDate(range.getEnd());
            filter.setStartDate(range.getStart());
            // Only DPE for the top-level agreement's oid pass the filter.
            filter.setTargetAgreementNumber(getTopLevelAgreement(incentiveRequest).getObjectOid());
        }
        return filter;
    }

    /**
     * Returns visitor used in aggregation
     * @param appContext ApplicationContext
     * @param incentiveRequest RequestDO
     * @return AggregationVisitor
     */
    @Override
    protected AggregationVisitor getDPEVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
        // Created once and cached; later calls return the same visitor and ignore their arguments.
        if (visitor == null) {
            //get product per aqc for relevant component and agreement and measure type
            List<ProductPerAQCTypeFLO> mappingDetails =
                    getRatingEntityManager().getProductPerAQCTypeUsingMeasureType(getIncentiveComponentFromRequest(incentiveRequest).getKind(),
                            getTopLevelAgreement(incentiveRequest).getKind(),
                            MEASURE_TYPE_USED);
            logger.info("Found " + mappingDetails.size() + " product mappings(incentive kind = " +
                        getIncentiveComponentFromRequest(incentiveRequest).getKind() +
                        " agmt kind = " + getTopLevelAgreement(incentiveRequest).getKind() +
                        " measure type = " + MEASURE_TYPE_USED + ")");
            // The visitor receives the product-to-AQC-type mappings and collects totals keyed by
            // AQC type id, which onAggregationComplete later reads.
            visitor = new AdminAllowanceDPEPerAQCCategoryVisitor(incentiveRequest, mappingDetails);
        }
        return visitor;
    }

    /**
     * Overriden to add aggregation value to property script
     * @throws LogicExecutionException
     */
    @Override
    protected void onAggregationComplete() throws LogicExecutionException {
        // The visitor field must already be set by getDPEVisitor, because it is read here directly
        // rather than through the getter.
        HashMap<Integer, BigDecimal> aggregationMap = visitor.getAggregationMap();
        if (aggregationMap == null) {
            throw new LogicExecutionException("onAggregationComplete Method called but aggregationMap was null", 0, 0);
        }
        //get aggregations ordered by AQC type so they can be stored in a list of the same order
        SortedSet<TypeSortObject> sortedSet = new TreeSet<TypeSortObject>();
        for (Integer aqcTypeID : aggregationMap.keySet()) {
            BigDecimal aggregation = aggregationMap.get(aqcTypeID);
            logger.info("Aggregation complete, aggregation for type " + aqcTypeID + " = " + aggregation);
            TypeSortObject sortObj = new TypeSortObject(aqcTypeID, aggregation);
            sortedSet.add(sortObj);
        }
        //loop through ordered set and store property
        ArrayList<BigDecimal> aggregationList = new ArrayList<BigDecimal>();
        for (TypeSortObject sortObj : sortedSet) {
            // Each value is rounded to two places, half up, so 1234.565 becomes 1234.57.
            aggregationList.add(sortObj.aggregation.setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        // Each position in the stored list matches one AQC category in the sorted order, so the
        // list has no keys of its own.
        PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY.getValue(), aggregationList);
    }

    /**
     * Overridden to add search for AQC code
     * @param appContext ApplicationContext
     * @param incentiveRequest RequestDO
     * @throws LogicExecutionException, SystemException
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO incentiveRequest) throws LogicExecutionException, SystemException {
        //keep handles
        this.incentiveRequest = incentiveRequest;
        // These fields must be set before getDPEFilter runs, both further down in this method and
        // later in the inherited flow.
        this.appContext = appContext;
        //get agreement handle to fetch AQC code with
        AgreementDO agmt = getTopLevelAgreement(incentiveRequest);
        List<EffectiveAQCDTO> aqcDetails;
        try {
            // A DataNotFoundException is wrapped so that callers only have to handle
            // LogicExecutionException.
            aqcDetails = getAgreementManagement().getAQCodesForAgreement(agmt.getObjectOid());
        } catch (DataNotFoundException e1) {
            throw new LogicExecutionException("Could not get the AQC codes for the agreement, msg : " + e1.getMessage(), 0, 0, e1);
        }
        //add codes to a sorted set so they are ordered by AQC type description
        SortedSet<AQCScoreSortObject> aqcCodes = new TreeSet<AQCScoreSortObject>();
        // A null or empty result stops the run here, so super.execute never runs without AQC
        // codes.
        if (aqcDetails == null || aqcDetails.size() == 0) {
            String error = "No AQC codes found for agreement " + agmt.getObjectOid();
            logger.error(error);
            throw new LogicExecutionException(error, 0, 0);
        } else {
            //loop through the codes, skipping short term ones
            for (EffectiveAQCDTO aqc : aqcDetails) {
                // Short-term AQC codes are left out of the stored list.
                if (!aqc.getAqcType().equals(AQCType.SHORT_TERM)) {
                    // Codes are ordered by their type's description; two codes whose types share a
                    // description collapse into one entry.
                    AQCScoreSortObject sortObj = new AQCScoreSortObject(aqc.getValue(), aqc.getAqcType());
                    logger.info("AQC Code found for agreement " + agmt.getObjectOid() + " for " + aqc.getAqcType().getDesc() + " = " + aqc.getValue());
                    aqcCodes.add(sortObj);
                }
            }
            //add ordered codes to list
            ArrayList<String> aqcList = new ArrayList<String>();
            for (AQCScoreSortObject aqc : aqcCodes) {
                logger.info("AQC Code ordered =  " + aqc.score);
                // Only the code values are stored, in description order.
                aqcList.add(aqc.score);
            }
            //update incentive property script with the list
            PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AQCSCORES.getValue(), aqcList);
            //now get detail on the production club status
            try {
                // The scheduler's date is preferred; if it is absent, getDPEFilter is called,
                // which builds and caches the filter, and its calculation end date is used
                // instead.
                Date runDate = (Date) appContext.getCustomProperty(SchedulingLoggingKeys.SCHEDULE_DATE);
                runDate = (runDate != null ? runDate : ((GenericFilter)getDPEFilter()).getEndDate());
                if (runDate == null) {
                    throw new LogicExecutionException("Issue getting date to use to look up production club status both context run date and calculation end dates were null", 0, 0);
                }
                // The agreement lookup takes a java.sql.Date, so the run date is converted.
                TemporalPropertyValue property = agmt.getTemporalPropertyValueOfKind(appContext, PropertyKindEnumeration._MANUALPRODUCTIONCLUBSTATUS, new java.sql.Date(runDate.getTime()));
                // A manual status takes precedence; the calculated status is consulted only when
                // the manual one is missing or has a null value, and both missing ends the run.
                if (property == null || property.getValue() == null) {
                    property = agmt.getTemporalPropertyValueOfKind(appContext, PropertyKindEnumeration._CALCULATEDPRODUCTIONCLUBSTATUS, new java.sql.Date(runDate.getTime()));
                    if (property == null || property.getValue() == null) {
                        throw new LogicExecutionException("Could not get the production club status due to both manual and calculated values not being found on date " + runDate +
                                                          ". These values are required for this incentive", 0, 0);
                    }
                }
                Integer statusID;
                // The temporal property's value is used directly as the production club status id.
                statusID = (Integer)property.getValue();
                List<IDValueDTO> statusNames = getRatingEntityManager().getAllProductionClubStatus();
                String prodStatusName = null;
                // Linear search for the status whose oid equals the id; if none matches,
                // prodStatusName stays null and null is stored as the snapshot.
                for (IDValueDTO statusName : statusNames) {
                    if (statusName.getOid() == statusID.intValue()) {
                        prodStatusName = statusName.getName();
                        break;
                    }
                }
                // Both the readable name and the numeric id are saved on the request.
                PropertyUtil.setStringPropertyOfKind(incentiveRequest, PropertyKindEnumeration._PRODUCTIONCLUBSTATUSSNAPSHOT, prodStatusName);
                PropertyUtil.setIntegerPropertyOfKind(incentiveRequest, PropertyKindEnumeration._PRODUCTIONCLUBSTATUSID, statusID);
                logger.info("Production Club status found for agreement " + agmt.getObjectOid() + " = " + prodStatusName);
            } catch (KindNotFoundException e) {
                // Property lookup errors are wrapped with the underlying message and cause.
                throw new LogicExecutionException("Could not get the production club status due to an error, msg : " + e.getMessage(), 0, 0, e);
            } catch (ConformanceTypeViolationException e) {
                // Conformance errors are wrapped in the same way as kind lookup errors.
                throw new LogicExecutionException("Could not get the production club status due to an error, msg : " + e.getMessage(), 0, 0, e);
            }
        }
        // Reached only after the AQC codes and the production club status have both been stored,
        // so the ordered calculations can read them.
        super.execute(appContext, incentiveRequest);
    }

    /**
     * Internal class used to order the AQC categories
     * so we can store it in a list in a specific order
     */
    private class TypeSortObject implements Comparable<TypeSortObject> {
        /**
         * Pairs an AQC type id with its total so that the totals can be sorted by category.
         */
        private Integer aqcTypeID;
        private BigDecimal aggregation;
        private AQCType aqcType;

        private TypeSortObject(Integer aqcTypeID, BigDecimal aggregation) {
            this.aqcTypeID = aqcTypeID;
            this.aggregation = aggregation;
            if (aqcTypeID != null) {
                // The AQC type is resolved from the rating id; compareTo also handles the case
                // where no type is resolved.
                aqcType = AQCType.getAqcTypeForRatingID(aqcTypeID);
            }
        }

        @Override
        public int compareTo(TypeSortObject o) {
            // If either side lacks a resolved type, the raw ids are compared (for example, ids 3
            // and 1 order as 1 then 3); otherwise the type descriptions are compared
            // alphabetically.
            if (aqcType == null || o.aqcType == null) {
                return aqcTypeID.compareTo(o.aqcTypeID);
            } else {
                return aqcType.getDesc().compareTo(o.aqcType.getDesc());
            }
        }
    }

    /**
     * Internal class used to order the AQC Code values
     * so we can store it in a list in a specific order
     */
    private class AQCScoreSortObject implements Comparable<AQCScoreSortObject> {
        /**
         * Holds the AQC code value that goes into the AQCSCORES list.
         */
        private String score;
        private AQCType aqcType;

        private AQCScoreSortObject(String score, AQCType aqcType) {
            this.score = score;
            this.aqcType = aqcType;
        }

        @Override
        public int compareTo(AQCScoreSortObject o) {
            // Orders codes alphabetically by AQC type description, the same ordering rule
            // TypeSortObject uses when types are resolved.
            return aqcType.getDesc().compareTo(o.aqcType.getDesc());
        }
    }
}
