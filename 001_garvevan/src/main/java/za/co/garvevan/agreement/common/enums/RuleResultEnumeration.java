/*
 * Outcome of a rule as one of four codes: true 0, false 1, undefined 2 and failed 3, with
 * descriptions in that index order. The codes are final constants, while TRUE, FALSE, UNDEFINED
 * and FAILED are shared instances built from them. getValue hands back the inherited value field.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class RuleResultEnumeration extends Enumeration
{
	public static final int _TRUE 			= 0;
	public static final int _FALSE 			= 1;
	public static final int _UNDEFINED 		= 2;
	public static final int _FAILED 		= 3;
	
	private static String[] descriptions =
	{
		"True",
		"False",
		"Undefined",
		"Failed"
	};
	
	public static RuleResultEnumeration TRUE      = new RuleResultEnumeration(_TRUE);
	public static RuleResultEnumeration FALSE     = new RuleResultEnumeration(_FALSE);
	public static RuleResultEnumeration UNDEFINED = new RuleResultEnumeration(_UNDEFINED);
	public static RuleResultEnumeration FAILED    = new RuleResultEnumeration(_FAILED);

	private RuleResultEnumeration() {}
	
	public RuleResultEnumeration(int no) {
		super(no);
	}

	public RuleResultEnumeration(String description) {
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
