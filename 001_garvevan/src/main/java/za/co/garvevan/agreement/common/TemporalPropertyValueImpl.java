package za.co.garvevan.agreement.common;

/**
 * Temporal property value: a value with a version and its knowledge and effective periods.
 * <p>
 * See the <a href="TemporalPropertyValue.html">temporal value</a> interface.
 */
public class TemporalPropertyValueImpl
	extends TemporalObject
	implements TemporalPropertyValue {
    private Object value;

    public TemporalPropertyValueImpl() {
    }

    /**
     * Copy constructor; the value object is shared with the source.
     */
    public TemporalPropertyValueImpl(TemporalPropertyValueImpl source) {
	// A mutable value changed through either object shows in both.
	super(source);
	setValue(source.getValue());
    }

    public Object getValue() {
	return value;
    }

    public void setValue(Object value) {
	this.value = value;
    }

    public String toString() {
	// super.toString() is Object's form, whose hash part comes from the overridden hashCode, so it
	// changes as the fields change.
	StringBuffer buffer = new StringBuffer(super.toString());
	buffer.append("[");
	buffer.append("version=").append(getVersion());
	buffer.append(", creationTime=").append(getCreationTime());
	buffer.append(", replacementTime=").append(getReplacementTime());
	buffer.append(", effectiveFrom=").append(getEffectiveFrom());
	buffer.append(", effectiveTo=").append(getEffectiveTo());
	buffer.append(", value=").append(getValue());
	buffer.append("]");
	return buffer.toString();
    }

    public boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	}
	// Only another TemporalPropertyValueImpl can be equal; super.equals then compares the version
	// and the four times.
	if (!(obj instanceof TemporalPropertyValueImpl)) {
	    return false;
	}
	Object target = ((TemporalPropertyValueImpl)obj).getValue();
	return super.equals(obj) && (value == null ? target == null : value.equals(target));
    }

    public int hashCode() {
	int hashCode = super.hashCode();
	// Example: a base hash of 79 and a value hash of 3 give 37 * 79 + 3 = 2926.
	return value == null ? hashCode : 37 * hashCode + value.hashCode();
    }
}
