package za.co.garvevan.domain.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the IdentityService bean.
 */
public interface IdentityServiceHomeLocal extends EJBLocalHome {
	/**
	 * The bean is stateless, so create takes no arguments.
	 */
	public IdentityServiceLocal create() throws CreateException;
}
