/*
 * Home object for the AgreementBPO stateless session bean: create asks the container for a new
 * remote wrapper and returns it typed as AgreementBPO. If making the wrapper fails, the container
 * is told through createFailure before the exception leaves.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

/**
 * Home interface implementation class for Enterprise Bean: AgreementBPO
 */
public class EJSStatelessAgreementBPOHomeBean_94ca4e63 extends EJSHome {

	static final long serialVersionUID = 61L;

	public EJSStatelessAgreementBPOHomeBean_94ca4e63() throws java.rmi.RemoteException {
		super();
	}

	public za.co.garvevan.agreement.process.AgreementBPO create()
			throws javax.ejb.CreateException, java.rmi.RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean createFailure = false;
		try {
			wrapper = super.createWrapper(null);
			return (za.co.garvevan.agreement.process.AgreementBPO) wrapper;
		} catch (javax.ejb.CreateException ex) {
			createFailure = true;
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			createFailure = true;
			throw ex;
		} catch (Throwable ex) {
			createFailure = true;
			// Throwables that are neither CreateException nor RemoteException reach the caller
			// wrapped in CreateFailureException.
			throw new CreateFailureException(ex);
		} finally {
			// The flag is set only on the failure paths, so a successful create skips the failure
			// notice.
			if (createFailure) {
				super.createFailure(beanO);
			}
		}
	}
}
