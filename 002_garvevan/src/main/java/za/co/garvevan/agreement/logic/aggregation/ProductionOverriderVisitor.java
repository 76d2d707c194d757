/*
 * Acts as the visitor over intermediary agreements, summing allocated production credits and bonus
 * production credits as each agreement is exited. The sum for each agreement covers the
 * calculation date range. It is scaled by the agreement's conglomerate percentage when a map of
 * percentages was set and the percentage is not one hundred. Each agreement's result is written to
 * the report log and added to a running total. storeResult then saves that total on the request.
 * The per-rating-period helpers sum amounts separately for each rated period and weight each sum
 * by that period's percentage.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.LoggerDao;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ProductionOverriderRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ProductionOverriderTable;

public class ProductionOverriderVisitor extends IntermediaryAgreementVisitor {
                                                         
    // Total aggregated normal pcr after applying conglomerate  percentage 
	private BigDecimal earnedAgrregate=BigDecimal.ZERO; 
	
	/**
	 * Null or empty means no agreement is scaled. Set it through the setter before traversal so
	 * that exitActual can see it.
	 */
	private Map conglomeratePercentages = null;
	private static final int [] commComponents = {ComponentKind.PRODUCTION_CREDITS,
											     ComponentKind.BONUSPRODUCTIONCREDITS 
												};
	private static final Logger logger = Logger.getLogger(ProductionOverriderVisitor.class);
	/**
	 * Boxed copy of commComponents, built once in the static block and shared by every instance.
	 * It is handed to every filter so that only these component kinds are summed.
	 */
	private static List<Integer> commKindsList = new  ArrayList<Integer>(commComponents.length) ;
	static { 
		for(int i:commComponents) {
			Integer comKind = Integer.valueOf(i);	
			commKindsList.add(comKind);
		}
	}
	
	public ProductionOverriderVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
		super(appContext, incentiveRequest);		
	}
	
	/**
	 * Runs once for each visited agreement, after its children are done. It adds that agreement's
	 * possibly scaled sum to earnedAgrregate, so every exit contributes to the final stored total.
	 */
	@Override
	public void exitActual(ApplicationContext appContext, 
						   ActualDO actual,
						   int depth) {	
		RequestDO incentiveRequest = getIncentiveRequest();
		AgreementDO intermediaryAgreement = (AgreementDO) actual;		
		logger.info("Processing Agreement " + intermediaryAgreement.getObjectOid());
		GenericFilter filter = new GenericFilter();
		List applicableProducts = CalculateIncentivesUtil.getApplicableProductList(appContext, incentiveRequest,1);
		
		AgreementRoleDO role = getAgreementRole();
		DateRange calcDates =CalculationDateRange.getCalculationDateRange(appContext, incentiveRequest,(AgreementDO) CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest),role);	
		BigDecimal aggregatedNormalPCR= BigDecimal.ZERO ;
		
		// Passes the same fixed measure and contribution-increase indicator values that the other
		// aggregate call in this class uses.
		aggregatedNormalPCR = aggregate(appContext, incentiveRequest, filter, 1, applicableProducts,
										intermediaryAgreement, 10,calcDates);

		logger.info("aggregated NormalPCR " + aggregatedNormalPCR);
		// Keeps the unscaled sum so that the log can show the value both before and after scaling.
		BigDecimal netPCR = aggregatedNormalPCR;
		
		Map conglomentPercentages = getConglomeratePercentages();
		BigDecimal conglomeratePercentage = BigDecimalUtil.ZERO_PERCENT;
		
		if(conglomentPercentages != null && !conglomentPercentages.isEmpty() ) {
		   // A null result means one hundred percent, which leaves the sum unchanged. Example: a
		   // sum of 2000 with a percentage of 0.6 becomes 1200.
		   conglomeratePercentage=getConglomeratePercentage(getAppContext(),intermediaryAgreement,incentiveRequest,conglomentPercentages);
		   
		   if(conglomeratePercentage != null) {
		      aggregatedNormalPCR=aggregatedNormalPCR.multiply(conglomeratePercentage);
		   } 
		} 
		//Log the production overrider result
		 
		 LoggerDao reportLog = new LoggerDao();
		 // Turns the fraction into a whole-number percentage for the log, so 0.6 is logged as 60.
		 // A null percentage is logged directly as HUNDRED.
		 if(conglomeratePercentage == null){
		   conglomeratePercentage = BigDecimalUtil.HUNDRED;
		 } else {
		   conglomeratePercentage = conglomeratePercentage.multiply(BigDecimalUtil.HUNDRED);
		 }
		 
		 AgreementDO incentiveComponent = (AgreementDO) CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest);
		 AgreementObjectReference aor = intermediaryAgreement.getAgreementObjectReference();
		 // For the broker branch manager production overrider kind, the log row is keyed by the
		 // role player's reference instead of the agreement's reference.
		 if(incentiveComponent.getKind() == ProductKind.BROKERBRANCHMANAGERPRODUCTIONOVERRIDER) {
		  aor = role.getRolePlayerRef();
		 } 
		 
		 reportLog.logProdOverrider(incentiveRequest.getObjectOid(),
		 						 aor.getObjectOid(),
		 						 aor.getComponentOid(),
		 						 aor.getSpecificationOid(),
		 						 aor.getTypeOid(),
								 role.getStartDate(),
								 netPCR,aggregatedNormalPCR,conglomeratePercentage);
		
		       earnedAgrregate=BigDecimalUtil.add(aggregatedNormalPCR,earnedAgrregate);
	}

  
	/**
	 * Walks the rating rows for the role that overlap calcDates, in start-date order. For each row
	 * it sums amounts over the intersection of the row's period and calcDates, weights that sum by
	 * the row's percentage, and adds it to the incoming total. Example: rows at 0.5 and 0.25 with
	 * sums of 100 and 200 add 50 + 50 = 100.
	 */
	private BigDecimal aggregatedSharedBy(ApplicationContext appContext,
										   RequestDO incentiveRequest,
										   AgreementDO intermediaryAgreement,
										   GenericFilter filter,
										   List applicableProducts,	
										   AgreementRoleDO role,
										   DateRange calcDates,
										   BigDecimal aggregatedNormalPCR) 
	
	{
		System.out.println("in shared by aggregation . role id " + role.getObjectOid());
		ArrayList rates = getDateAndPercentageFromRating(role.getObjectOid(),calcDates);
		ProductionOverriderRow prodOverriderRow;
		
		DateRange prodOverriderDates;
		          
		BigDecimal subPCR;
		DateRange overlap;
		Iterator itr = rates.iterator();
		while(itr.hasNext()) {
			prodOverriderRow = (ProductionOverriderRow)itr.next();
			prodOverriderDates = new DateRange(prodOverriderRow.getStartDate(),prodOverriderRow.getEndDate());
			overlap = prodOverriderDates.getOverlap(calcDates);
			
			subPCR = aggregate(appContext, incentiveRequest, filter, 
							   1, 
							   applicableProducts, 
							   intermediaryAgreement,10,overlap);
			subPCR = subPCR.multiply(prodOverriderRow.getPercentage());
			
			aggregatedNormalPCR = BigDecimalUtil.add(aggregatedNormalPCR, subPCR);
		}
		return aggregatedNormalPCR;
	}
	
	/**
	 * Overwrites the filter's product, indicator, kind, agreement and date settings on every call.
	 * Because of this, one filter can be reused across calls, but the caller's filter keeps the
	 * last values set.
	 */
	private BigDecimal aggregate(ApplicationContext appContext, 
									RequestDO incentiveRequest,
									GenericFilter filter,
									int measure, 
									List applicableProductList,
									OnlyActualDO intermediaryAgreement,
									int contributionIncreaseIndicatorAction,									
								    DateRange newDates) 
	{
					
		    filter.setApplicableProductList(applicableProductList);
			filter.setContributionIncreaseIndicatorAction(contributionIncreaseIndicatorAction);		
			filter.setComponentKindsList(commKindsList);
			filter.setTargetAgreementNumber(intermediaryAgreement.getObjectOid());							  			  
	//Restrict the filter to the given date range
		 filter.setEndDate(newDates.getEnd());
		 filter.setStartDate(newDates.getStart());
			 
		// A new visitor is made for each call, so totals from earlier calls never leak into the
		// returned sum.
		AggregateAllocatedAmountVisitor visitor = new AggregateAllocatedAmountVisitor();
		DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
		dpeScoper.scope(visitor);  
		return visitor.getAllocatedAmountAggregate();
	}

	/**
	 * Loads the role's production overrider rating table, sorts it by start date, and keeps only
	 * the rows whose period overlaps the given range. The returned rows are therefore in
	 * chronological order.
	 */
	private ArrayList getDateAndPercentageFromRating(long roleId,DateRange dateRange) {
        ProductionOverriderTable prodOverriderTable = IncentiveAgreementRatingUtil.getProductionOverrider(getAppContext(),getIncentiveRequest(),roleId);
        prodOverriderTable.sortByColumnAscending("STARTDATE");
        int rowCount = prodOverriderTable.getRowCount();
        ProductionOverriderRow prodOveriderRow=null;
        ArrayList prodOverriderRows = new ArrayList();
        for(int i=0;i<rowCount;i++){
            prodOveriderRow=(ProductionOverriderRow)prodOverriderTable.getRow(i);
            if(dateRange.overlaps(new DateRange(prodOveriderRow.getStartDate(),prodOveriderRow.getEndDate())))
                prodOverriderRows.add(prodOveriderRow);            	
        }
        return prodOverriderRows;        
    }
	
    /**
     * Returns the conglomerate percentage for the agreement, or null when it is
     * one hundred percent.
     */
   
    
  	private BigDecimal getConglomeratePercentage(ApplicationContext appContext,
			   									 AgreementDO intermediaryAgreement,
			   									 RequestDO incetiveRequest,
			   									 Map conglomeratePercentages) {
	   // When no row is found, the default of one hundred percent applies, and the method returns
	   // null.
	   PercentageViewRow conglomeratePercentageRow = CalculateIncentivesUtil.getConglomeratePercentage(appContext, intermediaryAgreement, incetiveRequest, conglomeratePercentages);
	   BigDecimal conglomeratePercentage = BigDecimalUtil.HUNDRED_PERCENT;
	   if(conglomeratePercentageRow != null) {
	     conglomeratePercentage = conglomeratePercentageRow.getPercentage();
	   }
	   if(BigDecimalUtil.isEqual(BigDecimalUtil.HUNDRED_PERCENT, conglomeratePercentage)) {
		 return null;
	   }	   	
       return conglomeratePercentage;
	}
	
    /**
     * Should run after the traversal, since it stores whatever earnedAgrregate holds at that
     * moment.
     */
    @Override
    public void storeResult(RequestDO incentiveRequest) {
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_NORMAL_PCR, 
	    		 															  earnedAgrregate);
	    System.out.println("Total aggregatedNormalPCR for the Manager " + CalculateIncentivesUtil.getIntermediaryAgreement(incentiveRequest).getExternalReference()+ " : " + earnedAgrregate);
	}

	public Map getConglomeratePercentages() {
		return conglomeratePercentages;
	}

	/**
	 * Must be called before traversal, because exitActual reads the map on every agreement.
	 */
	public void setConglomeratePercentages(Map map) {
		conglomeratePercentages = map;
	}
}
