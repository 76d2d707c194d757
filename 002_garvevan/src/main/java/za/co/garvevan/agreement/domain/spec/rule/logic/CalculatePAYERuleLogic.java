package za.co.garvevan.agreement.domain.spec.rule.logic;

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
 * This rule checks if the calculation of the PAYE can proceed, i.e. if the <tt>tax basis</tt> is neither <tt>9</tt> nor <tt>2</tt>.  
 * <h3>Detailed Logic</h3>                             
 * <p>
 * The process:
 * <ol>
 * <li>Check if the <tt>tax basis</tt> is <tt>9</tt> or <tt>2</tt>. 
 * If it is (<tt>false</tt>), PAYE cannot be calculated; 
 * if it isn't (<tt>true</tt>), PAYE must be calculated.
 * </ol>
 * </p> 
 */
public class CalculatePAYERuleLogic extends AbstractRuleLogic {
	/**
	 * This method returns a rule result indicating whether a PAYE calculation should be done.
	 * @param appContext The application context (runtime app context).
	 * @param requestDO The request being evaluated. 
	 * @param logicContext The logicContext 
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
		OnlyActualDOSerialized agreementDOS = (OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT);
		AgreementDO agreementDO = (AgreementDO)agreementDOS.getOnlyActualDO();
		
		// TAX_BASIS must be set as an Integer. A missing value fails with a NullPointerException
		// when it is unboxed.
		Integer taxBasis = (Integer)logicContext.getAttribute(LogicContextValue.TAX_BASIS);
		
		// Only tax basis 9 or 2 blocks the PAYE calculation. Every other value allows it.
		if (taxBasis.intValue() == 9 || taxBasis.intValue() == 2) {
			return RuleResultEnumeration.FALSE;
		}
		
		return RuleResultEnumeration.TRUE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, 
			StructuredActualDO evaluationContext) {
		return null;
	}

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		// This entry point casts the actual to RequestDO, so any other actual type fails with a
		// ClassCastException.
		RequestDO requestDO = (RequestDO)context;
		return execute(appContext, requestDO, logicContext);
	}

}
