package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Legacy path of MaintainPaymentSchedulerDetailsBehaviourLogic for requests raised before the
 * request kind was converted to GUI DTOs. Such a request carries no PaymentSchedulerDTO and no
 * other form of scheduler details is known, so it is refused instead of being half applied.
 */
public class MaintainPaymentSchedulerDetailsBehaviourLogicOLD extends BasicAgreementMgmtBehaviour
{

	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
	{
		throw new LogicExecutionException("Request " + request.getObjectOid()
			+ " was raised before payment scheduler requests were converted and holds no payment scheduler details; raise it again",
			0, ExceptionUtils.ERROR);
	}
}
