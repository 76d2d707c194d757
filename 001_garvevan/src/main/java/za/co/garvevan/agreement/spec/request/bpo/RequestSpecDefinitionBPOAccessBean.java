package za.co.garvevan.agreement.spec.request.bpo;

import com.ibm.ivj.ejb.runtime.AbstractSessionAccessBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import za.co.garvevan.agreement.domain.spec.BehaviourSpecDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidParametersException;

public class RequestSpecDefinitionBPOAccessBean extends AbstractSessionAccessBean {
    /**
     * Narrowed copy of the inherited ejbRef; stays null until ejbRef() first runs with a non-null
     * ejbRef.
     */
    private RequestSpecDefinitionBPO __ejbRef;

    public RequestSpecDefinitionBPOAccessBean() {
        super();
    }

    public RequestSpecDefinitionBPOAccessBean( EJBObject inRef )
            throws RemoteException {
        super(inRef);
    }

    public String defaultJNDIName() {

        return "ejb/za/co/garvevan/prodagrmnt/spec/request/processobjects/RequestSpecDefinitionInterfaceHome";
    }

    /**
     * Narrows the home from getHome() so that it can be cast safely across RMI-IIOP before
     * create() is called.
     */
    private RequestSpecDefinitionBPOHome ejbHome() throws
    		RemoteException, NamingException {
        Object obj = getHome();
        return (RequestSpecDefinitionBPOHome)PortableRemoteObject.narrow(obj, RequestSpecDefinitionBPOHome.class);
    }

    /**
     * Returns null while no remote object exists; otherwise narrows it on the first call and hands
     * back the cached result on later calls.
     */
    private RequestSpecDefinitionBPO ejbRef() throws RemoteException {
        if (ejbRef == null) {
            return null;
        } else if (__ejbRef == null) {
            Object obj = ejbRef;
            __ejbRef = (RequestSpecDefinitionBPO)PortableRemoteObject.narrow(obj, RequestSpecDefinitionBPO.class);
        }
        return __ejbRef;
    }

    /**
     * Creates the remote bean only when no reference exists yet, so repeated business calls on one
     * access bean reuse the same session bean.
     */
    protected void instantiateEJB() throws NamingException, CreateException, RemoteException {
        if (ejbRef() != null)
            return;
        
        ejbRef = ejbHome().create();
    }

    public void addComponent(RequestSpecDO requestSpec, RequestSpecDO component) throws 
    		NamingException, InvalidParametersException, CreateException, RemoteException {
        // Must come first, because ejbRef() returns null until a bean has been created.
        instantiateEJB();
        ejbRef().addComponent(requestSpec, component);
    }

    public void setComponentMultiplicity(RequestSpecDO requestSpec, ComponentListSpecDO multiplicity) throws
    		NamingException, InvalidParametersException, CreateException, RemoteException {
        instantiateEJB();
        ejbRef().setComponentMultiplicity(requestSpec, multiplicity);
    }

    public void setBehaviour(RequestSpecDO requestSpec, BehaviourSpecDO behaviour) throws
    		NamingException, InvalidParametersException, CreateException, RemoteException {
        instantiateEJB();
        ejbRef().setBehaviour(requestSpec, behaviour);
    }
}
