/*
 * A two-value enumeration whose int constants are positions in the descriptions array; the shared
 * ONLY_ACTUAL and SPECIFICATION instances wrap those numbers, and getDescriptions hands the labels
 * to the superclass.
 */
package za.co.garvevan.agreement.common.enums;

public class ActualTypeEnumeration extends za.co.garvevan.common.helper.Enumeration {
    /**
     * The labels are listed in constant order, so _SPECIFICATION (1) pairs with "Specification".
     */
    public static int _ONLY_ACTUAL=0;	public static int _SPECIFICATION=1;	private static String[] descriptions = {
		"Only Actual","Specification"
	};
	public static ActualTypeEnumeration ONLY_ACTUAL=new ActualTypeEnumeration(_ONLY_ACTUAL);	public static ActualTypeEnumeration SPECIFICATION=new ActualTypeEnumeration(_SPECIFICATION);
	public ActualTypeEnumeration() { super(); }	
	public ActualTypeEnumeration(int no) { super(no); }	
	public ActualTypeEnumeration(String description) { super(description); }	
	
	public String[] getDescriptions() {
		return descriptions;
	}
	
	public int getValue() {
		return value;
	}	
}
