/*
 * Succeeds when the agreement in the logic context has a national registration, which PartyUtil
 * looks up with SRSType.NATIONALREGISTRATION. The registration is then left in the logic context
 * under NATIONAL_REGISTRATION. The two-argument execute returns null, so results come from the
 * three-argument form.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.srs.type.SRSType;

public class HasIDcardRegistrationRuleLogic implements RuleLogic {


	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO
			evaluationContext,LogicContext logicContext) throws LogicExecutionException {

		// The agreement comes from the AGREEMENT attribute, which must already be set and must
		// wrap an AgreementDO. The evaluation context passed in is never read.
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

        PartyRegistrationVO registrationVO = PartyUtil.getRegistration(appContext,agreementDO,SRSType.NATIONALREGISTRATION);

        if (registrationVO == null){
        	return RuleResultEnumeration.FALSE;
		}else {
            // Nothing is written on the FALSE path, so this call does not change
            // NATIONAL_REGISTRATION when no registration exists.
            logicContext.setAttribute(LogicContextValue.NATIONAL_REGISTRATION, registrationVO);
		}

		return RuleResultEnumeration.TRUE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException {
		return null;
	}


}
