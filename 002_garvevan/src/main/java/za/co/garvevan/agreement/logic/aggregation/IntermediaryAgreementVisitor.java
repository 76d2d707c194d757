/*
 * Base for visitors that walk the actuals of an intermediary agreement for an incentive request.
 * The constructor rejects a null context or request with a NullPointerException. enterActual does
 * nothing, so subclasses do their work in exitActual and write results into a request through
 * storeResult.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;

public abstract class IntermediaryAgreementVisitor extends StackAgreementRoleVisitor implements ActualVisitor {

	private ApplicationContext appContext;

	/**
	 * Package-private, so subclasses in this package can read it directly as well as through the
	 * getter.
	 */
	RequestDO incentiveRequest;

	public IntermediaryAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
		if (appContext == null) {
			throw new NullPointerException("Application context is null.");
		}
		if (incentiveRequest == null) {
			throw new NullPointerException("Incentive request is null.");
		}
		this.appContext = appContext;
		this.incentiveRequest = incentiveRequest;
	}

	@Override
	public void enterActual(ApplicationContext appContext, ActualDO actual, int depth) {
	}

	@Override
	public abstract void exitActual(ApplicationContext appContext, ActualDO actual, int depth);

	public abstract void storeResult(RequestDO request);

	/**
	 * @return Returns the incentiveRequest.
	 */
	public RequestDO getIncentiveRequest() {
		return incentiveRequest;
	}
}
