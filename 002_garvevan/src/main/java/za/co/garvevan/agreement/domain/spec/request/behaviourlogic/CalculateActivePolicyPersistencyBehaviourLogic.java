/*
 * Computes policy persistency for a first-year or second-year persistency component after the
 * parent incentive calculation has run. The component kind picks two inclusive index windows over
 * the active and inactive policy-count lists. The counts come from a
 * DistributedPolicyEarningsScoper that runs an aggregating visitor under a filter. The filter is
 * limited to the policy-count component, the top-level agreement, the calculation date range and
 * the applicable products. The summed windows give the stored totals and a persistency value kept
 * between 0 and 100.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAllocatedAmountByNOMAndInForceIndicator;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates the active policy persistency for first and second year persistency components
 * from the policy counts of the agreement.
 */
public class CalculateActivePolicyPersistencyBehaviourLogic extends CalculateIncentivesBehaviourLogic {

  private static final Logger logger =
          Logger.getLogger(CalculateActivePolicyPersistencyBehaviourLogic.class);

  private static final int [] commComponents = {ComponentKind.POLICY_COUNT};
  /**
   * This is filled once from commComponents in the static block below, so it always holds the
   * single policy-count kind.
   */
  private static List<Integer> commKindsList = new ArrayList<Integer>(commComponents.length);
  static {
          for (int component : commComponents) {
                  Integer comKind = component;
                  commKindsList.add(comKind);
                  }
  }
  
  
	/**
   * {@inheritDoc}
   */
  @Override
  protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
    
    super.execute(appContext, request);
    OnlyActualDO persistencyComponent = CalculateIncentivesUtil.getTargetActual(request);
    
    int activeStartMonth = -1;
    int activeEndMonth = -1;
    int inActiveStartMonth = -1;
    int inActiveEndMonth = -1;
    // For the first year, both windows are entries 0 to 11. For the second year, active counts use
    // 0 to 23 and inactive counts use 12 to 23.
    if (persistencyComponent.getKind() == ProductKind.FIRST_YEAR_PERSISTENCY) {
      activeStartMonth = 0;
      activeEndMonth = 11;
      inActiveStartMonth = 0;
      inActiveEndMonth = 11;
    } else if (persistencyComponent.getKind() == ProductKind.SECOND_YEAR_PERSISTENCY) {
      activeStartMonth = 0;
      activeEndMonth = 23;
      inActiveStartMonth = 12;
      inActiveEndMonth = 23;
    } else {
      // Any other component kind stops the calculation before anything is aggregated or stored.
      throw new SystemException("CalculateActivePolicyPersistency request raised against component of kind ("+ persistencyComponent.getKind() +") not catered for by code", 0, 0);
    }
    	
    
    GenericFilter filter = new GenericFilter();
	filter.setComponentKindsList(commKindsList);		
	filter.setTargetAgreementNumber(request.getTopLevelAgreementId());
	
	//Need to add the dates
	DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, request);
	filter.setEndDate(range.getEnd());
	filter.setStartDate(range.getStart());
	
    List applicableProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, request, 0);
	
    AggregateAllocatedAmountByNOMAndInForceIndicator visitor = new AggregateAllocatedAmountByNOMAndInForceIndicator();
    
    
	
		filter.setApplicableProductList(applicableProductList);
	    
    //Application of scoper
	DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(filter);        
    // The scoper feeds every matching record to the visitor, which groups the allocated amounts
    // into the active and inactive lists stored next.
    dpeScoper.scope(visitor);		
    
    visitor.storeActiveResult(request, PropertyKind.ACTIVE_POLICYCOUNT_LIST);
    visitor.storeInActiveResult(request, PropertyKind.INACTIVE_POLICYCOUNT_LIST);
    
    // The lists are read back through PropertyUtil from the properties just stored on the request.
    List<BigDecimal> activeList = PropertyUtil.getListPropertyOfKind(appContext, request, PropertyKind.ACTIVE_POLICYCOUNT_LIST);
    
    BigDecimal totalActive = sumTotal(activeList, activeStartMonth, activeEndMonth);
    PropertyUtil.setBigDecimalPropertyOfKind(request, PropertyKind.TOTAL_ACTIVE_POLICY_COUNT, totalActive);
    List<BigDecimal> inActiveList = PropertyUtil.getListPropertyOfKind(appContext, request, PropertyKind.INACTIVE_POLICYCOUNT_LIST);
    
    BigDecimal totalInActive = sumTotal(inActiveList, inActiveStartMonth, inActiveEndMonth);
    PropertyUtil.setBigDecimalPropertyOfKind(request, PropertyKind.TOTAL_INACTIVE_POLICY_COUNT, totalInActive);
    
    BigDecimal totalPolicies = totalActive.add(totalInActive);
    
    BigDecimal persistency;
    // With no active policies, the division would fail, so persistency is set to zero.
    if (totalActive.compareTo((BigDecimal.ZERO)) == 0) {
    	persistency = BigDecimal.ZERO;
    } else {
    	persistency =
    	  totalPolicies.divide(totalActive,12,BigDecimal.ROUND_HALF_UP).multiply(BigDecimalUtil.HUNDRED);
    }
    if (persistency.compareTo((BigDecimalUtil.HUNDRED)) > 0) {
    	persistency = BigDecimalUtil.HUNDRED;
    } else if (persistency.compareTo((BigDecimalUtil.ZERO)) < 0) {
    	persistency = BigDecimalUtil.ZERO;
    }
    PropertyUtil.setBigDecimalPropertyOfKind(request, PropertyKind.PERSISTENCY, persistency);
    logger.info("active policies ="+totalActive+" inactive policies "+totalInActive+" persistency="+persistency);
    
  }
  
  private BigDecimal sumTotal(List list, int start, int end) {
	  
	  // The window is inclusive at both ends. Entries are read with list.get, so the list needs at
	  // least end + 1 entries; a window of 12 to 23 sums 12 entries.
	  if (start > end || start < 0 || end > list.size()+1) {
		  throw new IndexOutOfBoundsException("Either start value "+start+" or end value "+end+" are out of range, list size is "+list.size());
	  }
	  BigDecimal sum = BigDecimal.ZERO;
	  for (int i=start;i<=end;i++) {
		  sum = sum.add((BigDecimal)list.get(i));
	  }
	  return sum;
  }

  
}
