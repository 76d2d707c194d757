/*
 * Computes BBF persistency figures for an incentive request. It first aggregates over the
 * agreements reached through the IS_MANAGED_BY role, using a BBFPersistencyVisitor bound to this
 * request. Then it runs the policy-count adjustment factor, BBF persistency and persistency rator
 * calculations on the same request, one after another in that order.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.logic.aggregation.BBFPersistencyVisitor;
import za.co.garvevan.agreement.logic.aggregation.CalculateManagerAggregateUtil;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateBBFPersistencyBehaviourLogic extends CalculateIncentivesBehaviourLogic {

  @Override
  protected void execute(ApplicationContext appContext, RequestDO incentiveRequest, OnlyActualDO incentiveComponent) {
    // A one-element array, so the aggregation is given only the IS_MANAGED_BY role.
    int[] roleKinds = new int[1];
    roleKinds[0] = RoleKind.IS_MANAGED_BY;
    IntermediaryAgreementVisitor visitor = new BBFPersistencyVisitor(appContext, incentiveRequest);
    CalculateManagerAggregateUtil.calculate(appContext, incentiveRequest, roleKinds, visitor);
    
    // Each of the three calculations runs on incentiveRequest itself, after the aggregation has
    // returned, with null as the last argument.
    OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.POLICY_COUNT_ADJUSTMENT_FACTOR, null);
    
    OnlyActualUtil.performCalculationOfKind(incentiveRequest,
    	    appContext,
    	    CalculationKind.BBF_PERSISTENCY,
    	    null);
    
    OnlyActualUtil.performCalculationOfKind(incentiveRequest,
    	    appContext,
    	    CalculationKind.PERSISTENCY_RATOR,
    	    null);
    
  }
}
