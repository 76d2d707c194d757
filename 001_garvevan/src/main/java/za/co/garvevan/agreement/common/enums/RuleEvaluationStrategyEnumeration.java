/*
 * Two rule evaluation strategies, lazy (code 0) and all (code 1), with descriptions at matching
 * indexes and a shared instance for each. The private empty constructor leaves callers the int and
 * String constructors, both passed to the base class.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class RuleEvaluationStrategyEnumeration extends Enumeration {

	//The integers:
	public static int _EVALUATE_LAZY = 0;
	public static int _EVALUATE_ALL  = 1;
	
	private static String[] descriptions = { "LAZY",
											 "ALL"};
	
	//The enums:
	public static RuleEvaluationStrategyEnumeration EVALUATE_LAZY = new RuleEvaluationStrategyEnumeration(_EVALUATE_LAZY);
	public static RuleEvaluationStrategyEnumeration EVALUATE_ALL = new RuleEvaluationStrategyEnumeration(_EVALUATE_ALL);
	
	private RuleEvaluationStrategyEnumeration(){}

	public RuleEvaluationStrategyEnumeration(int no) {
		super(no);
	}
	
	public RuleEvaluationStrategyEnumeration(String description) {
		super(description);
	}
	
	public String[] getDescriptions() {
		return descriptions;
	}
}
