package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * CalculationLogic is the interface that needs to be implemented by all sorts of calculation logics
 * that need to be deployed into the Logic runtime environment.
 * 
 *
 */
public interface CalculationLogic {

    /**
     * Implementations return the calculated value as an Object and report any failure as a
     * LogicExecutionException; the logic context carries extra execution state.
     */
    public Object execute (ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException;

}
