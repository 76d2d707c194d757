/*
 * Remote home whose create() returns a CategoryManagerInterfaceProxy, or fails with
 * CreateException or RemoteException.
 */
package za.co.garvevan.spec.integration.parser;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The EJB home for the CategoryManagerInterfaceProxy
 */

public interface CategoryManagerInterfaceProxyHome extends EJBHome {

	public CategoryManagerInterfaceProxy create() throws CreateException, RemoteException; 		
}
