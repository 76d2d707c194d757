/*
 * Holds the parts of a specification value object, each kept in its own KindMap keyed by an
 * Integer kind. Callers fill the maps through the add methods and read them back as fresh arrays
 * or single lookups by kind. Property, constant property and derived property specs each go into
 * their own map and also into the shared attribute map, so attribute lookups cover all three.
 * Single lookups let KindMap report a missing kind by throwing KindNotFoundException; each getter
 * adds a readable message naming the kind and this specification, then rethrows it. Subclasses
 * supply the remaining abstract behaviour, and the description comes from
 * SpecificationObjectVOImpl.
 */
package za.co.garvevan.agreement.client.vo.spec;

import java.util.Collection;
import java.util.Iterator;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Abstract base that stores and serves every kind-indexed part of a specification; all maps start
 * empty and fill only through the add methods.
 */
public abstract class SpecificationVOImpl extends SpecificationObjectVOImpl implements SpecificationVO {

    private ActualLifecycleVO actualLifecycle;
    private String actualPersistencyHelperClassName;
    /**
     * Union of property specs, constant properties and derived properties, plus anything passed
     * straight to addAttributeSpec.
     */
    private KindMap attributeMap = new KindMap();
    private KindMap calculationMap = new KindMap();
    /**
     * Stays -1 until setCompositeListKind is called, so callers can tell that no composite list
     * kind was set.
     */
    private int compositeListKind = -1;
    private KindMap componentListSpecMap = new KindMap();
    private KindMap constantPropertyMap = new KindMap();
    private KindMap derivedPropertyMap = new KindMap();
    private KindMap propertySpecMap = new KindMap();
    private KindMap requestSpecMap = new KindMap();
    private KindMap roleListSpecMap = new KindMap();
    private KindMap constantRoleSpecMap = new KindMap();
    private KindMap ruleSpecMap = new KindMap();
    /**
     * Starts false; only setSupportsActuals changes it.
     */
    private boolean supportsActuals = false;

    /**
     * Writes only to the attribute map, so a spec added here is not returned by the property,
     * constant or derived getters.
     */
    public void addAttributeSpec(AttributeSpecVO attributeSpec) {
        attributeMap.put(new Integer(attributeSpec.getKind()), attributeSpec);
    }

    /**
     * Adds each attribute to the map for its concrete type; attributes of other types are ignored.
     */
    public void addAttributeSpecs(AttributeSpecVO[] attributes) {
        // Checks run in this order, so an object of more than one of these types is stored only
        // under the first match. Each branch also lands in the attribute map through the typed add
        // method. A null array fails with NullPointerException at length.
        for (int i = 0; i < attributes.length; i++) {
            if (attributes[i] instanceof PropertySpecVO) {
                addPropertySpec((PropertySpecVO) attributes[i]);
            } else if (attributes[i] instanceof ConstantPropertyVO) {
                addConstantProperty((ConstantPropertyVO) attributes[i]);
            } else if (attributes[i] instanceof DerivedPropertyVO) {
                addDerivedProperty((DerivedPropertyVO) attributes[i]);
            }
        }
    }

    /**
     * Calculations are keyed by their own kind, so getCalculationOfKind(k) finds the one whose
     * getKind() returned k.
     */
    public void addCalculation(CalculationVOImpl calculation) {
        calculationMap.put(new Integer(calculation.getKind()), calculation);
    }

    public void addComponentListSpec(ComponentListSpecVO componentListSpec) {
        componentListSpecMap.put(new Integer(componentListSpec.getKind()), componentListSpec);
    }

    /**
     * Delegates one element at a time, so entries are stored in array order.
     */
    public void addComponentListSpecs(ComponentListSpecVO[] componentListSpecs) {
        for (int i = 0; i < componentListSpecs.length; i++) {
            addComponentListSpec(componentListSpecs[i]);
        }
    }

