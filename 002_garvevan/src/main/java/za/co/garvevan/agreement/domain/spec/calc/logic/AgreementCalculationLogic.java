/*
 * Adapts the OnlyActualDO entry point to agreements, so subclasses implement only the AgreementDO
 * form of doExecute.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

public abstract class AgreementCalculationLogic
          extends OnlyActualCalculationLogic
{
	protected Object doExecute(ApplicationContext appContext, OnlyActualDO context) throws LogicExecutionException {
		// Casts without a type check, so passing a non-agreement actual throws ClassCastException.
		return doExecute(appContext, (AgreementDO)context);
	}
    abstract protected Object doExecute(ApplicationContext appContext,AgreementDO agreementDO)
                     throws LogicExecutionException;
    
}
