package za.co.garvevan.agreement.service;

import za.co.garvevan.common.helper.Enumeration;

public class AgreementQueueServices extends Enumeration{

	/**
	 * Request and response queues use indices 0 and 1, which match the descriptions order.
	 */
	public static int _GET_AGMT_REQUEST_Q = 0;
	public static int _GET_AGMT_RESPONSE_Q = 1;
	/**
	 * Each description is appended to java:comp/env/ for the lookup and is also the cache key in
	 * MessageServiceLocator.
	 */
	private static String [] descriptions = {
			"jms/req/getAgreementQ",
			"jms/res/getAgreementQ"
	};


	public static AgreementQueueServices GET_AGMT_REQUEST_Q = new AgreementQueueServices(_GET_AGMT_REQUEST_Q);
	public static AgreementQueueServices GET_AGMT_RESPONSE_Q = new AgreementQueueServices(_GET_AGMT_RESPONSE_Q);

	private AgreementQueueServices() {}

	/**
	* Constructor
	* @param no 0 based index of the constant within the class
	*/
	public AgreementQueueServices(int no) {
		super(no);
	}
	/**
	* Constructor
	* @param description the human-readable description of this Enumeration element
	*/
	public AgreementQueueServices(String description) {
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
