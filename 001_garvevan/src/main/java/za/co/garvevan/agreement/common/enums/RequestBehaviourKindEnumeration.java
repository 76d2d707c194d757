/*
 * Request behaviour kinds (all, valid and invalid) plus two lazily built static lists.
 * getAllValues and getAllKindEnums each walk descriptions in order, build a fresh instance from
 * every description and cache the result in a static array, so later calls return that same array.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class RequestBehaviourKindEnumeration extends Enumeration
{
	//The fields:
	public static int _ALL	 	  		= 0;
	public static int _VALID 			= 1;
	public static int _INVALID 			= 2;
	/**
	 * Starts empty, and an empty array marks the cache as not yet built. This works because
	 * descriptions is never empty.
	 */
	private static int[] allValues         = {};
	private static RequestBehaviourKindEnumeration[] allKindEnums = {};

	private static String[] descriptions =
	{	"All",
		"Valid",
		"Invalid" };
	
	public static RequestBehaviourKindEnumeration ALL = new RequestBehaviourKindEnumeration(_ALL);
	public static RequestBehaviourKindEnumeration VALID  = new RequestBehaviourKindEnumeration(_VALID);
	public static RequestBehaviourKindEnumeration INVALID  = new RequestBehaviourKindEnumeration(_INVALID);

	public RequestBehaviourKindEnumeration(){}
	
	public RequestBehaviourKindEnumeration(int no) {
		super(no);
	}

	public RequestBehaviourKindEnumeration(String description) {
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
		// Once built, the cached array object itself is returned, so a caller that writes into it
		// changes what later callers see.
		if (allValues.length >0)
			return allValues;
		allValues = new int[descriptions.length];

		for (int i = 0; i < descriptions.length; i++) 
		{
			// Each value comes from constructing by description, so it is whatever the base class
			// assigns for that text. With three descriptions the array has length 3.
			allValues[i] = new RequestBehaviourKindEnumeration(descriptions[i]).getValue();
		}
		return allValues;
	}
	
	public static RequestBehaviourKindEnumeration[] getAllKindEnums()
	{   
		if (allKindEnums.length >0)
			return allKindEnums;
		allKindEnums = new RequestBehaviourKindEnumeration[descriptions.length];
		for (int i = 0; i < descriptions.length; i++) 
		{
			allKindEnums[i] = new RequestBehaviourKindEnumeration(descriptions[i]);
		}
		return allKindEnums;
	}

}
