/*
 * Holds a specification's definitions, each in its own KindMap keyed by its integer kind: request,
 * component list, calculation, rule, attribute, property and role specs. The adders file a
 * definition under its kind, and several also file it in a combined map so that wider lookups find
 * it. The typed getters fetch by kind and, on a miss, add a message naming the kind and this
 * specification before rethrowing. Recursive walks collect components and request specs down the
 * tree, createActual and the createActualsFor methods build actual objects through the agreement
 * home factory, and equality and hashing use only the object oid.
 */
package za.co.garvevan.agreement.domain.spec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.ejb.CreateException;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.ActualDOImpl;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDOImpl;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.spec.actualpersistencyhelper.ActualPersistencyHelper;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;

public abstract class SpecificationDO extends SpecificationObject {
	/**
	 * Set only through setType, which also copies the type's oid into the inherited type oid.
	 */
	private TypeVO type;
	private int kind;
	private String description;
	private boolean dirty = false;
	/**
	 * One entry per component list spec, keyed by the list's kind; getAllComponents and
	 * createActualsForComponentListSpecs both read from it.
	 */
	private KindMap componentListSpecs = new KindMap();
	//TODO: need to put accessor methods in
	public KindMap calculations = new KindMap();
	/**
	 * Filled by addRuleSpec; read back by getRuleSpecOfKind and getRuleSpecs.
	 */
	private KindMap ruleSpecs = new KindMap();
	/*
	 * Lookup table of AttributeSpecs by their kind Contains initially
	 * anything with superclass AttributeSpec as
	 * <code>attributeSpecs</code> can either contain
	 * <code>ConstantPropertyDO</code> objects or
	 * <code>DerivedPropertyDO</code> type objects. Later the contents
	 * should be clarified to only contain
	 * <code>ConstantPropertyDO</code> objects or
	 * <code>DerivedPropertyDO</code> type objects.
	 */
	private KindMap attributeSpecs = new KindMap();

	/*
	 * repository collections for the property spec objects
	 */
	private KindMap propertySpecs = new KindMap();
	/**
	 * Maps a kind to Boolean true only when addPropertySpecAPH was called for it; it stores
	 * markers, not specs, and adding here does not add to propertySpecs.
	 */
	private HashMap propertySpecsAPH = new HashMap(); // this contains all the
														// propertySpecs that
														// have APH
	private KindMap constantProperties = new KindMap();
	/**
	 * Also mirrored into attributeSpecs by addTemporalConstantProperty.
	 */
	private KindMap temporalConstantProperties = new KindMap();
	private KindMap temporalPropertySpecs = new KindMap();
	/**
	 * Receives plain constant role specs and also every temporal one, because
	 * addTemporalConstantRoleSpec writes to both maps.
	 */
	private KindMap constantRoleSpecs = new KindMap();
	/**
	 * Holds only the temporal subset of constantRoleSpecs.
	 */
	private KindMap temporalConstantRoleSpecs = new KindMap();
	private KindMap derivedProperties = new KindMap();
	/**
	 * Also receives every temporal role list spec through addTemporalRoleListSpec, so
	 * getRoleListSpecs and createActualsForRoleListSpecs cover the temporal ones too.
	 */
	private KindMap roleListSpecs = new KindMap();
	private KindMap temporalRoleListSpecs = new KindMap();
	private KindMap requestSpecs = new KindMap();
	/**
	 * Starts as true; createActual throws when this is false.
	 */
	private boolean supportsActuals = true;
	private ActualLifecycle actualLifecycle;
	private Class actualClass;
	/**
	 * Stays null until setPersistenceStrategy is called.
	 */
	private PersistenceStrategyEnumeration persistenceStrategy = null;
	/**
	 * Holds -1 until setCompositeListKind assigns a list kind.
	 */
	private int compositeListKind = -1; // if this specification has more than
											// one composite list then this is
											// used to dertermine which will be
											// used if a list relationship is
											// added
	private ActualPersistencyHelper actualPersistencyHelper;
	/**
	 * addExternalDataSource keeps entries unique by their ext DS value, while both setters replace
	 * the contents without that check.
	 */
	private ArrayList externalDataSources = new ArrayList();

