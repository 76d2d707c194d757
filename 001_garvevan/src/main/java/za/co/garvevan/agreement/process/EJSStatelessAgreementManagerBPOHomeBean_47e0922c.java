/*
 * Home object for the AgreementManagerBPO stateless session bean. create gets a remote wrapper
 * from the container and returns it as AgreementManagerBPO, and it reports any failure to the
 * container before rethrowing.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

/**
 * Home interface implementation class for Enterprise Bean: AgreementManagerBPO
 */
public class EJSStatelessAgreementManagerBPOHomeBean_47e0922c extends EJSHome {

	static final long serialVersionUID = 61L;

	public EJSStatelessAgreementManagerBPOHomeBean_47e0922c() throws java.rmi.RemoteException {
		super();
	}

	public za.co.garvevan.agreement.process.AgreementManagerBPO create()
			throws javax.ejb.CreateException, java.rmi.RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean createFailure = false;
		try {
			// createWrapper is passed null and builds no bean-specific state; the returned wrapper
			// is what the client calls.
			wrapper = super.createWrapper(null);
			return (za.co.garvevan.agreement.process.AgreementManagerBPO) wrapper;
		} catch (javax.ejb.CreateException ex) {
			createFailure = true;
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			createFailure = true;
			throw ex;
		} catch (Throwable ex) {
			// Anything unexpected is wrapped in CreateFailureException, so callers only see the
			// create and remote exception types.
			createFailure = true;
			throw new CreateFailureException(ex);
		} finally {
			if (createFailure) {
				super.createFailure(beanO);
			}
		}
	}
}
