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
import za.co.garvevan.business.agreement.GatewayTransactionCodeEnum;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryTRCODEFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeRatesPerCategoryFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;

/**
 * The agreement level visitor for the Entrepreneur Incentive, in turn creates the aggregation visitor
 * that aggregates the amounts per category.
 */
public class EMFAgreementVisitor extends FranchiseAgreementDPEVisitor {
    private static final Logger logger = Logger.getLogger(EMFAgreementVisitor.class);

    private HashMap<Integer, BigDecimal> aggregationMap;
    private List<EntrepreneurManFeeRatesPerCategoryFLO> rates;
    private List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory;
    private int[] compKinds = null;
    /**
     * The same measure type is passed to the superclass, to product lookups and to component-kind
     * lookups. Changing it changes all three.
     */
    private static final int measureType = 5;

    public EMFAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest, AgreementDO incentiveComponent) {
        super(appContext, incentiveRequest, incentiveComponent, measureType);
    }

    private HashMap<Integer, BigDecimal> getAggregationMap() {
        if (aggregationMap == null) {
            aggregationMap = new HashMap<Integer, BigDecimal>();
        }
        return aggregationMap;
    }

    /**
     * Providing an implementation for the store result method in order to store the result on the request.
     */
    @Override
    public void storeResult(RequestDO incentiveRequest) {
        // Categories are emitted in ascending ID order, so the list positions line up with sorted
        // category IDs. For example, totals {3:5, 1:2} become the list [2, 5] with a total of 7.
        ArrayList<BigDecimal> aggregationList = new ArrayList<BigDecimal>(getAggregationMap().keySet().size());
        BigDecimal totalAmount = BigDecimal.ZERO;
        SortedSet<Integer> categorySet = new TreeSet<Integer>();
        categorySet.addAll(getAggregationMap().keySet());
        for (Integer categoryID : categorySet) {
            BigDecimal currentAmount = getAggregationMap().get(categoryID);
            aggregationList.add(currentAmount);
            totalAmount = BigDecimalUtil.add(currentAmount, totalAmount);
        }
        PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY.getValue(), aggregationList);
        PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AGGREGATEDPRIMARYMEASURE.getValue(), totalAmount);

    }

    /**
     * return the aggregation visitor unique to the incentive, in this
     * case we have to aggregate the amount distributable per category of incentive.
     *
     * @param incentiveRequest
     * @return AggregationVisitor specifically for this component. It contains a map for aggregate totals per incentive type.
     */
    @Override
    public AggregationVisitor getAggregationVisitor(RequestDO incentiveRequest) {
        // set up the aggregates: first determine what we can aggregate for in terms of incentives
        rates = getRatingEntityManager().getEntrepreneurRatesPerCategory(getIncentiveComponent().getKind(), getTopLevelAgreement().getKind(), false);
        productsPerCategory = getRatingEntityManager().getEntrepreneurProductsPerCategoryAndMeasureType(getIncentiveComponent().getKind(), getTopLevelAgreement().getKind(), measureType);

        // These three locals are not read after they are set.
        GatewayTransactionCodeEnum[] values = GatewayTransactionCodeEnum.values();
        StringBuffer sb = new StringBuffer();
        int index = values.length;
        List<EntrepreneurManFeeProductPerCategoryTRCODEFLO> entrepreneurProductsPerCategoryAndTrCode = getRatingEntityManager().getEntrepreneurProductsPerCategoryAndTrCode(getIncentiveComponent().getKind(), getTopLevelAgreement().getKind(), measureType);


        // The version recorded is the one on the first product mapping. This is done only when the
        // request already carries that property, and a failure here is logged but does not stop
        // processing.
        if (productsPerCategory != null && productsPerCategory.size() > 0 && incentiveRequest.existsPropertyOfKind(new ApplicationContext(), (PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED))) {
            try {
                incentiveRequest.setValueOfPropertyOfKind(PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED, productsPerCategory.get(0).getVersionID());
            } catch (Exception e) {
                logger.error("Could not set the applicable product version on the request as an error occured. MSG: " + e.getMessage(), e);
            }
        }
        // if the rates come back null, fail the incentive processing now
        if (rates == null) {
            logger.error("The rates returned the EMF incentive were null or empty, please rectify.");
            throw new SystemException("The rates returned the EMF incentive were null or empty, please rectify.", 0, 0);
        }
        // Seeds every rated category with zero so that it appears in the stored list even when
        // nothing is aggregated for it.
        for (EntrepreneurManFeeRatesPerCategoryFLO fee : rates) {
            getAggregationMap().put(fee.getCategoryID(), BigDecimal.ZERO);
        }
        return new EMFAggregateAmountByProductCategoryVisitor(incentiveRequest, getAggregationMap(), productsPerCategory, getIncentiveDetailFLO(), entrepreneurProductsPerCategoryAndTrCode);
    }

    /**
     * returns a custom implementation using the incentive details.
     *
     * @return GenericFilter
     */
    @Override
    public GenericFilter getFilter() {
        EMFIncentiveFilter filter = new EMFIncentiveFilter(getIncentiveDetailFLO().getStartDate());
        // The meaning of this indicator value is defined in GenericFilter.
        filter.setContributionIncreaseIndicatorAction(10);
        return filter;
    }

    /**
     * Get the product kind of the incentive system.
     */
    @Override
    public ProductKindEnumeration getIncentiveProduct() {
        return ProductKindEnumeration.ENTREPRENEURMANAGEMENTFEEPRODUCT;
    }

    /**
     * Return the applicable commission kinds. Typically this is used to scope the aggregation visitors for an incentive
     * component.
     *
     * @param appContext
     * @return
     */
    @Override
    public int[] getApplicableComissionKinds(ApplicationContext appContext) {
        // The result is computed once and then cached for the lifetime of this visitor.
        if (compKinds == null) {
            List<Integer> compKindsList = IncentiveAgreementRatingUtil.getComponentKindsApplicable(appContext, getIncentiveRequest(), getIncentiveComponent(), getTopLevelAgreement(), measureType);
            compKinds = new int[compKindsList.size()];
            int counter = 0;
            for (Integer comp : compKindsList) {
                compKinds[counter++] = comp;
            }
        }
        return compKinds;
    }

}
