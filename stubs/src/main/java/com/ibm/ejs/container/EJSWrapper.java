// Stand-in for the WebSphere EJB container's EJSWrapper: base of the generated remote (home) wrappers, called in the same JVM.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * Base of the generated remote wrappers; supplies the EJBObject part of the remote interface.
 */
public class EJSWrapper extends EJSWrapperBase
{
	public EJBHome getEJBHome()
	{
		return (EJBHome) home.remoteHome;
	}

	public Object getPrimaryKey() throws RemoteException
	{
		throw new RemoteException("A session bean has no primary key");
	}

	public void remove() throws RemoveException
	{
		// a stateless session object has nothing to remove
	}

	/**
	 * This always throws, where an EJB container returns a Handle for a session object.
	 */
	public Handle getHandle() throws RemoteException
	{
		throw new RemoteException("Handles are not available in this container");
	}

	public boolean isIdentical(EJBObject other)
	{
		return other instanceof EJSWrapper && ((EJSWrapper) other).home == home;
	}
}
