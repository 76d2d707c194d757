package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.sql.Date;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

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
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Accepts a Request as parameter (wrapped in StructuredActualDO).
 * 
 * Determines if the agreement for this request has a LabourBroker property value
 * which is true at the effective date of this TFN, and whose end date lies after
 * that effective date.
 * 
 * The rule is false if the agreement also has a tax exemption directive of IRP30 type.
 * 
 */
public class IsLabourBrokerRuleLogic  extends AbstractRuleLogic {

	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {

		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		// No need to retrieve the agreement persistent object as it was passed into
		// logic context.
		Date effectiveDate = (Date) logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);
		// The effective date is moved to the end of its day, 23:59:59.998, so a property ending
		// later that same day still counts as after it.
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(effectiveDate);
		cal1.set(Calendar.HOUR_OF_DAY, 23);
		cal1.set(Calendar.MINUTE, 59);
		cal1.set(Calendar.SECOND, 59);
		cal1.set(Calendar.MILLISECOND, 998);
		effectiveDate = new Date(cal1.getTime().getTime());
		
		TaxYearVO libertyYear = (TaxYearVO) logicContext.getAttribute(LogicContextValue.TAX_YEAR_LIBERTY);
		
		// Calendar months start at zero, so 1 is February. A 29 February date on or before the
		// Liberty tax year end is moved to the 28th.
		if (cal1.get(Calendar.MONTH) == 1 && (cal1.get(Calendar.DAY_OF_MONTH) > 28) && (effectiveDate.compareTo(libertyYear.getEndDate()) <= 0)) {
			/** Move a 29 February effective date back to 28 February within the Liberty tax year */
			cal1.set(Calendar.DAY_OF_MONTH, 28);
			cal1.set(Calendar.MONTH, 1);
			effectiveDate = new Date(cal1.getTime().getTime());
		}
		
		// The Liberty tax year must be on the logic context; a null value fails at the February
		// check above.
		TemporalPropertyValue value = PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, agreementDO, PropertyKind.LABOURBROKER, effectiveDate);
				
		if (value == null) {
			return RuleResultEnumeration.FALSE;
		}
		
		java.util.Date effectiveTo = value.getEffectiveTo();
		
		if (effectiveTo != null) {
			Calendar cal = Calendar.getInstance();			
			cal.setTime(effectiveTo);
			// An effectiveTo on 28 or 29 February is replaced by the Liberty tax year end, so a
			// property ending at the February year end is compared against the full tax year.
			if (cal.get(Calendar.MONTH) == 1 && cal.get(Calendar.DATE) >= 28) {
				System.out.println("[Is Labour Broker rule logic] Overriding Labour Broker Property effectiveTo :" + effectiveTo + " with Liberty Tax year-end date :" + libertyYear.getEndDate());
				effectiveTo = libertyYear.getEndDate();
			}
		}
		
		// A property with no value counts as not a labour broker.
		Boolean isLabourBroker = (Boolean) value.getValue();
		
		if (isLabourBroker == null) {
			return RuleResultEnumeration.FALSE;
		}

		/**
		 * If the AgreementDO has a LabourBroker property which is true, 
		 * and this property is end-dated after the effective date of
		 * the TFN, the rule is true unless an IRP30 tax exemption
		 * directive exists.
		 */
		if (isLabourBroker.booleanValue()) {

			IncomeTaxRegistrationVO incomeTaxRegistration = (IncomeTaxRegistrationVO)
				logicContext.getAttribute(LogicContextValue.INCOME_TAX_REGISTRATION);
		
			if (incomeTaxRegistration != null) {
			
				Collection directives = incomeTaxRegistration.getDirectives();
				if (directives != null && directives.size() > 0) {
				
					for (Iterator it = directives.iterator(); it.hasNext(); ) {
					
						DirectiveVO directive = (DirectiveVO) it.next();
						// Any IRP30 directive makes the rule FALSE, even with an active labour
						// broker property.
						if (directive.getTypeOid() ==
							SRSType.TAX_EXEMPTION_CERTIFICATE__IRP30_) {

							return RuleResultEnumeration.FALSE;
						}				
					}
					
					// An open-ended property, with no effectiveTo, gives FALSE in every branch;
					// only a strictly later end date gives TRUE.
					if (effectiveTo == null) {
						return RuleResultEnumeration.FALSE;
					}

					if (effectiveTo.compareTo(effectiveDate) > 0) {
						return RuleResultEnumeration.TRUE;
					}
				}
				else { 
				
					if (effectiveTo == null) {
						return RuleResultEnumeration.FALSE;
					}

					if (effectiveTo.compareTo(effectiveDate) > 0) {
						return RuleResultEnumeration.TRUE;
					}
				}
			}
			else {

				if (effectiveTo == null) {
					return RuleResultEnumeration.FALSE;
				}

				if (effectiveTo.compareTo(effectiveDate) > 0) {
					return RuleResultEnumeration.TRUE;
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
        RequestDO requestDO = (RequestDO) context;
        return this.execute(appContext, requestDO, logicContext);
    }
}
