package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * AbstractCalculationLogic is an implementation of the CalculationLogic interface that all other
 * calculation logic implementations can inherit from. The class provides methods to populate the fields
 * that are used in the execution.
 * 
 *
 */
public abstract class AbstractCalculationLogic implements CalculationLogic {
	
	
	/**
	 * Holds the context from the most recent three-argument execute call, so one instance shared
	 * across concurrent executions would see the last caller's context.
	 */
	private LogicContext logicContext;

    /**
     * The execute method will set the fields and call 
     * the execute(ApplicationContext, StructuredActualDO) method.
     * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
     */	

    public Object execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {

		// The context must be stored before delegating so that subclass logic can read it through
		// getLogicContext during its own execution.
		this.logicContext = logicContext;
		return this.execute(appContext, context);

	} 
    
    /**
     * Returns the logic context.
     * @return the logic context set by the last execution
     */
    
    public Object getLogicContext() {
    	// Returns null until the three-argument execute has run at least once.
    	return this.logicContext;
    }
    
    
	/**
	 * Subclasses implement the actual calculation here; it is reached through the three-argument
	 * execute, which sets the logic context first.
	 */
	public abstract Object execute(ApplicationContext appContext,
			StructuredActualDO context) throws LogicExecutionException;


}
