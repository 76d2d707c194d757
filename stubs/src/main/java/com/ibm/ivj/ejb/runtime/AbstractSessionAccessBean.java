// Stand-in for the WebSphere tooling's AbstractSessionAccessBean: client-side holder of a session bean reference.
package com.ibm.ivj.ejb.runtime;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Base of the generated access beans: keeps the session bean reference (ejbRef) and finds the
 * home under the subclass's defaultJNDIName().
 */
public abstract class AbstractSessionAccessBean
{
	protected EJBObject ejbRef;

	public AbstractSessionAccessBean()
	{
	}

	public AbstractSessionAccessBean(EJBObject inRef) throws RemoteException
	{
		ejbRef = inRef;
	}

	public abstract String defaultJNDIName();

	protected abstract void instantiateEJB() throws NamingException, CreateException, RemoteException;

	protected Object getHome() throws NamingException
	{
		return new InitialContext().lookup(defaultJNDIName());
	}
}