    /**
     * Stored twice: once for the constant property getters and once, through addAttributeSpec, for
     * attribute lookups by the same kind.
     */
    public void addConstantProperty(ConstantPropertyVO constantProperty) {
        constantPropertyMap.put(new Integer(constantProperty.getKind()), constantProperty);
        addAttributeSpec(constantProperty);
    }

    /**
     * Same double registration as constant properties, this time into the derived property map.
     */
    public void addDerivedProperty(DerivedPropertyVO derivedProperty) {
        derivedPropertyMap.put(new Integer(derivedProperty.getKind()), derivedProperty);
        addAttributeSpec(derivedProperty);
    }

    /**
     * Same double registration as constant properties, this time into the property spec map.
     */
    public void addPropertySpec(PropertySpecVO propertySpec) {
        propertySpecMap.put(new Integer(propertySpec.getKind()), propertySpec);
        addAttributeSpec(propertySpec);
    }

    public void addRequestSpec(RequestSpecVO requestSpec) {
        // The kind is passed unwrapped here, while getRequestSpecOfKind looks it up with new
        // Integer(kind).
        requestSpecMap.put(requestSpec.getKind(), requestSpec);
    }

    public void addRequestSpecs(RequestSpecVO[] requestSpecs) {
        for (int i = 0; i < requestSpecs.length; i++) {
            addRequestSpec(requestSpecs[i]);
        }
    }

    public void addRoleListSpec(RoleListSpecVO roleListSpec) {
        roleListSpecMap.put(roleListSpec.getKind(), roleListSpec);
    }

    public void addRoleListSpecs(RoleListSpecVO[] roleListSpecs) {
        for (int i = 0; i < roleListSpecs.length; i++) {
            addRoleListSpec(roleListSpecs[i]);
        }
    }

    public void addConstantRoleSpec(ConstantRoleSpecVO constantRoleSpec) {
        constantRoleSpecMap.put(new Integer(constantRoleSpec.getKind()), constantRoleSpec);
    }

    public void addConstantRoleSpecs(ConstantRoleSpecVO[] constantRoleSpecs) {
        for (int i = 0; i < constantRoleSpecs.length; i++) {
            addConstantRoleSpec(constantRoleSpecs[i]);
        }
    }

    public void addRuleSpec(RuleSpecVOImpl ruleSpec) {
        ruleSpecMap.put(ruleSpec.getKind(), ruleSpec);
    }

    public void addRuleSpecs(RuleSpecVOImpl[] ruleSpecs) {
        for (int i = 0; i < ruleSpecs.length; i++) {
            addRuleSpec(ruleSpecs[i]);
        }
    }

    @Override
    public ActualLifecycleVO getActualLifecycle() {
        return actualLifecycle;
    }

    @Override
    public String getActualPersistencyHelperClassName() {
        return actualPersistencyHelperClassName;
    }

    public int getCompositeListKind() {
        return compositeListKind;
    }

    /**
     * Reports the flag set through setSupportsActuals, false by default.
     */
    public boolean isSupportsActuals() {
        return supportsActuals;
    }

    public void setActualLifecycle(ActualLifecycleVO actualLifecycle) {
        this.actualLifecycle = actualLifecycle;
    }

    public void setActualPersistencyHelperClassName(String actualPersistencyHelperClassName) {
        this.actualPersistencyHelperClassName = actualPersistencyHelperClassName;
    }

    public void setCompositeListKind(int compositeListKind) {
        this.compositeListKind = compositeListKind;
    }

    public void setSupportsActuals(boolean supportsActuals) {
        this.supportsActuals = supportsActuals;
    }

    @Override
    public boolean existsAttributeSpecOfKind(int kind) {
        // Checks the union of all attribute specs and answers false for an absent kind instead of
        // throwing.
        return attributeMap.exists(new Integer(kind));
    }

    @Override
    public AttributeSpecVO[] getAttributeSpecs() {
        // Builds a new array sized to the map's values each call, so changing the array leaves the
        // map alone; the elements are the stored objects themselves.
        AttributeSpecVO[] attribs = new AttributeSpecVO[attributeMap.values().size()];
        attributeMap.values().toArray(attribs);
        return attribs;
    }

