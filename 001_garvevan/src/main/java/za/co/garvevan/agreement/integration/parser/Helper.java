/*
 * Shared string constants: two parser option values and two file-kind keys.
 */
package za.co.garvevan.agreement.integration.parser;

public interface Helper {

	public static final String PARSER_DROPDOWN = "dropdown";
	public static final String PARSER_RADIO = "radio";
	
	public static final String ACTUAL_FILE = "actual_file";
	public static final String SPEC_FILE = "spec_file";
	
}//end Helper
