/*
 * Decides whether a request's distribution kind is one of the agreement's current "into pool"
 * values. It takes the target component of the request and resolves the agreement from it. It then
 * reads the INTOPOOL temporal property as of the current time and compares each list entry with
 * the request's DISTRIBUTION_KIND integer. Missing data anywhere along that path gives FALSE, not
 * an exception.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Rule is TRUE when the request's distribution kind is one of the agreement's current "into pool" values.
 */
public class DistributionScheduleRuleLogic implements RuleLogic {

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext)
	throws LogicExecutionException {
		RequestDO requestDO = (RequestDO)evaluationContext;
		OnlyActualDO commissionComponent = DistributePolicyEarningUtil.getTargetActual(requestDO);
		Integer compKind = new Integer(commissionComponent.getKind());
		// The agreement is taken from the application context's "AgreementDO" custom property.
		// When that property is absent, it is derived from the component's composite actual, and
		// the warning notes that this path is slower.
		AgreementDO agreement = (AgreementDO)appContext.getCustomProperty("AgreementDO");
		if (agreement == null) {
			Logger.getLogger(getClass()).warn("AgreementDO object has not been set in the application context - this could lead to performance degredation");
			agreement = (AgreementDO)DistributePolicyEarningUtil.getCompositeOnlyActual(commissionComponent);	
		}
		// A missing INTOPOOL property and a property with no value at the current time both give
		// FALSE.
		if (!DistributePolicyEarningPropertyUtil.isPropertyOfKindAvailable(appContext, agreement, PropertyKind.INTOPOOL))
			return RuleResultEnumeration.FALSE;
		TemporalPropertyValue intoPoolProp = DistributePolicyEarningPropertyUtil.getTemporalValueOfPropertyOfKind(appContext, agreement, PropertyKind.INTOPOOL, DateUtil.getCurrentTimeSql());

		if (intoPoolProp == null)
			return RuleResultEnumeration.FALSE;
		List intoPoolList = (List) intoPoolProp.getValue();

		int distributionKind = DistributePolicyEarningPropertyUtil.getIntValuePropertyOfKind(appContext, requestDO, PropertyKind.DISTRIBUTION_KIND);
		// Entries are parsed from their string form and the first match wins. For a list [3, 5]
		// and a distribution kind of 5, the second pass returns TRUE. A null entry ends the scan
		// with FALSE even if a later entry would match. A non-numeric entry makes the Integer
		// constructor throw NumberFormatException.
		for (int i = 0; i < intoPoolList.size(); i++) {
			Object intoPool = intoPoolList.get(i);
			if (intoPool == null)
				return RuleResultEnumeration.FALSE;
			Integer iIntoPool = null;
			iIntoPool = new Integer(intoPool.toString());
			if (iIntoPool.intValue() == distributionKind)
				return RuleResultEnumeration.TRUE;
		}
		
		return RuleResultEnumeration.FALSE;
	}

	/**
	 * This two-argument form does no evaluation and returns null, not a rule result.
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException {
		return null;
	}
}
