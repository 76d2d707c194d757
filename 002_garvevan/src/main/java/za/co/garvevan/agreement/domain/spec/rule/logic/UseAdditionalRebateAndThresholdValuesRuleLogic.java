/*
 * Decides by age whether a request qualifies for the additional rebate and threshold values. It
 * runs the age-last-birthday calculation on the logic context, reads the age back from that
 * context and compares it with a configured age-limit property. The three-argument execute casts
 * its context to RequestDO and hands off to the RequestDO overload. The two-argument form returns
 * null.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class UseAdditionalRebateAndThresholdValuesRuleLogic extends AbstractRuleLogic {
		
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext ) throws LogicExecutionException {
		final AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		OnlyActualUtil.performCalculationOfKind(requestDO, appContext, CalculationKind.AGELASTBIRTHDAYASATBEGINNINGOFTAXYEARCALCULATION,
				requestDO.getAgreementObjectReference(), logicContext);
		// Read only after the calculation above has been given this same context, so the
		// calculation must run first. A missing attribute yields null, and unboxing it in the
		// comparison throws.
		Integer relevantAge = (Integer)logicContext.getAttribute(LogicContextValue.AGE_LAST_BIRTHDAY);
		int ageLimit = PropertyUtil.getIntValuePropertyOfKind(appContext, requestDO, PropertyKind.ADDITIONALREBATEANDTHRESHOLDAGE);

		// The limit is inclusive: an age of 65 against a limit of 65 gives TRUE, while 64 gives
		// FALSE.
		if(relevantAge.intValue() >= ageLimit) {
			return RuleResultEnumeration.TRUE;
		}
		return RuleResultEnumeration.FALSE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;
	}

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		RequestDO requestDO = (RequestDO) context;
		return execute(appContext, requestDO, logicContext);
	}
		
}
