/*
 * Five property kinds (plain, derived, constant, temporal and temporal constant), each an int code
 * from 0 to 4 with a description at the same index and a prebuilt shared instance. Further
 * instances can be made from a code or a description string through the public constructors, while
 * the empty constructor is private.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class PropertyTypeEnumeration extends Enumeration
{
	//The fields:
	public static int _PROPERTY				= 0;
	public static int _DERIVED_PROPERTY	 	= 1;
	public static int _CONSTANT_PROPERTY 	= 2;
	public static int _TEMPORAL_PROPERTY 	= 3;
	public static int _TEMPORAL_CONSTANT_PROPERTY 	= 4;
	
	/**
	 * Index 4 pairs with _TEMPORAL_CONSTANT_PROPERTY. Adding a kind means appending text here and
	 * adding a new code equal to its index.
	 */
	private static String[] descriptions =
	{	"Property",
		"Derived Property",
		"Constant Property",
		"Temporal Property",
		"Temporal Constant Property" };
	
	//The enums:
	public static PropertyTypeEnumeration PROPERTY = new PropertyTypeEnumeration(_PROPERTY);
	public static PropertyTypeEnumeration DERIVED_PROPERTY = new PropertyTypeEnumeration(_DERIVED_PROPERTY);
	public static PropertyTypeEnumeration CONSTANT_PROPERTY = new PropertyTypeEnumeration(_CONSTANT_PROPERTY);
	public static PropertyTypeEnumeration TEMPORAL_PROPERTY = new PropertyTypeEnumeration(_TEMPORAL_PROPERTY);
	public static PropertyTypeEnumeration TEMPORAL_CONSTANT_PROPERTY = new PropertyTypeEnumeration(_TEMPORAL_CONSTANT_PROPERTY);
	
	private PropertyTypeEnumeration(){}

	
	public PropertyTypeEnumeration(int no) {
		super(no);
	}

	public PropertyTypeEnumeration(String description) {
		super(description);
	}
	
	public String[] getDescriptions() {
		return descriptions;
	}
}
