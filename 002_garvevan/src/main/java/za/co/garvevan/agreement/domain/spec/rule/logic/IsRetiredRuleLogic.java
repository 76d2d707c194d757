/*
 * Answers whether the agreement in the logic context has the status retired at the application
 * context's effective date. The agreement comes from the AGREEMENT attribute, its status temporal
 * property is looked up, and the value in force at that date is compared without regard to case. A
 * missing status property and no value at that date both give FALSE rather than an error.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.sql.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Is Retired
 * 
 */
public class IsRetiredRuleLogic extends AbstractRuleLogic {
	

	private static final Logger logger = Logger.getLogger(IsRetiredRuleLogic.class);
	
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
		
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		
		try {
			TemporalPropertyDO property = (TemporalPropertyDO) agreementDO.getPropertyOfKind(PropertyKindEnumeration._STATUS);
			
			// The date comes from the application context, not from the logic context's
			// EFFECTIVE_DATE attribute that IsPersonalServicesCompanyRuleLogic uses, and is
			// wrapped as a java.sql.Date for the lookup.
			TemporalPropertyValue value = property.getTemporalValue(new java.sql.Date(appContext.getEffectiveDate().getTime()));
			if (value == null) {
				// No status in force at the effective date: treat as not retired
				return RuleResultEnumeration.FALSE;
			}
			
			String status = (String)value.getValue();
			
			// "Retired" or "RETIRED" also match, and any other status, such as "Terminated", gives
			// FALSE.
			if (status.equalsIgnoreCase("retired")) {
				return RuleResultEnumeration.TRUE;
			} else {
				return RuleResultEnumeration.FALSE;
			}
		} catch (KindNotFoundException e) {
			// No status property: treat as not retired
			return RuleResultEnumeration.FALSE;
		}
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
