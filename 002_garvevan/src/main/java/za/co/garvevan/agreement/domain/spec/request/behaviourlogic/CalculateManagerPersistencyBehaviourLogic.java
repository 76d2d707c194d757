package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Persistency calculation for managers, without the aggregation step.
 */
public class CalculateManagerPersistencyBehaviourLogic extends CalculatePersistencyBehaviourLogic {
    
    /**
     * Overridden as a no-op so the rest of the inherited persistency flow runs without
     * aggregation.
     */
    @Override
    protected void calculateAggregate(final ApplicationContext appContext, final RequestDO incentiveRequest) {
        // No aggregation is done for managers.
    }
}
