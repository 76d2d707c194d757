/*
 * Lists three persistence strategies, described as internal, external and mixed, as int codes with
 * matching descriptions and one shared instance per code. The no-argument constructor is private,
 * so callers must supply a code or a description.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class PersistenceStrategyEnumeration extends Enumeration {

//The integers:
	public static int _ALL_INTERNAL 					= 0;
	public static int _ALL_EXTERNAL	 				= 1;
	public static int _MIXED 							= 2;
	
	/**
	 * Position n holds the text for code n, so reordering one list without the other mismatches
	 * the labels.
	 */
	private static String[] descriptions = {"Internal",
		"External",
		"Mixed"};
	
	
	//The enums:
	public static PersistenceStrategyEnumeration ALL_INTERNAL = new PersistenceStrategyEnumeration(_ALL_INTERNAL);
	public static PersistenceStrategyEnumeration ALL_EXTERNAL = new PersistenceStrategyEnumeration(_ALL_EXTERNAL);
	public static PersistenceStrategyEnumeration MIXED = new PersistenceStrategyEnumeration(_MIXED);
	
	private PersistenceStrategyEnumeration(){}

	public PersistenceStrategyEnumeration(int no) {
		super(no);
	}

	public PersistenceStrategyEnumeration(String description) {
		super(description);
	}
	
	public String[] getDescriptions() {
		return descriptions;
	}
}
