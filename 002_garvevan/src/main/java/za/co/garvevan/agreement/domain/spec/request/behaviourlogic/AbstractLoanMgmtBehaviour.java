package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Base of the loan management behaviours: each runs its request with a logic context and may
 * raise secondary requests of the loan's component.
 */
public abstract class AbstractLoanMgmtBehaviour extends BasicAgreementMgmtBehaviour {

	/**
	 * Subclasses implement this entry, which receives the logic context directly.
	 */
	public abstract void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
		throws LogicExecutionException;

	/**
	 * Raises a request of the given kind under the parent request, requested at the given date.
	 */
	protected RequestDO createSecondaryRequest(ApplicationContext appContext, RequestDO parentRequest, Date requestedDate, int requestKind)
		throws LogicExecutionException
	{
		// The secondary request is raised under the parent and dated requestedDate.
		return DistributePolicyEarningUtil.raiseRequest(appContext, parentRequest, requestedDate, requestKind);
	}
}
