/*
 * Builds the per-category aggregation for the legacy management fee product. getAggregationVisitor
 * loads category rates and the products per category, seeds one zero total per rated category, and
 * hands that same map to a LegacyManagmentFeeAggregateAmountByProductCategoryVisitor. storeResult
 * later reads the map back and writes the per-category list and the grand total onto the request,
 * so getAggregationVisitor must run first. measureType is passed to the superclass and also
 * restricts the rating queries, and getApplicableComissionKinds computes its kinds once and caches
 * them.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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

public class CorpLegacyManagmentFeeAgreementVisitor extends FranchiseAgreementDPEVisitor {
	
	private static final Logger logger = Logger.getLogger( CorpLegacyManagmentFeeAgreementVisitor.class );

	/**
	 * Maps category ID to its running amount. It is created lazily, seeded by
	 * getAggregationVisitor and never cleared, so a second call resets the seeded categories to
	 * zero but keeps any other keys.
	 */
	private HashMap<Integer, BigDecimal> aggregationMap;

	private List<EntrepreneurManFeeRatesPerCategoryFLO> rates;
	private List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory;
	
	public static final int measureType = 7;
	
	/**
	 * Filled by the first getApplicableComissionKinds call; null means not yet computed.
	 */
	private int[] compKinds = null;
	
	public CorpLegacyManagmentFeeAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest, AgreementDO incentiveHeader) {
		
		super(appContext, incentiveRequest, incentiveHeader, measureType);
	}	
	
	private HashMap<Integer, BigDecimal> getAggregationMap()
	{
		if (aggregationMap == null)
			aggregationMap = new HashMap<Integer, BigDecimal>();
		
		return aggregationMap;
	}
	
	/**
	 * Walks the categories in ascending ID order, so position i of the stored list holds the
	 * amount of the i-th smallest category. For example, amounts {3=10, 1=5, 2=7} give the list
	 * [5, 7, 10] and a total of 22. With an empty map the list is empty and the total stays zero.
	 */
	public void storeResult(RequestDO incentiveRequest) {
		
		ArrayList<BigDecimal> aggregationList = new ArrayList<BigDecimal>(
				getAggregationMap().keySet().size());
		
		BigDecimal totalAmount = BigDecimal.ZERO;

		// categories are stored in ascending order of their ID
		SortedSet<Integer> categorySet = new TreeSet<Integer>();
		categorySet.addAll(getAggregationMap().keySet());
		
		for (Iterator iterator = categorySet.iterator(); iterator.hasNext();) {
			Integer categoryID = (Integer) iterator.next();
			
			BigDecimal currentAmount = getAggregationMap().get(categoryID);
			aggregationList.add(currentAmount);
			totalAmount = BigDecimalUtil.add(currentAmount, totalAmount);
		}
		
		PropertyUtil.setListPropertyOfKind( 
				incentiveRequest,
				PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY.getValue(), 
				aggregationList );
		
		PropertyUtil.setBigDecimalPropertyOfKind( 
				incentiveRequest, 
				PropertyKindEnumeration.AGGREGATEDPRIMARYMEASURE.getValue(), 
				totalAmount );		
	}

	public AggregationVisitor getAggregationVisitor(RequestDO incentiveRequest) {

		// Rates and products are looked up by the component kind and the top-level agreement kind;
		// products are further restricted by measureType.
		rates = getRatingEntityManager().getEntrepreneurRatesPerCategory(
				getIncentiveComponent().getKind(), getTopLevelAgreement().getKind()
				, false);
		
		productsPerCategory = getRatingEntityManager().getEntrepreneurProductsPerCategoryAndMeasureType(
				getIncentiveComponent().getKind(), getTopLevelAgreement().getKind(),
				measureType
			);
		
		if(productsPerCategory != null && productsPerCategory.size() > 0) {
			
			// When the request already carries the applicable-products version property, it is set
			// from the first product row; a failure is only logged and the aggregation carries on.
			if (incentiveRequest.existsPropertyOfKind(new ApplicationContext(),
					PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED)) {
				try {
					incentiveRequest.setValueOfPropertyOfKind(
							PropertyKindEnumeration._APPLICABLEPRODUCTSVERSIONIDUSED,
							productsPerCategory.get(0).getVersionID());
				} catch (Exception e) {
					logger.error("Could not set the applicable product version on the request as an error occured. MSG: " + e.getMessage(),e);
				}				
			}
		}
		
		// Only a null list is rejected; an empty list passes and seeds no categories.
		if (rates == null) {
			logger.error("The rates returned for the incentive were null or empty, please rectify.");
			throw new SystemException(
				"The rates returned for the incentive were null or empty, please rectify.", 0, 0); 
		}

		// Each rated category starts at zero, so it appears in the stored result even if nothing
		// is added to it; duplicate category IDs collapse into one entry.
		for (EntrepreneurManFeeRatesPerCategoryFLO fee : rates) {
			getAggregationMap().put(fee.getCategoryID(), BigDecimal.ZERO);
		}
		
		return new LegacyManagmentFeeAggregateAmountByProductCategoryVisitor(
				incentiveRequest, getAggregationMap(),	productsPerCategory, getIncentiveDetailFLO());
	}

	public GenericFilter getFilter() {
		
		GenericFilter filter = new GenericFilter();
		// Each call returns a fresh filter carrying only this contribution increase indicator
		// action.
		filter.setContributionIncreaseIndicatorAction(10);

		return (filter);
	}	
	
	public ProductKindEnumeration getIncentiveProduct()
	{
		return ProductKindEnumeration.LEGACYMANAGEMENTFEEPRODUCT;
	}

	public int[] getApplicableComissionKinds(ApplicationContext appContext) {
		
		// Computed once; later calls return the cached array even when given a different
		// appContext.
		if(compKinds == null) {
			
			List<Integer> compKindsList = IncentiveAgreementRatingUtil.getComponentKindsApplicable(
					appContext, getIncentiveRequest(), getIncentiveComponent(), 
					getTopLevelAgreement(), measureType);
			
			compKinds = new int[compKindsList.size()];
			int counter = 0;
			
			for (Integer comp : compKindsList) {
				compKinds[counter++] = comp.intValue();
			}
		}
		
		return compKinds;
	}	
}
