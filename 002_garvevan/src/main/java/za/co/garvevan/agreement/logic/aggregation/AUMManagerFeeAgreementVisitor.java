/*
 * Aggregates AUM fund asset values per product category for a manager-fee incentive claim and
 * stores the totals on the request. getAggregationVisitor must run first: it loads the rate row
 * chosen by the top-level agreement's sales category, loads the product-to-category mappings,
 * seeds a zero entry per rate category and hands that same map to the per-element visitor, which
 * adds fund asset values into it. storeResult then reads that shared map back into per-category
 * and total properties. Component kinds are worked out once per instance and cached.
 */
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
import za.co.garvevan.interfaces.rating.ci.CIAumManagerFeeRateView;
import za.co.garvevan.persistence.rating.entity.AUMFeeRateView;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeRatesPerCategoryFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;

/**
 * Visitor which visits the Entrepreneur/maagerfee Incentive Agreement and Aggregates the data for the claim.
 *
 */
public class AUMManagerFeeAgreementVisitor extends FranchiseAgreementAUMVisitor {

  private static final Logger logger = Logger.getLogger(AUMManagerFeeAgreementVisitor.class);
  
  /**
   * Shared with the AUMAggregateAmountByProductCategoryVisitor built in getAggregationVisitor,
   * which writes into it; storeResult reads it back.
   */
  private HashMap<Integer, BigDecimal> aggregationMap;
  private List<EntrepreneurManFeeRatesPerCategoryFLO> rates;
  private List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory;
  
  

