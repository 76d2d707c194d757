package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Incentive visitor that calculates the aggregated commission for the Franchise competition pool
 * and stores it on the incentive request
 */
public class FranchiseCompetitionPoolVisitor extends IntermediaryAgreementVisitor {

	//The total aggregate of the visitor - Initial value is set to zero - this is accumulated in aggregate and stored in storeResult.
    private BigDecimal amountAggregate = BigDecimal.ZERO;
   

	/**
     * Constructor for FranchiseCompetitionPoolVisitor.
     * 
     * @param appContext
     * @param aggregationRequest
     */
    public FranchiseCompetitionPoolVisitor(ApplicationContext appContext, RequestDO aggregationRequest) {
        
        // The total starts at zero and only grows through aggregate, across every agreement this
        // visitor visits.
        super(appContext, aggregationRequest);
    }
    
    
    /**
     * Method exitActual.
     * 
     * Aggregates the contributor and AUM adviser commission of the visited agreement
     *
     * @param appContext ApplicationContext
     * @param actual ActualDO
     * @param depth int
     */
    @Override
    public void exitActual (ApplicationContext appContext, ActualDO actual, int depth) {
        
        // Every visited actual is assumed to be an AgreementDO.
        RequestDO incentiveRequest = getIncentiveRequest();
        AgreementDO intermediaryAgreement = (AgreementDO) actual;
        
        // One filter is shared by the three aggregate calls below. Each call overwrites every
        // filter setting it uses, so no setting carries over from the previous call.
        GenericFilter filter = new GenericFilter();

        //get the contributor applicable products
        List applicableProducts = CalculateIncentivesUtil.
		getApplicableProductList(appContext, incentiveRequest, 3);
		
		/******************* Contributor calculation aggregation first*******************/
		//component kinds applicable to the contributors
		int[] commComponents = {ComponentKind.INTRODUCTORY_COMMISSION, ComponentKind.STANDARD_CORPORATE_FIRST_YEAR_COMMISSION, 
				ComponentKind.INITIAL_ADVISORY_FEE_EXTENSIONS};
	
		// The first contributor pass uses measure 3 with indicator action 10.
		aggregate(appContext, incentiveRequest, filter, 3, 
				applicableProducts, commComponents, intermediaryAgreement, 
				10);
		
		//now aggregate also for upfront business
		commComponents = new int[] {ComponentKind.FIRST_YEAR_COMMISSION};
		
		// The same products and measure, but with a different component kind and indicator action
		// 11, and the result is added to the same total.
		aggregate(appContext, incentiveRequest, filter, 3, 
				applicableProducts, commComponents, intermediaryAgreement, 
				11);

		
		/******************* AUM adviser calculations next*******************/
		
		applicableProducts = CalculateIncentivesUtil.
	        getApplicableProductList(appContext, incentiveRequest, 7);
	
		// The AUM adviser pass uses measure 7, with its own product list and component kind.
		commComponents = new int[] {ComponentKind.INITIAL_COMMISSION};
			
		aggregate(appContext, incentiveRequest, filter, 7, 
		applicableProducts, commComponents, intermediaryAgreement, 10);
    }
    
    
    
    /**
     * method aggregate
     * 
     * Does the actual work for "sub-aggregation"
     *
     * @param appContext ApplicationContext
     * @param incentiveRequest RequestDO
     * @param filter GenericFilter
     * @param measure int
     * @param applicableProductList List
     * @param commComponents int[]
     * @param intermediaryAgreement OnlyActualDO
     * @param contributionIncreaseIndicatorAction int
     */
    private void aggregate(ApplicationContext appContext, RequestDO incentiveRequest,
            GenericFilter filter, int measure, List applicableProductList, int[] commComponents, 
            OnlyActualDO intermediaryAgreement, int contributionIncreaseIndicatorAction) {

    	// Every filter setting is written again on each call, so the order of calls in exitActual
    	// cannot leak one pass's settings into the next.
    	filter.setApplicableProductList(applicableProductList);
    	filter.setContributionIncreaseIndicatorAction(contributionIncreaseIndicatorAction);
    	
        // Boxes the kinds into a list for the filter. An empty array gives an empty list, and a
        // null array would throw here.
        List<Integer> commKindsList = new ArrayList<>(commComponents.length);
        for (int i : commComponents) {
        	Integer comKind = Integer.valueOf(i);
        	commKindsList.add(comKind);
        }
        filter.setComponentKindsList(commKindsList);
    	filter.setTargetAgreementNumber(intermediaryAgreement.getObjectOid());
    	// The incentive component is taken from the request, not from a field, so every pass uses
    	// the same date range.
    	DateRange newDates = CalculationDateRange.
    	getCalculationDateRange(appContext, incentiveRequest, 
    			(AgreementDO) CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest), 
    			getAgreementRole());
    	filter.setEndDate(newDates.getEnd());
    	filter.setStartDate(newDates.getStart());
    	
    	
    	// A new amount visitor is used for each pass, so each pass counts only its own DPEs before
    	// being added to the running total.
    	AggregateAmountVisitor visitor = new AggregateAmountVisitor();

    	DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
    	dpeScoper.scope(visitor);

    	// Accumulates across passes and across visited agreements, and storeResult writes the
    	// final sum.
    	amountAggregate = BigDecimalUtil.add(visitor.getAmountAggregate(), amountAggregate);
    }
    
   
    /**
     * Method storeResult.
     * 
     * Stores the aggregated commission on the incentive request
     *
     * @param incentiveRequest RequestDO
     */
    @Override
    public void storeResult(RequestDO incentiveRequest) {
    	
    	// Writes the total gathered across all visits. If nothing was visited, zero is stored.
    	PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_COMMISSION, amountAggregate);
    
    }
}
