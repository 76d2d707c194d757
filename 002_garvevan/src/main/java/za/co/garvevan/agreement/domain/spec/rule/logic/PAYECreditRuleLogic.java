/*
 * Decides whether the PAYE due for the tax period to date is covered by what has been paid, using
 * two BigDecimal amounts read from the logic context. The context-taking execute casts its actual
 * to RequestDO and delegates to the typed overload, where the comparison is made.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * The paye credit rule returns TRUE if the agreement has no paye credits
 */
public class PAYECreditRuleLogic extends AbstractRuleLogic 
{
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException 
	{
		AgreementDO agreementDO = (AgreementDO)
				((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		BigDecimal payeDue = (BigDecimal)logicContext.getAttribute(LogicContextValue.PAYE_FOR_TAX_PERIOD_TO_DATE);
		BigDecimal payePaidToDate = (BigDecimal)logicContext.getAttribute(LogicContextValue.PAYE_PAID_TO_DATE);
		// compareTo returns 1 only when payeDue is larger than the negated paid amount. With due
		// 100 and paid -100 the result is TRUE, while due 100 and paid -40 gives 100 > 40 and
		// FALSE. Both attributes must be present, or this line throws.
		if (payeDue.compareTo(payePaidToDate.multiply(new BigDecimal(-1))) == 1)
			return RuleResultEnumeration.FALSE;
		return RuleResultEnumeration.TRUE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext,	StructuredActualDO evaluationContext) {
		return null;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext,	StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		RequestDO requestDO = (RequestDO)context;
		return execute(appContext, requestDO, logicContext);
	}

	
}
