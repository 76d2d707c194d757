package za.co.garvevan.agreement.service;

import za.co.garvevan.agreement.datafactory.DataFactoryLocal;
import za.co.garvevan.agreement.datafactory.DataFactoryLocalHome;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.helper.SpecManagerLocalHome;
import za.co.garvevan.agreement.integration.AgreementIntegrationProxy;
import za.co.garvevan.agreement.integration.AgreementIntegrationProxyLocalHome;
import za.co.garvevan.agreement.integration.parser.KindParser;
import za.co.garvevan.agreement.integration.parser.KindParserLocalHome;
import za.co.garvevan.common.helper.Enumeration;

/**
 * Description: The Service class that contains the human readable description
 * 				of Local Services that are created using LocalServiceLocator class and used 
 * 				through the Agreement Engine
 */

public class AgreementLocalServices extends Enumeration {
	/**
	 * Each index selects the same position in descriptions, globalJNDI and localHomes, so a new
	 * service needs an entry at that index in all three.
	 */
	public static int _SPEC_MANAGER = 0;
	public static int _AGREEMENT = 1;
	public static int _REQUEST = 2;
	public static int _KIND_PARSER = 3;
	public static int _AGREEMENT_INTEGRATION_PROXY = 4;
	public static int _DATA_FACTORY = 5;
	private static String[] descriptions =
		{
			"ejb/local/SpecManager",
			"ejb/local/AgreementDO",
			"ejb/local/RequestDO",
			"ejb/local/KindParser",
			"ejb/local/AgreementIntegrationProxy",
			"ejb/local/DataFactory" };
	/**
	 * The global JNDI references to the local services
	 */
	private static String[] globalJNDI =
		{
			"ejblocal:ejb/za/co/garvevan/agreement/domain/spec/helper/SpecManager",
			"ejblocal:ejb/za/co/garvevan/agreement/domain/actual/AgreementDO",
			"ejblocal:ejb/za/co/garvevan/agreement/domain/actual/RequestDO",
			"ejblocal:ejb/za/co/garvevan/agreement/integration/parser/KindParser",
			"ejblocal:ejb/za/co/garvevan/agreement/integration/AgreementIntegrationProxy",
			"ejblocal:ejb/za/co/garvevan/agreement/datafactory/DataFactory"};
	/**
	 * The Local EJB LocalHome Interface for this service
	 */
	private static Class[] localHomes =
		{
			SpecManagerLocalHome.class,
			AgreementDOLocalHome.class,
			RequestDOLocalHome.class,
			KindParserLocalHome.class,
			AgreementIntegrationProxyLocalHome.class,
			DataFactoryLocalHome.class };
	/**
	 * The Local Interface for this service
	 */
	private static Class[] locals =
		{
			SpecManager.class,
			AgreementDO.class,
			RequestDO.class,
			KindParser.class,
			AgreementIntegrationProxy.class,
			DataFactoryLocal.class};
	/**
	 * Human readable names for Agreement local services
	 */
	public static AgreementLocalServices SPEC_MANAGER =
		new AgreementLocalServices(_SPEC_MANAGER);
	public static AgreementLocalServices AGREEMENT = new AgreementLocalServices(_AGREEMENT);
	public static AgreementLocalServices REQUEST = new AgreementLocalServices(_REQUEST);
	public static AgreementLocalServices KIND_PARSER =
		new AgreementLocalServices(_KIND_PARSER);
	public static AgreementLocalServices AGREEMENT_INTEGRATION_PROXY =
		new AgreementLocalServices(_AGREEMENT_INTEGRATION_PROXY);
	public static AgreementLocalServices DATA_FACTORY =
		new AgreementLocalServices(_DATA_FACTORY);
	private AgreementLocalServices() {
	}
	/**
	 * Constructor
	 * @param no 0 based index of the constant within the class
	 */
	public AgreementLocalServices(int no) {
		super(no);
	}
	/**
	 * Constructor
	 * @param description the human-readable description of this Enumeration element
	 */
	public AgreementLocalServices(String description) {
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
	 * @return String that is a printable representation of this element
	 */
	@Override
	public String toString() {
		return getDescription();
	}
	/**
	 * Returns the Global JNDI Reference to the Local Service that this class represents
	 * 
	 * @return java.lang.String The Global JNDI Reference to the Local Service that this class represents
	 */
	public String getGlobalJNDI() {
		return globalJNDI[this.getValue()];
	}

	/**
	 * Returns the LocalHome class at this element's index; it is also used in the lookup failure
	 * log message.
	 */
	public Class getLocalHome() {
		return localHomes[this.getValue()];
	}
	/**
	 * Returns The EJB Local Interface Reference to the Local Service that this class represents
	 * 
	 * @return java.lang.Class The EJB Local Interface Reference to the Local Service that this class represents
	 */
	public Class getLocalInterface() {
		return locals[this.getValue()];
	}
}
