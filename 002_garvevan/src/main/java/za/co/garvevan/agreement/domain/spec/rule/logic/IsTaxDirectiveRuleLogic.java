/*
 * Decides whether the income tax registration held in the logic context carries exactly one tax
 * directive, and if it does, leaves that directive in the context. No registration, or a null or
 * empty directive collection, gives FALSE. A single directive is stored under TAX_DIRECTIVE and
 * TRUE is recorded under TAX_DIRECTIVE_RULE_RESULT. Two or more directives stop evaluation with a
 * fatal LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.util.Collection;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;

public class IsTaxDirectiveRuleLogic extends AbstractRuleLogic {

	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
		
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		
		// Get the Income Tax Registration from the logic context
		IncomeTaxRegistrationVO incomeTaxRegistration = (IncomeTaxRegistrationVO) logicContext.getAttribute(LogicContextValue.INCOME_TAX_REGISTRATION);
		
		if (incomeTaxRegistration == null)		
			return RuleResultEnumeration.FALSE;
		
		Collection directives = incomeTaxRegistration.getDirectives();
		if (directives == null || directives.size() == 0 ) {
			return RuleResultEnumeration.FALSE;
		} else if (directives.size() == 1) {
			// With exactly one element, the iterator's first element is the directive, so the
			// order of the collection does not matter.
			DirectiveVO directive = (DirectiveVO)directives.iterator().next();
			logicContext.setAttribute(LogicContextValue.TAX_DIRECTIVE, directive);			
		} else {
			// No single directive is chosen from several. For example, a collection of size 2
			// fails the whole evaluation rather than returning FALSE.
			throw new LogicExecutionException("More than one tax directive detected for effective date", 0, ExceptionUtils.FATAL);
		}

		// This is reached only through the single-directive branch, so this attribute is set only
		// when TAX_DIRECTIVE was set just before it.
		logicContext.setAttribute(LogicContextValue.TAX_DIRECTIVE_RULE_RESULT, RuleResultEnumeration.TRUE);			
		
		return RuleResultEnumeration.TRUE;
		}


	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;
	}
	
	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		// Call the existing rule
		RequestDO requestDO = (RequestDO) context;
		return execute(appContext, requestDO, logicContext);
	}
}
