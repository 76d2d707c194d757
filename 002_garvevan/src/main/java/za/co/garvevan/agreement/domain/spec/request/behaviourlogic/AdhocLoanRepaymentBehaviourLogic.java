/*
 * Creates an ad hoc loan repayment money provision for the agreement that owns a component. The
 * component comes from the logic context when a COMPONENT_PART is already stored there, and
 * otherwise from the request's target. The agreement is the component's composite, and both are
 * written back into the context before FtxUtil builds the provision with that same context.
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
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;

public class AdhocLoanRepaymentBehaviourLogic extends AbstractLoanMgmtBehaviour {

	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
		//Get the component associated with the request
		Object obj = logicContext.getAttribute(LogicContextValue.COMPONENT_PART);
		AgreementDO agreement = null;
		OnlyActualDO component = null;

		if (obj == null) {
			component = OnlyActualUtil.getTargetActual(request);
			agreement = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(component);
		} else {
			component = ((OnlyActualDOSerialized) obj).getOnlyActualDO();
			agreement = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(component);
		}
		//Here we are setting the agreement and component instances in the logiccontext
		logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
		logicContext.setAttribute(LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized(component));
		FtxUtil.createAdhocLoanRepaymentMoneyProvision(appContext, agreement, request, logicContext);
	}

	/**
	 * Passes a plain OnlyActualDO straight to the parent's handling.
	 */
	@Override
	public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
		super.execute(appContext, onlyActual);
	}

	/**
	 * The request-only entry point runs the three-argument form with this logic's own context.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		execute(appContext, request, (LogicContext) getLogicContext());
	}
}
