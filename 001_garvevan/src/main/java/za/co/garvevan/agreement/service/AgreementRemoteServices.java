package za.co.garvevan.agreement.service;

import za.co.garvevan.agreement.process.AgreementBPOHome;
import za.co.garvevan.agreement.process.AgreementManagerBPOHome;
import za.co.garvevan.agreement.process.SpecificationManagerBPOHome;
import za.co.garvevan.common.helper.Enumeration;

/**
 * Description: Contains the constants that are used in Agreement Engine to get Agreement Remote Services 
 * 				(Used in RemoteServiceLocator) 
 */

public class AgreementRemoteServices extends Enumeration {

	/**
	 * Each index selects the same position in descriptions and remoteHomes; both arrays must stay
	 * in the same order.
	 */
	public static int _AGREEMENT_MANAGER_BPO = 0;
	public static int _AGREEMENT_BPO = 1;
	public static int _SPECIFICATION_MANAGER_BPO = 2;
	/**
	 * These are looked up as given, with no java:comp/env/ prefix, on the naming service chosen by
	 * RemoteServiceLocator.
	 */
	private static String[] descriptions =
		{
			"ejb/za/co/garvevan/agreement/process/AgreementManagerBPO",
			"ejb/za/co/garvevan/agreement/process/AgreementBPO",
			"ejb/za/co/garvevan/agreement/process/SpecificationManagerBPO" };
	private static Class[] remoteHomes =
		{
			AgreementManagerBPOHome.class,
			AgreementBPOHome.class,
			SpecificationManagerBPOHome.class };
	/**
	 * Constants that are used in RemoteServiceLocator to access Agreement Engine Remote Services
	 */
	public static AgreementRemoteServices AGREEMENT_MANAGER_BPO =
		new AgreementRemoteServices(_AGREEMENT_MANAGER_BPO);
	public static AgreementRemoteServices AGREEMENT_BPO =
		new AgreementRemoteServices(_AGREEMENT_BPO);
	public static AgreementRemoteServices SPECIFICATION_MANAGER_BPO =
		new AgreementRemoteServices(_SPECIFICATION_MANAGER_BPO);
	private AgreementRemoteServices() {
	}
	/**
	 * Constructor
	 * @param no 0 based index of the constant within the class
	 */
	public AgreementRemoteServices(int no) {
		super(no);
	}
	/**
	 * Constructor
	 * @param description the human-readable description of this Enumeration element
	 */
	public AgreementRemoteServices(String description) {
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
	/**
	 * Gets The Remote Home Interface for this Bean
	 * @return java.lang.Class The Remote Home Interface for this Bean
	 */
	public Class getRemoteHome() {
		// The class returned here is the target type for PortableRemoteObject.narrow in
		// RemoteServiceLocator.
		return remoteHomes[this.getValue()];
	}
}
