/*
 * Local home wrapper for the agreement integration proxy. Each call takes an EJSDeployedSupport
 * from the container and calls preInvoke with a fixed method index to get the home bean. It then
 * forwards the call, calls postInvoke with the same index, and hands the support object back.
 * remove uses index 0 and create uses index 1, so each index must match between the preInvoke and
 * postInvoke of its method.
 */
package za.co.garvevan.agreement.integration;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessAgreementIntegrationProxyHome_c24e9ff0 extends EJSLocalWrapper implements AgreementIntegrationProxyLocalHome {

	public void remove(Object key) throws RemoveException, EJBException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		try {
			// The argument array is built only when the container reports that JACC needs the EJB
			// arguments; otherwise preInvoke receives null.
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[1];
				args[0] = key;
			}
			((EJSStatelessAgreementIntegrationProxyHomeBean_c24e9ff0) container.preInvoke(this, 0, s,
					args)).remove(key);
		} catch (RemoveException e) {
			// A checked RemoveException is recorded on s and rethrown to the caller; any other
			// throwable is only recorded on s as an unchecked local exception and is not rethrown
			// in this method.
			s.setCheckedException(e);
			throw e;
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (EJBException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 0, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				// The inner finally returns s to the container even when postInvoke throws.
				container.putEJSDeployedSupport(s);
			}
		}
	}

	// Start of create methods and real implementations.

	@Override
	public AgreementIntegrationProxy create() throws CreateException {
		AgreementIntegrationProxy result = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		try {
			// Get the arguments if you have the JACC contract enabled for this
			// API;
			// init any declared method parameters.
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[0];
			}
			// create_Local on the home bean does the actual wrapper creation; result stays null if
			// it fails with anything other than CreateException.
			result = ((EJSStatelessAgreementIntegrationProxyHomeBean_c24e9ff0) container.preInvoke(this, 1, s,
					args)).create_Local();
		} catch (CreateException e) {
			s.setCheckedException(e);
			throw e;
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

}
