/*
 * Runs a request's behaviour in a fixed order: it checks both arguments, treats the actual as a
 * RequestDO, calls the protected execute hook, then stamps the execution time. Subclasses override
 * only the hook, which does nothing here, and an executed date already set by the hook or earlier
 * is never overwritten.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * A basic behaviour logic which executes the request and sets its executed date when not yet set.
 *
 * @see AbstractBehaviourLogic
 */
public class BasicBehaviourLogic extends AbstractBehaviourLogic {

	public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
		if (appContext == null) {
			throw new NullPointerException("Application context is null.");
		}

		if (onlyActual == null) {
			throw new NullPointerException("Only actual is null.");
		}

		// The actual must be a RequestDO; any other type fails here with ClassCastException.
		RequestDO request = (RequestDO) onlyActual;

		execute(appContext, request);

		request.getObjectOid();

		if (request.getExecutedDate()==null) {
			request.setExecutedDate(new Date(System.currentTimeMillis()));
		}
	}

	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		//Does nothing
	}
}
