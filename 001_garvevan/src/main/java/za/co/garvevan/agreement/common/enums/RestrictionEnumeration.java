/*
 * Logical joiner with two codes, 0 for "or" and 1 for "and", whose lower-case descriptions sit at
 * the same indexes. OR and AND are the shared instances, and getValue returns the inherited value
 * field.
 */
package za.co.garvevan.agreement.common.enums;

public class RestrictionEnumeration extends Enumeration
{
	//The integers:
	public static int _OR 							= 0;
	public static int _AND					  		= 1;
	
	private static String[] descriptions = {"or", "and" };

	//The enums:
	public static RestrictionEnumeration OR = new RestrictionEnumeration(_OR);
	public static RestrictionEnumeration AND 	= new RestrictionEnumeration(_AND);

	public RestrictionEnumeration(){}

	public RestrictionEnumeration(int no) {
		super(no);
	}

	public RestrictionEnumeration(String description) {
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
