package za.co.garvevan.agreement.domain.spec;

import java.util.HashMap;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDOImpl;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.spec.actualpersistencyhelper.ActualPersistencyHelper;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * @Stereotype block i.e. specification</P> See
 * <A HREF="../../../../za/co/garvevan/agreement/domain/spec/MultipleSpecDO.html">
 * MultipleSpecDO</A>
 * <P>
 * Specification of a Role in a logical agreement graph.<BR>
 * </P><P>
 * A <B>Role</B> connects exactly two objects (the current party role and another party role). </br>
 * They fulfill the following properties :
 * <OL>
 * <LI>As much "static" intrinsic information as possible can be obtained.</LI>
 * <LI>They have responsibilites (changeability is defined in the
 *  logic of the <B>RoleListSpecDO</B>) </LI>
 * <LI>They provide access to the complete connection metadata that can
 * potentially have many rules associated with them i.e. they represent the
 * communication ports between the "lifeline" of the connected objects.</LI>
 * <LI> They determine how other objects  (such as messages or service invocations passed along the
 *  lifeline of one object
 * and received as a wormhole object on the lifeline of the other object - conceptual relationship) can ripple through the agreement graph.
 * The agreementStructureDO thus refers to all roles within the agreement graph as opposed to the
 * singleton agreement. This might thus give us a heissenburg type
 * problem - because we are for example observing the role to see how it
 * ripples thru the entire agreement structure.</LI></OL> We attempt to isolate
 * the behaviour of the <B>RoleSpecDO</B> so as to ensure that it is a
 * discrete and believable unit - ensure that we put as much type
 * specific information into RoleSpecDOs as possible with as less
 * information as possible on the identity of other objects in the "core
 * system".</P><P>
 * Roles inherently have no responsibility of their own - we must go to the
 * role thru the <A HREF="../../../../za/co/garvevan/agreement/domain/spec/RoleListSpecDO.html">
 * RoleListSpecDO</A> belonging to the party-role. <B>Note</B> that this is different from the case of the agreement member <A HREF="../../../../za/co/garvevan/agreement/domain/spec/AgreementMemberSpecDO.html">
 * AgreementMemberSpecDO</A>, because we could only generically specify on the PartyRoleSpecDO
 * the specialised roles which are allowed. Changeability on this list is allowed as per the
 * rules defined in RoleListSpecDO.  It has a dual field called
 * kindRelationship <A HREF="../../../../za/co/garvevan/agreement/common/enums/PartyRoleKindEnumeration.html">
 *  PartyRoleKindEnumeration</A> which is used when creating the role
 * list of each party role. Inherently the party role has all possible role
 * specifications for its role list but each spec has for example isActivated property that for example will govern whether we generate such a relationship or not.</P><P>
 * </P>
 *
 */
public class RoleSpecDO extends RelationshipSpecDO {
	private String conformanceClass;
    private ActualPersistencyHelper actualPersistencyHelper;
	/*
	* this keeps track of all the request Specs that exist for this RoleSpec
	*/
	public KindMap allRequestSpecs = new KindMap();

	/*
	* this keeps track of all the attribute Specs that exist for this RoleSpec
	*/
	public KindMap allAttributeSpecs = new KindMap();

	/*
	* this keeps track of all the PropertySpecs that exist for this RoleSpec
	*/
	public KindMap allPropertySpecs = new KindMap();

    /*
     * Keeps track of which propertySpec have APH's
     */
    private HashMap propertySpecsAPH = new HashMap();
	
	/*
	* keeps track of all the ConstantPropertySpecs that exist for this RoleSpec
	*/
	public KindMap allConstantProperties = new KindMap();
	
	/*
     * keeps track of all the TemporalConstantPropertySpecs that exist for
	 * this RoleSpec
	*/        
	public KindMap temporalConstantProperties = new KindMap();
	
	/**
	 * keeps track of all the TemporalPropertySpecs that exist for this RoleSpec
	 */
	private KindMap temporalPropertySpecs = new KindMap();	

	/*
	* this keeps track of all the DerivedPropertySpecs that exist for this RoleSpec
	*/
	public KindMap allDerivedProperties = new KindMap();

	/*
	* this keeps track of all the CalculationSpecs that exist for this RoleSpec
	*/
	public KindMap allCalculations = new KindMap();

