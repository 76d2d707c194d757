/*
 * Holds a role specification as kind-keyed collections of attribute, property, calculation,
 * request and rule specs, plus effective dates and two class-name strings. Each collection is a
 * KindMap keyed by the integer kind, and the three property add methods also register the spec in
 * attributeMap, so attributeMap collects every property, constant property and derived property
 * along with any spec added directly. Lookups by kind delegate to KindMap.get. When that throws
 * KindNotFoundException, they add a message naming the kind's description and this spec's
 * description, then rethrow the same exception. The array getters copy the current values of one
 * map into a typed array.
 */
package za.co.garvevan.agreement.client.vo.spec;

import java.util.Date;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.exceptions.ExceptionUtils;

public class RoleSpecVOImpl extends RelationshipSpecVOImpl implements RoleSpecVO {
    private String actualPersistencyHelperClassName;
    /**
     * Union map behind the attribute lookups: addAttributeSpec writes to it directly, and
     * addPropertySpec, addConstantProperty and addDerivedProperty write to it through
     * addAttributeSpec, so a kind added through any of these is visible to
     * existsAttributeSpecOfKind and getAttributeSpecOfKind.
     */
    private KindMap attributeMap = new KindMap();
    private KindMap calculationMap = new KindMap();
    private KindMap constantPropertyMap = new KindMap();
    private KindMap derivedPropertyMap = new KindMap();
    private KindMap propertySpecMap = new KindMap();
    private KindMap requestSpecMap = new KindMap();
    private KindMap ruleSpecMap = new KindMap();
    private Date effectiveFromDate;
    private Date effectiveToDate;
    private String rolePlayerConformanceClassName;

    public String getActualPersistencyHelperClassName() {
        return actualPersistencyHelperClassName;
    }

    public String getRolePlayerConformanceClassName() {
        return rolePlayerConformanceClassName;
    }

    public Date getEffectiveFromDate() {
        return effectiveFromDate;
    }

    public Date getEffectiveToDate() {
        return effectiveToDate;
    }

    public void setActualPersistencyHelperClassName(String actualPersistencyHelperClassName) {
        this.actualPersistencyHelperClassName = actualPersistencyHelperClassName;
    }

    public void setEffectiveFromDate(Date effectiveFromDate) {
        this.effectiveFromDate = effectiveFromDate;
    }

    public void setEffectiveToDate(Date effectiveToDate) {
        this.effectiveToDate = effectiveToDate;
    }

    public void setRolePlayerConformanceClassName(String rolePlayerConformanceClassName) {
        this.rolePlayerConformanceClassName = rolePlayerConformanceClassName;
    }


    /**
     * Registers only in attributeMap, so getPropertySpecs and the other typed getters do not
     * return a spec added this way.
     */
    public void addAttributeSpec(AttributeSpecVO attributeSpec) {
        attributeMap.put(new Integer(attributeSpec.getKind()), attributeSpec);
    }

    /**
     * Sorts each element by runtime type into the property, constant or derived map, each of which
     * also fills attributeMap. A null element or one matching none of the three types is skipped,
     * and a null array throws NullPointerException when its length is read.
     */
    public void addAttributeSpecs(AttributeSpecVO[] attributes) {
        for (int i = 0; i < attributes.length; i++) {
            // The checks run in this order and the first match wins, so an object implementing
            // more than one of these types lands only in the first matching map.
            if (attributes[i] instanceof PropertySpecVO)
                addPropertySpec(((PropertySpecVO) attributes[i]));
            else if (attributes[i] instanceof ConstantPropertyVO)
                addConstantProperty(((ConstantPropertyVO) attributes[i]));
            else if (attributes[i] instanceof DerivedPropertyVO)
                addDerivedProperty(((DerivedPropertyVO) attributes[i]));

        }
    }

    public void addCalculation(CalculationVOImpl calculation) {
        calculationMap.put(new Integer(calculation.getKind()), calculation);
    }

    public void addConstantProperty(ConstantPropertyVO constantProperty) {
        constantPropertyMap.put(new Integer(constantProperty.getKind()), constantProperty);
        addAttributeSpec(constantProperty);
    }

    public void addDerivedProperty(DerivedPropertyVO derivedProperty) {
        derivedPropertyMap.put(new Integer(derivedProperty.getKind()), derivedProperty);
        addAttributeSpec(derivedProperty);
    }

    /**
     * Example: a spec of kind 5 goes under key 5 in both propertySpecMap and attributeMap, so
     * getPropertySpecOfKind(5) and getAttributeSpecOfKind(5) both return it, while
     * getConstantPropertyOfKind(5) searches a different map.
     */
    public void addPropertySpec(PropertySpecVO propertySpec) {
        propertySpecMap.put(new Integer(propertySpec.getKind()), propertySpec);
        addAttributeSpec(propertySpec);
    }

    /**
     * The int kind is autoboxed to an Integer key, the same key type that getRuleSpecOfKind builds
     * with new Integer(kind).
     */
    public void addRuleSpec(RuleSpecVOImpl ruleSpec) {
        ruleSpecMap.put(ruleSpec.getKind(), ruleSpec);
    }


    /**
     * A check against attributeMap that does not throw, so it answers true for a kind added as a
     * property, constant property, derived property or plain attribute spec.
     */
    public boolean existsAttributeSpecOfKind(int kind) {
        return attributeMap.exists(new Integer(kind));
    }

