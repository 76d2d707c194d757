/*
 * Three numbered codes, 0 to 2, labelled "Code 0" to "Code 2" and offered as shared instances
 * built from their numbers.
 */
package za.co.garvevan.agreement.common.enums;

public class ExceptionCodeEnumeration extends za.co.garvevan.common.helper.Enumeration {

	public static int _CODE0=0;
	public static int _CODE1=1;
	public static int _CODE2=2;

	/**
	 * As an instance field, it gives each object its own copy, assigned only after the superclass
	 * constructor has returned.
	 */
	private String[] descriptions = {
		"Code 0","Code 1","Code 2"
	};
	public static ExceptionCodeEnumeration CODE0=new ExceptionCodeEnumeration(_CODE0);
	public static ExceptionCodeEnumeration CODE1=new ExceptionCodeEnumeration(_CODE1);
	public static ExceptionCodeEnumeration CODE2=new ExceptionCodeEnumeration(_CODE2);

	private  ExceptionCodeEnumeration() { super(); }
	public ExceptionCodeEnumeration(int no) { super(no); }
	public ExceptionCodeEnumeration(String description) { super(description); }

	public String[] getDescriptions() {
		return descriptions;
	}
}
