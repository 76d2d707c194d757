// Stand-in for the WebSphere tooling's AbstractEJBFactory: looks up and caches an EJB home by its JNDI name.
package com.ibm.etools.ejb.client.runtime;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Base of the generated EJB factories: the home is looked up under getDefaultJNDIName() once and
 * kept until reset.
 */
public abstract class AbstractEJBFactory
{
	private EJBHome ejbHome;

	public abstract String getDefaultJNDIName();

	protected abstract Class getHomeInterface();

	protected EJBHome acquireEJBHome() throws NamingException
	{
		if (ejbHome == null)
			ejbHome = (EJBHome) PortableRemoteObject.narrow(new InitialContext().lookup(getDefaultJNDIName()), getHomeInterface());
		return ejbHome;
	}

	/**
	 * As acquireEJBHome, with a failed lookup reported as a RemoteException.
	 */
	protected EJBHome _acquireEJBHome() throws RemoteException
	{
		try {
			return acquireEJBHome();
		}
		catch (NamingException e) {
			throw new RemoteException("Cannot find the home " + getDefaultJNDIName(), e);
		}
	}

	protected void resetEJBHome()
	{
		ejbHome = null;
	}

	protected void setEJBHome(EJBHome home)
	{
		ejbHome = home;
	}
}
