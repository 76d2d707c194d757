/*
 * Holds one property value with a required runtime class, an optional set of allowed values and an
 * override layer. setValue checks a candidate against the allowed values and then against the
 * exact conformance class before storing it, and clears any override; override and setInValue skip
 * those checks. getValue returns the forced value while overridden and the stored value otherwise,
 * and reset drops back to the default value. The value-changing methods (setValue, override,
 * reset, setInValue) mark the object dirty, the configuration setters do not, and the copy
 * constructor leaves the copy clean.
 */
package za.co.garvevan.agreement.client.vo;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.common.enums.PropertyTypeEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Non-temporal implementation of the <code>PropertyVO</code> interface.
 * 
 */
public class PropertyVOImpl extends AgreementBaseOptionallyTypedVOImpl implements PropertyVO {

    /**
     * Exact class that a stored value, or each element of a list value, must have; subclasses are
     * rejected, and setValue fails while this is null.
     */
    private Class conformanceType;
    private Object inValue;
    /**
     * Returned by getValue instead of inValue while isOverridden is true; cleared by setValue and
     * reset.
     */
    private Object forcedValue;
    /**
     * Copied into inValue by reset.
     */
    private Object defaultValue;
    private boolean isOverridable;
    private boolean isOptional = true;
    private PropertyTypeEnumeration propertyTypeEnumeration;
    /**
     * When null or empty, any value of the conformance type is accepted; otherwise the value, or
     * each list element, must equal one of these entries.
     */
    private Object[] allowedValues;
    private boolean isOverridden;

    /**
     * When true, a List value is checked element by element rather than as a whole.
     */
    private boolean isList;

    public PropertyVOImpl() {
        // default constructor
    }

    /**
     * Copies the type, list flag, stored, forced and default values, flags and allowed values; the
     * allowed values array is copied, not shared with the source.
     */
    public PropertyVOImpl(PropertyVOImpl source) {
        super(source);
        this.conformanceType = source.conformanceType;
        this.isList = source.isList;
        this.inValue = source.inValue;
        this.forcedValue = source.forcedValue;
        this.defaultValue = source.defaultValue;
        this.isOverridable = source.isOverridable;
        this.isOptional = source.isOptional;
        this.propertyTypeEnumeration = source.propertyTypeEnumeration;
        // Copying the array keeps later changes to one object's allowed values array out of the
        // other; the elements themselves are shared.
        this.allowedValues = source.allowedValues == null ? null : (Object[]) source.allowedValues.clone();
        this.isOverridden = source.isOverridden;
        // The copy starts clean whatever the dirty state of the source.
        setDirty(false);
    }

    @Override
    public Object getValue(){
        if( isOverridden() ) {
            return forcedValue;        
        }
        return inValue;
    }

    public Object getInValue() {
        return inValue;
    }

    @Override
    public boolean isOverridden() {
        return isOverridden;
    }

    @Override
    public void setValue(Object value)
            throws ConformanceTypeViolationException {
        // Checked before anything else, so a null conformance type rejects every value, null
        // included.
        if (this.getConformanceType() == null) {
            throw new ConformanceTypeViolationException("conformance type is not defined (it is null) for property of kind: " + kind, -1, ExceptionUtils.ERROR);
        }
        // Allowed values are checked before the type. Example: allowed {"A","B"} and isList true:
        // the value [A, C] fails on C and throws, while [A, B] goes on to the type check.
        if (hasAllowedValues()) {
            boolean allow = false;
            if (isList() && (value instanceof List)) {
                allow = allowValues((List) value);
            }
            else {
                allow = allowValue(value);
            }
            if (!allow) {
                throw new ConformanceTypeViolationException("Invalid value {" + value + "} for property of kind: " + kind, -1, ExceptionUtils.ERROR);
            }
        }
        // With no allowed values, a null value is accepted but changes nothing: the stored value,
        // the override and the dirty flag stay as they were.
        if(value != null) {
            if (isList() && (value instanceof List && !((List) value).isEmpty())) {
                Iterator iter = ((List) value).iterator();
                while(iter.hasNext()) {
                    Object listValue = iter.next();
                    // Classes are compared with equals, not instanceof: with conformance type
                    // Number an Integer element is rejected. Null elements are skipped.
                    if (listValue != null && ! (listValue.getClass().equals(this.getConformanceType()))) {
                        throw new ConformanceTypeViolationException("Value type: " + listValue.getClass() + " of list property of kind: " + kind + " doesn't conform to type: " + this.getConformanceType().toString(), -1, ExceptionUtils.ERROR);
                    }
                }
            }else if (! (value.getClass().equals(this.getConformanceType()))) {
                // When isList is false, or the value is not a List, the value itself must have
                // exactly the conformance class.
                throw new ConformanceTypeViolationException("Value type: " + value.getClass() + " of property of kind: " + kind + " doesn't conform to type: " + this.getConformanceType().toString(), -1, ExceptionUtils.ERROR);
            }
            inValue = value;
            // Clearing the forced value and the overridden flag lets getValue return the newly
            // set value after an override.
            forcedValue = null;
            isOverridden = false;
            setDirty(true);
        }
    }

