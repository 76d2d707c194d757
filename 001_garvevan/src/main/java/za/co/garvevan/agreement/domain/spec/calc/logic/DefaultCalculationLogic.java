/*
 * Calculation logic that does no work: it ignores its inputs and returns null.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Default calculation logic that performs no calculation and always returns null.
 *
 */
public class DefaultCalculationLogic extends AbstractCalculationLogic implements CalculationLogic {

	/**
	 * Reached through the inherited execute, which still records the logic context before
	 * delegating here.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO context) throws 
	                                                                                  LogicExecutionException {
		return null;
	}
	

}
