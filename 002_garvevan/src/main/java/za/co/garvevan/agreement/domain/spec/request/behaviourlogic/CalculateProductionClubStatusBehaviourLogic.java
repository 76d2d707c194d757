/*
 * Works out production club status. It uses the top-level agreement's earnings from the prior
 * calculation year and its risk AQC group. execute must set the request, context and calculation
 * years before the filter is first built. Prior-year earnings are reused when a stored row for the
 * current calculation year already holds both earnings and an AQC code. Otherwise they are
 * aggregated over the prior year's distributed policy earnings. The earnings and AQC values are
 * written onto the request, and then the single status calculation runs.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregationVisitor;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.agreement.logic.aggregation.GenericAllocatedAmountDPEAggregationVisitor;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.party.aqcdetail.EffectiveAQCDTO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.persistence.agreement.entity.fastlane.PriorYearEarningsAndwithAQCodeFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.CalculationDateFLO;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;

/**
 * Logic used to calculate production club status
 * from the prior calculation year's earnings and the risk AQC group.
 */
public class CalculateProductionClubStatusBehaviourLogic extends AgencyIncentiveBehaviourLogic {
	private static final Logger logger = Logger.getLogger(CalculateProductionClubStatusBehaviourLogic.class);
	private GenericAllocatedAmountDPEAggregationVisitor visitor;
	/**
	 * The same measure type goes to both the component-kind lookup and the product lookup, so the
	 * filter's two lists agree.
	 */
	private int MEASURE_TYPE_USED = 5;
	private RequestDO incentiveRequest;
	private ApplicationContext appContext;
	private GenericFilter filter;
	/**
	 * Starts true and is cleared in execute when the stored prior-year earnings and AQC code are
	 * both present.
	 */
	private boolean recalculatePriorYearEarnings = true;
	private BigDecimal priorYearEarnings = BigDecimal.ZERO;
	private String riskAQCcode;
	/**
	 * previousCalcYear is always currentCalcYear minus one and sets the filter's date range.
	 */
	private int currentCalcYear,previousCalcYear;

	public CalculateProductionClubStatusBehaviourLogic() {
        super(0L,PropertyKindEnumeration.AMOUNT);
	}
	
	@Override
	protected Set<CalculationKindEnumeration> getOrderedCalculations() {
		Set<CalculationKindEnumeration> orderedCalcs = new LinkedHashSet<CalculationKindEnumeration>();
		orderedCalcs.add(CalculationKindEnumeration.PRODUCTIONCLUBSTATUSCALCULATION);
		return orderedCalcs;
	}
	