  /**
   * Supply the AppContext and the Agreement with the rates to the visitor.
   *
   * @param appContext a {@link za.co.garvevan.common.domain.ApplicationContext} object.
   * @param incentiveRequest a {@link za.co.garvevan.agreement.domain.actual.RequestDO} object.
   * @param incentiveComponent a {@link za.co.garvevan.agreement.domain.actual.AgreementDO} object.
   */
  public AUMManagerFeeAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest, AgreementDO incentiveComponent) {
      // Passes the class constant measureType (8), which Java allows to be read here even though
      // it is declared further down.
      super(appContext, incentiveRequest, incentiveComponent, measureType);
  }

  /**
   * Returns the type of product being claimed for, return null if there is no clear type or is more than one.
   *
   * @return a {@link za.co.garvevan.agreement.common.enums.ProductKindEnumeration} object.
   */
  public ProductKindEnumeration getIncentiveProduct() {
    return ProductKindEnumeration.AUMMANAGERFEEPRODUCT;
  }

  public static final int measureType = 8;

  private int[] compKinds = null;

  /**
   * Returns all applicable component kinds for the AUM incentive.
   *
   * @param appContext a {@link za.co.garvevan.common.domain.ApplicationContext} object.
   * @return an array of {@link int} objects.
   */
  public int[] getApplicableComissionKinds(ApplicationContext appContext) {
    // Worked out only on the first call; later calls return the same cached array, whatever
    // appContext they pass.
    if (compKinds == null) {
      List<Integer> compKindsList =
          IncentiveAgreementRatingUtil.getComponentKindsApplicable(appContext, getIncentiveRequest(), getIncentiveComponent(), getTopLevelAgreement(),
              measureType);
      compKinds = new int[compKindsList.size()];
      int index = 0;
      // Unboxes each Integer into the primitive array, keeping the list's order.
      for (int comp : compKindsList)
        compKinds[index++] = comp;
    }
    return compKinds;
  }

  /** {@inheritDoc} */
  @Override
  public AggregationVisitor getAggregationVisitor(RequestDO incentiveRequest) {
    // At most one rate comes back, so the category lookup below uses that single row's category
    // id.
    rates = getRates(incentiveRequest, this.getTopLevelAgreement());

    // Stays 0 when there are no rates; the product query still runs with 0 before the empty-rates
    // check below throws.
    int productCategoryId = 0;
    if (rates != null && rates.size() > 0)
      productCategoryId = rates.get(0).getCategoryID();

    productsPerCategory = this.getRatingEntityManager().getAUMEntrepreneurProductsPerCategoryAndMeasureType(this.getIncentiveComponent().getKind(),
            this.getTopLevelAgreement().getKind(), measureType, productCategoryId, 0);

    // The version id is written only when mappings exist and the request already carries the
    // property; if the write fails it is logged and aggregation goes on.
    if (productsPerCategory != null && productsPerCategory.size() > 0 && incentiveRequest.existsPropertyOfKind(new ApplicationContext(),
            PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED))
      try {
        incentiveRequest.setValueOfPropertyOfKind(PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED, productsPerCategory.get(0).getVersionID());
      } catch (Exception e) {
        logger.error("Could not set the applicable product version on the request as an error occured. MSG: " + e.getMessage(), e);
      }

    // getRates swallows its own errors and returns an empty list, so any failure in the rate
    // lookup ends up here as a SystemException.
    if (rates == null || rates.isEmpty()) {
      logger.error("The rates returned for the incentive were null or empty, please rectify.");
      throw new SystemException("The rates returned for the incentive were null or empty, please rectify.", 0, 0);
    }

    // Seeding every rate category with zero means categories with no AUM items still show up, as
    // zero, in storeResult.
    for (EntrepreneurManFeeRatesPerCategoryFLO fee : rates)
      getAggregationMap().put(fee.getCategoryID(), BigDecimal.ZERO);

    return new AUMAggregateAmountByProductCategoryVisitor(incentiveRequest, getAggregationMap(), productsPerCategory,
        getIncentiveDetailFLO());
  }

  /**
   * Gets the rates.
   *
   * @param incentiveRequest the request on which the AUM rate is recorded.
   * @param intermediaryAgreement the agreement whose sales category selects the rate.
   * @return a {@link java.util.List} object.
   */
  @SuppressWarnings("unchecked")
  private List<EntrepreneurManFeeRatesPerCategoryFLO> getRates(RequestDO incentiveRequest, AgreementDO intermediaryAgreement) {

    // Never null: the caller gets an empty list when the sales category is missing, has no rate
    // view, or any step throws.
    List<EntrepreneurManFeeRatesPerCategoryFLO> feeRatesPerCategoryFLOs = new ArrayList<EntrepreneurManFeeRatesPerCategoryFLO>();

    try {
      String salesCategory =
          (String) intermediaryAgreement.getPropertyOfKind(PropertyKindEnumeration._SALESCATEGORY).getValue();

      if (salesCategory != null) {
        // Maps the sales category text to its rate-view key; only the first view row returned is
        // used.
        CIAumManagerFeeRateView rateViewEnum = CIAumManagerFeeRateView.getCIAumManagerFeeRateViewByValue(salesCategory);

        List<AUMFeeRateView> ratesView =
            this.getAUMFeeRateViewEntityManager().getAumRateViewBySalesCategory(rateViewEnum.getId());

        if (ratesView != null && !ratesView.isEmpty()) {
          AUMFeeRateView aumFeeRateView = ratesView.get(0);
          if (aumFeeRateView != null) {
            EntrepreneurManFeeRatesPerCategoryFLO categoryFLO = new EntrepreneurManFeeRatesPerCategoryFLO();
            categoryFLO.setVersionID(aumFeeRateView.getVersionId());
            // The category rate uses BigDecimal.valueOf, the double's shortest decimal text, while
            // _AUMRATE below uses new BigDecimal(double), its exact binary value, so for a rate of
            // 0.1 the two stored values differ.
            categoryFLO.setRate(BigDecimal.valueOf(aumFeeRateView.getRate()));
            Long salesCategoryId = aumFeeRateView.getSalesCategoryId();
            categoryFLO.setCategoryID(salesCategoryId.intValue());
            feeRatesPerCategoryFLOs.add(categoryFLO);
            PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKindEnumeration._AUMRATE, new BigDecimal(aumFeeRateView.getRate()));
          }
        }
      }
    } catch (Exception ex) {
      // Logged only at debug level, so a failed lookup leaves no error-level trace beyond the
      // exception thrown later in getAggregationVisitor.
      logger.debug("error get rates value for aum: " + ex.getMessage());
    }
    return feeRatesPerCategoryFLOs;
  }

  /** {@inheritDoc} */
  @Override
  public GenericFilter getFilter() {
    AUMFilter filter = new AUMFilter();
    // AUMFilter's filter and filteredIterator return their input unchanged.
    filter.setContributionIncreaseIndicatorAction(10);

    return filter;
  }

  /** {@inheritDoc} */
  @Override
  public void storeResult(RequestDO incentiveRequest) {
    // The TreeSet orders the list by category id, so list position follows category order.
    // Example: map {2=50, 1=100} gives list [100, 50] and total 150.
    ArrayList<BigDecimal> aggregationList = new ArrayList<BigDecimal>(getAggregationMap().keySet().size());
    BigDecimal totalAmount = BigDecimal.ZERO;

    SortedSet<Integer> categorySet = new TreeSet<Integer>();
    categorySet.addAll(getAggregationMap().keySet());
    for (Integer categoryID : categorySet) {
      BigDecimal currentAmount = getAggregationMap().get(categoryID);
      aggregationList.add(currentAmount);
      // BigDecimalUtil.add combines the running total with each category amount.
      totalAmount = BigDecimalUtil.add(currentAmount, totalAmount);
    }

    PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY
            .getValue(), aggregationList);
    PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AGGREGATEDPRIMARYMEASURE.getValue(),
            totalAmount);

  }

  /**
   * <p>Constructor for AUMManagerFeeAgreementVisitor.</p>
   *
   * @param appContext a {@link za.co.garvevan.common.domain.ApplicationContext} object.
   * @param incentiveRequest a {@link za.co.garvevan.agreement.domain.actual.RequestDO} object.
   * @param incentiveComponent a {@link za.co.garvevan.agreement.domain.actual.AgreementDO} object.
   * @param measureType a int.
   */
  public AUMManagerFeeAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest, AgreementDO incentiveComponent, int measureType) {
	      // The measure type passed here reaches only the superclass; getAggregationVisitor and
	      // getApplicableComissionKinds in this class use the constant 8.
	      super(appContext, incentiveRequest, incentiveComponent, measureType);
	  }
  
  
  /**
   * <p>Getter for the field <code>aggregationMap</code>.</p>
   *
   * @return a {@link java.util.HashMap} object.
   */
  private HashMap<Integer, BigDecimal> getAggregationMap() {
    // Created lazily so both getAggregationVisitor and storeResult see one instance, even when
    // storeResult is called without the other.
    if(aggregationMap == null)
      aggregationMap = new HashMap<Integer, BigDecimal>();
    return aggregationMap;
  }
}
