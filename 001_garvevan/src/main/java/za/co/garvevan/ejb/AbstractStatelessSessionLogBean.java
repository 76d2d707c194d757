package za.co.garvevan.ejb;

import za.co.garvevan.common.ejb.AbstractStatelessSessionBean;

/**
 * Base of the stateless session beans that log their calls.
 */
public abstract class AbstractStatelessSessionLogBean extends AbstractStatelessSessionBean {

	/**
	 * Kept fixed so that serialized instances stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;
}
