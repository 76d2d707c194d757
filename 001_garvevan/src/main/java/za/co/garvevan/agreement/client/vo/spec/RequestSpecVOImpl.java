package za.co.garvevan.agreement.client.vo.spec;

import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.enums.RequestBehaviourKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Behaviour specs are stored keyed by kind, so each kind holds at most one behaviour; both flags
 * default to false.
 */
public class RequestSpecVOImpl extends SpecificationVOImpl implements RequestSpecVO {

    private RequestVO emptyRequest;
    private KindMap requestBehaviourSpecs = new KindMap();
    private boolean isChangeRequest;
    private boolean isPublic;

    public void addRequestBehaviourSpec(RequestBehaviourSpecVOImpl requestBehaviourSpec) {
        // A behaviour whose kind is already stored replaces the one before it.
        requestBehaviourSpecs.put(new Integer(requestBehaviourSpec.getKind()), requestBehaviourSpec);
    }
    
    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.RequestSpecVO#getRequestBehaviourSpecs()
     */
    public RequestBehaviourSpecVOImpl[] getRequestBehaviourSpecs() {
        // Copies the values into a new array each time, so callers cannot change the map through
        // the result; with no behaviours the result is an empty array.
        RequestBehaviourSpecVOImpl[] requestBehaviourSpecVOs = new RequestBehaviourSpecVOImpl[requestBehaviourSpecs.values().size()];
        requestBehaviourSpecs.values().toArray(requestBehaviourSpecVOs);
        return requestBehaviourSpecVOs;
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.RequestSpecVO#getRequestBehaviourSpecOfKind(int)
     */
    public RequestBehaviourSpecVOImpl getRequestBehaviourSpecOfKind(int kind) throws KindNotFoundException {
        // On a missing kind, the exception is given a readable message naming the kind and this
        // specification's description, and is then thrown again.
        try {
			return (RequestBehaviourSpecVOImpl) requestBehaviourSpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			// The kind is turned into its enumeration description only for this message; the -1
			// and ERROR are passed to the exception's add method as they stand.
			knfe.add(knfe, "RequestBehaviourSpec of kind : " + (new RequestBehaviourKindEnumeration(kind)).getDescription() + " not valid for Specification : " + this.getDescription(), -1, ExceptionUtils.ERROR); 
			throw knfe;
		}
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.RequestSpecVO#getEmptyRequest()
     */
    public RequestVO getEmptyRequest() {
        return emptyRequest;
    }

    /**
     * actual lifecycle status from/to are only for this request spec machine<br/>
     * for example, if this is an invoice request, then fromStatus = ? toStatus = invoicing
     * (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.RequestSpecVO#isChangeRequest()
     */
    public boolean isChangeRequest() {
        return isChangeRequest;
    }

    /**
	 * true - if this request spec may be used to change spec objects as well as actuals
	 * false - if this request spec may only be used to change actuals<br/>
     * @return true if this request spec may be used to change spec objects as well as actuals
     */
    public boolean isPublic() {
        return isPublic;
    }

// Setters

    /**
     * @param emptyRequest The emptyRequest to set.
     */
    public void setEmptyRequest(RequestVO emptyRequest) {
        this.emptyRequest = emptyRequest;
    }

	/**
	 * @param isChangeRequest The isChangeRequest to set.
	 */
	public void setIsChangeRequest(boolean isChangeRequest) {
		this.isChangeRequest = isChangeRequest;
	}
	/**
	 * @param isPublic The isPublic to set.
	 */
	public void setIsPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

}
