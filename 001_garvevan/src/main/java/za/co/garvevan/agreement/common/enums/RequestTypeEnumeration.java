/*
 * Kinds of request target (agreement, request and agreement role) as codes 0 to 2, with
 * descriptions at matching indexes and one shared instance per code. getValue returns the
 * inherited value field unchanged.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class RequestTypeEnumeration extends Enumeration
{
	//The fields:
	public static int _AGREEMENT	 	  		= 0;
	public static int _REQUEST 						= 1;
	public static int _AGREEMENTROLE 			= 2;

	/**
	 * Keep the order aligned with the codes above: 0 is Agreement, 1 is Request, 2 is Agreement
	 * Role.
	 */
	private static String[] descriptions =
	{	"Agreement",
		"Request",
		"Agreement Role" };
	
	public static RequestTypeEnumeration AGREEMENT = new RequestTypeEnumeration(_AGREEMENT);
	public static RequestTypeEnumeration REQUEST  	= new RequestTypeEnumeration(_REQUEST);
	public static RequestTypeEnumeration AGREEMENTROLE  = new RequestTypeEnumeration(_AGREEMENTROLE);

	public RequestTypeEnumeration(){}
	
	public RequestTypeEnumeration(int no) {
		super(no);
	}

	public RequestTypeEnumeration(String description) {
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