	@Override
	protected Filter getDPEFilter() {
		// The filter is built only once and then cached. It reads appContext, incentiveRequest and
		// previousCalcYear, so execute must set these first. Building it also overwrites the
		// request's calculation period start and end with the prior year's dates.
		if(filter ==null) {
			filter = new GenericFilter();
			
			List<Integer> compKindsList = 
				IncentiveAgreementRatingUtil.getComponentKindsApplicable(appContext, 
						incentiveRequest, 
						getIncentiveComponentFromRequest(incentiveRequest),
						getTopLevelAgreement(incentiveRequest),
						MEASURE_TYPE_USED);

			List commApplicableProducts = 
				CalculateIncentivesUtil.getApplicableProductList(
						appContext, 
						incentiveRequest, 
						MEASURE_TYPE_USED,
						getTopLevelAgreement(incentiveRequest),
						getIncentiveComponentFromRequest(incentiveRequest));
			filter.setApplicableProductList(commApplicableProducts);
			filter.setComponentKindsList(compKindsList);
			//Only earning policies and not anything affecting contribution
			filter.setContributionIncreaseIndicatorAction(10);

			CalculationDateFLO dates = getRatingEntityManager()
			.getCIYearDates(previousCalcYear);
			logger.info("calculation dates for prior year are "+dates.getFirstDayOf() +" and "+dates.getLastDayOf());
			PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.CALCULATION_PERIOD_START_DATE, dates.getFirstDayOf());
			PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, dates.getLastDayOf());
			filter.setStartDate(dates.getFirstDayOf());		
			filter.setEndDate(dates.getLastDayOf());		
			filter.setTargetAgreementNumber(getTopLevelAgreement(incentiveRequest).getObjectOid());
		}	                       
		return filter;	        
	}

	
	@Override
	protected AggregationVisitor getDPEVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
		// The visitor is created once and reused, so the aggregation total in execute comes from
		// this cached instance.
		if(visitor ==null) {
			visitor = new GenericAllocatedAmountDPEAggregationVisitor(incentiveRequest);
		}
		return visitor;
	}


	/**
	 * Nothing to do here, the aggregation result is handled in execute.
	 */
	@Override
	protected void onAggregationComplete() throws LogicExecutionException {
	}
	
	
	@Override
	protected void execute(ApplicationContext appContext, RequestDO incentiveRequest)
			throws LogicExecutionException, SystemException {
		this.incentiveRequest = incentiveRequest;
		this.appContext = appContext;
		 // The start time is used later to log how long the aggregation took.
		 long time = System.currentTimeMillis();

		 GenericAllocatedAmountDPEAggregationVisitor visitor = (GenericAllocatedAmountDPEAggregationVisitor) getDPEVisitor(appContext, incentiveRequest);

		 if(visitor == null) {
			 String message = "Agreement Visitor is null and should not be, please check and fix code";
			 logger.error(message);
			 throw new SystemException(message, 0, 0);
		 }

		 // The end date is read here, before getDPEFilter replaces the period dates with the prior
		 // year's. This keeps the year lookup based on the original period.
		 Date endDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, incentiveRequest, PropertyKind.CALCULATION_PERIOD_END_DATE);
		 
			CalculationDateViewTable calcDates = IncentiveAgreementRatingUtil.getCalculationDate(appContext, 
					incentiveRequest, getIncentiveComponentFromRequest(incentiveRequest), getTopLevelAgreement(incentiveRequest));

			// The calculation year comes from the row that contains the period end. If that row is
			// year N, the filter covers year N-1.
			CalculationDateViewRow row = calcDates.getDateRow(endDate);
			 currentCalcYear = row.getYear();
			 previousCalcYear = currentCalcYear-1;
		 // scope the request to the agreement and product group passed in
		 Filter dpeFilter = getDPEFilter();
		 
		 DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(dpeFilter);

		 GregorianCalendar cal = new GregorianCalendar();
		 CalculationDateFLO dates = getRatingEntityManager().getCIYearDates(currentCalcYear);
		 cal.setTime(dates.getLastDayOf());
		 // The search window for stored values runs from the current calculation year's first day
		 // to three days past its last day.
		 cal.add(Calendar.DAY_OF_MONTH, 3);		 

		 List<PriorYearEarningsAndwithAQCodeFLO> aggregationValues = getAgreementEntityManager().findPriorYearEarningsAndAqcCodeForAgreementAndRequest(incentiveRequest.getTopLevelAgreementId(), incentiveRequest.getKind(), dates.getFirstDayOf(), cal.getTime());
		 // Only the first row is used. Aggregation is skipped only when that row has both earnings
		 // and an AQC code, not just one of them.
		 if(aggregationValues != null && aggregationValues.size() > 0) {
			 PriorYearEarningsAndwithAQCodeFLO priorYearData = aggregationValues.get(0);
			  if(priorYearData.getEarnings() != null && priorYearData.getAqCode() != null){
				  recalculatePriorYearEarnings = false;
				  priorYearEarnings = priorYearData.getEarnings();
				  riskAQCcode = priorYearData.getAqCode();
			  }
		 }
			 

		 if(recalculatePriorYearEarnings) {//only aggregate if no prior year values are already stored
		 // do the actual aggregation
		 dpeScoper.scope(visitor);
		 // The visitor's total over the prior year's scoped earnings becomes the prior-year
		 // earnings figure.
		 priorYearEarnings = visitor.getAggregationTotal();
		 } else {
			 logger.info("AGGREGATION STEP LEFT OUT AS PRIOR YEAR EARNINGS ALREADY AGGREGATED IN PREVIOUS MONTH FOR AGREEMENT " +incentiveRequest.getTopLevelAgreementId());
		 }

		 // A null total from either source stops the calculation before any properties are
		 // written.
		 if(priorYearEarnings == null) {
			 throw new LogicExecutionException("onAggregationComplete Method called but allocatedAllowanceTotal was null", 0, 0);
		 }

		 // The prior-year earnings are stored under the aggregated normal PCR kind.
		 PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AGGREGATEDNORMALPCR.getValue(), priorYearEarnings);

		 logger.info( "Time to aggregate DPE's for incentive = " + (System.currentTimeMillis() - time));
		 

		 // The AQC code is looked up only when the earnings were aggregated, because a stored row
		 // already supplied it.
		 if(recalculatePriorYearEarnings) {//no need to refetch
		 try {
			List<EffectiveAQCDTO> aqccodes = getAgreementManagement().getAQCodesForAgreement(getTopLevelAgreement(incentiveRequest).getObjectOid());
			//now loop through these for the risk aqc of interest
			for (EffectiveAQCDTO aqcData : aqccodes) {
				// The first code of RISK type wins. If no code has that type, riskAQCcode keeps
				// whatever value it already had.
				if(aqcData.getAqcType() == AQCType.RISK) {
					riskAQCcode = aqcData.getValue();
					break;
				}
			}		
		} catch (DataNotFoundException e) {
			 String message = "Could not find any AQC values for the agreement "+getTopLevelAgreement(incentiveRequest).getObjectOid();
			 logger.error(message);
			 throw new SystemException(message, 0, 0);	
		}
		 }
		 
	
		 
		 // A risk AQC code with no group stops the calculation before the status calculation runs.
		 IDValueDTO group = getRatingEntityManager().getAQCGroupForAQCCode(riskAQCcode);
			if(group == null) {
				String message = "Could not find any AQC group for the aqc code "+riskAQCcode;
				 logger.error(message);
				 throw new SystemException(message, 0, 0);	
			}

		 // The group name, group id and raw risk code are all stored for the status calculation to
		 // read.
		 PropertyUtil.setStringPropertyOfKind(incentiveRequest, PropertyKindEnumeration.RISKAQCGROUP.getValue(), group.getName());
		 PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKindEnumeration.RISKAQCGROUPID.getValue(), group.getOid());
		 PropertyUtil.setStringPropertyOfKind(incentiveRequest, PropertyKindEnumeration.RISKAQCVALUE.getValue(), riskAQCcode);
		 

			Set<CalculationKindEnumeration> calcs = getOrderedCalculations();
			if(calcs == null) {
				String message = "Calculations set is null and should not be, please check and fix code";
				logger.error(message);
				throw new SystemException(message, 0, 0);
			}

			// The set holds only the production club status calculation, so this loop runs once.
			for (CalculationKindEnumeration calcKind : calcs) {    	
				long divideTime = System.currentTimeMillis();

				OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, calcKind.getValue(), null);

				logger.info( "Time to do calculation of kind "+calcKind.getDescription()+" = "+(System.currentTimeMillis() - divideTime));
			}

	}
	
}
