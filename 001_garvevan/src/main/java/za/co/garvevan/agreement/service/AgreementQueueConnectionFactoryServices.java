package za.co.garvevan.agreement.service;

import za.co.garvevan.common.helper.Enumeration;

public class AgreementQueueConnectionFactoryServices extends Enumeration{

	/**
	 * The single index 0 matches the one entry in descriptions.
	 */
	public static int __AGMT_Q_CONN_FACTORY = 0;
	/**
	 * Names are resolved under java:comp/env/ by MessageServiceLocator and cached by this string.
	 */
	private static String [] descriptions = {
			"jms/IAAQCF"
	};
	/**
	 * AGREEMENT Message Services
	 */
	public static AgreementQueueConnectionFactoryServices AGMT_Q_CONN_FACTORY = new  AgreementQueueConnectionFactoryServices(__AGMT_Q_CONN_FACTORY);


	private AgreementQueueConnectionFactoryServices() {}

	/**
	* Constructor
	* @param no 0 based index of the constant within the class
	*/
	public AgreementQueueConnectionFactoryServices(int no) {
		super(no);
	}
	/**
	* Constructor
	* @param description the human-readable description of this Enumeration element
	*/
	public AgreementQueueConnectionFactoryServices(String description) {
		super(description);
	}
	/**
	* Gets an array of Strings containing human-readable descriptions for all elements
	* in this Enumeration.
	* @return the String[] of descriptions in this Enumeration.
	*/
	public String[] getDescriptions() {
		return descriptions;
	}
	/**
	 * Returns the description of this Enumeration element
	 * @return java.lang.String the description of this Enumeration element
	 */
	@Override
	public String toString() {
		return getDescription();
	}


}
