/*
 * Returns TRUE when the agreement in the logic context has the status Terminated on the request's
 * requested date. execute takes the agreement from the AGREEMENT attribute and asks
 * getPropertyAtEffectiveDate for the STATUS value in force on that date. The helper turns a
 * missing value into "Undefined" and a missing status property into a fatal
 * LogicExecutionException, so a case-insensitive Terminated is the only status that gives TRUE.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.sql.Date;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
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
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * IsStatutoryNonStandardEmployeeTax
 * 
 */
public class IsStatutoryNonStandardEmployeeTaxRuleLogic extends AbstractRuleLogic {

	public RuleResultEnumeration execute(ApplicationContext appContext,
			RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException {

		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		Date effectiveDate = (Date) logicContext
				.getAttribute(LogicContextValue.EFFECTIVE_DATE);

		// The lookup date is requestDO.getRequestedDate(), not the EFFECTIVE_DATE attribute read
		// above, so the result follows the date the request asks for.
		String status = getPropertyAtEffectiveDate(agreementDO, requestDO
				.getRequestedDate(), PropertyKind.STATUS);
		System.out.println("Agreement Status at Effective Date: " + status);
		// A status of "Undefined" from the helper, meaning nothing was in force on that date,
		// falls to FALSE like any other status that is not Terminated.
		if (status.equalsIgnoreCase("Terminated")) {

			return RuleResultEnumeration.TRUE;
		} else {
			return RuleResultEnumeration.FALSE;
		}

	}

	/**
	 * This will get the last known temporal property value for the given
	 * effective date
	 * 
	 * @param agreement
	 * @param effectiveDate
	 * @param propertyKind
	 * @return
	 * @throws LogicExecutionException
	 */

	protected String getPropertyAtEffectiveDate(AgreementDO agreement,
			Date effectiveDate, int propertyKind)
			throws LogicExecutionException {
		// A missing status property is fatal here, unlike in IsRetiredRuleLogic, which answers
		// FALSE in that case.
		try {
			TemporalPropertyDO prop = (TemporalPropertyDO) agreement
					.getPropertyOfKind(propertyKind);
			TemporalPropertyValue propVal = prop.getTemporalValue(DateUtil
					.utilToSqlDate(effectiveDate));
			if (propVal == null) {
				System.out
						.println("********Warning: No status at effective date");
				// The helper returns this text rather than null, so the caller's equalsIgnoreCase
				// call still runs and gives FALSE.
				return "Undefined";
			}
			return (String) propVal.getValue();

		} catch (KindNotFoundException e) {
			// Status must exist
			throw new LogicExecutionException(
					"Status Property not found on agreement", 0,
					ExceptionUtils.FATAL);
		}
	}

	public RuleResultEnumeration execute(ApplicationContext appContext,
			StructuredActualDO evaluationContext) {
		return null;
	}

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		// Call the existing rule
		RequestDO requestDO = (RequestDO) context;
		return execute(appContext, requestDO, logicContext);
	}

}
