package za.co.garvevan.agreement.spec.request.bpo;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import za.co.garvevan.agreement.domain.spec.BehaviourSpecDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidParametersException;

/**
 * Session bean whose only field is the container-supplied context.
 */
public class RequestSpecDefinitionBPOBean implements SessionBean {
    
    private SessionContext mySessionCtx;        

    /**
     * getSessionContext method
     */
    public SessionContext getSessionContext() {
        return mySessionCtx;
    }
    
    /**
     * setSessionContext method
     */
    public void setSessionContext(SessionContext ctx) {
        // The container calls this before ejbCreate; the context stays available through
        // getSessionContext.
        mySessionCtx = ctx;
    }
    
    /**
     * ejbActivate method
     */
    public void ejbActivate() {
    }
    
    /**
     * ejbCreate method
     */
    public void ejbCreate() throws CreateException {
    }
    
    /**
     * ejbPassivate method
     */
    public void ejbPassivate() {
    }
    
    /**
     * ejbRemove method
     */
    public void ejbRemove() {
    }
    
    /**
     * This methd adds the specified component spec to the specified request spec
     * @param requestSpec the request spec
     * @param component the component to be added to the spec
     */
    public void addComponent(RequestSpecDO requestSpec, RequestSpecDO component) throws InvalidParametersException {
        // Both arguments are required; a null in either is rejected before anything else runs.
        if(requestSpec == null || component == null) {
            throw new InvalidParametersException("Invalid parameters, arguments cannot be null", null);
        }       
    	
    }
    
    /**
     * This method sets the multiplicity of a request spec component
     * @param requestSpec the member spec
     * @param multiplicity the spec definition
     */
    public void setComponentMultiplicity(RequestSpecDO requestSpec, ComponentListSpecDO multiplicity) throws InvalidParametersException {
        // Both arguments are required; a null in either is rejected before anything else runs.
        if(requestSpec == null || multiplicity == null) {
            throw new InvalidParametersException("Invalid parameters, arguments cannot be null", null);
        }
    	
    }
    
    /**
     * This method sets the behaviour of a request spec
     * @param requestSpec the request spec DO
     * @param behaviour the behaviour DO to be set on the spec
     */
    public void setBehaviour(RequestSpecDO requestSpec, BehaviourSpecDO behaviour) throws InvalidParametersException {
        // Both arguments are required; a null in either is rejected before anything else runs.
        if(requestSpec == null || behaviour == null) {
            throw new InvalidParametersException("Invalid parameters, arguments cannot be null", null);
        }
    	    	
    }
}
