/*
 * Looks up the home interfaces of the agreement components by name and returns each one already
 * cast to its home type. Each getter passes a name constant to the metadata factory to get a
 * HomeMetaData, hands it to the shared HomeFactory, and casts the result. If either lookup raises
 * ServiceNotFoundException, it becomes an unchecked ServiceNotAvailableChainedException whose
 * message names the missing home. The constructor and the hooks for the metadata factory, the home
 * factory and the translation are protected, so a subclass can replace the lookup sources or the
 * error handling.
 */
package za.co.garvevan.agreement.srslogic.config;

import za.co.garvevan.agreement.datafactory.DataFactoryLocalHome;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.domain.spec.helper.SpecManagerLocalHome;
import za.co.garvevan.agreement.integration.AgreementIntegrationProxyLocalHome;
import za.co.garvevan.agreement.integration.parser.KindParserLocalHome;
import za.co.garvevan.agreement.process.AgreementBPOHome;
import za.co.garvevan.agreement.process.AgreementManagerBPOHome;
import za.co.garvevan.agreement.process.SpecificationManagerBPOHome;
import za.co.garvevan.common.category.CategoryManagerInterfaceBPOHome;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeFactory;
import za.co.garvevan.common.factory.home.HomeMetaData;
import za.co.garvevan.common.type.TypeManagerInterfaceBPOHome;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

public class SRSLogicHomeFactory {

    /**
     * Created eagerly when the class loads, so getInstance needs no null check and every call
     * returns this same object; a subclass instance made elsewhere is never returned here.
     */
    private static SRSLogicHomeFactory instance = new SRSLogicHomeFactory();

    public static SRSLogicHomeFactory getInstance() {
        return instance;
    }

    protected SRSLogicHomeFactory() {
    }

    /**
     * Every getter follows this shape: name constant, then metadata, then home, then cast. Only
     * ServiceNotFoundException is translated; if the registered home is of another type, the
     * cast's ClassCastException escapes unchanged.
     */
    public AgreementBPOHome getAgreementBPOHome() {
        try {
            // getMetaData runs first, so a name with no metadata fails before HomeFactory is asked
            // for anything.
            return (AgreementBPOHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.AGREEMENT_BPO));
        } catch (ServiceNotFoundException snfe) {
            // The translated exception is thrown here rather than inside the helper, so the
            // compiler sees that this branch ends without needing a return value.
            throw translateServiceNotFoundException("getAgreementBPOHome", SRSLogicHomeMetaDataFactory.AGREEMENT_BPO, snfe);
        }
    }

    public AgreementManagerBPOHome getAgreementManagerBPOHome() {
        try {
            return (AgreementManagerBPOHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.AGREEMENT_MANAGER_BPO));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getAgreementManagerBPOHome", SRSLogicHomeMetaDataFactory.AGREEMENT_MANAGER_BPO, snfe);
        }
    }

    public AgreementDOLocalHome getAgreementDOLocalHome() {
        try {
            return (AgreementDOLocalHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.AGREEMENT_DO));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getAgreementDOLocalHome", SRSLogicHomeMetaDataFactory.AGREEMENT_DO, snfe);
        }
    }

    public SpecificationManagerBPOHome getSpecificationManagerBPOHome() {
        try {
            return (SpecificationManagerBPOHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.SPECIFICATION_MANAGER_BPO));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getSpecificationManagerBPOHome", SRSLogicHomeMetaDataFactory.SPECIFICATION_MANAGER_BPO, snfe);
        }
    }

    public RequestDOLocalHome getRequestDOLocalHome() {
        try {
            return (RequestDOLocalHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.REQUEST_DO));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getRequestDOLocalHome", SRSLogicHomeMetaDataFactory.REQUEST_DO, snfe);
        }
    }

    public SpecManagerLocalHome getSpecManagerLocalHome() {
        try {
            return (SpecManagerLocalHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.SPEC_MANAGER));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getSpecManagerLocalHome", SRSLogicHomeMetaDataFactory.SPEC_MANAGER, snfe);
        }
    }

    public KindParserLocalHome getKindParserLocalHome() {
        try {
            return (KindParserLocalHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.KIND_PARSER));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getKindParserLocalHome", SRSLogicHomeMetaDataFactory.KIND_PARSER, snfe);
        }
    }

    public DataFactoryLocalHome getDataFactoryLocalHome() {
        try {
            return (DataFactoryLocalHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.DATA_FACTORY));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getDataFactoryLocalHome", SRSLogicHomeMetaDataFactory.DATA_FACTORY, snfe);
        }
    }

    public AgreementIntegrationProxyLocalHome getAgreementIntegrationProxyLocalHome() {
        try {
            return (AgreementIntegrationProxyLocalHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.AGREEMENT_INTEGRATION_PROXY));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getAgreementIntegrationProxyLocalHome", SRSLogicHomeMetaDataFactory.AGREEMENT_INTEGRATION_PROXY, snfe);
        }
    }

    public TypeManagerInterfaceBPOHome getTypeManagerInterfaceBPOHome() {
        try {
            return (TypeManagerInterfaceBPOHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.TYPE_MANAGER_INTERFACE_BPO));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getTypeManagerInterfaceBPOHome", SRSLogicHomeMetaDataFactory.TYPE_MANAGER_INTERFACE_BPO, snfe);
        }
    }

    public CategoryManagerInterfaceBPOHome getCategoryManagerInterfaceBPOHome() {
        try {
            return (CategoryManagerInterfaceBPOHome) getHomeFactory().getHome(
                    getMetaData(SRSLogicHomeMetaDataFactory.CATEGORY_MANAGER_INTERFACE_BPO));
        } catch (ServiceNotFoundException snfe) {
            throw translateServiceNotFoundException("getCategoryManagerInterfaceBPOHome", SRSLogicHomeMetaDataFactory.CATEGORY_MANAGER_INTERFACE_BPO, snfe);
        }
    }

    /**
     * Can raise ServiceNotFoundException, which each public getter catches and translates.
     */
    protected HomeMetaData getMetaData(String ejbHomeName) throws ServiceNotFoundException {
        return getSRSLogicHomeMetaDataFactory().getMetaData(ejbHomeName);
    }

    protected SRSLogicHomeMetaDataFactory getSRSLogicHomeMetaDataFactory() {
        // getInstance is declared to return the HomeMetaDataFactoryI interface, so this cast
        // recovers the concrete type that this hook's return type requires.
        return (SRSLogicHomeMetaDataFactory) SRSLogicHomeMetaDataFactory.getInstance();
    }

    /**
     * Every getter fetches the shared HomeFactory through this hook, so overriding it in a
     * subclass redirects all the lookups at once.
     */
    protected HomeFactory getHomeFactory() {
        return HomeFactory.getInstance();
    }

    /**
     * Builds the exception and returns it without throwing it; the message is formed from
     * ejbHomeName alone, for example "AgreementDO home not found. Check your LDAP configuration.".
     */
    protected SystemException translateServiceNotFoundException(String task, String ejbHomeName, ServiceNotFoundException snfe) {
        // The cast assumes add returns an instance of the class passed as its last argument; if it
        // returns anything else, a ClassCastException is raised in place of the chained exception.
        return (ServiceNotAvailableChainedException) ExceptionUtils.getInstance().add(
                snfe, ejbHomeName + " home not found. Check your LDAP configuration.", -1, ExceptionUtils.ERROR,
                ServiceNotAvailableChainedException.class);
    }

}