	/**
	 * Looks the kind up as an Integer key. When the KindMap lookup throws KindNotFoundException,
	 * the same exception gets a message with the request kind's description and this
	 * specification's description, and is then rethrown. The other single-kind getters below
	 * follow the same pattern with their own enumeration.
	 */
	public RequestSpecDO getRequestSpecOfKind(int kind) throws KindNotFoundException {
		try {
			return (RequestSpecDO) requestSpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "RequestSpec of kind : " + new RequestKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(),-1, ExceptionUtils.ERROR);
			throw knfe;
		}

	}

	/**
	 * Allows you to check whether a <code>RequestSpecDO</code> of a
	 * given kind exists before you try to obtain it.
	 * 
	 * @param The
	 *            request kind used to identify the <code>RequestSpecDO</code>.
	 * @return <code>true</code> if a <code>RequestSpecDO</code> of
	 *         the given <code>kind</code> or class exists, and
	 *         <code>false</code> if one does not exist.
	 */
	public boolean hasRequestSpecOfKind(int kind) {
		// Unlike getRequestSpecOfKind, this never throws, so callers can test for a kind before
		// fetching it.
		return requestSpecs.containsKey(new Integer(kind));
	}

	/**
	 * Tells you if a <code>SpecificationDO</code> has any
	 * <code>RequestSpecs</code>.
	 * 
	 * @return <code>true</code> if the <code>SpecificationDO</code>
	 *         has <code>RequestSpecs</code>, otherwise
	 *         <code>false</code>.
	 */
	public boolean hasRequestSpecs() {
		return !requestSpecs.isEmpty();
	}

	public RequestSpecDO[] getRequestSpecs() {
		// The array is sized from the current values, so toArray fills it in place; an empty map
		// gives a zero-length array.
		RequestSpecDO[] requestSpecsArray = new RequestSpecDO[requestSpecs.values().size()];
		requestSpecs.values().toArray(requestSpecsArray);

		return requestSpecsArray;
	}

	public KindMap getRequestSpecKindMap() {
		// Returns the live map itself, so changes made through it are seen by every getter here.
		return requestSpecs;
	}

	public void addComponentListSpec(ComponentListSpecDO componentListSpecDO) {
		// A second list spec with the same kind is filed under the same key as the first.
		componentListSpecs.put(new Integer(componentListSpecDO.getKind()), componentListSpecDO);
	}

	/**
	 * Get the <code>ComponentListSpecDO</code> for this
	 * specification.
	 * 
	 * @return The set of <code>ComponentListSpecDO</code> associated
	 *         with the composition relationship.
	 */
	public ComponentListSpecDO getComponentListSpecOfKind(int kind) throws KindNotFoundException {
		try {
			// The miss message uses the component kind enumeration's description for the kind.
			return (ComponentListSpecDO) componentListSpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "ComponentListSpec of kind : " + new ComponentKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	public void addRequestSpec(RequestSpecDO requestSpecDO) {
		// The null test only prints; a null requestSpecDO still reaches getKind on the next line.
		if (requestSpecDO == null || requestSpecs == null) {
			System.out.println("Done");
		}
		// Keyed by the request spec's own kind, which hasRequestSpecOfKind and
		// getRequestSpecOfKind later look up.
		requestSpecs.put(new Integer(requestSpecDO.getKind()), requestSpecDO);
	}

	@Override
	public void setActualClass(Class anActualClass) {
		actualClass = anActualClass;
	}

	@Override
	public Class getActualClass() {
		return actualClass;
	}

	public void setSupportsActuals(boolean aBoolean) {
		supportsActuals = aBoolean;
	}

	public boolean getSupportsActuals() {
		return supportsActuals;
	}

	/**
	 * Get the direct components of the specification
	 */
	public SpecificationDO[] getAllComponents() {
		// One slot per component list spec, so a component spec used by two lists shows up twice
		// here.
		SpecificationDO[] allComponentSpecs = new SpecificationDO[componentListSpecs.size()];
		Iterator iterator = componentListSpecs.values().iterator();
		int count = 0;
		while (iterator.hasNext()) {
			ComponentListSpecDO componentListSpecDO = (ComponentListSpecDO) iterator.next();
			// Each list spec supplies its component specification; the lists themselves are not
			// returned.
			allComponentSpecs[count] = componentListSpecDO.getComponentSpec();
			count++;
		}

		return allComponentSpecs;
	}

	/**
	 * Get all components of the specification that have a given request
	 */
	public SpecificationDO[] getAllComponentsWithRequestKind(int requestKind) {
		// Works depth first. For each direct component it adds the component when it has the
		// request kind, then appends whatever its own subtree returns. Example: root A has
		// component B (has kind 5), and B has C (has kind 5) and D (lacks it); the result for kind
		// 5 is [B, C].
		SpecificationDO[] components = getAllComponents();
		// An ArrayList keeps order and duplicates, so a component reached through two lists is
		// listed twice.
		Collection result = new ArrayList();
		for (int i = 0; i < components.length; i++) {
			SpecificationDO component = components[i];
			if (component.hasRequestSpecOfKind(requestKind))
				result.add(component);
			// The recursion happens whether or not this component matched, so deeper matches under
			// a non-matching component are still found.
			result.addAll(Arrays.asList(component.getAllComponentsWithRequestKind(requestKind)));
		}

		return (SpecificationDO[]) (SpecificationDO[]) result.toArray(new SpecificationDO[result.size()]);
	}

	public SpecificationDO[] getComponentHierarchy() {
		SpecificationDO[] components = getAllComponents();
		// A HashSet removes repeats, using equals and hashCode, both based on object oid; order in
		// the result is not defined.
		Collection result = new HashSet();
		for (int i = 0; i < components.length; i++) {
			SpecificationDO component = components[i];
			result.add(component);
			// Adds every component at every depth below this one, not only direct children.
			result.addAll(Arrays.asList(component.getComponentHierarchy()));
		}
		return (SpecificationDO[]) (SpecificationDO[]) result.toArray(new SpecificationDO[result.size()]);
	}

	public SpecificationDO[] getRequestHierarchy() {
		// A RequestSpecDO is itself a SpecificationDO, so each request spec can be walked for its
		// own request specs.
		SpecificationDO[] requests = getRequestSpecs();
		Collection result = new HashSet();
		for (int i = 0; i < requests.length; i++) {
			SpecificationDO request = requests[i];
			result.add(request);
			// Gathers request specs at every depth, with repeats removed by oid as in
			// getComponentHierarchy.
			result.addAll(Arrays.asList(request.getRequestHierarchy()));
		}
		return (SpecificationDO[]) (SpecificationDO[]) result.toArray(new SpecificationDO[result.size()]);
	}

	public ComponentListSpecDO[] getComponentListSpecs() {
		ComponentListSpecDO[] components = new ComponentListSpecDO[componentListSpecs.values().size()];
		componentListSpecs.values().toArray(components);
		return components;
	}

	public boolean isAttributeValid(int kind) {
		// Same check as hasAttributeSpecOfKind. attributeSpecs holds every property, constant,
		// temporal and derived property added through the adders below.
		return attributeSpecs.containsKey(new Integer(kind));
	}

	/**
	 * Checks whether a property specification of a given kind exists.
	 * 
	 * @param Integer
	 *            which references the value object property kind.
	 */
	public boolean hasAttributeSpecOfKind(int kind) {
		return attributeSpecs.containsKey(new Integer(kind));
	}

	/**
	 * Checks whether a property spec exists of a given kind.
	 */
	public boolean hasPropertySpecOfKind(int kind) {
		// Only checks specs added by addPropertySpec; constant, temporal and derived properties
		// are not in this map.
		return propertySpecs.containsKey(new Integer(kind));
	}

	public boolean hasTemporalPropertySpecOfKind(int kind) {
		// Only specs added by addTemporalPropertySpec are in this map.
		return temporalPropertySpecs.containsKey(new Integer(kind));
	}

	/**
	 * Checks whether a constant property of a given kind exists.
	 * 
	 * @param Integer
	 *            which references the value object property kind.
	 */
	public boolean hasConstantPropertyOfKind(int kind) {
		// Covers only constantProperties; temporal constant properties have their own check below.
		return constantProperties.containsKey(new Integer(kind));
	}

	public boolean hasTemporalConstantPropertyOfKind(int kind) {
		return temporalConstantProperties.containsKey(new Integer(kind));
	}

	/**
	 * Checks whether a derived property specification of a given kind exists.
	 * 
	 * @param Integer
	 *            which references the value object property kind.
	 */
	public boolean hasDerivedPropertyOfKind(int kind) {
		// Covers only properties added through addDerivedProperty.
		return derivedProperties.containsKey(new Integer(kind));
	}

	/**
	 * Get the AttributeSpec with the given kind
	 */
	public AttributeSpecDO getAttributeSpecOfKind(int kind) throws KindNotFoundException {
		try {
			// Searches the combined attribute map, so a constant, derived or temporal property of
			// this kind is found here too.
			return (AttributeSpecDO) attributeSpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "AttributeSpec of kind : " + new PropertyKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	public boolean existsAttributeSpecOfKind(int kind) {
		// Uses KindMap.exists rather than containsKey; both answer for the same combined attribute
		// map.
		return attributeSpecs.exists(new Integer(kind));
	}

	/**
	 * Retrieve all AttributeSpecs for this SpecificationDO
	 * 
	 * @return An array with all the AttributeSpecs.
	 */
	public AttributeSpecDO[] getAttributeSpecs() {
		// The array holds every kind of attribute spec together, so callers must check the subtype
		// of each entry.
		AttributeSpecDO[] attribs = new AttributeSpecDO[attributeSpecs.values().size()];
		attributeSpecs.values().toArray(attribs);

		return attribs;
	}

	/**
	 * Retrieves all <code>PropertySpecs</code> contained within this
	 * <code>Specification</code>.
	 * 
	 * @return A collection of <code>PropertySpecs</code> which are part
	 *         of this <code>Specification</code>.
	 */
	public PropertySpecDO[] getPropertySpecs() {
		// Only plain property specs; the combined set is returned by getAttributeSpecs.
		PropertySpecDO[] properties = new PropertySpecDO[propertySpecs.values().size()];
		propertySpecs.values().toArray(properties);
		return properties;
	}

	/**
	 * Retrieves all <code>ConstantPropertySpecs</code> contained within
	 * this <code>Specification</code>.
	 * 
	 * @return A collection of <code>ConstantPropertySpecs</code> which
	 *         are part of this <code>Specification</code>.
	 */
	public ConstantPropertyDO[] getConstantProperties() {
		ConstantPropertyDO[] properties = new ConstantPropertyDO[constantProperties.values().size()];
		constantProperties.values().toArray(properties);
		return properties;
	}

	public TemporalPropertySpecDO[] getTemporalPropertySpecs() {
		// The array is sized from the map, so toArray fills and returns that same array.
		return (TemporalPropertySpecDO[]) (TemporalPropertySpecDO[]) temporalPropertySpecs.values().toArray(
				new TemporalPropertySpecDO[temporalPropertySpecs.size()]);
	}

	public TemporalConstantPropertyDO[] getTemporalConstantProperties() {
		return (TemporalConstantPropertyDO[]) (TemporalConstantPropertyDO[]) temporalConstantProperties.values()
				.toArray(new TemporalConstantPropertyDO[temporalConstantProperties.size()]);
	}

	/**
	 * Get the constant property with the given kind.
	 */
	public ConstantPropertyDO getConstantPropertyOfKind(int kind) throws KindNotFoundException {
		try {
			// The miss message uses the property kind enumeration's description.
			return (ConstantPropertyDO) constantProperties.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "ConstantPropertyDO of kind : " + new PropertyKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	/**
	 * Get the temporal property with the given kind.
	 * 
	 */
	public TemporalPropertySpecDO getTemporalPropertySpecOfKind(int kind) throws KindNotFoundException {
		try {
			// The miss message says not found for the specification, rather than not valid.
			return (TemporalPropertySpecDO) temporalPropertySpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "Temporal propertySpec of kind : " + new PropertyKindEnumeration(kind).getDescription()
					+ " not found for specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	/**
	 * Get the temporal constant property with the given kind.
	 * 
	 */
	public TemporalConstantPropertyDO getTemporalConstantPropertyOfKind(int kind) throws KindNotFoundException {
		try {
			return (TemporalConstantPropertyDO) temporalConstantProperties.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "Temporal constant property of kind : " + new PropertyKindEnumeration(kind).getDescription()
					+ " not found for specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	/**
	 * Retrieves all <code>DerivedProperties</code> contained within this
	 * <code>Specification</code>.
	 * 
	 * @return A collection of <code>DerivedProperties</code> which are
	 *         part of this <code>Specification</code>.
	 */
	public DerivedPropertyDO[] getDerivedProperties() {
		// Only properties added through addDerivedProperty; they also appear in getAttributeSpecs.
		DerivedPropertyDO[] properties = new DerivedPropertyDO[derivedProperties.values().size()];
		derivedProperties.values().toArray(properties);
		return properties;
	}

	/**
	 * Get the property with the given kind.
	 * 
	 */
	public DerivedPropertyDO getDerivedPropertyOfKind(int kind) throws KindNotFoundException {
		try {
			return (DerivedPropertyDO) derivedProperties.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "DerivedPropertyDO of kind : " + new PropertyKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	/**
	 * Get the property with the given kind.
	 */
	public PropertySpecDO getPropertySpecOfKind(int kind) throws KindNotFoundException {
		AttributeSpecDO attributeSpec;
		try {
			// Searches the combined attribute map rather than propertySpecs, so any attribute kind
			// is found first and then tested for its type.
			attributeSpec = (AttributeSpecDO) attributeSpecs.get(kind);
			// A match of another attribute type, such as a constant property, is treated as a
			// miss. The exception thrown here is caught by the catch below, which adds the
			// property kind message, so callers see one kind of failure for both cases.
			if (!(attributeSpec instanceof PropertySpecDO)) {
				throw new KindNotFoundException();
			}

			return (PropertySpecDO) attributeSpec;
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "Property of kind : " + new PropertyKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	/*
	 * this checks if the ProeprtySpec has APH which has temporal
	 * characteristics
	 */
	public boolean propertyOfKindHasAPH(int kind) {
		// Only addPropertySpecAPH stores values in this map, and it stores Boolean true, so a
		// non-null entry means the kind was marked.
		if (propertySpecsAPH.get(new Integer(kind)) != null)
			return true;
		else
			return false;
	}

	/**
	 * Reads the calculations map directly; a miss message uses the calculation kind enumeration's
	 * description.
	 */
	public CalculationDO getCalculationOfKind(int kind) throws KindNotFoundException {
		try {
			return (CalculationDO) calculations.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "Calculation of kind : " + new CalculationKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	/**
	 * Get all CalculationSpecs associated with this specification.
	 */
	public CalculationDO[] getCalculations() {
		CalculationDO[] calcs = new CalculationDO[calculations.values().size()];
		calculations.values().toArray(calcs);
		return calcs;
	}

	/**
	 * Get the given RuleSpec
	 */
	public RuleSpecDO getRuleSpecOfKind(int kind) throws KindNotFoundException {
		try {
			// The miss message uses the rule kind enumeration's description.
			return (RuleSpecDO) ruleSpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "RuleSpec of kind : " + new RuleKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	/**
	 * Get all given RuleSpecs
	 */
	public RuleSpecDO[] getRuleSpecs() {
		RuleSpecDO[] rules = new RuleSpecDO[ruleSpecs.values().size()];
		ruleSpecs.values().toArray(rules);
		return rules;
	}

	/**
	 * Returns the specified
	 * <code>RoleListSpec</code>.
	 * 
	 * @param kind
	 *            reference of role type being looked for.
	 * @return RoleListSpec object associated with the role type
	 *         reference.
	 */
	public RoleListSpecDO getRoleListSpecOfKind(int kind) throws KindNotFoundException {
		try {
			// Temporal role list specs are filed here as well, so this finds them too, typed as
			// RoleListSpecDO.
			return (RoleListSpecDO) roleListSpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "RoleListSpec of kind : " + new RoleKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	public TemporalRoleListSpecDO getTemporalRoleListSpecOfKind(int kind) throws KindNotFoundException {
		try {
			// Only temporal role list specs are in this map; the miss message still uses the role
			// kind enumeration.
			return (TemporalRoleListSpecDO) temporalRoleListSpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			knfe.add(knfe, "TemporalRoleListSpec of kind : " + new RoleKindEnumeration(kind).getDescription()
					+ " not valid for Specification : " + getDescription(), -1,ExceptionUtils.ERROR);
			throw knfe;
		}
	}

	/**
	 * Gets the collection of RoleListSpec objects associated with a
	 * specification.
	 * 
	 * @return collection of RoleListSpec objects.
	 */
	public RoleListSpecDO[] getRoleListSpecs() {
		RoleListSpecDO[] roleLists = new RoleListSpecDO[roleListSpecs.values().size()];
		roleListSpecs.values().toArray(roleLists);
		return roleLists;
	}

	public TemporalRoleListSpecDO[] getTemporalRoleListSpecs() {
		// The local variable shadows the field of the same name, so this.temporalRoleListSpecs
		// names the map.
		Collection temporalRoleListSpecs = this.temporalRoleListSpecs.values();
		return (TemporalRoleListSpecDO[]) (TemporalRoleListSpecDO[]) temporalRoleListSpecs
				.toArray(new TemporalRoleListSpecDO[temporalRoleListSpecs.size()]);
	}

	public ConstantRoleSpecDO getConstantRoleSpecOfKind(int kind) throws KindNotFoundException {
		try {
			// Temporal constant role specs are also filed in constantRoleSpecs, so this can return
			// one of them.
			return (ConstantRoleSpecDO) constantRoleSpecs.get(new Integer(kind));
		} catch (KindNotFoundException knfe) {
			// Unlike the other getters, this adds its message through the ExceptionUtils
			// singleton, gets back an exception of the requested class and throws that; the
			// message shows the raw kind number, not an enumeration description.
			throw (KindNotFoundException) ExceptionUtils.getInstance().add(knfe,
					"Constant role spec not found for kind: " + kind,-1, ExceptionUtils.ERROR, KindNotFoundException.class);
		}
	}

	public ConstantRoleSpecDO[] getConstantRoleSpecs() {
		Collection constantRoleSpecCollection = constantRoleSpecs.values();
		// Includes temporal constant role specs, since they are filed in this map as well.
		return (ConstantRoleSpecDO[]) (ConstantRoleSpecDO[]) constantRoleSpecCollection.toArray(new ConstantRoleSpecDO[constantRoleSpecCollection
				.size()]);
	}

	public TemporalConstantRoleSpecDO[] getTemporalConstantRoleSpecs() {
		Collection temporalConstantRoleSpecCollection = temporalConstantRoleSpecs.values();
		return (TemporalConstantRoleSpecDO[]) (TemporalConstantRoleSpecDO[]) temporalConstantRoleSpecCollection
				.toArray(new TemporalConstantRoleSpecDO[temporalConstantRoleSpecCollection.size()]);
	}

	private void addAttributeSpec(AttributeSpecDO anAttributeSpec) {
		// Shared by the property adders so that every property type also lands in the combined
		// attribute map used by getAttributeSpecOfKind and getPropertySpecOfKind.
		attributeSpecs.put(new Integer(anAttributeSpec.getKind()), anAttributeSpec);
	}

	public void addPropertySpec(PropertySpecDO aPropertySpec) {
		// Filed under its kind in propertySpecs and then in attributeSpecs.
		propertySpecs.put(new Integer(aPropertySpec.getKind()), aPropertySpec);
		addAttributeSpec(aPropertySpec);
	}

	public void addPropertySpecAPH(PropertySpecDO aPropertySpec) {
		// Stores only a marker; the spec itself must be added through addPropertySpec for getters
		// to find it.
		propertySpecsAPH.put(new Integer(aPropertySpec.getKind()), new Boolean(true));
	}

	public void addConstantProperty(ConstantPropertyDO constantPropertyDO) {
		// Filing it in both maps lets getConstantPropertyOfKind and the combined attribute lookups
		// find it.
		constantProperties.put(new Integer(constantPropertyDO.getKind()), constantPropertyDO);

		addAttributeSpec(constantPropertyDO);
	}

	public void addTemporalConstantProperty(TemporalConstantPropertyDO property) {
		temporalConstantProperties.put(new Integer(property.getKind()), property);
		// Filed under its kind in the temporal map and also in the combined attribute map.
		addAttributeSpec(property);
	}

	public void addTemporalPropertySpec(TemporalPropertySpecDO property) {
		temporalPropertySpecs.put(new Integer(property.getKind()), property);
		addAttributeSpec(property);
	}

	public void addConstantRoleSpec(ConstantRoleSpecDO constantRoleSpecDO) {
		constantRoleSpecs.put(new Integer(constantRoleSpecDO.getKind()), constantRoleSpecDO);
	}

	public void addTemporalConstantRoleSpec(TemporalConstantRoleSpecDO temporalConstantRoleSpecDO) {
		temporalConstantRoleSpecs.put(new Integer(temporalConstantRoleSpecDO.getKind()), temporalConstantRoleSpecDO);
		// Filed in both maps, so getConstantRoleSpecOfKind and getConstantRoleSpecs find temporal
		// ones as well.
		constantRoleSpecs.put(new Integer(temporalConstantRoleSpecDO.getKind()), temporalConstantRoleSpecDO);
	}

	public void addConstantRoleSpecs(ConstantRoleSpecDO[] constantRoleSpecs) {
		// Adds each entry in array order; a later entry with the same kind as an earlier one is
		// filed under the same key.
		for (int i = 0; i < constantRoleSpecs.length; i++) {
			addConstantRoleSpec(constantRoleSpecs[i]);
		}
	}

	public void addDerivedProperty(DerivedPropertyDO derivedPropertyDO) {
		// Filed in derivedProperties and in the combined attribute map.
		derivedProperties.put(new Integer(derivedPropertyDO.getKind()), derivedPropertyDO);
		addAttributeSpec(derivedPropertyDO);
	}

	public void addCalculation(CalculationDO aCalculation) {
		calculations.put(new Integer(aCalculation.getKind()), aCalculation);
	}

	public void addRoleSpec(RoleSpecDO aRSpec) {
		// Always throws; role specs are added through the constant role and role list adders.
		throw new UnsupportedOperationException();
	}

	public void addRoleListSpec(RoleListSpecDO roleListSpecDO) {
		// getKind is autoboxed to an Integer key, the same key type the other adders build
		// explicitly.
		roleListSpecs.put(roleListSpecDO.getKind(), roleListSpecDO);
	}

	public void addTemporalRoleListSpec(TemporalRoleListSpecDO temporalRoleListSpecDO) {
		temporalRoleListSpecs.put(temporalRoleListSpecDO.getKind(), temporalRoleListSpecDO);
		// Also filed in roleListSpecs so that role list creation and lookups include it.
		addRoleListSpec(temporalRoleListSpecDO);
	}

	public void addRuleSpec(RuleSpecDO aRuleSpec) {
		ruleSpecs.put(aRuleSpec.getKind(), aRuleSpec);
	}

	public void addComponent(OnlyActualDO onlyActual) {
		// Always throws, as do the remove methods below.
		throw new UnsupportedOperationException();
	}

	public void removeAttributeSpec(AttributeSpecDO aPSpec) {
		throw new UnsupportedOperationException();
	}

	public void removeCalculation(CalculationDO aCalc) {
		throw new UnsupportedOperationException();
	}

	public void removeComponent(SpecificationDO aSpec) {
		throw new UnsupportedOperationException();
	}

	public void removeRequestSpec(RequestSpecDO aReqSpec) {
		throw new UnsupportedOperationException();
	}

	public void removeRoleSpec(RoleSpecDO aRoleSpec) {
		throw new UnsupportedOperationException();
	}

	public void removeRuleSpec(RuleSpecDO aRuleSpec) {
		throw new UnsupportedOperationException();
	}

	public OnlyActualDO createActual(AgreementLocalServices agreementService, boolean overrideSpecToBePersistedWithFalse) throws SpecificationDoesNotSupportActualsException,
			CreateChainedException {
		// Checked first, so no home factory call is made when the specification does not support
		// actuals.
		if (!getSupportsActuals()) {
			throw new SpecificationDoesNotSupportActualsException("The specification with description "
					+ getDescription() + " does not support Actuals",-1, ExceptionUtils.ERROR);
		}

		OnlyActualDO onlyActual = null;

		// create from the local Home Factory
		try {
			// The service selects the home. AGREEMENT casts this to ProductDO and REQUEST casts it
			// to RequestSpecDO, so the object must be of the matching subtype; any other service
			// value leaves onlyActual null, and null is returned.
			if (agreementService == AgreementLocalServices.AGREEMENT) {
				onlyActual = getAgreementHomeFactory().getAgreementDOLocalHome().create((ProductDO) this);
			} else if (agreementService == AgreementLocalServices.REQUEST) {
				// The flag is passed to the request home together with this request spec.
				onlyActual = getAgreementHomeFactory().getRequestDOLocalHome().create((RequestSpecDO) this,
						overrideSpecToBePersistedWithFalse);
			}

			return onlyActual;
		} catch (CreateException ce) {
			// Wraps the home's CreateException with the specification description and keeps it as
			// the cause.
			throw new CreateChainedException(
					"A create exception occurred in the createActual() method in SpecificationDO.Specification Description = "
							+ getDescription(),-1, ExceptionUtils.ERROR, ce);
		}

	}

	// merge with createActualsForComponentListSpecs--> write generic classes
	public void createActualsForRoleListSpecs(ActualDOImpl actual) throws CreateChainedException {
		try {
			RoleListSpecDO[] roleListSpecs = getRoleListSpecs();
			for (int i = 0; i < roleListSpecs.length; i++) {
				// Each role list spec creates its list for the given actual and then fills it to
				// its minimum, both using this specification's isToBePersisted setting. A failure
				// stops the loop, and lists already created before it are left in place.
				RoleListDO roleList = roleListSpecs[i].createActual(actual, isToBePersisted());
				roleListSpecs[i].createMinimumOfActuals(roleList, isToBePersisted());
			}
		} catch (CreateChainedException ce) {
			// Rewraps the failure with this specification's oid and description, keeping the
			// original as the cause.
			throw new CreateChainedException("Unable to create RoleList Actual for Specification : "
					+ this.getObjectOid() + " " + this.getDescription(),-1, ExceptionUtils.ERROR, ce);
		}
	}

	// merge with createActualsForRoleListSpecs--> write generic classes
	public void createActualsForComponentListSpecs(OnlyActualDOImpl onlyActual) throws CreateChainedException {
		try {
			ComponentListSpecDO[] componentListSpecs = getComponentListSpecs();
			for (int i = 0; i < componentListSpecs.length; i++) {
				// The list is created for the given actual and filled to its minimum, with false
				// as the last argument instead of isToBePersisted.
				ComponentListDO compList = componentListSpecs[i].createActual(onlyActual);
				componentListSpecs[i].createMinimumOfActuals(compList, onlyActual, false);
			}
		} catch (CreateChainedException ce) {
			// Rewraps with only the description, keeping the original as the cause.
			throw new CreateChainedException("Unable to create ComponentList Actual for Specification : "
					+ this.getDescription(),-1, ExceptionUtils.ERROR, ce);
		}
	}

	public PersistenceStrategyEnumeration getPersistenceStrategy() {
		return persistenceStrategy;
	}

	public void setPersistenceStrategy(PersistenceStrategyEnumeration aPersistenceStrategy) {
		persistenceStrategy = aPersistenceStrategy;
	}

	public ActualLifecycle getActualLifecycle() {
		return actualLifecycle;
	}

	public void setActualLifecycle(ActualLifecycle anActualLifecycle) {
		actualLifecycle = anActualLifecycle;
	}

	public int getCompositeListKind() {
		return compositeListKind;
	}

	public void setCompositeListKind(int aComponentListKind) {
		compositeListKind = aComponentListKind;
	}

	@Override
	public int hashCode() {
		// The oid is cast to int, so equal oids always give equal hashes, as equals below
		// requires.
		int result = (int) getObjectOid();
		return result;
	}

	@Override
	public boolean equals(Object o) {
		// if the same instance return true
		if (o == this)
			return true;
		// if not a SpecificationDO then cannot be equal
		if (!(o instanceof SpecificationDO))
			return false;
		SpecificationDO spec = (SpecificationDO) o;
		// Any two SpecificationDO objects with the same oid are equal, whatever their subclass or
		// contents.
		return spec.getObjectOid() == this.getObjectOid();
	}

	@Override
	public int getKind() {
		return kind;
	}

	@Override
	public void setKind(int kind) {
		this.kind = kind;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return Returns the actualPersistencyHelper.
	 */
	public ActualPersistencyHelper getActualPersistencyHelper() {
		return actualPersistencyHelper;
	}

	/**
	 * @param actualPersistencyHelper
	 *            The actualPersistencyHelper to set.
	 */
	public void setActualPersistencyHelper(ActualPersistencyHelper actualPersistencyHelper) {
		this.actualPersistencyHelper = actualPersistencyHelper;
	}

	public ExternalDataSource[] getExternalDataSources() {
		// Returns a new array each time, of length zero when no sources are held.
		ExternalDataSource[] extDSs = new ExternalDataSource[0];
		if (externalDataSources.size() > 0) {
			extDSs = new ExternalDataSource[externalDataSources.size()];
			externalDataSources.toArray(extDSs);
		}

		return extDSs;
	}

	public void setExternalDataSources(ExternalDataSource[] externalDataSources) {
		// Clears and then copies in array order; duplicate ext DS values in the array are kept.
		this.externalDataSources.clear();
		for (int i = 0; i < externalDataSources.length; i++) {
			this.externalDataSources.add(externalDataSources[i]);
		}
	}

	public void setExternalDataSources(ArrayList extDataSources) {
		// Keeps the caller's list object itself, so later changes to that list by the caller show
		// up here.
		this.externalDataSources = extDataSources;
	}

	public void addExternalDataSource(ExternalDataSource extDatasource) {
		// check not already in collection
		boolean found = false;
		for (Iterator iter = externalDataSources.iterator(); iter.hasNext();) {
			ExternalDataSource extDS = (ExternalDataSource) iter.next();
			// A source is skipped when a held one has the same getExtDS().getValue(), compared
			// with ==; the first held match ends the search.
			if (extDS.getExtDS().getValue() == extDatasource.getExtDS().getValue()) {
				found = true;
				break;
			}
		}
		if (!found) {
			externalDataSources.add(extDatasource);
		}
	}

	protected AgreementHomeFactory getAgreementHomeFactory() {
		// Protected so that a subclass can supply another factory; createActual reaches the homes
		// only through this method.
		return AgreementHomeFactory.getInstance();
	}

	/**
	 * @return the type
	 */
	public TypeVO getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(final TypeVO type) {
		this.type = type;
		// Reads the oid from the given type, so a null type throws NullPointerException after the
		// field has already been set.
		setTypeOid(type.getOid());
	}
}
