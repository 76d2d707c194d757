/*
 * Home bean that creates local wrappers for the agreement integration proxy by delegating to
 * EJSHome.createWrapper_Local. If creation throws, it calls createFailure and rethrows, wrapping
 * any throwable other than CreateException or RemoteException in CreateFailureException.
 */
package za.co.garvevan.agreement.integration;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessAgreementIntegrationProxyHomeBean_c24e9ff0 extends EJSHome {
	static final long serialVersionUID = 61;

	public AgreementIntegrationProxy create_Local() throws CreateException, java.rmi.RemoteException {
		BeanO beanO = null;
		AgreementIntegrationProxy result = null;

		// beanO is never assigned, so createFailure always receives null here.
		boolean doPostInvoke = false;
		try {
			result = (AgreementIntegrationProxy) super.createWrapper_Local(null);
		} catch (CreateException ex) {
			doPostInvoke = true;
			throw ex;
		} catch (RemoteException ex) {
			doPostInvoke = true;
			throw ex;
		} catch (Throwable ex) {
			doPostInvoke = true;
			throw new CreateFailureException(ex);
		} finally {
			if (doPostInvoke) {
				super.createFailure(beanO);
			}
		}

		return (result);
	}

	public EJSStatelessAgreementIntegrationProxyHomeBean_c24e9ff0() throws java.rmi.RemoteException {
		super();
	}
}
