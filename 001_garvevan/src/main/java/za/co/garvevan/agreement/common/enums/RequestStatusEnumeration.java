/*
 * Request statuses with codes 0 to 7: empty, raised, executed, completed, authorised, deleted,
 * declined and requires authorisation. Descriptions are indexed by those codes. getAllValues and
 * getAllKindEnums build, cache and return arrays covering all eight descriptions in order.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class RequestStatusEnumeration extends Enumeration
{
	//The fields:
	public static int _EMPTY	 	  		= 0;
	public static int _RAISED 			    = 1;
	public static int _EXECUTED 			= 2;
	public static int _COMPLETED 			= 3;
	public static final int _AUTHORISED 			= 4;
	public static final int _DELETED 				= 5;
	public static final int _DECLINED 				= 6;
	public static final int _REQUIRESAUTHORISATION 	= 7;
	/**
	 * Eight entries, one per code from _EMPTY (0) to _REQUIRESAUTHORISATION (7). Both cached
	 * arrays take their length from this list.
	 */
	private static String[] descriptions =
	{	"Empty Request",
		"Raised",
		"Executed",
		"Completed" ,
		"Authorised",
		"Deleted",
		"Declined",
		"RequiresAuthorisation"};
	/**
	 * Declared after descriptions but before the status instances. Static fields initialise in
	 * textual order, so these caches are already empty arrays when the instances are created.
	 */
	private static int[] allValues         = {};
	private static RequestStatusEnumeration[] allKindEnums = {};
	public static RequestStatusEnumeration EMPTY 	    = new RequestStatusEnumeration(_EMPTY);
	public static RequestStatusEnumeration RAISED 	    = new RequestStatusEnumeration(_RAISED);
	public static RequestStatusEnumeration EXECUTED     = new RequestStatusEnumeration(_EXECUTED);
	public static RequestStatusEnumeration COMPLETED 	= new RequestStatusEnumeration(_COMPLETED);
	public static final RequestStatusEnumeration AUTHORISED 	= new RequestStatusEnumeration(_AUTHORISED);
	public static final RequestStatusEnumeration DELETED 	   = new RequestStatusEnumeration(_DELETED);
	public static final RequestStatusEnumeration DECLINED 	   = new RequestStatusEnumeration(_DECLINED);
	public static final RequestStatusEnumeration REQUIRESAUTHORISATION 	   = new RequestStatusEnumeration(_REQUIRESAUTHORISATION);
	public RequestStatusEnumeration(){}
	
	public RequestStatusEnumeration(int no) {
		super(no);
	}

	public RequestStatusEnumeration(String description) {
		super(description);
	}
	
	public String[] getDescriptions() {
		return descriptions;
	}
	
	public int getValue()
	{
		return value;
	}

	public static int[] getAllValues()
	{   
		// A non-empty cache means the list was built on an earlier call, and that same array
		// object is returned rather than a copy.
		if (allValues.length >0)
			return allValues;
		// Sized from descriptions, giving 8 slots. Each slot is filled from a new instance built
		// from the description at that index; for example, index 3 uses "Completed".
		allValues = new int[descriptions.length];

		for (int i = 0; i < descriptions.length; i++) 
		{
			allValues[i] = new RequestStatusEnumeration(descriptions[i]).getValue();
		}
		return allValues;
	}
	
	public static RequestStatusEnumeration[] getAllKindEnums()
	{   
		// Same empty-means-unbuilt check as getAllValues, kept in a separate cache of instances.
		if (allKindEnums.length >0)
			return allKindEnums;
		allKindEnums = new RequestStatusEnumeration[descriptions.length];
		for (int i = 0; i < descriptions.length; i++) 
		{
			allKindEnums[i] = new RequestStatusEnumeration(descriptions[i]);
		}
		return allKindEnums;
	}

}
