package za.co.garvevan.agreement.client.vo.spec;

/**
 * An attribute spec that has permitted values and a default, along with flags for list, optional
 * and overridable.
 */
public interface PropertySpecVO extends AttributeSpecVO {

    /**
     * the permitted values associated with this property specification as defined by the system<br/>
     * @return an array (0..*) of permitted attribute values
     */
    public Object[] getAllowedValues();
    /**
     * default value, might be overruled when associated with a product or request
     * @return default value
     */
    public Object getDefaultValue();

    /**
     * defines whether a spec object is to allow multiple entries or not<br/>
     * &nbsp;&nbsp;true - multiple entries of allowed contents<br/>
     * &nbsp;&nbsp;false - only the first entry (defaults to index = 0) is associated<br/>
     * @return true if multiple entries of this kind are allowed
     */
    public boolean isList();
    /**
	 * defines if optional or not (true if optional)
	 */
    public boolean isOptional();
    /**
     * if marked as overridable<br/><br/>
     * &nbsp;&nbsp;true - if based on a copy and if property is overridable like:<br/>
     * &nbsp;&nbsp;&nbsp;&nbsp;List > true or false<br/>
     * &nbsp;&nbsp;&nbsp;&nbsp;Optional > true or false<br/>
     * &nbsp;&nbsp;false - if based on a copy and if property is overridable like:<br/>
     * &nbsp;&nbsp;&nbsp;&nbsp;List > false<br/>
     * &nbsp;&nbsp;&nbsp;&nbsp;Optional > false<br/>
     * @return true if these can be rmarked as optional or list when overrigin
     */
    public boolean isOverridable();
}
