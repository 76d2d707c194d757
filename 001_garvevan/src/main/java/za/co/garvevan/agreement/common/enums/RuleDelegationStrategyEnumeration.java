/*
 * Rule delegation strategies local, down and up, coded 0, 1 and 2 with upper-case descriptions at
 * matching indexes. The empty constructor is private, so outside code builds instances from a code
 * or a description; one shared instance exists for each code.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class RuleDelegationStrategyEnumeration extends Enumeration {

	//The integers:
	public static int _DELEGATE_LOCAL = 0;
	public static int _DELEGATE_DOWN  = 1;
	public static int _DELEGATE_UP    = 2;
	
	private static String[] descriptions = { "LOCAL",
											 "DOWN",
											 "UP"};
	
	//The enums:
	public static RuleDelegationStrategyEnumeration DELEGATE_LOCAL = new RuleDelegationStrategyEnumeration(_DELEGATE_LOCAL);
	public static RuleDelegationStrategyEnumeration DELEGATE_DOWN = new RuleDelegationStrategyEnumeration(_DELEGATE_DOWN);
	public static RuleDelegationStrategyEnumeration DELEGATE_UP = new RuleDelegationStrategyEnumeration(_DELEGATE_UP);
	
	private RuleDelegationStrategyEnumeration(){}

	public RuleDelegationStrategyEnumeration(int no) {
		super(no);
	}
	
	public RuleDelegationStrategyEnumeration(String description) {
		super(description);
	}
	
	public String[] getDescriptions() {
		return descriptions;
	}
}
