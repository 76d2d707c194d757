package za.co.garvevan.agreement.spec.request.bpo;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import za.co.garvevan.agreement.domain.spec.BehaviourSpecDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidParametersException;

/**
 * This interface exposes operations to add a component to a request spec, 
 * set the multiplicity of a request spec component and set the behaviour of a request spec.
 */
public interface RequestSpecDefinitionBPO extends EJBObject{
    
    /**
     * This methd adds the specified component spec to the specified request spec
     * @param requestSpec the request spec
     * @param component the component to be added to the spec
     */
    public void addComponent(RequestSpecDO requestSpec, RequestSpecDO component) throws InvalidParametersException, RemoteException;
    
    /**
     * This method sets the multiplicity of a request spec component
     * @param requestSpec the member spec
     * @param multiplicity the spec definition
     */
    public void setComponentMultiplicity(RequestSpecDO requestSpec, ComponentListSpecDO multiplicity) throws InvalidParametersException, RemoteException;
    
    /**
     * This method sets the behaviour of a request spec
     * @param requestSpec the request spec DO
     * @param behaviour the behaviour DO to be set on the spec
     */
    public void setBehaviour(RequestSpecDO requestSpec, BehaviourSpecDO behaviour) throws InvalidParametersException, RemoteException;
    
}
