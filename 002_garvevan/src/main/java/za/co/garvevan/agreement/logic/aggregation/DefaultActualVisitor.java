/*
 * No-op ActualVisitor: both the enter and exit callbacks ignore their arguments, so a subclass can
 * override only the one it needs.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class DefaultActualVisitor implements ActualVisitor {
	
	public void enterActual(ApplicationContext appContext, ActualDO actual, int level) {
		
	}

	public void exitActual(ApplicationContext appContext, ActualDO actual, int level) {
		
	}
}
