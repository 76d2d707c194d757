package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.rating.description.DescriptionKindType;
import za.co.garvevan.persistence.rating.IDescriptionEntityManager;
import za.co.garvevan.persistence.rating.entity.Description;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;

/**
 * Aggregates the legacy FMF measure per franchise distribution kind and stores the per-kind
 * amounts and their total on the incentive request.
 */
public class LegacyFMFAgreementVisitor extends FranchiseAgreementDPEVisitor
{

    private static final Logger            logger = Logger.getLogger(LegacyFMFAgreementVisitor.class);
    private HashMap<Integer, BigDecimal>   aggregationMap;
    private List<Description>              franchiseDistributionKinds;
    private int[]                          compKinds = null;
    /**
     * Measure type passed to the parent, to the rating lookup of products per category and to the
     * component-kind lookup; all three must agree.
     */
    private static final int               measureType = 3;

    /**
     * This is the constructor for the Legacy FMF Agreement Visitor class
     * 
     * @param appContext
     * @param incentiveRequest
     * @param incentiveComponent
     */
    public LegacyFMFAgreementVisitor(
        ApplicationContext appContext,
        RequestDO incentiveRequest,
        AgreementDO incentiveComponent)
    {
        super(appContext, incentiveRequest, incentiveComponent, measureType);
    }

    /**
     * This method will return the aggregation map, creating it on first use
     * 
     * @return the aggregation map for the FMF AgreementVisitor
     */
    private HashMap<Integer, BigDecimal> getAggregationMap()
    {
        if (aggregationMap == null)
            aggregationMap = new HashMap<Integer, BigDecimal>();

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
    public void storeResult(RequestDO incentiveRequest)
    {
        // Capacity matches the number of aggregated keys, so the list is filled without resizing.
        ArrayList<BigDecimal> aggregationList = new ArrayList<BigDecimal>(getAggregationMap().keySet().size());
        BigDecimal totalAmount = BigDecimal.ZERO;

        // Keys are copied into a TreeSet so the per-category list is in ascending key order;
        // HashMap iteration order is not defined, and consumers reading the list by position
        // depend on this order.
        SortedSet<Integer> categorySet = new TreeSet<Integer>();
        categorySet.addAll(getAggregationMap().keySet());

        for (Integer categoryID : categorySet)
        {
            BigDecimal currentAmount = (BigDecimal) getAggregationMap().get(categoryID);
            aggregationList.add(currentAmount);
            // The total is the sum of every value in the map, so it always equals the sum of the
            // stored list.
            totalAmount = BigDecimalUtil.add(currentAmount, totalAmount);
        }

        // If getAggregationVisitor was never called the map is empty, and an empty list with a
        // zero total is stored.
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
    public AggregationVisitor getAggregationVisitor(RequestDO incentiveRequest)
    {
        IDescriptionEntityManager descriptionManager;
        try
        {
            descriptionManager = (IDescriptionEntityManager) ServiceLocator
                .lookupService(IDescriptionEntityManager.class);
        }
        catch (NamingException e)
        {
            throw new SystemException("Description Entity Manager could not be found. MSG " + e.getMessage(), 0, 0, e);
        }

        try
        {
            // Only records which product version was used; any failure here is logged and
            // swallowed so the aggregation still runs.
            List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory = getRatingEntityManager()
                .getEntrepreneurProductsPerCategoryAndMeasureType(
                    getIncentiveComponent().getKind(),
                    getTopLevelAgreement().getKind(),
                    measureType);
            // The version ID is taken from the first mapping only, and only when the request
            // already carries the property.
            if (productsPerCategory != null
                && productsPerCategory.size() > 0
                && incentiveRequest.existsPropertyOfKind(
                    new ApplicationContext(),
                    PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED))
                incentiveRequest.setValueOfPropertyOfKind(
                    PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED,
                    productsPerCategory.get(0)
                        .getVersionID());
        }
        catch (Exception e)
        {
            logger.error(
                "Could not set the applicable product version on the request as an error occured. MSG: "
                    + e.getMessage(),
                e);
        }

        // The field is assigned here and replaced below by a copy, so it never holds the manager's
        // own list.
        List<Description> distributionKinds = franchiseDistributionKinds = descriptionManager
            .findValuesByName(DescriptionKindType.FRANCHISE_DISTRIBUTION_KIND.getName());

        if (distributionKinds == null) throw new SystemException(
            "The distribution kinds returned a null list, please rectify.", 0, 0);

        // One extra slot is reserved for the reference-0 entry added below.
        franchiseDistributionKinds = new ArrayList<Description>(distributionKinds.size() + 1);
        franchiseDistributionKinds.addAll(distributionKinds);

        // A description with reference 0 is added so that amounts falling under reference 0 still
        // have a bucket in the map.
        Description zero = new Description();
        zero.setReference(0);
        franchiseDistributionKinds.add(zero);

        for (Description kinds : franchiseDistributionKinds)
        {
            // Every bucket starts at zero, so storeResult reports a zero for every kind, even one
            // with no DPEs.
            getAggregationMap().put(kinds.getReference(), BigDecimal.ZERO);
        }

        return new LegacyFMFAggregateAmountByDistributionKindVisitor(
            incentiveRequest,
            getAggregationMap(),
            franchiseDistributionKinds,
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
        LegacyManFeeRecoveryIncentiveFilter filter = new LegacyManFeeRecoveryIncentiveFilter(
            getIncentiveDetailFLO().getStartDate());
        // Passes 10 as the contribution increase indicator action; its meaning lies in
        // GenericFilter.
        filter
            .setContributionIncreaseIndicatorAction(10);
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
        return ProductKindEnumeration.LEGACYMANAGEMENTFEERECOVERIESPRODUCT;
    }

    /**
     * @see za.co.garvevan.agreement.logic.aggregation.AgreementVisitor#getApplicableComissionKinds(za.co.garvevan.common.domain.ApplicationContext)
     */
    @Override
    public int[] getApplicableComissionKinds(ApplicationContext appContext)
    {
        // Computed once per instance and cached; later calls return the same array whatever
        // appContext is passed.
        if (compKinds == null)
        {
            List<Integer> compKindsList = IncentiveAgreementRatingUtil.getComponentKindsApplicable(
                appContext,
                this.getIncentiveRequest(),
                this.getIncentiveComponent(),
                this.getTopLevelAgreement(),
                measureType);
            compKinds = new int[compKindsList.size()];
            int counter = 0;
            for (Integer comp : compKindsList)
                compKinds[counter++] = comp;
        }
        return compKinds;
    }
}
