/*
 * Types of structured actual: code 0 is "Actual" and code 1 is "Agreement Role", with descriptions
 * at the same indexes and a shared instance per code. Its no-argument constructor is public, so
 * instances can be created without a code, and getValue returns the inherited value field
 * directly.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class StructuredActualTypeEnumeration extends Enumeration
{
	//The fields:
	public static final int _ACTUAL 			= 0;
	public static final int _AGREEMENT_ROLE 	= 1;

	private static String[] descriptions =
	{
		"Actual",
		"Agreement Role"
	};
	
	public static StructuredActualTypeEnumeration ACTUAL = new StructuredActualTypeEnumeration(_ACTUAL);
	public static StructuredActualTypeEnumeration AGREEMENT_ROLE   = new StructuredActualTypeEnumeration(_AGREEMENT_ROLE);

	public StructuredActualTypeEnumeration(){}
	
	public StructuredActualTypeEnumeration(int no) {
		super(no);
	}

	public StructuredActualTypeEnumeration(String description) {
		super(description);
	}
	
	public String[] getDescriptions() {
		return descriptions;
	}
	
	public int getValue()
	{
		return value;
	}
}
