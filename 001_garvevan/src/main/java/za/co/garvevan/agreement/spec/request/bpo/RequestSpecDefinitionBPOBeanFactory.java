/*
 * Looks up and caches the home of the request spec definition bean under a fixed JNDI name, using
 * the inherited factory support, and creates bean instances from that home. The home can be set
 * directly or reset, so that the next acquire looks it up again.
 */
package za.co.garvevan.agreement.spec.request.bpo;

import com.ibm.etools.ejb.client.runtime.AbstractEJBFactory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class RequestSpecDefinitionBPOBeanFactory extends AbstractEJBFactory {

    /**
     * Protected variant that reports lookup trouble as RemoteException; the public one below
     * reports NamingException instead.
     */
    protected RequestSpecDefinitionBPOHome _acquireRequestSpecDefinitionInterfaceBeanHome() throws RemoteException {
        return (RequestSpecDefinitionBPOHome)_acquireEJBHome();
    }

    public RequestSpecDefinitionBPOHome acquireRequestSpecDefinitionInterfaceBeanHome() throws NamingException {
        return (RequestSpecDefinitionBPOHome)acquireEJBHome();
    }

    public String getDefaultJNDIName() {
        return "ejb/za/co/garvevan/prodagrmnt/spec/request/processobjects/RequestSpecDefinitionInterfaceHome";
    }

    /**
     * Supplies the type that the inherited lookup uses to narrow the home.
     */
    protected Class getHomeInterface() {
        return RequestSpecDefinitionBPOHome.class;
    }

    public void resetRequestSpecDefinitionInterfaceBeanHome() {
        resetEJBHome();
        return;
    }

    public void setRequestSpecDefinitionInterfaceBeanHome(RequestSpecDefinitionBPOHome instance) {
        setEJBHome(instance);
        return;
    }

    /**
     * Creates a new remote bean from the acquired home on every call.
     */
    public RequestSpecDefinitionBPO create() throws CreateException, RemoteException {
        return _acquireRequestSpecDefinitionInterfaceBeanHome().create();
    }
}