	/**
	 * keeps track of all the RuleSpecDOs that exist for this RoleSpec
	 */
	public KindMap allRuleSpecs = new KindMap();
	
	/*
	* this keeps track of all the ProductSpecs that exist for this RoleSpec
	*/
	public KindMap allProducts = new KindMap();

    public RoleSpecDO() {
        try {
            // If the class cannot be loaded, the exception is swallowed and no actual class is
            // set.
            this.setActualClass(Class.forName("za.co.garvevan.agreement.domain.actual.AgreementRoleDO"));
        } catch (ClassNotFoundException e) {

	    }

    }

	/**
	 * Create an actual role and mark for persistence if toBePersisted is
	 * true.
	 */
	public AgreementRoleDO createActual(boolean toBePersisted) throws BuildingBlockCreateException {
		AgreementRoleDOImpl agreementRole = new AgreementRoleDOImpl(this, toBePersisted);
		// The details are created right away, so the returned role is already populated for this
		// spec.
		agreementRole.createDetails();
		return agreementRole;
	}
	
	/**
	 * Create an actual role for this specification and persist it 
	 * with the passed in objectOid.
	 * Note that the objectOid is <EM>not</EM> verified against any sequence
	 * - it must be guaranteed by the caller that this object oid 
	 * is from a sequence that will never yield the same oid.
	 */
	public AgreementRoleDO createActual(long oid) throws BuildingBlockCreateException {
		// Always marked for persistence. The caller must supply an oid that no other object will
		// ever use.
		AgreementRoleDOImpl agreementRole = new AgreementRoleDOImpl(this, oid, true);
		agreementRole.createDetails();
		return agreementRole;
	}
	
    public void removeAttributeSpec(AttributeSpecDO attributeSpec) {
		this.allAttributeSpecs.remove(new Integer(attributeSpec.getKind()));
	}	
	
	/**
	* Adds a rule spec to this role spec, keyed by its kind.
	*/
	public void addRuleSpec(RuleSpecDO ruleSpecDO) {
		this.allRuleSpecs.put(new Integer(ruleSpecDO.getKind()), ruleSpecDO);
	}
	
	/**
	* This method returns all of the business rule specs of this particular 
	* specification.  If there are no business rules for this specification, then 
	* this method will return an empty array.
	* @return an array of RuleSpecDO
	*/
	public RuleSpecDO[] getRuleSpecs() {
		RuleSpecDO[] rules = new RuleSpecDO[this.allRuleSpecs.values().size()];
		this.allRuleSpecs.values().toArray(rules);
		return rules;
	}	
	
