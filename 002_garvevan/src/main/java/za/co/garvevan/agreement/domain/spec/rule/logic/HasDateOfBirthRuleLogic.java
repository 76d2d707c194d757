/*
 * Checks that the agreement's intermediary party is a person with a captured birth date. The
 * StructuredActualDO entry point casts to RequestDO and delegates to the RequestDO overload. That
 * overload reads the agreement from the logic context's AGREEMENT attribute and fetches the
 * INTERMEDIARY-role party through PartyUtil. A missing party is an error, while a party of another
 * kind or a person without a birth date gives FALSE.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.sql.Date;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class HasDateOfBirthRuleLogic extends AbstractRuleLogic {
	
	/*
	 * Check if the intermediary's date of birth has been captured
	 * If it has not been, return FALSE
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO targetProduct,  
			LogicContext logicContext ) throws LogicExecutionException {
        AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)(logicContext.getAttribute(LogicContextValue.AGREEMENT))).getOnlyActualDO();           
        // The EFFECTIVE_DATE attribute must be a java.sql.Date or null, or this cast throws
        // ClassCastException.
        Date requestCreationDate = 
                                (Date)logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);
        long methodStartTime = System.currentTimeMillis();  
		PartyVO party = PartyUtil.getParty(appContext, agreementDO, RoleKind.INTERMEDIARY);
		// A missing party throws LogicExecutionException instead of giving FALSE, so the caller
		// sees the absence as a failure.
		if(party == null) {
			throw new LogicExecutionException("Party not found", 0, 0);
		}
		// Any party that is not a PersonVO has no birth date to check and gives FALSE.
		if(!PersonVO.class.isInstance(party)) {
			return RuleResultEnumeration.FALSE;
		}
		PersonVO person = (PersonVO) party;
		// Only a person whose birth date is set reaches TRUE.
		if (person.getBirthDate() == null) {
			return RuleResultEnumeration.FALSE;
		}
		return RuleResultEnumeration.TRUE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext ) {
        // not used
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
