package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * 
 * Behaviour logic for Future Liabilities; currently performs no work.
 * 
 */
public class FutureLiabilityBehaviourLogic extends AbstractBehaviourLogic {

    /**
     * Both execute methods do nothing on purpose, so running this logic has no effect.
     */
    public FutureLiabilityBehaviourLogic() {
    }

    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) {
        // intentionally does nothing
    }

    public void execute(RequestDO aRequest, OnlyActualDO executionContext) {
        // intentionally does nothing
    }

}
