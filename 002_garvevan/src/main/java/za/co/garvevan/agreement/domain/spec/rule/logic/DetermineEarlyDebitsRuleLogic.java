package za.co.garvevan.agreement.domain.spec.rule.logic;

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
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * This rule checks if Early Debits can be applied against the agreement.  
 * <h3>Detailed Logic</h3>                             
 * <p>
 * The process:
 * <ol>
 * <li>Check the <tt>Agreement Kind</tt> and the <tt>Length of Service</tt>. 
 * If it is (<tt>true</tt>), Early Debits can be calculated; 
 * if it isn't (<tt>false</tt>), Early Debits must NOT be calculated and are marked not applicable on the agreement.
 * </ol>
 * </p> 
 */
public class DetermineEarlyDebitsRuleLogic extends AbstractRuleLogic {
	/**
	 * This method returns a rule result indicating whether Early Debits should be applied.
	 * @param appContext The application context (runtime app context).
	 * @param requestDO The request being evaluated. 
	 * @param logicContext The logicContext 
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
		System.out.print("Executing DetermineEarlyDebitsRule:");
		OnlyActualDOSerialized agreementDOS = (OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT);
		AgreementDO agreementDO = (AgreementDO)agreementDOS.getOnlyActualDO();
		int kind = agreementDO.getKind();
		
		Integer lengthOfService = (Integer)logicContext.getAttribute(LogicContextValue.LENGTHOFSERVICE);
		
		// Because && binds tighter than ||, the rule returns TRUE for any kind other than broker
		// or franchise intermediary, or for service longer than 3. Only those two kinds with
		// service of 3 or less fall through, so 3 gives FALSE and 4 gives TRUE. Length of service
		// is unboxed only for those two kinds.
		if (kind != ProductKind.BROKER_INTERMEDIARY_AGREEMENT && kind != ProductKind.FRANCHISE_INTERMEDIARY_AGREEMENT
				|| lengthOfService.intValue() > 3) {
			System.out.println("DetermineED True");
			return RuleResultEnumeration.TRUE;
		}
		PropertyUtil.getStringPropertyOfKind(appContext, agreementDO, PropertyKind.EARLYDEBITREASON);
		String newReason = "Early Debits Not Applicable - Auto";
		// A FALSE result also changes the agreement taken from the context. The early debits
		// indicator is set to false and the reason is overwritten with fixed text.
		PropertyUtil.setBooleanPropertyOfKind(agreementDO, PropertyKind.EARLYDEBITSINDICATOR, false);
		PropertyUtil.setStringPropertyOfKind(agreementDO, PropertyKind.EARLYDEBITREASON, newReason);
		System.out.println("DetermineED was false: Setting not applicable");
		return RuleResultEnumeration.FALSE;
		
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