	/**
	* Use this method to get the business rule spec of a particular kind
	* @param kind - the kind of business rule spec you are interested in
	* @return the RuleSpecDO of that kind
	*/
	public RuleSpecDO getRuleSpecOfKind(int kind) throws KindNotFoundException {
		try {
			// Any KindNotFoundException raised by the map lookup gets the spec description added
			// and is then rethrown.
			return (RuleSpecDO) this.allRuleSpecs.get(new Integer(kind));
		}catch (KindNotFoundException knfe){
			knfe.add(knfe,"Rule specification of kind: "+kind+" is not valid for the Role specification: "+this.getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}
	
	
	
	/**
	 * Set the conformance class - the java domain logic class with which
	 * new actuals are created that must conform to this spec.
	 * The purpose of the conformance class is to allow for decoupling between
	 * a loader of data and domain classes. This mechanisme will ensure that
	 * loaded instances conform to the specifications the agreement management
	 * engine thinks are the truth. Note - this "truth" by definition might
	 * change over time and must not cause failure due to things such as
	 * temporal data.
	 */
	public void setConformanceClass(String aConformanceClass) {
		this.conformanceClass = aConformanceClass;
	}
	
	public String getConformanceClass() {
		return this.conformanceClass;
	}
	

	public void removeCalculation(CalculationDO calculation) {
		this.allCalculations.remove(new Integer(calculation.getKind()));
	}

	public void addAttributeSpec(AttributeSpecDO attributeSpecDO) {

		// the KindMap needed for Attribute Specs should be a different KIND
		// type to the ValidityPeriodSpecDO,
		// - using AttributeSpec kind
		this.allAttributeSpecs.put(new Integer(attributeSpecDO.getKind()), attributeSpecDO);
	}

	public AttributeSpecDO[] getAttributeSpecs() {
		AttributeSpecDO[] attribs = new AttributeSpecDO[allAttributeSpecs.values().size()];
		allAttributeSpecs.values().toArray(attribs);
		return attribs;
	}
    public void addPropertySpec(PropertySpecDO aPropertySpecDO) {

        // Each property spec is also registered as an attribute spec under the same kind, so it
        // can be found through the attribute lookups.
        this.allPropertySpecs.put(aPropertySpecDO.getKind(), aPropertySpecDO);
        this.addAttributeSpec(aPropertySpecDO);
    }

    /**
     * Sets the APH flag to indicate that the property of this kind has an APH
     * @param aPropertySpec
     */
    public void addPropertySpecAPH(PropertySpecDO aPropertySpec) {
        this.propertySpecsAPH.put(new Integer(aPropertySpec.getKind()), Boolean.TRUE);
		
    }

    public PropertySpecDO[] getPropertySpecs() {
        PropertySpecDO[] properties = new PropertySpecDO[allPropertySpecs.values().size()];
        allPropertySpecs.values().toArray(properties);
        return properties;
    }

    public PropertySpecDO getPropertySpecOfKind(int kind) throws KindNotFoundException {
        try {
            // The lookup goes through the attribute map rather than the property map, so any
            // attribute spec of this kind is found. The cast to PropertySpecDO fails with
            // ClassCastException if the stored spec is not a property spec.
            AttributeSpecDO property= (AttributeSpecDO) this.allAttributeSpecs.get(kind);
            // Throws KindNotFoundException when nothing is stored for the kind, since null is
            // never an instance of any type.
            if(!(property instanceof AttributeSpecDO)){
                throw new KindNotFoundException();
            }
            return (PropertySpecDO)property;
            
		}catch (KindNotFoundException knfe){
			knfe.add(knfe,"Property of kind : "+new PropertyKindEnumeration(kind).getDescription()+" not valid for Specification : "+this.getDescription(),-1,ExceptionUtils.ERROR);
			throw knfe;
		}

    }

    /**
     * Returns true if this particular PropertySpecDO of this kind has an APH.
     * @param kind
     * @return true if an APH flag was set for the kind
     */
    public boolean propertyOfKindHasAPH(int kind) {
        // The flag is only ever stored as TRUE, so a kind counts as having an APH exactly when it
        // was registered through addPropertySpecAPH.
        if(this.propertySpecsAPH.get(new Integer(kind))!=null) {
            return true;
        } else {
            return false;
        }
    }


	public void addConstantProperty(ConstantPropertyDO aConstantPropertyDO) {

		// Registered in its own map and also as an attribute spec, so it is visible to the
		// attribute lookups as well.
		this.allConstantProperties.put(aConstantPropertyDO.getKind(), aConstantPropertyDO);
		this.addAttributeSpec(aConstantPropertyDO);

	}

	public void addTemporalPropertySpec(TemporalPropertySpecDO property) {	
	
		// Registered in its own map and also as an attribute spec, so it is visible to the
		// attribute lookups as well.
		this.temporalPropertySpecs.put(new Integer(property.getKind()), property);
		this.addAttributeSpec(property);
	}
	
	public void addTemporalConstantProperty(TemporalConstantPropertyDO property) {		
		// Registered in its own map and also as an attribute spec, so it is visible to the
		// attribute lookups as well.
		this.temporalConstantProperties.put(new Integer(property.getKind()), property);
		this.addAttributeSpec(property);
	}
	
	public ConstantPropertyDO[] getConstantProperties() {
		ConstantPropertyDO[] constantProps =
			new ConstantPropertyDO[allConstantProperties.values().size()];
		allConstantProperties.values().toArray(constantProps);
		return constantProps;
	}

	public TemporalPropertySpecDO[] getTemporalPropertySpecs() {
		return (TemporalPropertySpecDO[]) (
			TemporalPropertySpecDO[]) this.temporalPropertySpecs.values().toArray(
			new TemporalPropertySpecDO[this.temporalPropertySpecs.size()]);
	}	
	
	public TemporalConstantPropertyDO[] getTemporalConstantProperties() {
		return (TemporalConstantPropertyDO[]) (
			TemporalConstantPropertyDO[]) this.temporalConstantProperties.values().toArray(
			new TemporalConstantPropertyDO[this.temporalConstantProperties.size()]);
	}	

	public AttributeSpecDO getAttributeSpecOfKind(int kind) throws KindNotFoundException {
		try {
			return (AttributeSpecDO) this.allAttributeSpecs.get(kind);
		}catch (KindNotFoundException knfe){
			// The not-found exception is wrapped in a new one whose message names the kind's
			// description.
			throw new KindNotFoundException("Spec Not Found for AttributeSpecDO of kind "+new PropertyKindEnumeration(kind).getDescription(),-1,ExceptionUtils.ERROR,knfe);
		}
		
	}

	public ConstantPropertyDO getConstantPropertyOfKind(int kind) throws KindNotFoundException {
		try {
			return (ConstantPropertyDO) this.allConstantProperties.get(kind);
		}catch (KindNotFoundException knfe){
			throw new KindNotFoundException("Spec Not Found for ConstantProperty kind"+kind,-1,ExceptionUtils.ERROR,knfe);
		}	
	}

	public TemporalPropertySpecDO getTemporalPropertySpecOfKind(int kind) 
			throws KindNotFoundException {			
		try {		
			return (TemporalPropertySpecDO) this.temporalPropertySpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe,"Temporal propertySpec of kind : "+
				new PropertyKindEnumeration(
							kind).getDescription()+" not found for specification : "+this.getDescription(),-1,ExceptionUtils.ERROR);				
			throw knfe;
		}				
	}
	
	public TemporalConstantPropertyDO getTemporalConstantPropertyOfKind(int kind) 
			throws KindNotFoundException {			
		try {		
			return (TemporalConstantPropertyDO) this.temporalConstantProperties.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe,"Temporal constant property of kind : "+
				new PropertyKindEnumeration(
							kind).getDescription()+" not found for specification : "+this.getDescription(),-1,ExceptionUtils.ERROR);				
			throw knfe;
		}				
	}	
	
public void addDerivedProperty(DerivedPropertyDO aDerivedPropertyDO) {

		// Registered in its own map and also as an attribute spec, so it is visible to the
		// attribute lookups as well.
		this.allDerivedProperties.put(aDerivedPropertyDO.getKind(), aDerivedPropertyDO);
		this.addAttributeSpec(aDerivedPropertyDO);
	}

