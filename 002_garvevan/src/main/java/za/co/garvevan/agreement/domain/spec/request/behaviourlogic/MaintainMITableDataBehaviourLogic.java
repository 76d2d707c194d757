/*
 * Runs the default GUI request behaviour and then reads the request's GUI object as an
 * IGuiRatingRow into a field. If that read fails, RequestManagement decides from the request's
 * kind and date whether the request has been converted. Requests that have not been converted are
 * run again on a fresh instance; for converted requests the original failure is rethrown.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import javax.naming.NamingException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.rating.IGuiRatingRow;

public class MaintainMITableDataBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

	/**
	 * Set by execute and kept on this instance; a run that falls back to a new instance leaves it
	 * unassigned here.
	 */
	private IGuiRatingRow	guiRatingRow;

	@Override
	protected void execute(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException {
		super.execute(appContext, requestDO);
		LogicContext logicContext = (LogicContext) getLogicContext();
		getGuiRequestObject(logicContext, Object.class);
		try {
			guiRatingRow = getGuiRequestObject(logicContext, IGuiRatingRow.class);
		} catch (LogicExecutionException ex) {
			try {
				// Requests that were not converted are executed again on a new instance
				boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(
						RequestKindType.getRequestKindTypeForKind(requestDO.getKind()), requestDO.getRequestDate());
				if (oldRequest) {
					// The rerun uses a new instance, so this instance's guiRatingRow is not set by
					// this path.
					new MaintainMITableDataBehaviourLogic().execute(appContext, requestDO);
				} else {
					throw ex;
				}
			} catch (NamingException e) {
				// A naming failure while looking up RequestManagement is wrapped with its cause
				// kept.
				throw new LogicExecutionException(
						"An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
			}
		}
	}
}
