/*
 * Remote EJB home whose create method returns an AgreementBPO reference.
 */
package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AgreementBPOHome extends EJBHome
{
	public AgreementBPO create() throws CreateException, RemoteException;
}
