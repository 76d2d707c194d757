/*
 * Fixed set of external data sources: each int code is paired with a display description and a
 * command string. Both arrays are indexed by that code, so their entry order must stay in step
 * with the underscore constants.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class ExternalDataSourceEnumeration extends Enumeration {

	//The integers:
	public static int _LOCAL			= 0;
	public static int _COMM_CALC 		= 1;
	public static int _COMPASS 			= 2;
	
	private static String[] descriptions = {"Local",
											"CommCalc",
											"Compass"};
	
	private static String[] command = { "",
										"CommCalcGetAgreement",
										"CompassGetAgreement"};
	
	//The enums:
	public static ExternalDataSourceEnumeration LOCAL = new ExternalDataSourceEnumeration(_LOCAL);
	public static ExternalDataSourceEnumeration COMM_CALC = new ExternalDataSourceEnumeration(_COMM_CALC);
	public static ExternalDataSourceEnumeration COMPASS = new ExternalDataSourceEnumeration(_COMPASS);
	
	private ExternalDataSourceEnumeration(){}
	
	public ExternalDataSourceEnumeration(int no) {
		super(no);
	}

	public ExternalDataSourceEnumeration(String description) {
		super(description);
	}
	
	public String[] getDescriptions() {
		return descriptions;
	}
	
	/**
	 * Looks up the command by this instance's value. A value of 2, the code given to COMPASS,
	 * yields "CompassGetAgreement", and 0 yields the empty string. A value outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getCommand() {
		return command[getValue()];
	}
	

}
