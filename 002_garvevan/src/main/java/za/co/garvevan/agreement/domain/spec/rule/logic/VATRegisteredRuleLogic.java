/*
 * Decides whether the agreement's party held a VAT registration on the request's requested date.
 * It takes the agreement from the logic context, looks up its VAT registration through PartyUtil
 * and builds a DateRange from the registration's effective dates. It then tests the requested date
 * against that range. Only a TRUE result stores the registration in the context under
 * VAT_REGISTRATION for later steps. The evaluation context must be a RequestDO, since it is cast
 * without a check.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.DateRange;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.srs.type.SRSType;

public class VATRegisteredRuleLogic implements RuleLogic {
	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext,
										 LogicContext logicContext) throws LogicExecutionException {
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		PartyRegistrationVO registrationVO = PartyUtil.getRegistration(appContext, agreementDO, SRSType.VATREGISTRATION);
		// With no registration the rule answers FALSE at once, printing nothing and leaving the
		// context unchanged.
		if (registrationVO == null) {
			return RuleResultEnumeration.FALSE;
		}
		System.out.println("VAT registration found:");
		System.out.println("EffectiveFrom Date:" + registrationVO.getEffectiveFrom());
		System.out.println("EffectiveTo Date:" + registrationVO.getEffectiveTo());
		System.out.println("Requested Date:" + ((RequestDO) evaluationContext).getRequestedDate());
		DateRange vatRange = new DateRange(registrationVO.getEffectiveFrom(), registrationVO.getEffectiveTo());

		if (vatRange.withinRange(((RequestDO) evaluationContext).getRequestedDate())) {
			// Stored only on success, so later readers of VAT_REGISTRATION find it only when this
			// rule has answered TRUE.
			logicContext.setAttribute(LogicContextValue.VAT_REGISTRATION, registrationVO);
			return RuleResultEnumeration.TRUE;
		}
		return RuleResultEnumeration.FALSE;
	}

	/**
	 * This form does not evaluate anything and returns null.
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext)
			throws LogicExecutionException {
		return null;
	}
}
