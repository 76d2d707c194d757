/*
 * Base for incentive calculations. The framework's two-argument execute passes the request's
 * target actual to a three-argument execute that subclasses override, and a missing target is
 * turned into a system error. A helper runs the incentive paid-to-date calculation for one money
 * provision element type.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.CalculationKind;

public abstract class CalculateIncentivesBehaviourLogic extends 
		BasicBehaviourLogic {

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.BasicBehaviourLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws LogicExecutionException {

		// An OnlyActualNotFoundException is registered with ExceptionUtils at ERROR level as a
		// SystemException and rethrown, with the original message appended.
		try { 
			execute(appContext, request, request.getTargetActual());
		} catch (OnlyActualNotFoundException oanf) {
			throw ExceptionUtils.getInstance().add(oanf, 
					"Agreement Component not found " + oanf.getMessage(), 
					0, ExceptionUtils.ERROR,
					SystemException.class);
		}
		
	}

	/**
	 * Does nothing by default, so a subclass that overrides neither execute produces no results.
	 */
	protected void execute(ApplicationContext appContext, RequestDO request,
			OnlyActualDO incentiveComponent) throws LogicExecutionException { }

	protected void calculateIncentivePaidToDate(ApplicationContext appContext,
			RequestDO request, long incentiveMPEType) {
		ArrayList mpeTypes = new ArrayList();
		mpeTypes.add(new Long(incentiveMPEType));

		// The type reaches the calculation as a one-element list under the
		// INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES attribute.
		LogicContext paidTDContext = new LogicContext();
		paidTDContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES",
				mpeTypes);
		OnlyActualUtil.performCalculationOfKind(request, appContext,
				CalculationKind.INCENTIVE_PAID_TO_DATE, null, paidTDContext);
	}

}
