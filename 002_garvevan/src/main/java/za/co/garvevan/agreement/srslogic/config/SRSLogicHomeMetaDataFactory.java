/*
 * Holds the names under which home metadata is looked up and provides the one metadata factory
 * that serves them. The lookup itself is inherited from AbstractHomeMetaDataFactory; this class
 * adds only getComponentContext, which binds the lookups to the SRS logic component's context.
 * SRSLogicHomeFactory passes these constants to getMetaData to find each home.
 */
package za.co.garvevan.agreement.srslogic.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.home.AbstractHomeMetaDataFactory;
import za.co.garvevan.common.factory.home.HomeMetaDataFactoryI;

public class SRSLogicHomeMetaDataFactory extends AbstractHomeMetaDataFactory implements HomeMetaDataFactoryI
{

    /**
     * The lookup sees only the string value, not the field name, so changing a value changes which
     * configured entry is used. The same "CompassGetAgreement" string is also declared separately
     * in SRSLogicMessageContextFactory.
     */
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
    public static String FTX_BPO = "FtxBPO";
    public static String FTX_MANAGER_BPO = "FtxManagerBPO";
    public static String MONEY_SCHEDULER_BPO = "MoneySchedulerBPO";
    public static String MONEY_PROVISION_BPO = "MoneyProvisionBPO";
    public static String ACCOUNT_BPO = "AccountBPO";
    public static String ACCOUNT_MANAGER_BPO = "AccountManagerBPO";
    public static String PARTY_INTERFACE = "PartyInterface";
    public static String PARTY_ROLE_MANAGER = "PartyRoleManager";
    public static String PARTY_MANAGER = "PartyManager";
    public static String ROLE_PLAYER_MANAGER = "RolePlayerManager";
    public static String CONTACT_POINT_MANAGER = "ContactPointManager";

    private static SRSLogicHomeMetaDataFactory instance = null;

    /**
     * Constructor method for the SRSLogicHomeMetaDataFactory.
     */
    private SRSLogicHomeMetaDataFactory()
    {
        // do nothing implementation
    }

    /**
     * The return type is the interface, so a caller that needs this class, as SRSLogicHomeFactory
     * does, has to cast the result.
     */
    public static HomeMetaDataFactoryI getInstance()
    {
        // The instance is created on the first call and the same object is returned on every later
        // call.
        if (instance == null)
        {
            instance = new SRSLogicHomeMetaDataFactory();
        }
        return instance;
    }

    /**
     * The inherited lookup resolves names against the context returned here.
     */
    protected ComponentContextI getComponentContext() {
        return SRSLogicContext.getSRSLogicContext();
    }


}
