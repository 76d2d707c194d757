/*
 * Turns an interest-only repayment request into an ad hoc loan repayment. It records the target
 * component and its containing agreement in the shared logic context and runs the interest-only
 * repayment calculation. It then reads the repayment amount that the calculation leaves in the
 * context and executes a secondary ad hoc repayment request carrying that amount. The same logic
 * context is passed to the calculation and to the secondary request, so the attributes set here
 * are visible to both.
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
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;

public class InterestOnlyLoanRepaymentBehaviourLogic extends
		AbstractLoanMgmtBehaviour {

	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
			throws LogicExecutionException {
		OnlyActualDO component = OnlyActualUtil.getTargetActual(request);
		AgreementDO agreement = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(component);

		// Both attributes are stored before the calculation runs, so the calculation and the
		// secondary request can read the agreement and component from the context.
		logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
		logicContext.setAttribute(LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized(component));

		OnlyActualUtil.performCalculationOfKind(request, appContext,
												CalculationKind.INTEREST_ONLY_REPAYMENT,
												request.getAgreementObjectReference(),
												logicContext);

		// get the repayment amount
		CurrencyAmount repayment = (CurrencyAmount)logicContext.getAttribute(LogicContextValue.REPAYMENT_AMOUNT);

		
		// create the ad hoc loan repayment request and execute it
		RequestDO adhocRepaymentRequest = createSecondaryRequest(
				appContext, request, request.getRequestedDate(),
				RequestKind.ADHOC_LOAN_REPAYMENT);

		PropertyUtil.setCurrencyAmountPropertyOfKind(adhocRepaymentRequest, PropertyKind.AMOUNT, repayment);

		// The child request runs with this same context, so it sees the AGREEMENT and
		// COMPONENT_PART attributes set above.
		OnlyActualUtil.execute(appContext, adhocRepaymentRequest, logicContext);
		
	}

	@Override
	public void execute(ApplicationContext appContext, OnlyActualDO onlyActual)
			throws LogicExecutionException {
		super.execute(appContext, onlyActual);
	}

	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		// The two-argument entry point delegates here using the behaviour's own logic context.
		execute(appContext,request,(LogicContext)getLogicContext());
	}
}
