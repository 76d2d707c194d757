/*
 * Two-member enumeration that separates agreements from requests. The int codes 0 and 1 line up
 * with positions in descriptions, and the shared instances AGREEMENT and REQUEST are built from
 * those codes.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class OnlyActualTypeEnumeration extends Enumeration
{
	//The fields:
	public static final int _AGREEMENT 		= 0;
	public static final int _REQUEST 		= 1;

	/**
	 * Order must match the codes above: index 0 is Agreement and index 1 is Request.
	 */
	private static String[] descriptions =
	{
		"Agreement",
		"Request"
	};
	
	public static OnlyActualTypeEnumeration AGREEMENT = new OnlyActualTypeEnumeration(_AGREEMENT);
	public static OnlyActualTypeEnumeration REQUEST   = new OnlyActualTypeEnumeration(_REQUEST);

	public OnlyActualTypeEnumeration(){}
	
	public OnlyActualTypeEnumeration(int no) {
		super(no);
	}

	public OnlyActualTypeEnumeration(String description) {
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
