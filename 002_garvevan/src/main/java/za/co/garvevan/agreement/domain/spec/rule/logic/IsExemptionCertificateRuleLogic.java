/*
 * Checks whether the income tax registration held in the logic context carries an IRP30 tax
 * exemption certificate directive, and if so stores that directive back in the logic context. The
 * StructuredActualDO overload that takes a LogicContext casts to RequestDO and delegates to the
 * RequestDO overload, which does the work.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.srs.type.SRSType;

public class IsExemptionCertificateRuleLogic extends AbstractRuleLogic {

	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {

		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// No need to retrieve the agreement persistent object as it was passed into
		// logic context.
		Date effectiveDate = (Date) logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);
		
		IncomeTaxRegistrationVO incomeTaxRegistration = (IncomeTaxRegistrationVO)
		logicContext.getAttribute(LogicContextValue.INCOME_TAX_REGISTRATION);
		
		// A null registration, or one with a null or empty directive collection, gives FALSE.
		if (incomeTaxRegistration != null) {
			
			Collection directives = incomeTaxRegistration.getDirectives();
			if (directives != null && directives.size() > 0) {
				
				// The loop stops at the first directive whose type is the IRP30 exemption
				// certificate, so when there are several matches only the first is stored.
				for (Iterator it = directives.iterator(); it.hasNext(); ) {
					
					DirectiveVO directive = (DirectiveVO) it.next();
					if (directive.getTypeOid() ==
						SRSType.TAX_EXEMPTION_CERTIFICATE__IRP30_) {

						// Stored under TAX_EXEMPTION_CERTIFICATE so later logic sharing this
						// context can read the matched directive; nothing is stored on the FALSE
						// path.
						logicContext.setAttribute(
							LogicContextValue.TAX_EXEMPTION_CERTIFICATE, directive);
						return RuleResultEnumeration.TRUE;
					}				
				}
			}
		}
		
		return RuleResultEnumeration.FALSE;
	}
	
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;

	}

    @Override
    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        // The cast expects a RequestDO; any other StructuredActualDO raises ClassCastException.
        RequestDO requestDO = (RequestDO) context;
        return this.execute(appContext, requestDO, logicContext);
    }
}
