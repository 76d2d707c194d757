/*
 * Template for calculations on a single actual. Subclasses implement doExecute.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

public abstract class OnlyActualCalculationLogic extends BasicCalculationLogic {

	@Override
	public Object execute(ApplicationContext appContext,StructuredActualDO context)
	throws LogicExecutionException {
		// The base call's return value is discarded. Only doExecute's result reaches the caller,
		// after the context is cast to OnlyActualDO.
		super.execute(appContext,context);
		return doExecute(appContext,(OnlyActualDO)context);
	}

	protected abstract Object doExecute(ApplicationContext appContext,OnlyActualDO context)
	throws LogicExecutionException;

}
