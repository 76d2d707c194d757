/*
 * Declares string constants; as interface fields they are implicitly public, static and final.
 */
package za.co.garvevan.spec.integration.parser;

/**
 * Contains all attributes that are expected from the 
 * specification file. 
 */
public interface SpecAttributes {

	public static final String SPEC = "spec";
	public static final String PRODUCT = "product";
	public static final String ALL_ROLE_SPECS = "allRoleSpecs";
	/**
	 * String comparison in Java is case-sensitive, so this capitalised value matches "Calculation"
	 * but not "calculation".
	 */
	public static final String CALCULATION = "Calculation";
	public static final String ID = "id";
	public static final String KIND = "kind";
	public static final String DESCRIPTION = "description";
	public static final String CLASS_NAME = "className";
	public static final String PROPERTY = "property";
}
