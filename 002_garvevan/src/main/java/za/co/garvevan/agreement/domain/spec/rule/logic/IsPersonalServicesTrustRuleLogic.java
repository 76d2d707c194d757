package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.sql.Date;
import java.util.Calendar;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class IsPersonalServicesTrustRuleLogic extends AbstractRuleLogic {

	/**
	 * Same steps as the company rule, applied to the personal services trust property.
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
		
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		java.sql.Date effectiveDate = (Date) logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);
		
		// Set time on effective date to 23:59:59:998
		Calendar cal = Calendar.getInstance();
		cal.setTime(effectiveDate);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 998);
		effectiveDate = new java.sql.Date(cal.getTime().getTime());
		
		// The Liberty tax year ends on 28 February. A late February effective date
		// that is not after the Liberty tax year end is moved back to 28 February.
		TaxYearVO libertyYear = (TaxYearVO)logicContext.getAttribute(LogicContextValue.TAX_YEAR_LIBERTY);
		
		// The calendar still holds the end-of-day time set above, so it is not set again here.
		// Month 1 is February, so only 29 February is moved to the 28th.
		if ( (cal.get(Calendar.MONTH) == 1) && 
			 (cal.get(Calendar.DAY_OF_MONTH) > 28) && 
			 (effectiveDate.compareTo(libertyYear.getEndDate())<=0) ) {
			cal.set(Calendar.DAY_OF_MONTH, 28);
			cal.set(Calendar.MONTH, 1);
			effectiveDate = new java.sql.Date(cal.getTime().getTime());
		}
		
		// Get the last known value of the flag
		TemporalPropertyValue value = PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, agreementDO, PropertyKind.PERSONALSERVICESTRUST, effectiveDate);
		
		// The agreement holds no value of the flag on the effective date (its values start when the agreement was
		// stored or its tax details maintained): not a personal services trust, as IsLabourBrokerRuleLogic answers.
		if (value == null) {
			return RuleResultEnumeration.FALSE;
		}
		
		java.util.Date effectiveTo = value.getEffectiveTo();
		if (effectiveTo != null) {
			// If the terminate date is in February on or after the 28th, use the
			// Liberty tax year-end date instead
			Calendar terminateCalendar = Calendar.getInstance();
			terminateCalendar.setTime(effectiveTo);
			
			// End dates of 28 or 29 February become the tax year end from the logic context.
			if ((terminateCalendar.get(Calendar.MONTH) == 1) && (terminateCalendar.get(Calendar.DAY_OF_MONTH) >= 28)) {
				System.out.println("[Is PST rule logic] Overriding PST Property effectiveTo :" + effectiveTo+" with Liberty Tax year-end date :"+libertyYear.getEndDate());
				effectiveTo = libertyYear.getEndDate();
			}
		}
		
		Boolean isPersonalServicesTrust = (Boolean) value.getValue();
		
		// TRUE when the flag is set and its period is open-ended or ends after the effective date;
		// a null flag counts as false.
		if ((isPersonalServicesTrust != null && isPersonalServicesTrust) && (effectiveTo == null || effectiveTo.compareTo(effectiveDate) > 0)) {
			return RuleResultEnumeration.TRUE;
		}
		
		return RuleResultEnumeration.FALSE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;
	}
	
	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		// Call the existing rule
		RequestDO requestDO = (RequestDO) context;
		// The context must be a RequestDO, or the cast throws ClassCastException.
		return execute(appContext, requestDO, logicContext);
	}
}
