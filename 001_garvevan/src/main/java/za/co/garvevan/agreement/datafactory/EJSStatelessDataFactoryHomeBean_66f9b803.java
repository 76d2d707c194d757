/*
 * Home bean behind the DataFactory local home: create_Local asks the EJSHome superclass for a
 * local wrapper and returns it as DataFactoryLocal.
 */
package za.co.garvevan.agreement.datafactory;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

/**
 * Home bean for Enterprise Bean: DataFactory
 */
public class EJSStatelessDataFactoryHomeBean_66f9b803 extends EJSHome
{
	static final long serialVersionUID = 61;

	public EJSStatelessDataFactoryHomeBean_66f9b803() throws java.rmi.RemoteException {}



	/**
	 * create_Local method
	 */
	public za.co.garvevan.agreement.datafactory.DataFactoryLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException
	{
		BeanO bean = null;
		za.co.garvevan.agreement.datafactory.DataFactoryLocal ivBean = null;
		// The flag is cleared only after the wrapper exists, so the finally block calls
		// createFailure on every exception path; bean is never assigned and is passed as null.
		boolean createFailed = true;

		try	{
			ivBean = (za.co.garvevan.agreement.datafactory.DataFactoryLocal) 
				super.createWrapper_Local(bean);
			createFailed = false;
			return ivBean;
		}
		catch (javax.ejb.CreateException ex) {
			createFailed = true;
			throw ex; // rethrow
		}
		catch (java.rmi.RemoteException ex) {
			createFailed = true;
			throw ex; // rethrow
		}
		catch (Throwable ex) {
			// Throwables other than CreateException and RemoteException are wrapped in
			// CreateFailureException, so the method throws only the exceptions it declares.
			createFailed = true;
			throw new CreateFailureException(ex); // wrap it
		}
		finally {
			if (createFailed)
				super.createFailure(bean);
		}
	}


}
