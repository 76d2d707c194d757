/*
 * Remote home whose only job is to create request spec definition business objects.
 */
package za.co.garvevan.agreement.spec.request.bpo;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RequestSpecDefinitionBPOHome extends EJBHome{
    
    public RequestSpecDefinitionBPO create() throws CreateException, RemoteException;
}
