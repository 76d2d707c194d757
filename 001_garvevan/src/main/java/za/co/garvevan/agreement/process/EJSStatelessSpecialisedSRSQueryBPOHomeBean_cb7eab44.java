/*
 * Home object for the SpecialisedSRSQueryBPO stateless session bean, with one create method for
 * remote clients and one for local clients. Both ask the container for a wrapper, cast it to the
 * matching interface and return it. On any failure they set a flag, and the finally block reports
 * to the container through createFailure before the exception leaves. CreateException and
 * RemoteException are rethrown as they are, and other throwables are wrapped in
 * CreateFailureException.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

/**
 * Home interface implementation class for Enterprise Bean: SpecialisedSRSQueryBPO
 */
public class EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44 extends EJSHome {

	static final long serialVersionUID = 61L;

	public EJSStatelessSpecialisedSRSQueryBPOHomeBean_cb7eab44() throws java.rmi.RemoteException {
		super();
	}

	public za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO create()
			throws javax.ejb.CreateException, java.rmi.RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean createFailure = false;
		try {
			wrapper = super.createWrapper(null);
			return (za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO) wrapper;
		} catch (javax.ejb.CreateException ex) {
			createFailure = true;
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			createFailure = true;
			throw ex;
		} catch (Throwable ex) {
			createFailure = true;
			throw new CreateFailureException(ex);
		} finally {
			if (createFailure) {
				super.createFailure(beanO);
			}
		}
	}

	/**
	 * create_Local follows the same steps as create but asks for a local wrapper through
	 * createWrapper_Local and returns it as SpecialisedSRSQueryBPOLocal.
	 */
	public za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOLocal create_Local()
			throws javax.ejb.CreateException, java.rmi.RemoteException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean createFailure = false;
		boolean createFailure_Local = false;
		try {
			wrapper = super.createWrapper_Local(null);
			return (za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOLocal) wrapper;
		} catch (javax.ejb.CreateException ex) {
			createFailure = true;
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			createFailure = true;
			throw ex;
		} catch (Throwable ex) {
			createFailure = true;
			throw new CreateFailureException(ex);
		} finally {
			// The container is told of the failure only when one of the catch blocks has set the
			// flag.
			if (createFailure) {
				super.createFailure(beanO);
			}
		}
	}
}
