/*
 * A two-value enumeration: 0 is labelled "All Kinds" and 1 "Validity", and each is offered as a
 * shared instance whose number matches its label's position.
 */
package za.co.garvevan.agreement.common.enums;

public class BackRuleKindEnumeration extends za.co.garvevan.common.helper.Enumeration {
    public static int _ALL=0;
    public static int _VALIDITY=1;
	/**
	 * It is declared before the instances, so static initialisation has set it by the time they
	 * are built.
	 */
	private static String[] descriptions = {
		"All Kinds","Validity"
	};
	public static BackRuleKindEnumeration ALL=new BackRuleKindEnumeration(_ALL);	public static BackRuleKindEnumeration VALIDITY=new BackRuleKindEnumeration(_VALIDITY);
	public BackRuleKindEnumeration() { super(); }	
	public BackRuleKindEnumeration(int no) { super(no); }	
	public BackRuleKindEnumeration(String description) { super(description); }	
	
	public String[] getDescriptions() {
		return descriptions;
	}
	
	public int getValue() {
		return value;
	}
}
