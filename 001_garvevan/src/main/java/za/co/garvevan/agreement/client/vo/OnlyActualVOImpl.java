/*
 * Holds the client-side state of an actual agreement object: its object reference, description,
 * composite, top-level agreement id, and KindMap collections of properties, rule results, role
 * lists, component lists, raised requests and available requests, each keyed by the entries'
 * getKind(). Setters load these maps from arrays. Getters read them back either for a single kind
 * or flattened across all kinds into a new array. A lookup for an absent kind raises
 * KindNotFoundException, and each getter adds its own message before rethrowing it.
 * updateCloneDetails copies this state into another instance, calling getClone on requests,
 * component lists and role lists.
 */
package za.co.garvevan.agreement.client.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Subclasses supply the type oid through the constructor. This class adds the agreement-specific
 * reference and all the kind-keyed collections.
 */
public abstract class OnlyActualVOImpl extends AgreementBaseTypedVOImpl implements OnlyActualVO  {

	/**
	 * Backs both getObjectReference and getAgreementObjectReference. setTypeOid keeps its type oid
	 * in step with the inherited type oid.
	 */
	private AgreementObjectReference objectReference;
	private String					 description;
	private boolean					 canBeComponent;
	/**
	 * Maps a property kind to its PropertyVO. setPropertyMap can replace this whole map.
	 */
	private KindMap					 propertyMap;
	private KindMap					 ruleResultMap;
	private KindMap					 roleListMap;
	private KindMap					 componentListMap;
	/**
	 * Reference to the enclosing agreement, if any. It stays null until setComposite is called.
	 */
	private AgreementObjectReference composite;
	/**
	 * Unlike the other maps, each value here is an ArrayList of RequestVO, which holds every
	 * raised request of one kind.
	 */
	private KindMap					 raisedRequestsMap;
	private KindMap 				 availableRequestsMap;
	private RequestVO				 originatingRequestVO;
	private String				 	 currentStatus;
	private Long				 	 topLevelAgreementId;
	
