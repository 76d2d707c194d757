package za.co.garvevan.agreement.client.vo.spec;

/**
 * The isList flag defaults to false, so the property holds a single entry unless setIsList(true)
 * is called.
 */
public class ConstantPropertyVOImpl extends AttributeSpecVOImpl implements ConstantPropertyVO {

    private boolean isList = false;
	private Object value;

	/**
	 * defines whether a spec object is to allow multiple entries or not<br/>
	 * &nbsp;&nbsp;true - multiple entries of allowed contents<br/>
	 * &nbsp;&nbsp;false - only the first entry (defaults to index = 0) is associated<br/>
     * (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.ConstantPropertyVO#isList()
     */
    public boolean isList() {
        return isList;
    }

    /**
     * @param isList The isList to set.
     */
    public void setIsList(boolean isList) {
        this.isList = isList;
    }

	/**
	 * a value that can not be set or changed but which is a literal
	 */
    public Object getValue() {
        return value;
    }

    /**
     * @param value The value to set.
     */
    public void setValue(Object value) {
        this.value = value;
    }
}
