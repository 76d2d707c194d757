/*
 * Handles a maintain-party-details request by reading the Short operation code stored under
 * "maintain.operation" in the logic context and testing it for the values 1, 2 or 3.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

public class MaintainPartyDetailsBehaviour extends BasicAgreementMgmtBehaviour {

    public MaintainPartyDetailsBehaviour() {
    }
    
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException{

		LogicContext logicContext = (LogicContext) getLogicContext();
		// If the attribute is missing, `operation` is null and the `shortValue` call below throws
		// `NullPointerException`.
		Short operation = (Short)logicContext.getAttribute("maintain.operation");
		ApplicationContext context = new ApplicationContext();

		if (operation.shortValue() == 1 || operation.shortValue() == 2 || operation.shortValue() == 3) {}
	}
}