    public AttributeSpecVO[] getAttributeSpecs() {
        // Presizing the array to the map's count lets toArray fill it with runtime type
        // AttributeSpecVO[], which the cast needs; an empty map yields a zero-length array rather
        // than null.
        AttributeSpecVO[] attribs = new AttributeSpecVO[attributeMap.values().size()];
        attribs = (AttributeSpecVO[]) attributeMap.values().toArray(attribs);
        return attribs;
    }

    public AttributeSpecVO getAttributeSpecOfKind(int kind) throws KindNotFoundException {
        try {
            return (AttributeSpecVO) attributeMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            // Attribute kinds are described through PropertyKindEnumeration, the same enumeration
            // the property lookups use. The caught exception gets the extra message and is
            // rethrown itself, so callers receive one KindNotFoundException carrying it.
            knfe.add(knfe, "AttributeSpec of kind : " + new PropertyKindEnumeration(kind).getDescription() +
                    " not valid for Specification : " + getDescription(),
                    -1,
                    ExceptionUtils.ERROR);
            throw knfe;
        }
    }


    /**
     * Same lookup-and-annotate pattern as getAttributeSpecOfKind, except that the message
     * describes the kind through CalculationKindEnumeration.
     */
    public CalculationVOImpl getCalculationOfKind(int kind) throws KindNotFoundException {
        try {
            return (CalculationVOImpl) calculationMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "Calculation of kind : " + new CalculationKindEnumeration(kind).getDescription() +
                    " not valid for Specification : " + getDescription(),
                    -1,
                    ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    public CalculationVOImpl[] getCalculations() {
        CalculationVOImpl[] calcs = new CalculationVOImpl[calculationMap.values().size()];
        calcs = (CalculationVOImpl[]) calculationMap.values().toArray(calcs);
        return calcs;
    }

    public ConstantPropertyVO[] getConstantProperties() {
        ConstantPropertyVO[] properties = new ConstantPropertyVO[constantPropertyMap.values().size()];
        properties = (ConstantPropertyVO[]) constantPropertyMap.values().toArray(properties);

        return properties;
    }

    /**
     * Searches only constantPropertyMap, so a kind registered as a plain property or a derived
     * property fails here even though existsAttributeSpecOfKind reports it.
     */
    public ConstantPropertyVO getConstantPropertyOfKind(int kind) throws KindNotFoundException {
        try {
            return (ConstantPropertyVO) constantPropertyMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "ConstantPropertyVO of kind : " + new PropertyKindEnumeration(kind).getDescription() +
                    " not valid for Specification : " + getDescription(),
                    -1,
                    ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    public DerivedPropertyVO[] getDerivedProperties() {
        DerivedPropertyVO[] properties = new DerivedPropertyVO[derivedPropertyMap.values().size()];
        properties = (DerivedPropertyVO[]) derivedPropertyMap.values().toArray(properties);

        return properties;
    }

    public DerivedPropertyVO getDerivedPropertyOfKind(int kind) throws KindNotFoundException {
        try {
            return (DerivedPropertyVO) derivedPropertyMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "DerivedPropertyVO of kind : " + new PropertyKindEnumeration(kind).getDescription() +
                    " not valid for Specification : " + getDescription(),
                    -1,
                    ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    public PropertySpecVO[] getPropertySpecs() {
        PropertySpecVO[] properties = new PropertySpecVO[propertySpecMap.values().size()];
        properties = (PropertySpecVO[]) propertySpecMap.values().toArray(properties);

        return properties;
    }


    public PropertySpecVO getPropertySpecOfKind(int kind) throws KindNotFoundException {
        try {
            return (PropertySpecVO) propertySpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "Property of kind : " + new PropertyKindEnumeration(kind).getDescription() +
                    " not valid for Specification : " + getDescription(),
                    -1,
                    ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    public RequestSpecVO getRequestSpecOfKind(int kind) throws KindNotFoundException {
        try {
            return (RequestSpecVO) requestSpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "RequestSpec of kind : " + new RequestKindEnumeration(kind).getDescription() +
                    " not valid for Specification : " + getDescription(),
                    -1,
                    ExceptionUtils.ERROR);
            throw knfe;

        }
    }

    public RequestSpecVO[] getRequestSpecs() {
        RequestSpecVO[] requestSpecsArray = new RequestSpecVO[requestSpecMap.values().size()];
        requestSpecsArray = (RequestSpecVO[]) requestSpecMap.values().toArray(requestSpecsArray);

        return requestSpecsArray;
    }

    /**
     * On failure the rule kind is described through RuleKindEnumeration.
     */
    public RuleSpecVOImpl getRuleSpecOfKind(int kind) throws KindNotFoundException {
        try {
            return (RuleSpecVOImpl) ruleSpecMap.get(new Integer(kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe, "RuleSpec of kind : " + new RuleKindEnumeration(kind).getDescription() +
                    " not valid for Specification : " + getDescription(),
                    -1,
                    ExceptionUtils.ERROR);
            throw knfe;

        }
    }

    /**
     * Returns the current rule specs as a typed array, in whatever order ruleSpecMap.values()
     * yields them.
     */
    public RuleSpecVOImpl[] getRuleSpecs() {
        RuleSpecVOImpl[] rules = new RuleSpecVOImpl[ruleSpecMap.values().size()];
        rules = (RuleSpecVOImpl[]) ruleSpecMap.values().toArray(rules);
        return rules;
    }


}
