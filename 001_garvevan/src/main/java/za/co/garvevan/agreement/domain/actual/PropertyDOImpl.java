package za.co.garvevan.agreement.domain.actual;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Default implementation for the <code>PropertyDO</code> interface.
 * <p>
 * A property is a discrete "thing" with inherent characteristics. A property can have data values (e.g. premium) or a reference to a business
 * object (e.g. agreement, individual, request).
 */
public class PropertyDOImpl extends OptionalTypedSpecificationBasedObjectImpl implements PropertyDO {

	private Object value;
	private PropertySpecDO specification;
	private long structuredActualId;
	private int conformanceTypeValue;
	private int listSize = 0;

	/**Default constructor.*/
	public PropertyDOImpl() {
		super();
	}

	public PropertyDOImpl(long aStructuredActualID, int kind, int conformanceType) {
		setStructuredActualId(aStructuredActualID);
		setKind(kind);
		setConformanceTypeValue(conformanceType);
	}

	/**
	 * Returns the value.
	 * @return Object
	 */
    @Override
	public Object getValue() {
		return value;
	}

	/**
	 * Returns the specificationDO.
	 * @return PropertySpecDO
	 */
    @Override
	public PropertySpecDO getSpecification() {
		return specification;
	}

	/**
	 * Sets the value without validation, marking this property dirty when it changes.
	 * @param anInValue - value to set.
	 */
	public void setInValue(Object anInValue) {
		// When both the new and the current value are null there is nothing to change, so the
		// property is not marked dirty.
		if ((anInValue == null) && (value == null)) {
			return;
		}
		// A null new value always replaces a non-null current one; a non-null value is written
		// only when it is not equal to the current value, so equal values leave the dirty flag
		// alone.
		if ((anInValue == null) || (!anInValue.equals(getInValue()))) {
			value = anInValue;
			setDirty(true);
		}
	}

	/**
	 * Sets the specificationDO.
	 * @param specification The specificationDO to set
	 */
    @Override
	public void setSpecification(PropertySpecDO specification) {
		this.specification = specification;
		setDirty(true);
	}