    /**
     * No conformance or allowed value check is made here; a later setValue or reset removes the
     * forced value.
     */
    public void override(Object forceValue){
        forcedValue = forceValue;
        isOverridden = true;
        setDirty(true);       
    }
    
    @Override
    public boolean isOptional() {
        return isOptional;
    }

    @Override
    public PropertyTypeEnumeration getPropertyType() {
        return propertyTypeEnumeration;
    }

    public boolean isOverridable() {
        return isOverridable;
    }

    public void setIsOverridable(boolean aBoolean) {
        isOverridable = aBoolean;
    }

    @Override
    public Object[] getAllowedValues() {
        return allowedValues;
    }

    @Override
    public void setAllowedValues(Object[] anAllowedValuesList) {
        allowedValues = anAllowedValuesList;
    }

    /**
     * Drops any override, so getValue yields the default value afterwards.
     */
    @Override
    public void reset(){
        inValue = defaultValue;
        forcedValue = null;
        isOverridden = false;
        setDirty(true);
    }
    
    @Override
    public Class getConformanceType(){
        return conformanceType;       
    }

    @Override
    public void setConformanceType(Class aConformanceType){
        conformanceType = aConformanceType;       
    }

    @Override
    public void setIsOptional(boolean aBoolean){
        isOptional = aBoolean;        
    }

    public void setPropertyTypeEnumeration(PropertyTypeEnumeration aPropertyTypeEnumeration){
        propertyTypeEnumeration = aPropertyTypeEnumeration;        
    }

    @Override
    public boolean isList() {
        return isList;
    }

    @Override
    public void setIsList(boolean isList) {
        this.isList = isList;
    }

    @Override
    public PropertyVO getClone() {
        return new PropertyVOImpl(this);
    }

    //Sets the stored value directly, without any conformance or allowed value checks.
    public void setInValue(Object newInValue){
        inValue = newInValue;
        setDirty(true);
    }

    private boolean hasAllowedValues() {
        return allowedValues != null && allowedValues.length > 0;
    }

    /**
     * Stops at the first element that is not allowed; an empty collection counts as allowed.
     */
    private boolean allowValues(Collection values) {
        Iterator iter = values.iterator();
        while (iter.hasNext()) {
            if (!allowValue(iter.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only reached when hasAllowedValues is true. The allowed entry's equals is called, so a null
     * value matches nothing under the equals contract.
     */
    private boolean allowValue(Object value) {
        for (int i = 0; i < allowedValues.length; i++) {
            if (allowedValues[i].equals(value)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("[");
        buffer.append("type=").append(this.getPropertyType());
        buffer.append(", conformanceType=").append(this.getConformanceType());
        buffer.append(", isList=").append(this.isList());
        buffer.append(", allowedValues=").append(this.getAllowedValues());
        // Shows the effective value, which is the forced value while overridden.
        buffer.append(", value=").append(this.getValue());
        buffer.append("]");
        return buffer.toString();
    }

}
