package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Logic executed for a request.
 * 
 */
public abstract class RequestCalculationLogic extends OnlyActualCalculationLogic{

	/**
	 * Entry point where all pre-processing takes place and delegation to desired request logic.
	 * 
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.OnlyActualCalculationLogic#doExecute(za.co.garvevan.common.domain.ApplicationContext,
	 *      za.co.garvevan.agreement.domain.actual.OnlyActualDO)
	 * @throws LogicExecutionException
	 *             if something goes wrong during one of the methods insided this method
	 */
	protected Object doExecute(ApplicationContext appContext, OnlyActualDO context)
			throws LogicExecutionException {
		// Callers must pass a RequestDO; any other OnlyActualDO throws ClassCastException here
		// before the subclass logic runs.
		return doExecute(appContext, (RequestDO) context);
	}
	
	/**
	 * Subclasses put their request logic here; this method is only reached through the cast in the
	 * overload above.
	 */
	protected abstract Object doExecute(ApplicationContext appContext, RequestDO request)
			throws LogicExecutionException;
}
