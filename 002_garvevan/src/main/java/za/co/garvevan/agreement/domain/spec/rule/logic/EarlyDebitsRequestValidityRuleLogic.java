/*
 * Decides whether an early-debits request applies, based on the agreement's STATUS and
 * EARLYDEBITREASON properties. The StructuredActualDO entry point casts its context to RequestDO
 * and delegates to the RequestDO overload. That overload reads the agreement from the logic
 * context. A missing status is fatal, while a missing reason is filled in on both agreement and
 * request before the rule returns FALSE.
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
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Rule is TRUE when an early debits request is valid for the agreement's status and early debit reason.
 */
public class EarlyDebitsRequestValidityRuleLogic extends AbstractRuleLogic {

	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException {
		
	    // The logic context must hold an OnlyActualDOSerialized wrapping an AgreementDO under
	    // AGREEMENT. A null attribute gives a NullPointerException and any other type gives a
	    // ClassCastException.
	    AgreementDO agreement = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		String status = PropertyUtil.getStringPropertyOfKind(appContext, agreement, PropertyKind.STATUS); 
		String code = PropertyUtil.getStringPropertyOfKind(appContext, agreement, PropertyKind.EARLYDEBITREASON);
		if (null == status){
			throw new LogicExecutionException("Property Kind-"+PropertyKind.STATUS+" is null", 0,ExceptionUtils.FATAL);
			
		}
		// The reason check runs before the status tests. So a null reason always writes the
		// indicator false and the auto reason onto agreement and request, then returns FALSE, even
		// when the status is DEATH.
		if (null == code){
			String newReason = "Early Debits Not Applicable - Auto";
			PropertyUtil.setBooleanPropertyOfKind(agreement, PropertyKind.EARLYDEBITSINDICATOR, false); 
			PropertyUtil.setStringPropertyOfKind(agreement, PropertyKind.EARLYDEBITREASON, newReason);
			PropertyUtil.setStringPropertyOfKind(requestDO, PropertyKind.NEWEARLYDEBITSREASON,newReason);
	        return RuleResultEnumeration.FALSE;
		}else if  (status.equalsIgnoreCase("DEATH") 	|| status.equalsIgnoreCase("TERMINATED") ||
				status.equalsIgnoreCase("DECLINED") ){
			// The status match ignores case, so "Terminated" or "death" also end here without
			// changing any property.
			return RuleResultEnumeration.FALSE;
		}
		else if (code.equalsIgnoreCase("Early Debits Applicable - Manual Override") || code.equalsIgnoreCase("Early Debits Not Applicable - Manual Override")){
			// Either manual override reason gives FALSE. Any other reason with any other status
			// falls through to TRUE.
			return RuleResultEnumeration.FALSE;
		}
		
		return RuleResultEnumeration.TRUE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;
	}

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		RequestDO requestDO = (RequestDO)context;
		return execute(appContext, requestDO, logicContext);
	}
}