	public DerivedPropertyDO[] getDerivedProperties() {
		DerivedPropertyDO[] derivedProps = new DerivedPropertyDO[allDerivedProperties.values().size()];
		allDerivedProperties.values().toArray(derivedProps);
		return derivedProps;
	}

	public DerivedPropertyDO getDerivedPropertyOfKind(int kind) throws KindNotFoundException {
		try {
			return (DerivedPropertyDO) this.allDerivedProperties.get(new Integer(kind));
		}catch (KindNotFoundException knfe){
			knfe.add(knfe,"DerivedPropertyDO of kind : "+new PropertyKindEnumeration(kind).getDescription()+" not valid for Specification : "+this.getDescription(),-1,ExceptionUtils.ERROR);
			throw knfe;
		}	
	}

	public void removeRuleSpec(RuleSpecDO ruleSpec) {
		this.allRuleSpecs.remove(new Integer(ruleSpec.getKind()));
	}

	public void addCalculation(CalculationDO calculationDO) {
		this.allCalculations.put(new Integer(calculationDO.getKind()), calculationDO);
	}

	/**
	 * Returns the spec class itself, not the AgreementRoleDO class set in the constructor.
	 */
	public Class actualClass() {
		return RoleSpecDO.class;
	}

    public ActualPersistencyHelper getActualPersistencyHelper() {
        return this.actualPersistencyHelper;
    }

    public void setActualPersistencyHelper(ActualPersistencyHelper aActualPersistencyHelper) {
        this.actualPersistencyHelper = aActualPersistencyHelper;
    }

	public boolean existsAttributeSpecOfKind(int kind) {
		return this.allAttributeSpecs.exists(new Integer(kind));
	}

}
