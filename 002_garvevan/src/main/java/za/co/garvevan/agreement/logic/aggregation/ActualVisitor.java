package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Callback pair invoked around each ActualDO during a traversal; every enterActual is matched by
 * an exitActual for the same object and relative kind.
 */
public interface ActualVisitor
{

	/**
	 *
	 * @param context the application context
	 * @param actual the ActualDO object for which to do the visitation
	 * @param relativeKind the int form of the relative kind used to traverse the object model, this is relative to the parent
	 */
	public void enterActual (ApplicationContext context, ActualDO actual, int relativeKind);
	/**
	 *
	 * @param context the application context
	 * @param actual the ActualDO object for which to do the visitation
	 * @param relativeKind the int form of the relative kind used to traverse the object model, this is relative to the parent
	 */
	public void exitActual (ApplicationContext context, ActualDO actual, int relativeKind);


}