    @Override
    public AttributeSpecVO getAttributeSpecOfKind(int kind) throws KindNotFoundException {
        try {
            // KindMap.get signals a missing kind with KindNotFoundException rather than null.
            return (AttributeSpecVO) attributeMap.get(new Integer(kind));
        } catch(KindNotFoundException knfe) {
            // Adds the message to the caught exception and rethrows that same object. The kind's
            // text comes from PropertyKindEnumeration, as in the property getters, and the
            // specification is named by getDescription.
            knfe.add(knfe, "AttributeSpec of kind : " + new PropertyKindEnumeration(kind).getDescription() + " not valid for Specification : " + getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    @Override
    public CalculationVOImpl getCalculationOfKind(int kind) throws KindNotFoundException {
        try {
            // For a missing kind the same enrich-and-rethrow pattern applies, with
            // CalculationKindEnumeration describing the kind.
            return (CalculationVOImpl) calculationMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "Calculation of kind : " + new CalculationKindEnumeration(kind).getDescription() + " not valid for Specification : " +
                    getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    @Override
    public CalculationVOImpl[] getCalculations() {
        CalculationVOImpl[] calcs = new CalculationVOImpl[calculationMap.values().size()];
        calculationMap.values().toArray(calcs);
        return calcs;
    }

    /**
     * Returns the component specification of every component list spec.
     */
    @Override
    public SpecificationVO[] getAllComponents() {
        // Sized from the map and filled by a running index, so slot i holds the component spec of
        // the i-th value in the map's iteration order.
        SpecificationVO[] allComponentSpecs = new SpecificationVO[componentListSpecMap.size()];
        Iterator iterator = componentListSpecMap.values().iterator();
        int count = 0;

        while (iterator.hasNext()) {
            ComponentListSpecVO componentListSpec = (ComponentListSpecVO) iterator.next();
            // Copies whatever getComponentSpec returns, so a list spec without a component spec
            // leaves a null slot.
            allComponentSpecs[count] = componentListSpec.getComponentSpec();
            count++;
        }
        return allComponentSpecs;
    }

    @Override
    public ComponentListSpecVO[] getComponentListSpecs() {
        ComponentListSpecVO[] components = new ComponentListSpecVO[componentListSpecMap.values().size()];
        componentListSpecMap.values().toArray(components);
        return components;
    }

    @Override
    public ComponentListSpecVO getComponentListSpecOfKind(int kind) throws KindNotFoundException {
        try {
            // On a missing kind, ComponentKindEnumeration supplies the description added to the
            // rethrown exception.
            return (ComponentListSpecVO) componentListSpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "ComponentListSpecVO of kind : " + new ComponentKindEnumeration(kind).getDescription() + " not valid for Specification : " +
                getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    @Override
    public ConstantPropertyVO[] getConstantProperties() {
        ConstantPropertyVO[] properties = new ConstantPropertyVO[constantPropertyMap.values().size()];
        constantPropertyMap.values().toArray(properties);
        return properties;
    }

    @Override
    public ConstantPropertyVO getConstantPropertyOfKind(int kind) throws KindNotFoundException {
        try {
            // Reads only the constant property map, even though the same objects also sit in the
            // attribute map.
            return (ConstantPropertyVO) constantPropertyMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "ConstantPropertyVO of kind : " + new PropertyKindEnumeration(kind).getDescription() + " not valid for Specification : " +
                getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    @Override
    public DerivedPropertyVO[] getDerivedProperties() {
        DerivedPropertyVO[] properties = new DerivedPropertyVO[derivedPropertyMap.values().size()];
        derivedPropertyMap.values().toArray(properties);
        return properties;
    }

    @Override
    public DerivedPropertyVO getDerivedPropertyOfKind(int kind) throws KindNotFoundException {
        try {
            // Reads only the derived property map; a kind held only as a plain attribute still
            // throws here.
            return (DerivedPropertyVO) derivedPropertyMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "DerivedPropertyVO of kind : " + new PropertyKindEnumeration(kind).getDescription() + " not valid for Specification : " +
                getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    @Override
    public PropertySpecVO[] getPropertySpecs() {
        PropertySpecVO[] properties = new PropertySpecVO[propertySpecMap.values().size()];
        propertySpecMap.values().toArray(properties);
        return properties;
    }

    @Override
    public PropertySpecVO getPropertySpecOfKind(int kind) throws KindNotFoundException {
        try {
            // Reads only the property spec map; on a miss the message uses the property kind
            // description.
            return (PropertySpecVO) propertySpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "Property of kind : " + new PropertyKindEnumeration(kind).getDescription() + " not valid for Specification : " + getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    @Override
    public RequestSpecVO getRequestSpecOfKind(int kind) throws KindNotFoundException {
        try {
            // Boxes the kind to match the Integer keys; RequestKindEnumeration describes it in the
            // error message.
            return (RequestSpecVO) requestSpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "RequestSpec of kind : " + new RequestKindEnumeration(kind).getDescription() + " not valid for Specification : " +
                    getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    @Override
    public RequestSpecVO[] getRequestSpecs() {
        RequestSpecVO[] requestSpecsArray = new RequestSpecVO[requestSpecMap.values().size()];
        requestSpecMap.values().toArray(requestSpecsArray);
        return requestSpecsArray;
    }

    /**
     * Rule specs are returned as the concrete RuleSpecVOImpl type; RuleKindEnumeration describes a
     * missing kind.
     */
    public RuleSpecVOImpl getRuleSpecOfKind(int kind) throws KindNotFoundException {
        try {
            return (RuleSpecVOImpl) ruleSpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "RuleSpec of kind : " + new RuleKindEnumeration(kind).getDescription() + " not valid for Specification : " + getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    public RuleSpecVOImpl[] getRuleSpecs() {
        // Returns a new array on each call, in the map's value order.
        RuleSpecVOImpl[] rules = new RuleSpecVOImpl[ruleSpecMap.values().size()];
        ruleSpecMap.values().toArray(rules);
        return rules;
    }

    @Override
    public RoleListSpecVO getRoleListSpecOfKind(int kind) throws KindNotFoundException {
        try {
            // On a miss the message uses RoleKindEnumeration for the kind and getDescription for
            // this specification.
            return (RoleListSpecVO) roleListSpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "RoleListSpec of kind : " + new RoleKindEnumeration(kind).getDescription() + " not valid for Specification : " + getDescription(), -1, ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    @Override
    public RoleListSpecVO[] getRoleListSpecs() {
        RoleListSpecVO[] roleLists = new RoleListSpecVO[roleListSpecMap.values().size()];
        roleListSpecMap.values().toArray(roleLists);
        return roleLists;
    }

    @Override
    public ConstantRoleSpecVO getConstantRoleSpecOfKind(int kind) throws KindNotFoundException {
        try {
            // Looks up only the constant role map, which addConstantRoleSpec and
            // addConstantRoleSpecs fill.
            return (ConstantRoleSpecVO) constantRoleSpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            // Unlike the other getters, this goes through the ExceptionUtils singleton with the
            // target exception class and puts the raw kind number in the message instead of an
            // enumeration description. The result is cast back to KindNotFoundException before it
            // is thrown.
            throw (KindNotFoundException) ExceptionUtils.getInstance().add(knfe, "Constant role spec not found for kind: " + kind, -1, ExceptionUtils.ERROR, KindNotFoundException.class);
        }
    }

    @Override
    public ConstantRoleSpecVO[] getConstantRoleSpecs() {
        // The values collection is read once, so the array size and its contents come from the
        // same view.
        Collection constantRoleSpecs = constantRoleSpecMap.values();

        // The passed array has exactly the collection's size, so toArray fills and returns it, and
        // the cast to the typed array succeeds.
        return (ConstantRoleSpecVO[]) constantRoleSpecs.toArray(new ConstantRoleSpecVO[constantRoleSpecs.size()]);
    }
}
