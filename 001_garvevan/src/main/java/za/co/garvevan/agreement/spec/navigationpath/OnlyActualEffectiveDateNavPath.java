package za.co.garvevan.agreement.spec.navigationpath;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * This class gets the effectiveDate of an Actual 
 */
public class OnlyActualEffectiveDateNavPath implements 
														   NavigationPath {		
	/**
	 * Traverses the domain objects and returns the result.
	 */
	public Object execute(OnlyActualDO anOnlyActual) {
		// A new context is built on every call, so nothing from the caller's context reaches the
		// property lookup.
		ApplicationContext appContext = new ApplicationContext();

		//	Lookup or execution failures result in null
		try {
			// Any of the three checked lookup or execution failures falls through to the null
			// return below.
			return anOnlyActual.getValueOfPropertyOfKind(appContext, 1);
		} catch (KindNotFoundException e) {
		} catch (LogicNotFoundException e) {
		} catch (LogicExecutionException e) {
		}
		return null;		
	}
}
