/*
 * Supplies the settings for an incentive visitor run with measure type 6. These are the filter
 * that selects earnings from the incentive detail's start date, the product kind, and the
 * component kinds that apply to the request. storeResult copies the aggregate and the total due
 * from an Excelsior2000RecoveriesAggregateAndCalculateVisitor onto the request. That visitor is
 * the one cached instance that getAggregationVisitor hands out, so storeResult sees whatever that
 * instance has accumulated.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;

public class Excelsior2000RecoveriesAgreementVisitor extends FranchiseAgreementDPEVisitor
{
	private static final Logger logger = Logger.getLogger(Excelsior2000RecoveriesAgreementVisitor.class);
	/**
	 * Null until the first getApplicableComissionKinds call fills it; after that the same array is
	 * returned, even when it is empty.
	 */
	private int compKinds[] = null;
	/**
	 * Passed to the superclass, to the aggregation visitor and to the component-kind lookup, so
	 * all three work with the same measure.
	 */
	private static final int measureType = 6;
	private AggregationVisitor aggregationVisitor;
	
	public Excelsior2000RecoveriesAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest, AgreementDO incentiveComponent)
	{
		super(appContext, incentiveRequest, incentiveComponent, measureType);
	}

	public void storeResult(RequestDO incentiveRequest)
	{
		// Both casts go through getAggregationVisitor, which returns the one cached instance, so
		// the aggregate and the total due come from the same run.
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKindEnumeration._AGGREGATEDPRIMARYMEASURE, ((Excelsior2000RecoveriesAggregateAndCalculateVisitor) getAggregationVisitor(incentiveRequest)).getAmountAggregate());
        CurrencyAmount amountDue = CurrencyAmountUtil.create(((Excelsior2000RecoveriesAggregateAndCalculateVisitor) getAggregationVisitor(incentiveRequest)).getTotalDue());
        PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKindEnumeration._LEGACYE2000MANAGEMENTFEERECOVERIESDUE, amountDue);
	}
    
    /**
     * Only the request passed on the first call is used to build the visitor; later arguments are
     * ignored once the cache is set.
     */
    public AggregationVisitor getAggregationVisitor(RequestDO incentiveRequest)
    {
    	//Cache
        if (aggregationVisitor == null)
            aggregationVisitor = (AggregationVisitor) new Excelsior2000RecoveriesAggregateAndCalculateVisitor(incentiveRequest, measureType);
        return aggregationVisitor;
    }	
    
   public GenericFilter getFilter()
   {
	     E2000RecoveriesIncentiveFilter filter = new E2000RecoveriesIncentiveFilter(getIncentiveDetailFLO().getStartDate());
	       // The same indicator action value of 10 is set on the commission filter in
	       // FMFAgreementVisitor.aggregate.
	       filter.setContributionIncreaseIndicatorAction(10);
	       return filter;
   }

	public ProductKindEnumeration getIncentiveProduct()
	{
		return ProductKindEnumeration.LEGACYE2000MANAGEMENTFEERECOVERIESPRODUCT;
	}
	
	public int[] getApplicableComissionKinds(ApplicationContext appContext)
	{
		// Unboxes the looked-up list once, e.g. a list [4, 7] becomes int[]{4, 7}; later calls
		// skip the lookup entirely.
		if (compKinds == null) {
			List<Integer> compKindsList =  IncentiveAgreementRatingUtil.getComponentKindsApplicable(appContext, getIncentiveRequest(), getIncentiveComponent(), getTopLevelAgreement(), measureType);
			compKinds = new int[compKindsList.size()];
			int counter = 0;
			for (Integer comp: compKindsList) {
				compKinds[counter++] = comp.intValue();
			}
		}
		return compKinds;
	}

}
