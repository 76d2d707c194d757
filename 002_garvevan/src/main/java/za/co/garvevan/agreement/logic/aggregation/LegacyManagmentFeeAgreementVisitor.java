package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeRatesPerCategoryFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;

/**
 * This is the legacy management fee agreement visitor class, which extends the FranchiseAgreementDPEVisitor
 * class, and aggregates the legacy management fee DPE per product category.
 * 
 */
public class LegacyManagmentFeeAgreementVisitor
    extends
    FranchiseAgreementDPEVisitor
{

    private static final Logger                                           logger                         = Logger.getLogger(LegacyManagmentFeeAgreementVisitor.class);

    private HashMap<Integer, BigDecimal>                                  aggregationMap;
    private List<EntrepreneurManFeeRatesPerCategoryFLO>                   rates;
    private List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory;
    /**
     * Measure type used for the parent, the product mapping and the first set of component kinds.
     */
    public static final int                                               measureType               = 5;
    /**
     * Second measure type; its component kinds are added after those of measureType.
     */
    public static final int                                              corpMeasureType               = 7;
    private int[]                                                         compKinds                                = null;

    public LegacyManagmentFeeAgreementVisitor(
        ApplicationContext appContext,
        RequestDO incentiveRequest,
        AgreementDO incentiveComponent)
    {
        super(appContext, incentiveRequest, incentiveComponent, measureType);
    }

    /**
     * This method will return the aggregation map, creating it on first use
     * 
     * @return the aggregation map for the MFR AgreementVisitor
     */
    private HashMap<Integer, BigDecimal> getAggregationMap()
    {
        if (aggregationMap == null) aggregationMap = new HashMap<Integer, BigDecimal>();

        return aggregationMap;
    }

    /**
     * This method will store the result of the agreement visitor traversal on the incentive request
     * to be picked up by the incentive logic later
     * 
     * @param incentiveRequest
     *            a {@link RequestDO} object instance
     */
    @Override
    public void storeResult(
        RequestDO incentiveRequest)
    {
        ArrayList<BigDecimal> aggregationList = new ArrayList<BigDecimal>(getAggregationMap().keySet()
            .size());
        BigDecimal totalAmount = BigDecimal.ZERO;

        SortedSet<Integer> categorySet = new TreeSet<Integer>();
        categorySet.addAll(getAggregationMap().keySet());

        for (Integer categoryID : categorySet)
        {
            BigDecimal currentAmount = (BigDecimal) getAggregationMap().get(
                categoryID);
            aggregationList.add(currentAmount);
            totalAmount = BigDecimalUtil.add(
                currentAmount,
                totalAmount);
        }

        PropertyUtil.setListPropertyOfKind(
            incentiveRequest,
            PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY.getValue(),
            aggregationList);
        PropertyUtil.setBigDecimalPropertyOfKind(
            incentiveRequest,
            PropertyKindEnumeration.AGGREGATEDPRIMARYMEASURE.getValue(),
            totalAmount);
    }

    /**
     * This method is responsible for returning the AggregationVisitor that will be accepted by the scoper for the
     * aggregation of the required DPE measure on the request or incentive component
     * 
     * @param incentiveRequest
     *            a {@link RequestDO} object instance
     * @return an {@link AggregationVisitor} object instance
     */
    @Override
    public AggregationVisitor getAggregationVisitor(
        RequestDO incentiveRequest)
    {

        // Rates fix which category buckets exist; the product mappings only route DPEs into them.
        rates = getRatingEntityManager().getEntrepreneurRatesPerCategory(
            this.getIncentiveComponent().getKind(),
            this.getTopLevelAgreement().getKind(),
            false);
        productsPerCategory = getRatingEntityManager().getEntrepreneurProductsPerCategoryAndMeasureType(
            getIncentiveComponent().getKind(),
            getTopLevelAgreement().getKind(),
            measureType);
        // Version recording is best effort; a failure is logged and aggregation carries on.
        if (productsPerCategory != null
            && productsPerCategory.size() > 0
            && incentiveRequest.existsPropertyOfKind(
                new ApplicationContext(),
                PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED))
            try
            {
                incentiveRequest.setValueOfPropertyOfKind(
                    PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED,
                    productsPerCategory.get(
                        0).getVersionID());
            }
            catch (Exception e)
            {
                logger.error(
                    "Could not set the applicable product version on the request as an error occured. MSG: "
                        + e.getMessage(),
                    e);
            }

        // Checks only for null; an empty rate list creates no buckets, so every mapped DPE would
        // then fail against the missing category.
        if (rates == null)
        {
            logger.error("The rates returned for the incentive were null or empty, please rectify.");
            throw new SystemException(
                "The rates returned for the incentive were null or empty, please rectify.", 0, 0);
        }

        // Seeds every rate category with zero so storeResult reports all categories, in ascending
        // ID order.
        for (EntrepreneurManFeeRatesPerCategoryFLO fee : rates)
            getAggregationMap().put(
                fee.getCategoryID(),
                BigDecimal.ZERO);
        

        return new LegacyManagmentFeeAggregateAmountByProductCategoryVisitor(
            incentiveRequest,
            getAggregationMap(),
            productsPerCategory,
            getIncentiveDetailFLO());
    }

    /**
     * The method is responsible for returning the appropriate filter for the DPE Scoper
     * 
     * @return A {@link GenericFilter} object instance
     */
    @Override
    public GenericFilter getFilter()
    {
        GenericFilter filter = new GenericFilter();
        filter.setContributionIncreaseIndicatorAction(10);
        return filter;
    }

    /**
     * This method is responsible for returning the product enumeration from the rating entities, used by the incentive
     * flo object to determine the incentive detail used for the incentive request
     * 
     * @return a {@link ProductKindEnumeration} object instance
     */
    @Override
    public ProductKindEnumeration getIncentiveProduct()
    {
        return ProductKindEnumeration.LEGACYMANAGEMENTFEEPRODUCT;
    }
    
    /**
     * @see za.co.garvevan.agreement.logic.aggregation.AgreementVisitor#getApplicableComissionKinds(za.co.garvevan.common.domain.ApplicationContext)
     */
    @Override
    public int[] getApplicableComissionKinds(ApplicationContext appContext)
    {
        // Cached on first call; the later appContext arguments are ignored.
        if (compKinds == null)
        {
            List<Integer> compKindsList = IncentiveAgreementRatingUtil.getComponentKindsApplicable(
                appContext,
                this.getIncentiveRequest(),
                this.getIncentiveComponent(),
                this.getTopLevelAgreement(),
                measureType);
            List<Integer> corpCompKindsList = IncentiveAgreementRatingUtil.getComponentKindsApplicable(
                appContext,
                this.getIncentiveRequest(),
                this.getIncentiveComponent(),
                this.getTopLevelAgreement(),
                corpMeasureType);
            // The array holds the measureType kinds first and then the corpMeasureType kinds; a
            // kind in both lists appears twice.
            compKinds = new int[compKindsList.size() + corpCompKindsList.size()];
            int counter = 0;
            for (Integer comp : compKindsList)
                compKinds[counter++] = comp;
            for (Integer comp : corpCompKindsList)
                compKinds[counter++] = comp;
        }
        return compKinds;
    }

}
