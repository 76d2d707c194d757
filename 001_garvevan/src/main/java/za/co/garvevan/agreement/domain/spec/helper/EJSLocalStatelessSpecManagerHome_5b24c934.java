/*
 * Local home wrapper through which clients of SpecManager reach the home bean. Each call brackets
 * the work between the container's preInvoke and postInvoke, using a per-call deployed-support
 * object that records exceptions. That object is handed back to the container at the end of every
 * call.
 */
package za.co.garvevan.agreement.domain.spec.helper;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessSpecManagerHome_5b24c934 extends
		EJSLocalWrapper implements
		za.co.garvevan.agreement.domain.spec.helper.SpecManagerLocalHome {

	public EJSLocalStatelessSpecManagerHome_5b24c934() {
		super();
	}

	/* (non-Javadoc)
	 * @see javax.ejb.EJBLocalHome#remove(
	java.lang.Object)
	 */
	public void remove(Object arg0) throws RemoveException, EJBException {

		// Borrowed per call and returned in the innermost finally, even when postInvoke fails.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args = null;
		try {
			// Arguments are packed only when the container asks for them for JACC authorization
			// checks; otherwise null is passed.
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[1];
				args[0] = arg0;
			}
			((za.co.garvevan.agreement.domain.spec.helper.EJSStatelessSpecManagerHomeBean_5b24c934) container
					.preInvoke(this, 0, s, args)).remove(arg0);
		} catch (RemoveException ex) {
			// The checked RemoveException is recorded and rethrown to the caller; other failures
			// are only recorded on s for the container to handle.
			s.setCheckedException(ex);
			throw ex;
		} catch (EJBException ex) {
			s.setUncheckedLocalException(ex);
		} catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			s.setUncheckedLocalException(ex);
		} finally {
			try {
				// Method index 0 must match the one given to preInvoke so the container ends the
				// same call.
				container.postInvoke(this, 0, s);
			} catch (RemoteException exception) {
				s.setUncheckedLocalException(exception);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.helper.SpecManagerLocalHome#
	create()
	 */
	@Override
	public za.co.garvevan.agreement.domain.spec.helper.SpecManager create()
			throws CreateException {

		// Follows the same pattern as remove, with method index 1.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args = null;
		za.co.garvevan.agreement.domain.spec.helper.SpecManager result = null;

		try {
			// create takes no arguments, so an empty array is enough when JACC needs them.
			if (container.doesJaccNeedsEJBArguments(this))
				args = new Object[0];
			result = ((za.co.garvevan.agreement.domain.spec.helper.EJSStatelessSpecManagerHomeBean_5b24c934) container
					.preInvoke(this, 1, s, args)).create_Local();
		} catch (CreateException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			s.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} catch (RemoteException exception) {
				s.setUncheckedLocalException(exception);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		// result is set only when preInvoke and create_Local both complete.
		return result;
	}
}
