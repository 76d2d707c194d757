/*
 * Reads the agreement's EMPLOYEETAXBASIS integer from the logic context's AGREEMENT attribute and
 * returns TRUE only when it equals 4. The StructuredActualDO override casts its context to
 * RequestDO and delegates to the RequestDO overload.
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
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Rule is TRUE when the agreement's employee tax basis is 4.
 */
public class ExcludePreTaxDeductionsRule extends AbstractRuleLogic {

	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException {

	    AgreementDO agreement = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		Integer taxBasis = PropertyUtil.getIntegerPropertyOfKind(appContext, agreement, PropertyKind.EMPLOYEETAXBASIS);
		// The property must be present, because intValue on a null Integer throws
		// NullPointerException. For example, a basis of 3 returns FALSE and 4 returns TRUE.
		if (taxBasis.intValue() == 4) 
			return RuleResultEnumeration.TRUE;
		return RuleResultEnumeration.FALSE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;
	}

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		// The cast throws ClassCastException when the evaluation context is not a RequestDO.
		RequestDO requestDO = (RequestDO)context;
		return execute(appContext, requestDO, logicContext);
	}
}
