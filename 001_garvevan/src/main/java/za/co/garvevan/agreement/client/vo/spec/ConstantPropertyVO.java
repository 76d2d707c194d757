package za.co.garvevan.agreement.client.vo.spec;

/**
 * An attribute spec whose value is a fixed literal; it may also be marked as a list.
 */
public interface ConstantPropertyVO extends AttributeSpecVO {
	
	/**
	 * a value that can not be set or changed but which is a literal
	 * @return a literal value
	 */
	public Object getValue();

	/**
	 * defines whether a spec object is to allow multiple entries or not<br/>
	 * &nbsp;&nbsp;true - multiple entries of allowed contents<br/>
	 * &nbsp;&nbsp;false - only the first entry (defaults to index = 0) is associated<br/>
	 * @return true if multiple entries of this kind are allowed
	 */
	public boolean isList();
}
