/*
 * Answers TRUE only when the tax basis held in the logic context equals 4, and prints the rule
 * name and its outcome to standard output. The three-argument execute casts its context to
 * RequestDO and delegates to the RequestDO overload, and the two-argument form returns null.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.common.domain.ApplicationContext;

public class UseStandardTaxTablesRuleLogic extends AbstractRuleLogic {
		
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext ) throws LogicExecutionException {
		// Printed without a line break, so the println in either branch finishes the line, for
		// example "UseStandardTaxTablesRule:True".
		System.out.print("UseStandardTaxTablesRule:");
		// TAX_BASIS must already be in the context; if it is absent, the null unboxes and throws
		// on the next line.
		Integer taxBasis = (Integer)logicContext.getAttribute(LogicContextValue.TAX_BASIS);
		if(taxBasis.intValue() == 4) {
			System.out.println("True");
			return RuleResultEnumeration.TRUE;
		}
		System.out.println("False");

		return RuleResultEnumeration.FALSE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;
	}

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		RequestDO requestDO = (RequestDO) context;
		return execute(appContext, requestDO, logicContext);
	}
		
}
