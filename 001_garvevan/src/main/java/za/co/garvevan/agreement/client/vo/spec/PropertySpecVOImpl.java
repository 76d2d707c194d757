package za.co.garvevan.agreement.client.vo.spec;

/**
 * The list, optional and overridable flags all default to false, and the default value and allowed
 * values start null.
 */
public class PropertySpecVOImpl extends AttributeSpecVOImpl implements PropertySpecVO {

    private Object defaultValue;
    private Object[] allowedValues;
    private boolean isList = false;
	private boolean isOptional = false;
    private boolean isOverridable = false;

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.PropertySpecVO#getAllowedValues()
     */
    public Object[] getAllowedValues() {
        // Returns the stored array as it is, which may be null if it was never set.
        return allowedValues;
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.PropertySpecVO#getDefaultValue()
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.PropertySpecVO#isList()
     */
    public boolean isList() {
        return isList;
    }

    /* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.vo.spec.PropertySpecVO#isOptional()
	 */
    public boolean isOptional() {
        return isOptional;
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.PropertySpecVO#isOverridable()
     */
    public boolean isOverridable() {
        return isOverridable;
    }

    /**
     * @param allowedValues
     *            The allowedValues to set.
     */
    public void setAllowedValues(Object[] allowedValues) {
        // Stores the caller's array without copying it.
        this.allowedValues = allowedValues;
    }

	/**
     * @param defaultValue
     */
    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * @param isList The isList to set.
     */
    public void setIsList(boolean isList) {
        this.isList = isList;
    }

    /**
     * @param isOptional The isOptional to set.
     */
    public void setIsOptional(boolean isOptional) {
        this.isOptional = isOptional;
    }

    /**
     * @param isOverridable The isOverridable to set.
     */
    public void setIsOverridable(boolean isOverridable) {
        this.isOverridable = isOverridable;
    }

}
