/*
 * Aggregates intermediary persistency figures for a request by running three passes over
 * distributed policy earnings with one shared filter, then logs the monthly detail gathered in the
 * first pass. The first pass counts policies per month for the policy-count component and stores
 * that table on the request. The second and third passes sum allocated amounts for the
 * production-credit and bonus production-credit components, once over the normal product list and
 * once over the corporate one. The filter's dates and contribution action stay fixed for all
 * passes, while its product list and context are replaced before each scoper is built.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.LoggerDao;
import za.co.garvevan.agreement.domain.spec.util.MonthDetailsVO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAllocatedAmountVisitor;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryPersistencyNumberOfMonthsVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;

public class CalculateIntermediaryPersistencyBehaviourLogic 
	extends CalculatePersistencyBehaviourLogic {

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.CalculatePersistencyBehaviourLogic#calculateAggregate(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	@Override
	protected void calculateAggregate(ApplicationContext appContext,
			RequestDO request) {
		GenericFilter filter = new GenericFilter();
		
		// get the product classes to be included in the aggregate
		ApplicableProductViewTable applicableProductList =
			IncentiveAgreementRatingUtil.getApplicableProduct(appContext,
					request);
		
		// The last argument chooses which list is built; 1, 0 and 2 give the lists used below for
		// the normal PCR pass, the policy-count pass and the corporate PCR pass.
		List applicableProductListNormalPCR =
			CalculateIncentivesUtil.getApplicableProductList(appContext,
					request, applicableProductList, 
					1);
		List applicableProductListPolicyCount =
			CalculateIncentivesUtil.getApplicableProductList(appContext,
					request, applicableProductList,
					0);
		List applicableProductListCorpPCR = 
			CalculateIncentivesUtil.getApplicableProductList(appContext,
					request, applicableProductList,
					2);
		
		// we are only interested in Policy new business credited transactions
		filter
			.setContributionIncreaseIndicatorAction(10);

		AgreementDO topLevelIntermediary = 
			CalculateIncentivesUtil.getIntermediaryAgreement(request);
		// only scope over commission, bonus production and policy count
		OnlyActualDO pCRComponent = CalculateIncentivesUtil
			.getCommissionComponent(topLevelIntermediary,
					ComponentKind.PRODUCTION_CREDITS);
		OnlyActualDO bonusPCRComponent = CalculateIncentivesUtil
			.getCommissionComponent(topLevelIntermediary,
					ComponentKind.BONUSPRODUCTIONCREDITS);
		OnlyActualDO policyCountComponent = CalculateIncentivesUtil
			.getCommissionComponent(topLevelIntermediary,
					ComponentKind.POLICY_COUNT);
		
		// Production credits and bonus production credits are scoped together, so each PCR total
		// covers both components.
		List componentListPCR = new ArrayList();
		componentListPCR.add(pCRComponent);
		componentListPCR.add(bonusPCRComponent);
		List componentListPolicyCount = new ArrayList();
		componentListPolicyCount.add(policyCountComponent);
		
		DateRange range = CalculateIncentivesUtil.getCalculationDateRange(
				appContext, request);
		filter.setEndDate(range.getEnd());
		filter.setStartDate(range.getStart());
		
		IntermediaryPersistencyNumberOfMonthsVisitor numberOfMonthsVisitor =
			new IntermediaryPersistencyNumberOfMonthsVisitor(request);
		// The filter object is reused across passes, so each pass sets both its product list and
		// its context before its scoper is built; otherwise it would inherit the previous pass's
		// values.
		filter.setApplicableProductList(applicableProductListPolicyCount);
		filter.setContext(componentListPolicyCount);
		
		DistributedPolicyEarningsScoper dpeScoper = 
			new DistributedPolicyEarningsScoper(filter);
		dpeScoper.scope(numberOfMonthsVisitor);
		
		numberOfMonthsVisitor.storeResult(request, 
				PropertyKind.AGGREGATED_POLICY_COUNT_TABLE);
		
		// scope above transactions and store the value in attribute
		AggregateAllocatedAmountVisitor normalPCRVisitor =
			new AggregateAllocatedAmountVisitor();
		// Sums the allocated amounts of both PCR components over the normal product list into
		// AGGREGATED_NORMAL_PCR.
		filter.setApplicableProductList(applicableProductListNormalPCR);
		filter.setContext(componentListPCR);
		dpeScoper = new DistributedPolicyEarningsScoper(filter);
		dpeScoper.scope(normalPCRVisitor);
		normalPCRVisitor.storeResult(request, 
				PropertyKind.AGGREGATED_NORMAL_PCR);
		
		// scope above transactions and store the value in attribute
		AggregateAllocatedAmountVisitor corpPCRVisitor =
			new AggregateAllocatedAmountVisitor();
		// Only the product list differs from the previous pass, so the normal and corporate totals
		// are separated by product alone.
		filter.setApplicableProductList(applicableProductListCorpPCR);
		filter.setContext(componentListPCR);
		dpeScoper = new DistributedPolicyEarningsScoper(filter);
		dpeScoper.scope(corpPCRVisitor);
		corpPCRVisitor.storeResult(request, 
				PropertyKind.AGGREGATED_CORPORATE_PCR);
		
		// log the applicable months
		
		HashMap monthToPolicyCountListMap = numberOfMonthsVisitor.getMonthToPolicyCountListMap();
		
		LoggerDao reportLog = new LoggerDao();
		
		// HashMap key order is unspecified, so the months are logged in no set order.
		Set set = monthToPolicyCountListMap.keySet();   
		
		Iterator itr = set.iterator(); 		
 		while (itr.hasNext()) { 	
 			MonthDetailsVO monthDetailsVO = (MonthDetailsVO)itr.next();
 			List list = (ArrayList) monthToPolicyCountListMap.get(monthDetailsVO);
 			
 			// Each month's list must hold at least 24 values: index 0 is logged as gross and
 			// indexes 1 to 23 as the month columns. A shorter list throws
 			// IndexOutOfBoundsException.
 			BigDecimal gross = (BigDecimal)list.get(0);
 			BigDecimal mth1 = (BigDecimal) list.get(1);
 			BigDecimal mth2 = (BigDecimal) list.get(2);
 			BigDecimal mth3 = (BigDecimal) list.get(3);
 			BigDecimal mth4= (BigDecimal) list.get(4);
 			BigDecimal mth5 = (BigDecimal) list.get(5);
 			BigDecimal mth6 = (BigDecimal) list.get(6);
 			BigDecimal mth7 = (BigDecimal) list.get(7);
 			BigDecimal mth8 = (BigDecimal) list.get(8);
 			BigDecimal mth9 = (BigDecimal) list.get(9);
 			BigDecimal mth10= (BigDecimal) list.get(10);
 			BigDecimal mth11 = (BigDecimal) list.get(11);
 			BigDecimal mth12 = (BigDecimal) list.get(12);
 			BigDecimal mth13 = (BigDecimal) list.get(13);
 			BigDecimal mth14= (BigDecimal) list.get(14);
 			BigDecimal mth15 = (BigDecimal) list.get(15);
 			BigDecimal mth16 = (BigDecimal) list.get(16);
 			BigDecimal mth17 = (BigDecimal) list.get(17);
 			BigDecimal mth18 = (BigDecimal) list.get(18);
 			BigDecimal mth19 = (BigDecimal) list.get(19);
 			BigDecimal mth20 = (BigDecimal) list.get(20);
 			BigDecimal mth21 = (BigDecimal) list.get(21);
 			BigDecimal mth22 = (BigDecimal) list.get(22);
 			BigDecimal mth23= (BigDecimal) list.get(23);
 				
 			// The month number is parsed from the first two characters of the month-and-year
 			// string, so a value starting "07" logs 7. Those characters must be digits, or Integer
 			// throws NumberFormatException.
 			reportLog.logPersistencyBPB(
 					request.getObjectOid(), 
 					monthDetailsVO.getRequestedDate(),
 					new Integer(monthDetailsVO.getMonthAndYear().substring(0, 2)),
 					monthDetailsVO.getMonthAndYear(),
 					gross,
 					mth1,
 					mth2,
 					mth3,
 					mth4, 
 					mth5,
 					mth6,
 					mth7,
 					mth8,
 					mth9,
 					mth10,
 					mth11,
 					mth12,
 					mth13,
 					mth14,
 					mth15,
 					mth16,
 					mth17,
 					mth18,
 					mth19,
 					mth20,
 					mth21,
 					mth22,
 					mth23
 			);  			
 		}
		
		// The request IDs collected by the first-pass visitor are logged against this request's
		// object OID after the monthly rows.
		List requestIdList = numberOfMonthsVisitor.getRequestIdList();
		
		reportLog.logRequestedMonthsRequestIds(request.getObjectOid(), requestIdList);
	}
}
