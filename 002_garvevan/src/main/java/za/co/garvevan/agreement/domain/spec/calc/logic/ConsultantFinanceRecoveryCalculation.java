/*
 * Prints a fixed message to standard output and returns null for every structured actual. It sets
 * no property on the actual.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class ConsultantFinanceRecoveryCalculation extends BasicCalculationLogic {

	

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException {

		System.out.println("Still to do ConsultantFinanceRecoveryCalculation");
		
		return null;
	}
	

}
