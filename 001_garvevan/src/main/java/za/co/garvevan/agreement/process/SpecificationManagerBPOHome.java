package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <code>SpecificationManagerBPOHome</code> acts as a factory for SpecificationManagerBPO
 * EJBObjects.
 */
public interface SpecificationManagerBPOHome extends EJBHome
{
    /**
     * method to create an instance of the <code>SpecificationManagerBPOBean.</code>
     *
     * @return SpecificationManagerBPO
     * @throws CreateException if the reference cannot be created
     * @throws RemoteException if the reference cannot be created
     */
    public SpecificationManagerBPO create() throws RemoteException, CreateException;
}
