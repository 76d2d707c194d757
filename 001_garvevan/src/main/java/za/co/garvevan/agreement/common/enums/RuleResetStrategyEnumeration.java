/*
 * Rule reset strategies: code 0 is described as "All" and code 1 as "Keep Overridden", in the same
 * index order. RESET_ALL and KEEP_OVERRIDDEN are the shared instances, and construction by code or
 * by text is handed to the base class.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class RuleResetStrategyEnumeration extends Enumeration {

	//The integers:
	public static int _RESET_ALL         = 0;
	public static int _KEEP_OVERRIDDEN   = 1;
	
	private static String[] descriptions = { "All",
											 "Keep Overridden"};
	
	//The enums:
	public static RuleResetStrategyEnumeration RESET_ALL = new RuleResetStrategyEnumeration(_RESET_ALL);
	public static RuleResetStrategyEnumeration KEEP_OVERRIDDEN = new RuleResetStrategyEnumeration(_KEEP_OVERRIDDEN);
	
	private RuleResetStrategyEnumeration(){}

	public RuleResetStrategyEnumeration(int no) {
		super(no);
	}
	
	public RuleResetStrategyEnumeration(String description) {
		super(description);
	}
	
	public String[] getDescriptions() {
		return descriptions;
	}
}
