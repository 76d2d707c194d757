/*
 * Remote EJB home whose create method returns an AgreementManagerBPO reference.
 */
package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AgreementManagerBPOHome extends EJBHome
{
	public AgreementManagerBPO create() throws CreateException, RemoteException;
}
