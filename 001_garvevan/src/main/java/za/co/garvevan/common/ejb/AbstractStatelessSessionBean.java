package za.co.garvevan.common.ejb;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Base of the stateless session beans: keeps the session context; the life cycle methods do
 * nothing.
 */
public abstract class AbstractStatelessSessionBean implements SessionBean {

	private static final long serialVersionUID = 1L;

	private SessionContext sessionContext;

	/**
	 * Null until the container calls setSessionContext.
	 */
	public SessionContext getSessionContext() {
		return sessionContext;
	}

	public void setSessionContext(SessionContext sessionContext) {
		this.sessionContext = sessionContext;
	}

	/**
	 * The hooks are empty so subclasses override only the ones they need.
	 */
	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}
}
