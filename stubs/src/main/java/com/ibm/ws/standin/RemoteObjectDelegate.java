// Stand-in for the ORB's PortableRemoteObject support: remote homes and beans are objects of this JVM.
package com.ibm.ws.standin;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.rmi.CORBA.PortableRemoteObjectDelegate;

/**
 * Used by javax.rmi.PortableRemoteObject (system property javax.rmi.CORBA.PortableRemoteObjectClass,
 * set by the Launcher). The remote wrappers are called in the same JVM, so narrowing is a type
 * check; nothing is exported over a wire.
 */
public class RemoteObjectDelegate implements PortableRemoteObjectDelegate
{
	public Object narrow(Object narrowFrom, Class narrowTo)
	{
		return narrowTo.cast(narrowFrom);
	}

	/**
	 * This always throws, where PortableRemoteObject exports the object for remote calls.
	 */
	public void exportObject(Remote obj) throws RemoteException
	{
		throw new RemoteException("Objects are not exported by this server");
	}

	public Remote toStub(Remote obj) throws NoSuchObjectException
	{
		throw new NoSuchObjectException("Objects are not exported by this server");
	}

	public void unexportObject(Remote obj) throws NoSuchObjectException
	{
		throw new NoSuchObjectException("Objects are not exported by this server");
	}

	public void connect(Remote target, Remote source) throws RemoteException
	{
		throw new RemoteException("Objects are not exported by this server");
	}
}
