// Stand-in for the WebSphere EJB container's EJSDeployedSupport: the state of one call between preInvoke and postInvoke.
package com.ibm.ejs.container;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;

/**
 * Holds the bean instance taken for one call and the exception the call ended with.
 */
public class EJSDeployedSupport
{
	BeanO beanO;
	Throwable exception;
	boolean unchecked;
	/** The ApplicationContext arguments of a remote call and the copies taken of them before it ran. */
	List contexts = new ArrayList();

	/**
	 * A declared (application) exception: the call still ends normally for the container.
	 */
	public void setCheckedException(Exception ex)
	{
		exception = ex;
	}

	/**
	 * An undeclared failure in a remote call; a RemoteException goes on to the caller as it is,
	 * anything else is wrapped in a RemoteException by the generated wrapper.
	 */
	public void setUncheckedException(Throwable ex) throws RemoteException
	{
		exception = ex;
		unchecked = true;
		if (ex instanceof RemoteException)
			throw (RemoteException) ex;
	}

	/**
	 * An undeclared failure in a local call: it reaches the caller as an EJBException.
	 */
	public void setUncheckedLocalException(Throwable ex)
	{
		exception = ex;
		unchecked = true;
		if (ex instanceof EJBException)
			throw (EJBException) ex;
		if (ex instanceof Error)
			throw (Error) ex;
		throw new EJBException((Exception) ex);
	}
}
