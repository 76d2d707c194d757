/*
 * Records a scheduled loan repayment as a money provision against the loan agreement. The
 * component and agreement come either from a component already stored in the logic context or from
 * the request's target. The repayment amount and type are chosen from the component's repayment
 * determination property and a fixed-repayment rule. The provision is then created with that
 * amount and type.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class LoanRepaymentBehaviourLogic extends AbstractLoanMgmtBehaviour {

	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
			throws LogicExecutionException {
		OnlyActualDOSerialized serializedComponent = (OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.COMPONENT_PART);
		// A null attribute leaves component null, which selects the lookup path below.
		OnlyActualDO component = serializedComponent == null ? null : serializedComponent.getOnlyActualDO();
		AgreementDO agreement = null;
		// Without a stored component, the request targets the component directly and the agreement
		// is its composite. The component is then stored so that later logic sharing this context
		// finds it.
		if(component == null) {
			component = OnlyActualUtil.getTargetActual(request);
			agreement = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(component);
			logicContext.setAttribute(LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized(component));
		} else {
			// With a stored component, the request is instead taken to target a parent request
			// whose own target is the agreement.
			RequestDO parent = (RequestDO) OnlyActualUtil.getTargetActual(request);
			agreement = (AgreementDO) OnlyActualUtil.getTargetActual(parent);
		}
		
				
		logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));

		String strRepaymentDetermination = PropertyUtil.getStringPropertyOfKind(appContext, component, PropertyKind.REPAYMENTAMOUNTDETERMINATION);
		CurrencyAmount repayment = null;
		long mpeType = 0;
		// The determination property must be non-null here. Any casing of Amortised, for example
		// AMORTISED, picks the amortised repayment without evaluating the fixed-repayment rule.
		// Otherwise a true rule selects the fixed repayment and a false one falls back to
		// amortised.
		if (strRepaymentDetermination.equalsIgnoreCase("Amortised")) {
			repayment = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, component, PropertyKind.AMORTISEDMODALREPAYMENT);
			mpeType = SRSType.AMORTISEDMODALLOANREPAYMENT;
		} else if (OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext,  component, RuleKind.FIXEDREPAYMENTRULE)) {
			mpeType = SRSType.FIXEDLOANREPAYMENT;
			repayment = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, component, PropertyKind.FIXEDREPAYMENT);
		} else {
			mpeType = SRSType.AMORTISEDMODALLOANREPAYMENT;
			repayment = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, component, PropertyKind.AMORTISEDMODALREPAYMENT);
		}	
		// The chosen amount and its matching type are always set together, so the provision type
		// agrees with the property the amount came from.
		FtxUtil.createLoanRepaymentMoneyProvision(appContext, agreement, request, repayment, mpeType, logicContext);

	}

	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        execute(appContext,request,(LogicContext)getLogicContext());
    }

}
