/*
 * Remote EJB home whose no-argument create returns an EJBObject, declaring CreateException and
 * RemoteException.
 */
package za.co.garvevan.agreement.service;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

public interface AbstractEJBHome extends EJBHome{

	public EJBObject create() throws CreateException, RemoteException;

}