    /**
     * Every map starts empty and the description starts as "". canBeComponent starts false, while
     * composite, currentStatus and topLevelAgreementId start null until their setters run.
     */
    public OnlyActualVOImpl(long typeOid) {
        super(typeOid);
        objectReference = new AgreementObjectReference();
        description	= "";
        propertyMap = new KindMap();
        ruleResultMap = new KindMap();
        roleListMap = new KindMap();
        componentListMap = new KindMap();
        raisedRequestsMap = new KindMap();
        availableRequestsMap = new KindMap();
        
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getObjectReference()
     */
    public za.co.garvevan.common.domain.ObjectReference getObjectReference() {
        return objectReference;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getAgreementObjectReference()
     */
    public AgreementObjectReference getAgreementObjectReference() {
        return objectReference;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#canBeComponent()
     */
    public boolean canBeComponent() {
        return canBeComponent;
    }

    public void setCanBeComponent(boolean aBoolean) {
        canBeComponent = aBoolean;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getDescription()
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String aString) {
        description = aString;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getPropertyOfKind(int)
     */
    public PropertyVO getPropertyOfKind(int kind) throws KindNotFoundException {
        PropertyVO propertyVO;
        try {
            // A missing kind surfaces as KindNotFoundException from the map lookup. The catch
            // below attaches a message and rethrows the same exception.
            propertyVO = (PropertyVO)getPropertyMap().get(kind);
        }
        catch (KindNotFoundException knfe) {
            knfe.add(knfe, "An error occurred while attempting to retrieve the requested property: " + "a propertyVO of the requested kind does not exist.", -1, ExceptionUtils.ERROR);
            throw knfe;
        }
        return propertyVO;
    }

    public boolean existsPropertyOfKind(int kind) {
        return getPropertyMap().exists(kind);
    }
    

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getValueOfPropertyOfKind(int)
     */
    public Object getValueOfPropertyOfKind(int kind) throws KindNotFoundException {
        Object returnedObject;
        try {
            // If the kind is absent, getPropertyOfKind has already added its message. The catch
            // then adds a second message naming the kind's description, so the exception carries
            // both.
            returnedObject = (Object)getPropertyOfKind(kind).getValue();
        }
        catch (KindNotFoundException knfe) {
            knfe.add(knfe, "An error occurred while attempting to retrieve the requested value: " + "a propertyVO of the requested kind (" + new PropertyKindEnumeration(kind).getDescription() + ") does not exist.", -1, ExceptionUtils.ERROR);
            throw knfe;
        }
        return returnedObject;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#setValueOfPropertyOfKind(int, java.lang.Object)
     */
    public void setValueOfPropertyOfKind(int kind, Object value) throws KindNotFoundException, ConformanceTypeViolationException {
        try {
            // A ConformanceTypeViolationException from setValue is not caught here and passes
            // straight to the caller.
            getPropertyOfKind(kind).setValue(value);
        }
        catch (KindNotFoundException knfe) {
            knfe.add(knfe, "An error occurred while attempting to set the requested value: " + "a propertyVO of the requested kind (" + new PropertyKindEnumeration(kind).getDescription() + ") does not exist.", -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getRuleResultOfKind(int)
     */
    public RuleResultVO getRuleResultOfKind(int kind) throws KindNotFoundException {
        RuleResultVO ruleResultVO;
        try {
            ruleResultVO = (RuleResultVO)getRuleResultMap().get(kind);
        }
        catch (KindNotFoundException knfe) {
            knfe.add(knfe, "An error occurred while attempting to retrieve the requested ruleResult: " + "a ruleResultVO of the requested kind does not exist.", -1, ExceptionUtils.ERROR);
            throw knfe;
        }
        return ruleResultVO;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getRoleListOfKind(int)
     */
    public AgreementRoleListVO getRoleListOfKind(int kind) throws KindNotFoundException {
        // Unlike the neighbouring getters, no message is added here. Callers such as
        // getRolesOfKind add their own.
        return (AgreementRoleListVO)getRoleListMap().get(kind);
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getRoleLists()
     */
    public AgreementRoleListVO[] getRoleLists() {
        Collection roleLists = getRoleListMap().values();
        return (AgreementRoleListVO[])(AgreementRoleListVO[])roleLists.toArray(new AgreementRoleListVO[roleLists.size()]);
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getRolesOfKind(int)
     */
    public AgreementRoleVO[] getRolesOfKind(int kind) throws KindNotFoundException {
        AgreementRoleVO[] roleVOs = null;
        try {
        	// The _ALL kind is a wildcard that gathers roles from every role list instead of
        	// looking up one list. For example, lists holding [r1, r2] and [r3] give [r1, r2, r3],
        	// in the order the map yields its values.
        	if (kind == RoleKindEnumeration._ALL) {
        		AgreementRoleListVO[] tmpRoleLists = new AgreementRoleListVO[getRoleListMap().size()];
        		getRoleListMap().values().toArray(tmpRoleLists);
        		// get roles for all lists
        		List allRoles = new ArrayList();
        		for (int i = 0;i < tmpRoleLists.length;i++) {
        			AgreementRoleVO[] tmpRoles = tmpRoleLists[i].getAgreementRoles();
        			for (int j = 0;j < tmpRoles.length;j++) {
        				allRoles.add(tmpRoles[j]);
        			}
        		}
        		roleVOs = new AgreementRoleVO[allRoles.size()];
        		allRoles.toArray(roleVOs);
        		// Returning early here skips the lookup below, so the _ALL path never raises
        		// KindNotFoundException.
        		return roleVOs;
        	} else {
	            AgreementRoleListVO roleList = getRoleListOfKind(kind);
	            roleVOs = roleList.getAgreementRoles();
            
        	}
        }
        catch (KindNotFoundException knfe) {
            knfe.add(knfe, "An error occurred while attempting to retrieve the requested roles: " + "a roleListVO of the requested kind does not exist.", -1, ExceptionUtils.ERROR);
            throw knfe;
        }
        return (AgreementRoleVO[])roleVOs;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getRolesOfType(long)
     */
    public AgreementRoleVO[] getRolesOfType(long typeOid) {
        // Matches on each role's own type oid, across lists of every kind. An unmatched oid gives
        // an empty array rather than an exception.
        ArrayList result = new ArrayList();
        Iterator iter = getRoleListMap().values().iterator();
        while(iter.hasNext()) {
            AgreementRoleListVO element = (AgreementRoleListVO) iter.next();
            AgreementRoleVO[] roles = element.getAgreementRoles();
            for(int i = 0; i<roles.length; i++) {
                if(roles[i].getTypeOid() == typeOid) {
                    result.add(roles[i]);
                }
            }
        }
        return (AgreementRoleVO[])(AgreementRoleVO[])result.toArray(new AgreementRoleVO[result.size()]);
    }

    /**
     * Produces the same flattened result as getRolesOfKind with the _ALL kind, but it is built
     * from getRoleLists and declares no exception.
     */
    public AgreementRoleVO[] getRoles() {
        AgreementRoleListVO[] tmpRoleList = getRoleLists();
        ArrayList roleList = new ArrayList();
        for (int i = 0;i < tmpRoleList.length;i++) {
            AgreementRoleVO[] roleVOs = tmpRoleList[i].getAgreementRoles();
            for (int r = 0;r < roleVOs.length;r++) {
                roleList.add(roleVOs[r]);
            }
        }
        AgreementRoleVO[] allRoleVOs = new AgreementRoleVO[roleList.size()];
        roleList.toArray(allRoleVOs);
        return allRoleVOs;
    }

    public void addRole(AgreementRoleVO role) throws KindNotFoundException {

        try {
            // The role's own kind selects the list it joins. There must already be a role list of
            // that kind, for example one loaded through setAgreementRoleListVOs, or the lookup
            // fails.
            AgreementRoleListVO roleList = (AgreementRoleListVO)getRoleListMap().get(role.getKind());
            // Add the role to the list...
            roleList.addAgreementRole(role);
        }
        catch (KindNotFoundException knfe) {
            knfe.add(knfe, "An error occurred while attempting to add the requested role: " + "a roleListVO of the requested kind does not exist.", -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getComponentsOfKind(int)
     */
    public OnlyActualVO[] getComponentsOfKind(int kind) throws KindNotFoundException {
        
        try {
	        List components = new ArrayList();
	        ComponentListVO componentsList = null;
	        // Check if we are dealing with all kinds of components
	        if (kind == ComponentKindEnumeration._ALL) {
	            // The map's values are copied into a separate list before iterating, and each
	            // component list's components are appended in turn.
	            List componentsLists = new ArrayList();
	            componentsLists.addAll(getComponentListMap().values());
	            Iterator iter = componentsLists.iterator();
	            // Get the Agreements Components from each of the componentslists.
	            while (iter.hasNext()) {
	                componentsList = (ComponentListVO)iter.next();
	                for (int i = 0; i < componentsList.getComponents().length; i++)
	                    components.add(componentsList.getComponents()[i]);
	            }
	            OnlyActualVO[] componentsVOs = new OnlyActualVO[components.size()];
	            components.toArray(componentsVOs);
	            return componentsVOs;
	        }
	        // Get components from componentslist for specified kind of component
	        componentsList = (ComponentListVO)getComponentListMap().get(kind);
	        OnlyActualVO[] componentsVOs = componentsList.getComponents();
	        return componentsVOs;
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "An error occurred while attempting to retrieve the requested components: " + "a componentListVO of the requested kind does not exist.", -1, ExceptionUtils.ERROR);
            throw knfe;
        }
        
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getRaisedRequestsOfKind(int)
     */
    public RequestVO[] getRaisedRequestsOfKind(int kind) throws KindNotFoundException {
        RequestVO[] raisedRequestVOs;
        try {
            // The value stored under each kind is the ArrayList built by setRaisedRequestVOs,
            // copied here into a new array.
            ArrayList tmpRequestList = (ArrayList)getRaisedRequestsMap().get(kind);
            raisedRequestVOs = new RequestVO[tmpRequestList.size()];
            tmpRequestList.toArray(raisedRequestVOs);
        }
        catch (KindNotFoundException knfe) {
            knfe.add(knfe, "An error occurred while attempting to retrieve the requested raised requests: " + "a raisedRequestVO of the requested kind does not exist.", -1, ExceptionUtils.ERROR);
            throw knfe;
        }
        return (RequestVO[])raisedRequestVOs;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getAvailableRequests()
     */
    public AvailableRequestVO[] getAvailableRequests() {
        AvailableRequestVO[] availableRequestVOs = new AvailableRequestVO[getAvailableRequestsMap().values().size()];
        getAvailableRequestsMap().values().toArray(availableRequestVOs);
        return (AvailableRequestVO[])availableRequestVOs;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getRuleResults()
     */
    public RuleResultVO[] getRuleResults() {
        RuleResultVO[] ruleResultVOs = new RuleResultVO[getRuleResultMap().values().size()];
        getRuleResultMap().values().toArray(ruleResultVOs);
        return (RuleResultVO[])ruleResultVOs;
    }

    public void setRuleResultVOs(RuleResultVO[] ruleResultVOs) {
        // Clearing first means the given array fully replaces the previous rule results.
        getRuleResultMap().clear();
        for (int i = 0; i < ruleResultVOs.length; i++) {
            getRuleResultMap().put(ruleResultVOs[i].getKind(), ruleResultVOs[i]);
        }
    }

    public void setAgreementRoleListVOs(AgreementRoleListVO[] agreementRoleListVOs) {
        // The map is not cleared first, unlike setRuleResultVOs. Lists of kinds that are not in
        // the array stay in place.
        for (int i = 0; i < agreementRoleListVOs.length; i++) {
            getRoleListMap().put(agreementRoleListVOs[i].getKind(), agreementRoleListVOs[i]);
        }
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getProperties()
     */
    public PropertyVO[] getProperties() {
        PropertyVO[] propertyVOs = new PropertyVO[getPropertyMap().values().size()];
        getPropertyMap().values().toArray(propertyVOs);
        return (PropertyVO[])propertyVOs;
    }

    public void setPropertyVOs(PropertyVO[] propertyVOs) {
        for (int i = 0; i < propertyVOs.length; i++) {
            // Writes straight to the field rather than through getPropertyMap, so it targets
            // whatever map setPropertyMap last installed.
            propertyMap.put(new Integer(propertyVOs[i].getKind()), propertyVOs[i]);
        }
    }

    private KindMap getPropertyMap() {
        return propertyMap;
    }

    private KindMap getRoleListMap() {
        return roleListMap;
    }
    
    private KindMap getRuleResultMap() {
        return ruleResultMap;
    }

	/**
	 * @param aPropertyMap The propertyMap to set.
	 */
	public void setPropertyMap(KindMap aPropertyMap) {
		this.propertyMap = aPropertyMap;
	}

	/**
	 * @param aRoleMap The roleListMap to set.
	 */
	public void setRoleListMap(KindMap aRoleMap) {
		this.roleListMap = aRoleMap;
	}

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getComponentLists()
     */
    public ComponentListVO[] getComponentLists() {
        ComponentListVO[] componentListVOs = new ComponentListVO[getComponentListMap().values().size()];
        getComponentListMap().values().toArray(componentListVOs);
        return (ComponentListVO[])componentListVOs;
    }
    
    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getComposite()
     */
    public ObjectReference getComposite() {
        return composite;
    }
    public AgreementObjectReference getCompositeAOR() {
        return composite;
    }
    
    /**
     * Assigning a composite also marks this object dirty, which the other setters here do not do.
     */
    public void setComposite(AgreementObjectReference aCompositeVO) {
        composite = aCompositeVO;
        this.setDirty(true);
    }


    /**
     * Adds to the existing component list map without clearing it, keyed by the boxed kind of each
     * list.
     */
    public void setComponentLists(ComponentListVO[] componentListVOs) {
        for (int i = 0; i < componentListVOs.length; i++) {
            Integer thisKey = new Integer(componentListVOs[i].getKind());
            getComponentListMap().put(thisKey, componentListVOs[i]);
        }
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getRaisedRequests()
     */
    public RequestVO[] getRaisedRequests() {
        // Flattens the per-kind lists. For example, requests a and b of kind 3 and c of kind 5
        // give [a, b, c], in the map's value order.
        ArrayList returnedRaisedRequests = new ArrayList();
        Collection objects = getRaisedRequestsMap().values();
        Iterator iterator = objects.iterator();
        while (iterator.hasNext()) 
            returnedRaisedRequests.addAll((ArrayList)iterator.next());
        RequestVO[] requests = new RequestVO[returnedRaisedRequests.size()];
        returnedRaisedRequests.toArray(requests);
        return requests;
    }

    public void setRaisedRequestVOs(RequestVO[] raisedRequestVOs) {
        // The first request of each kind finds no list. The resulting KindNotFoundException is the
        // signal to create that kind's list, and later requests of the same kind are appended to
        // it. Calling this again therefore adds to the lists rather than replacing them.
        for (int i = 0; i < raisedRequestVOs.length; i++) {
            try {
            	// add request to existing kind list...
                ((ArrayList)getRaisedRequestsMap().get(raisedRequestVOs[i].getKind())).add(raisedRequestVOs[i]);
            } catch (KindNotFoundException knfe) {
            	// create new kind list and add request to it...
                ArrayList raisedRequestsList = new ArrayList();
                raisedRequestsList.add(raisedRequestVOs[i]);
                getRaisedRequestsMap().put(raisedRequestVOs[i].getKind(), raisedRequestsList);
            }
        }
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getOriginatingRequest()
     */
    public RequestVO getOriginatingRequest() {
        return originatingRequestVO;
    }

    public void setOriginatingRequestVO(RequestVO anOriginatingRequestVO) {
        originatingRequestVO = anOriginatingRequestVO;
    }

    private KindMap getComponentListMap() {
        return componentListMap;
    }

    private KindMap getRaisedRequestsMap() {
        return raisedRequestsMap;
    }

    public void setObjectReference(AgreementObjectReference anObjectReference) {
        this.objectReference = anObjectReference;
    }


    public za.co.garvevan.agreement.client.vo.AgreementTypeVO getType(za.co.garvevan.agreement.client.vo.AgreementTypeVO type) {
        return type;
    }
    private KindMap getAvailableRequestsMap() {
        return availableRequestsMap;
    }
    
    public void setAvailableRequestVOs(AvailableRequestVO[] availableRequestVOs) {
        for (int i = 0; i < availableRequestVOs.length; i++) {
            getAvailableRequestsMap().put(new Integer(availableRequestVOs[i].getKind()), availableRequestVOs[i]);
        }
    }
    
    /**
     * Copies this object's state into clone, which must be an OnlyActualVOImpl because of the
     * casts below. Lists that the setters add to, such as raised requests and component lists,
     * receive these entries on top of any the clone already held.
     */
    public void updateCloneDetails(OnlyActualVO clone) {
        clone.setCanBeComponent(canBeComponent());

        if (getDescription()!=null) {
            // A new String is built for the copy. A null description is skipped, so the clone
            // keeps its own description.
            String cloneDesc = new String(getDescription());
            ((OnlyActualVOImpl)clone).setDescription(cloneDesc); 
        }
        ((OnlyActualVOImpl)clone).setKind(getKind());

        if (getObjectReference()!=null) {
            // Builds a separate reference from the four oids. Later changes to the clone's
            // reference therefore do not reach this object.
            AgreementObjectReference cloneObjRef = new AgreementObjectReference(getAgreementObjectReference().getComponentOid(),getAgreementObjectReference().getTypeOid(),getAgreementObjectReference().getObjectOid(),getAgreementObjectReference().getSpecificationOid());
            ((OnlyActualVOImpl)clone).setObjectReference(cloneObjRef);
        }

        if (getOriginatingRequest()!=null) {
            ((OnlyActualVOImpl)clone).setOriginatingRequestVO(getOriginatingRequest().getClone());
        }
        
        // Each raised request is cloned one by one. setRaisedRequestVOs then groups the copies
        // into per-kind lists again.
        RequestVO[] origRequests = getRaisedRequests();
        RequestVO[] cloneRequests = new RequestVO[origRequests.length];
        for (int i=0; i < origRequests.length; i++) {
            cloneRequests[i] = origRequests[i].getClone();
        }
        ((OnlyActualVOImpl)clone).setRaisedRequestVOs(cloneRequests);

        ((OnlyActualVOImpl)clone).setAvailableRequestVOs(getAvailableRequests());

        // Each cloned component list is pointed at the clone as its composite, so the copied
        // components hang off the new object rather than this one.
        ComponentListVO[] cloneComponentLists = new ComponentListVO[getComponentLists().length];
        for (int i=0;i<cloneComponentLists.length;i++) {
            cloneComponentLists[i] = getComponentLists()[i].getClone();
            cloneComponentLists[i].setComposite(clone);
        }

        ((OnlyActualVOImpl)clone).setComponentLists(cloneComponentLists);
        
        // A new map is built and installed through setRoleListMap. The clone's previous role lists
        // are replaced rather than merged.
        KindMap cloneRoleListMap = new KindMap();
        AgreementRoleListVO[] cloneRoleLists = new AgreementRoleListVO[getRoleLists().length];
        for (int i=0;i<cloneRoleLists.length;i++) {
            cloneRoleLists[i] = getRoleLists()[i].getClone();
            cloneRoleListMap.put(cloneRoleLists[i].getKind(), cloneRoleLists[i]);
        }
        
        ((OnlyActualVOImpl)clone).setRoleListMap(cloneRoleListMap);

        ((OnlyActualVOImpl)clone).setSpecification(getSpecification());

        // The same composite reference object is passed to the clone, and setComposite also marks
        // the clone dirty. When the composite is null this step is skipped, so the clone keeps its
        // own composite.
        if (getComposite() != null) {
            ((OnlyActualVOImpl)clone).setComposite(getCompositeAOR());
        }
        
        // A null id is copied as null. Any other value is rewrapped in a new Long with the same
        // numeric value.
        Long topLevelAgmId = getTopLevelAgreementId();
        if (topLevelAgmId == null) {
        	((OnlyActualVOImpl)clone).setTopLevelAgreementId(null);
        } else {
        	((OnlyActualVOImpl)clone).setTopLevelAgreementId(new Long(topLevelAgmId.longValue()));
        }
    }
    
    /**
     * Keep the value in agreementObjectReference in sync
     */
    public void setTypeOid(long aTypeOid) {
        // The superclass keeps the type oid, and the agreement object reference holds it too.
        // Updating both keeps getTypeOid and the reference's type oid equal.
        super.setTypeOid(aTypeOid);
        this.getAgreementObjectReference().setTypeOid(aTypeOid);
    }
    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#getCurrentStatus()
     */
    public String getCurrentStatus() {
        return currentStatus;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.OnlyActualVO#setCurrentStatus(java.lang.String)
     */
    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }
    
    public String toString() {
        // Extends the superclass text by appending a bracketed currentStatus, which prints as
        // "null" when unset.
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("[");
        buffer.append("currentStatus=").append(this.getCurrentStatus());
        buffer.append("]");
        return buffer.toString();
    }

	public Long getTopLevelAgreementId() {
		return topLevelAgreementId;
	}

	public void setTopLevelAgreementId(Long id) {
		topLevelAgreementId = id;
	}

}
