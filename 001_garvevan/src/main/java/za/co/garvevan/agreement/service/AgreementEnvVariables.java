package za.co.garvevan.agreement.service;

import za.co.garvevan.common.helper.Enumeration;

/**
 * Description:this class used by the EnvVariableLocator class to ensure typeSafety
 * 			   when requesting items from JNDI Registry
 */

public class AgreementEnvVariables extends Enumeration {
	/**
	 * Each index must match the position of its JNDI name in descriptions; a new variable needs an
	 * index and a descriptions entry in the same order.
	 */
	public static int _AGMT_HOST = 0;
	public static int _AGMT_HOST_PORT = 1;
	public static int _PSD_XML = 2;
	public static int _SPEC_TEMP_DIR = 3;
	public static int _SPEC_OUTPUT_DIR = 4;
	private static String[] descriptions = {
		"AGMT_HOST",
		"AGMT_HOST_PORT",
		"file/PSDXML",
		"file/SpecTempDir",
		"file/SpecOutputDir"
	};
	/**
	 * Constant value and description used by EnvVariableLocator Class
	 */
	public static AgreementEnvVariables AGMT_HOST = new AgreementEnvVariables(_AGMT_HOST);
	public static AgreementEnvVariables AGMT_HOST_PORT =
		new AgreementEnvVariables(_AGMT_HOST_PORT);
	public static AgreementEnvVariables PSD_XML = new AgreementEnvVariables(_PSD_XML);
	public static AgreementEnvVariables SPEC_TEMP_DIR =
		new AgreementEnvVariables(_SPEC_TEMP_DIR);
	public static AgreementEnvVariables SPEC_OUTPUT_DIR =
		new AgreementEnvVariables(_SPEC_OUTPUT_DIR);

	/**
	 * The no-argument constructor is private, so every element must come from an index or a
	 * description.
	 */
	private AgreementEnvVariables() {
	}
	/**
	 * Constructor
	 * @param no 0 based index of the constant within the class
	 */
	public AgreementEnvVariables(int no) {
		super(no);
	}
	/**
	 * Constructor
	 * @param description the human-readable description of this Enumeration element
	 */
	public AgreementEnvVariables(String description) {
		super(description);
	}
	/**
	 * Gets an array of Strings containing human-readable descriptions for all elements
	 * in this Enumeration.
	 * @return the String[] of descriptions in this Enumeration.
	 */
	public String[] getDescriptions() {
		// The shared static array is returned itself, so a caller that writes into it changes the
		// names seen by every element.
		return descriptions;
	}
	/**
	 * Returns the description of this Enumeration element
	 * @return String that is a printable representation of this element
	 */
	@Override
	public String toString() {
		return getDescription();
	}

}
