/*
 * Decides whether the agreement carries a medical aid tax credits property with value 1 over the
 * request's tax period. The three-argument execute casts the context to RequestDO and hands off to
 * the request overload. That overload reads the tax period start date from the request, looks up
 * the agreement entity manager through ServiceLocator, fetches the agreement's property records
 * and scans them. The two-argument execute returns null.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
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
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.agreement.entity.fastlane.TemporalPropertyFLO;

public	class HasTaxCreditsRuleLogic extends AbstractRuleLogic {
    private static final Logger logger = Logger.getLogger(HasTaxCreditsRuleLogic.class);

    public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO,LogicContext logicContext)  throws LogicExecutionException{

		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		
        // The start date comes from the request's TAXPERIODSTARTDATE property, not from the
        // agreement.
        Date taxStartDate = PropertyUtil.getDatePropertyOfKind(appContext, requestDO, PropertyKindEnumeration.TAXPERIODSTARTDATE.getValue());
		
		Boolean hasMedicalaidCredits = false;
		
		try {
			IAgreementEntityManager agreementManager = (IAgreementEntityManager) ServiceLocator.lookupService(IAgreementEntityManager.class);
			
            // Asks for the HasMedicalAidTaxCredits records of this agreement's oid, passing the
            // current time and the tax start date as the two dates.
            List<TemporalPropertyFLO> propFloList = agreementManager.getAgreementPropertyFLOListOfKind(PropertyKindType.HasMedicalAidTaxCredits, agreementDO
                    .getObjectOid(), new Date(), taxStartDate, true);

            // The loop stops at the first value equal to 1. For example, values [0, null, 1] give
            // TRUE at the third entry, while an empty list or values [0, 2] leave the flag false.
            // Each value is cast to Integer, so a record holding another type throws
            // ClassCastException.
            for (TemporalPropertyFLO f : propFloList) {
				
				Integer propVal = (Integer) f.getValue();  
				if (propVal != null && propVal == 1) {
					hasMedicalaidCredits = true;
					break;
				}
			}
		} catch (NamingException e) {
			logger.warn("Error when trying to retrieve TAX credits indicator, return false in the rule. MSG:" + e.getMessage(), e);
            // A lookup failure is logged and then thrown as LogicExecutionException with both
            // codes set to 0, so the caller gets the exception instead of a rule result.
            throw new LogicExecutionException("Naming exception trying to retrieve TAX credits indicator", 0, 0);
		}
		

		
		if (hasMedicalaidCredits == null || hasMedicalaidCredits == false) {
			return RuleResultEnumeration.FALSE;
		} 

		return RuleResultEnumeration.TRUE;
	    

	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;
	}

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		RequestDO requestDO = (RequestDO) context;
        return execute(appContext, requestDO, logicContext);
	}

	

}
