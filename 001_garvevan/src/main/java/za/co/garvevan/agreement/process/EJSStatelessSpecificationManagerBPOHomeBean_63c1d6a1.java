/*
 * Home object for the SpecificationManagerBPO stateless session bean. create gets a remote wrapper
 * from the container, casts it to SpecificationManagerBPO and returns it, and it tells the
 * container about any failure before the exception reaches the caller.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

/**
 * Home interface implementation class for Enterprise Bean: SpecificationManagerBPO
 */
public class EJSStatelessSpecificationManagerBPOHomeBean_63c1d6a1 extends EJSHome {

	static final long serialVersionUID = 61L;

	public EJSStatelessSpecificationManagerBPOHomeBean_63c1d6a1() throws java.rmi.RemoteException {
		super();
	}

	public za.co.garvevan.agreement.process.SpecificationManagerBPO create()
			throws java.rmi.RemoteException, javax.ejb.CreateException {
		BeanO beanO = null;
		Object wrapper = null;
		boolean createFailure = false;
		try {
			// The wrapper returned here is the remote object on which the specification lookups
			// are later invoked.
			wrapper = super.createWrapper(null);
			return (za.co.garvevan.agreement.process.SpecificationManagerBPO) wrapper;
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
			// The flag is true only after a catch block ran, so createFailure is skipped when
			// creation succeeds.
			if (createFailure) {
				super.createFailure(beanO);
			}
		}
	}
}
