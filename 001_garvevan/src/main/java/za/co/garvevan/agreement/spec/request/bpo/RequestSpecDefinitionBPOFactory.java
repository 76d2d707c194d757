/*
 * Does the same work as the bean factory: it gets the home of the request spec definition bean
 * under the same JNDI name, allows the home to be overridden or reset, and creates bean instances.
 * Only its method names differ, and it has no explicit returns.
 */
package za.co.garvevan.agreement.spec.request.bpo;

import com.ibm.etools.ejb.client.runtime.AbstractEJBFactory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class RequestSpecDefinitionBPOFactory extends AbstractEJBFactory {

    /**
     * Used by create(); this path signals failure with RemoteException instead of NamingException.
     */
    protected RequestSpecDefinitionBPOHome _acquireRequestSpecDefinitionInterfaceHome() throws RemoteException {
        return (RequestSpecDefinitionBPOHome)_acquireEJBHome();
    }
    
    public RequestSpecDefinitionBPOHome acquireRequestSpecDefinitionInterfaceHome() throws NamingException {
        return (RequestSpecDefinitionBPOHome)acquireEJBHome();
    }
            
    public String getDefaultJNDIName() {
        return "ejb/za/co/garvevan/prodagrmnt/spec/request/processobjects/RequestSpecDefinitionInterfaceHome";
    }

    protected Class getHomeInterface() {
        return RequestSpecDefinitionBPOHome.class;
    }

    public void resetRequestSpecDefinitionInterfaceHome() {
        resetEJBHome();
    }
    
    /**
     * A home set here is used in place of the JNDI lookup until the next reset.
     */
    public void setRequestSpecDefinitionInterfaceHome(RequestSpecDefinitionBPOHome instance) {
        setEJBHome(instance);
    }

    /**
     * Each call asks the home for a fresh remote instance; nothing is pooled here.
     */
    public RequestSpecDefinitionBPO create() throws CreateException, RemoteException {
        return _acquireRequestSpecDefinitionInterfaceHome().create();
    }
}
