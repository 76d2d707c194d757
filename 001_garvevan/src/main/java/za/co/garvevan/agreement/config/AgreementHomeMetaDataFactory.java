/*
 * Holds the lookup names of the EJB homes and services used by the agreement component, along with
 * a lazily created singleton metadata factory. Its inherited lookup resolves those names against
 * the agreement component's context, which it reaches through getComponentContext.
 */
package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.home.AbstractHomeMetaDataFactory;
import za.co.garvevan.common.factory.home.HomeMetaDataFactoryI;

public class AgreementHomeMetaDataFactory extends AbstractHomeMetaDataFactory
        implements HomeMetaDataFactoryI {

    /**
     * These values are the keys under which the home metadata is looked up; AgreementHomeFactory
     * passes them to getMetaData.
     */
    public static String IDENTITY_SERVICE = "IdentityService";
    public static String COMPASS_GET_AGREEMENT = "CompassGetAgreement";

    public static String AGREEMENT_DO = "AgreementDO";
    public static String REQUEST_DO = "RequestDO";
    public static String AGREEMENT_INTEGRATION_PROXY = "AgreementIntegrationProxy";
    public static String DATA_FACTORY = "DataFactory";
    public static String KIND_PARSER = "KindParser";
    public static String SPEC_MANAGER = "SpecManager";
    public static String AGREEMENT_BPO = "AgreementBPO";
	public static String AGREEMENT_MANAGER_BPO = "AgreementManagerBPO";
    public static String SPECIFICATION_MANAGER_BPO = "SpecificationManagerBPO";
    public static String RATING_BPO = "RatingBPO";
    public static String TYPE_MANAGER_INTERFACE_BPO = "TypeManagerInterfaceBPO";
    public static String CATEGORY_MANAGER_INTERFACE_BPO = "CategoryManagerInterfaceBPO";

    /**
     * Stays null until the first getInstance call.
     */
    private static AgreementHomeMetaDataFactory instance = null;

    // private constructor of singleton.
    private AgreementHomeMetaDataFactory() {

    }

    /** @pattern Singleton */
    public static HomeMetaDataFactoryI getInstance() {

        if (instance == null) {

            // Created on the first call; every later call returns this same instance.
            instance = new AgreementHomeMetaDataFactory();
        }
        return instance;
    }

    /**
     * Binds the inherited metadata lookups to the agreement component's configuration.
     */
    protected ComponentContextI getComponentContext() {

        return AgreementContext.getAgreementContext();
    }

}