    /** Resets the value of this propertyDO to the default value specified in the specification and setting isDirty.
     */
    @Override
	public void reset() {
		// Throws NullPointerException when no specification has been set. The property is marked
		// dirty even when the default equals the current value.
		value = specification.getDefaultValue();
		setDirty(true);
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.actual.PropertyDO#setCalculatedValue(java.lang.Object)
	 */
    @Override
	public void setCalculatedValue(Object aValue){
		// Bypasses the allowed-values and conformance-type checks that setValue applies, and marks
		// dirty unconditionally.
		value = aValue;
		setDirty(true);
	}

	/**
	 * Sets the value after checking it against the allowed values and conformance type of the specification.
	 * @param aValue - value to set.
	 */
    @Override
	public void setValue(Object aValue) throws ConformanceTypeViolationException {
		try {
			// If you set a null value or if it is the same as the current one then there will be no change.
			if ((aValue != null) && (!aValue.equals(getInValue()))) {
				// Stays true when the specification has no allowed values, so an empty or null
				// allowed-values collection accepts any value.
				boolean found = true;
				/** If the spec is a list and the value is not a list
				 *  made it into a single values list
				 */
				if (getSpecification().isList() && !(aValue instanceof java.util.List)) {
					// A scalar given to a list property is wrapped, so a value of 5 becomes the
					// one-element list [5] before any check runs.
					java.util.List listValue = new ArrayList();
					listValue.add(aValue);
					aValue = listValue;
				}
				/** Check that the value is present in the AllowedValue */
				if ((getSpecification().getAllowedValues() != null) && (!getSpecification().getAllowedValues().isEmpty())) {
					if (getSpecification().isList()) {
						Iterator iter = ((java.util.List)aValue).iterator();
						while (iter.hasNext()) {
							// Every element is tested, with no early exit: for allowed {A, B} and
							// the list [A, C], found ends false because C is missing.
							found = getSpecification().getAllowedValues().contains(iter.next()) && found;
						}
					}else{
						found = getSpecification().getAllowedValues().contains(aValue);
					}
				}
				if (!found) {
					// Thrown only to reach the catch block below, which reports the value as
					// outside the allowed values.
					throw new NoSuchElementException();
				}
				if (aValue instanceof java.util.List && !((java.util.List)aValue).isEmpty()) {
					/** If the value type is a list and it is not empty */
					Iterator iter = ((java.util.List)aValue).iterator();
					/** Loop throught the list to validate the type */
					while (iter.hasNext()) {
						Object obj = iter.next();
						// Null elements are skipped, and subclasses of the conformance type are
						// accepted here, unlike the exact class match used for single values.
						if ((obj != null) && (!getSpecification().getConformanceType().isInstance(obj))) {
							throw new ConformanceTypeViolationException(
								"A ConformanceTypeViolation occurred while attempting to set" +
								" the value for the List properties propertyDO of kind " + new PropertyKindEnumeration(getKind()).getDescription() + ":" +
								" Expected type = "
									+ getSpecification().getConformanceType().toString()
									+ ": Type entered= "
									+ obj.getClass(),
								-1,
								ExceptionUtils.ERROR);
						}
					}
					setInValue(aValue);
				} else if (aValue instanceof java.util.List && ((java.util.List)aValue).isEmpty()) {
					/** if the list is to be set to null. Add a null value to the list in order
					 * to comply with the DAO specs
					 */
					java.util.List nullList = new ArrayList();
					nullList.add(null);
					aValue = nullList;
					setInValue(aValue);
				}else {
					/** Normal case, just check if the type is correct */
					if (!aValue.getClass().equals(getSpecification().getConformanceType())) {
						throw new ConformanceTypeViolationException(
							"A ConformanceTypeViolation occurred while attempting to set" +
							" the value for the propertyDO of kind " + new PropertyKindEnumeration(getKind()).getDescription() + ":" +
							" Expected type = "
								+ getSpecification().getConformanceType().toString()
								+ ", Value's type = "
								+ aValue.getClass().toString(),
							-1,
							ExceptionUtils.ERROR);
					}
					setInValue(aValue);
				}
			}
		} catch (NoSuchElementException nsee) {
			throw new ConformanceTypeViolationException(
				"The specified value ("
					+ aValue
					+ ") is not in the allowed values for property of kind "
					+ new PropertyKindEnumeration(getKind()).getDescription(),
				-1,
				ExceptionUtils.ERROR,
				nsee);
		}
		// Reached even when the value was null or unchanged, so every successful call marks the
		// property dirty.
		setDirty(true);
	}
	
	/**
	 * @return Returns the conformanceType.
	 */
	public int getConformanceTypeValue() {
		return conformanceTypeValue;
	}
	/**
	 * @param aConformanceTypeValue The conformanceType to set.
	 */
	public void setConformanceTypeValue(int aConformanceTypeValue) {
		conformanceTypeValue = aConformanceTypeValue;
		setDirty(true);
	}
	
	/**
	 * Gets the list size for this property (i.e. if the propertyDOkind is a list it 
	 * returns the size of the list - otherwise 1)
	 * @return the list size for this property
	 */
	public int getListSize() {
		// Always recomputed from the current value; the listSize field set by setListSize is never
		// read here.
		return calculateListSize();
	}
	public void setListSize(int listSize) {
		this.listSize = listSize;
	}
	
	

	/**
	 * calculates the list size for this property (i.e. if the propertyDOkind is a list it 
	 * returns the size of the list - otherwise 1). <strong>The calulated value is not stored in the 
	 * listSize attribute fot this property</strong>
	 * @return the list Size for this property
	 * 
	 */
	protected int calculateListSize() {
		if (getSpecification() == null || !getSpecification().isList()) {
			return 1; //by definition
		}
		if (getValue() == null) {
			return 0;
		}
		// Assumes a list property holds a List: a null value counts as an empty list and any
		// other type throws ClassCastException.
		return ((java.util.List)getValue()).size();
		
	}

	/**
	 * @return Returns the structuredActualId.
	 */
	public long getStructuredActualId() {
		return structuredActualId;
    }



	/**
	 * @param structuredActualId The structuredActualId to set.
	 */
	public void setStructuredActualId(long structuredActualId) {
		this.structuredActualId = structuredActualId;
		setDirty(true);
	}

	/**
	 * Returns the value that is currently in the "in" field of this Property.
	 * @return the current value, possibly null
	 */
	public Object getInValue() {
		return value;
	}
	
	////////////////////// Utilities
	
	/**
	 * Get the list default value. If the current value is a list the element at the
	 * given position is returned, otherwise the current value itself.
	 * @return The list default value
	 */
	protected Object getListDefaultValue(int position) {
		Object defaultValue = null;
        if (getInValue() instanceof java.util.List) {
            // Throws IndexOutOfBoundsException when position is outside the list; a non-list value
            // is returned whatever the position.
            defaultValue = ((java.util.List)getInValue()).get(position);
        } else {
            defaultValue = getInValue();
        }

		return defaultValue;
	}
	
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(super.toString());

        buffer.append("[");
        // attributes from PropertyDO which are not inheirted from TypedSpecificationBasedObject.class
        buffer.append(", oid=").append(this.getObjectOid());
        buffer.append(", structuredActual=").append(this.getStructuredActualId());
        buffer.append(", conformanceType=").append(this.getConformanceTypeValue()); 
        // Goes through calculateListSize, so a list property with a null value reports a size of 0.
        buffer.append(", listSize=").append(this.getListSize());
        buffer.append(", value=").append(this.getValue());
        buffer.append("]");
        
        return buffer.toString();
    }

}
