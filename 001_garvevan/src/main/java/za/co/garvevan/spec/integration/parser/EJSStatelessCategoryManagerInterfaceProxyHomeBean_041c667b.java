/*
 * Home for the stateless category proxy: create() obtains a wrapper from the inherited
 * createWrapper and casts it to CategoryManagerInterfaceProxy, reporting any failure.
 */
package za.co.garvevan.spec.integration.parser;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

public class EJSStatelessCategoryManagerInterfaceProxyHomeBean_041c667b extends EJSHome
{

	static final long serialVersionUID = 61L;

	public EJSStatelessCategoryManagerInterfaceProxyHomeBean_041c667b() throws java.rmi.RemoteException
	{

		super();

	}

	public za.co.garvevan.spec.integration.parser.CategoryManagerInterfaceProxy create() throws javax.ejb.CreateException, java.rmi.RemoteException
	{

		za.co.garvevan.spec.integration.parser.CategoryManagerInterfaceProxy result = null;

		BeanO beanO = null;

		Object ejb = null;

		// Every catch branch sets this flag so the finally calls createFailure; beanO is never
		// assigned, so it always receives null.
		boolean createFailure = false;

		try{

		result = (za.co.garvevan.spec.integration.parser.CategoryManagerInterfaceProxy)super.createWrapper(null);

		}
		catch(javax.ejb.CreateException ex){

		createFailure = true;

		throw ex;

		}
		catch(java.rmi.RemoteException ex){

		createFailure = true;

		throw ex;

		}
		catch(java.lang.Throwable ex){

		createFailure = true;

		// Throwables other than CreateException and RemoteException are wrapped in
		// CreateFailureException.
		throw new CreateFailureException(ex);

		}
		finally{

		if(createFailure)super.createFailure(beanO);

		}

		return result;

	}

}
