/*
 * Aggregates management fees and bonuses for intermediary agreements under one incentive request.
 * The base fee and bonus tables are loaded once in the constructor and reused for every
 * intermediary. On each exitActual, a filter feeds a DistributedPolicyEarningsScoper that runs
 * FMFAggregateAmountByLifeGroupVisitor over the matching earnings. The filter is limited to
 * products for measure 3, the commission component kinds, the exited agreement and the calculation
 * date range. That visitor's four totals are added to running fields, and storeResult writes them
 * and their sums onto the request, so it belongs after the last exitActual.
 */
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
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.BaseFeeViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.FMFBonusTable;

public class FMFAgreementVisitor extends IntermediaryAgreementVisitor {

	/**
	 * Running totals across every intermediary exited so far; each exitActual adds to them and
	 * nothing here resets them.
	 */
	private BigDecimal groupAmountAggregate = BigDecimal.ZERO;
	private BigDecimal lifeAmountAggregate = BigDecimal.ZERO;
	private BigDecimal groupBonusAggregate = BigDecimal.ZERO;
	private BigDecimal lifeBonusAggregate = BigDecimal.ZERO;
	private BaseFeeViewTable fmfList;
   	private FMFBonusTable bonusList;
	/**
	 * The commission component kinds that the filter admits.
	 */
	private static final int[] commComponents = { 
		ComponentKind.FIRST_YEAR_COMMISSION,
		ComponentKind.RENEWAL_COMMISSION, 
		ComponentKind.TRAILER_COMMISSION,
		ComponentKind.INTRODUCTORY_COMMISSION, 
		ComponentKind.STANDARD_CORPORATE_FIRST_YEAR_COMMISSION,
		ComponentKind.STANDARD_CORPORATE_SUBSEQUENT_COMMISSION,
		ComponentKind.AS_AND_WHEN_COMMISSION,
		ComponentKind.INITIAL_ADVISORY_FEE_EXTENSIONS,
		ComponentKind.AS_AND_WHEN_COMMISSION_EXTENTIONS,
		ComponentKind.ONGOING_ADVISORY_FEE_EXTENTIONS,
		ComponentKind.INITIAL_ADVISORY_FEE,
		ComponentKind.ONGOING_ADVISORY_FEE};
	/**
	 * Boxed copy of commComponents, built once by the static block in the same order and shared by
	 * every filter this class builds.
	 */
	private static List<Integer> commKindsList = new ArrayList<>(commComponents.length);
	static {
		for (int i : commComponents) {
			Integer comKind = i;
			commKindsList.add(comKind);
		}
	}

	public FMFAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest){
		super(appContext, incentiveRequest);
		// Loaded once so that every intermediary is rated against the same tables.
		fmfList = IncentiveAgreementRatingUtil.getBaseFee(appContext, incentiveRequest);
		bonusList = IncentiveAgreementRatingUtil.getFMFBonus(appContext, incentiveRequest);
    }

	public void exitActual(ApplicationContext appContext, ActualDO actual, int depth) {
		RequestDO incentiveRequest = getIncentiveRequest();		
		AgreementDO intermediaryAgreement = (AgreementDO) actual;		
				
        GenericFilter filter = new GenericFilter();
        // Measure 3 here and in aggregate makes the fee visitor use the commission rate column.
        List CommApplicableProducts = CalculateIncentivesUtil.getApplicableProductList(appContext, incentiveRequest, 3);
        aggregate(appContext, incentiveRequest, filter, 3, CommApplicableProducts, commComponents, intermediaryAgreement);
	}

    
   	private void aggregate(ApplicationContext appContext, RequestDO incentiveRequest, GenericFilter filter, int measure, 
   	    List applicableProductList, int[] commComponents, OnlyActualDO intermediaryAgreement) {

		filter.setApplicableProductList(applicableProductList);
   	    filter.setContributionIncreaseIndicatorAction(10);
   	    filter.setComponentKindsList(commKindsList);
   	    // Limits the scan to earnings of the agreement being exited.
   	    filter.setTargetAgreementNumber(intermediaryAgreement.getObjectOid());
   	    
   	    // The date range comes from the request's incentive component and this visitor's agreement
   	    // role, and bounds both ends of the filter.
   	    DateRange newDates = CalculationDateRange.getCalculationDateRange(appContext, incentiveRequest, (AgreementDO) CalculateIncentivesUtil.getIncentiveComponent(incentiveRequest), getAgreementRole());

   	    filter.setEndDate(newDates.getEnd());
   	    filter.setStartDate(newDates.getStart());
   	    
   	    //Aggregate the amounts on the individual DPEs
            FMFAggregateAmountByLifeGroupVisitor visitor = new FMFAggregateAmountByLifeGroupVisitor(incentiveRequest, fmfList, bonusList, IncentiveAgreementRatingUtil.getApplicableProduct(appContext, incentiveRequest), measure);
	    // A fresh fee visitor per intermediary starts its totals at zero, so adding them below
	    // counts each intermediary once.
	    DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);
            dpeScoper.scope(visitor);

        	groupAmountAggregate = BigDecimalUtil.add(visitor.getGroupAmountAggregate(), groupAmountAggregate);
            lifeAmountAggregate =  BigDecimalUtil.add(visitor.getLifeAmountAggregate(),lifeAmountAggregate);
            groupBonusAggregate = BigDecimalUtil.add(visitor.getGroupBonusAggregate(), groupBonusAggregate);
        	lifeBonusAggregate = BigDecimalUtil.add(visitor.getLifeBonusAggregate(),lifeBonusAggregate);

    }
    
	public void storeResult(RequestDO incentiveRequest) {
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_COMMISSION_GROUP, groupAmountAggregate);
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_COMMISSION_LIFE, lifeAmountAggregate);
		// The combined figures are life plus group, e.g. life 100.00 and group 50.00 give 150.00.
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_COMMISSION, BigDecimalUtil.add(lifeAmountAggregate,groupAmountAggregate));

		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_BONUS_GROUP, groupBonusAggregate);
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_BONUS_LIFE, lifeBonusAggregate);
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_BONUS, BigDecimalUtil.add(lifeBonusAggregate,groupBonusAggregate));
	}

}
