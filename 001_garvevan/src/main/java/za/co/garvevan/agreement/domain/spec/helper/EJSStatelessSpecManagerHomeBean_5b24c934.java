/*
 * Home bean behind the local home wrapper, producing local SpecManager wrappers through its
 * EJSHome base.
 */
package za.co.garvevan.agreement.domain.spec.helper;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessSpecManagerHomeBean_5b24c934 extends
		EJSHome {

	public EJSStatelessSpecManagerHomeBean_5b24c934() 
		throws RemoteException 
	{
		
	}

	public SpecManager create_Local() throws CreateException,
			RemoteException
	{
		SpecManager result = null;
		BeanO beanO = null;
		// Set on any failure so the finally block reports it through createFailure before the
		// exception leaves.
		boolean createFailed = false;
		try
		{
			result = (SpecManager) super.createWrapper_Local(beanO);
		}
		catch( CreateException ex )
		{
			createFailed = true;
			throw ex;
		}
		catch( RemoteException ex )
		{
			createFailed = true;
			throw ex;
		}
		catch( Throwable ex )
		{
			createFailed = true;
			// Throwables other than CreateException and RemoteException are wrapped in
			// CreateFailureException.
			throw new CreateFailureException( ex );
		}
		finally
		{
			if( createFailed )
				super.createFailure( beanO);
		}
		return result;
	}

	static final long serialVersionUID = 61L;
}
