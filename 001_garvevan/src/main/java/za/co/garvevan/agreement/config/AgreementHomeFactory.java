/*
 * Looks up the EJB homes used by the agreement component, including shared type manager, category
 * manager and identity service homes, by turning a name constant from AgreementHomeMetaDataFactory
 * into HomeMetaData and passing it to the shared HomeFactory. Each public getter takes the same
 * path: getMetaData asks the metadata factory singleton for the entry, getHomeFactory supplies the
 * HomeFactory singleton, and the returned home is cast to the expected interface. A
 * ServiceNotFoundException from either step is wrapped by translateServiceNotFoundException into a
 * SystemException, which the getters throw without a throws clause, so it is unchecked. The
 * protected hooks let a subclass replace each lookup source.
 */
package za.co.garvevan.agreement.config;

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
import za.co.garvevan.domain.ejb.IdentityServiceHomeLocal;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

/**
 * 
 * The factory class:
 * 
 * - looks up the ejb homes of the agreement component and
 * - translates service not found exceptions into system exceptions
 * 
 */
public class AgreementHomeFactory {

	/**
	 * @pattern Singleton
	 */
	private static AgreementHomeFactory instance = new AgreementHomeFactory();

	/**
	 * The instance is built during class initialisation, so this never returns null, and it is
	 * always the base class even though the constructor allows subclasses.
	 */
	public static AgreementHomeFactory getInstance() {
		return instance;
	}

	// singleton constructor
	protected AgreementHomeFactory() {}

	/**
	 * Looks up the home of the agreement BPO.
	 *
	 * @return the AgreementBPOHome
	 */
	public AgreementBPOHome getAgreementBPOHome() {

		try {

			// Both getMetaData and getHome can raise ServiceNotFoundException. The cast assumes
			// that the entry stored under AGREEMENT_BPO describes an AgreementBPOHome; a
			// mismatched entry would surface as a ClassCastException, which is not translated.
			return (AgreementBPOHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.AGREEMENT_BPO));

		} catch (ServiceNotFoundException snfe) {

			// With AGREEMENT_BPO equal to "AgreementBPO", the wrapped exception carries the
			// message "AgreementBPO home not found. Check your LDAP configuration." and keeps snfe
			// as its cause.
			throw translateServiceNotFoundException("getAgreementBPOHome",
					AgreementHomeMetaDataFactory.AGREEMENT_BPO, snfe);
		}

	}

	/**
	 * Uses the same lookup, cast and translate pattern as getAgreementBPOHome, keyed by
	 * "AgreementManagerBPO"; every getter below varies only in its key and cast type.
	 */
	public AgreementManagerBPOHome getAgreementManagerBPOHome() {

		try {

			return (AgreementManagerBPOHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.AGREEMENT_MANAGER_BPO));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException("getAgreementManagerBPOHome",
					AgreementHomeMetaDataFactory.AGREEMENT_MANAGER_BPO, snfe);
		}

	}

	public AgreementDOLocalHome getAgreementDOLocalHome() {

		try {

			return (AgreementDOLocalHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.AGREEMENT_DO));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException("getAgreementDOLocalHome",
					AgreementHomeMetaDataFactory.AGREEMENT_DO, snfe);
		}

	}

	public SpecificationManagerBPOHome getSpecificationManagerBPOHome() {

		try {

			return (SpecificationManagerBPOHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.SPECIFICATION_MANAGER_BPO));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException(
					"getSpecificationManagerBPOHome", AgreementHomeMetaDataFactory.SPECIFICATION_MANAGER_BPO,
					snfe);
		}

	}

	public RequestDOLocalHome getRequestDOLocalHome() {

		try {

			return (RequestDOLocalHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.REQUEST_DO));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException("getRequestDOLocalHome",
					AgreementHomeMetaDataFactory.REQUEST_DO, snfe);
		}

	}

	public SpecManagerLocalHome getSpecManagerLocalHome() {

		try {

			return (SpecManagerLocalHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.SPEC_MANAGER));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException("getSpecManagerLocalHome",
					AgreementHomeMetaDataFactory.SPEC_MANAGER, snfe);
		}

	}

	public KindParserLocalHome getKindParserLocalHome() {

		try {

			return (KindParserLocalHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.KIND_PARSER));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException("getKindParserLocalHome",
					AgreementHomeMetaDataFactory.KIND_PARSER, snfe);
		}

	}

	public DataFactoryLocalHome getDataFactoryLocalHome() {

		try {

			return (DataFactoryLocalHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.DATA_FACTORY));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException("getDataFactoryLocalHome",
					AgreementHomeMetaDataFactory.DATA_FACTORY, snfe);
		}

	}

	public AgreementIntegrationProxyLocalHome getAgreementIntegrationProxyLocalHome() {

		try {

			return (AgreementIntegrationProxyLocalHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.AGREEMENT_INTEGRATION_PROXY));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException(
					"getAgreementIntegrationProxyLocalHome",
					AgreementHomeMetaDataFactory.AGREEMENT_INTEGRATION_PROXY, snfe);
		}

	}

	/**
	 * The type manager home belongs to a common package, yet it is still resolved through the
	 * agreement metadata factory, so its entry must exist in the agreement component's context.
	 */
	public TypeManagerInterfaceBPOHome getTypeManagerInterfaceBPOHome() {

		try {

			return (TypeManagerInterfaceBPOHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.TYPE_MANAGER_INTERFACE_BPO));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException(
					"getTypeManagerInterfaceBPOHome", AgreementHomeMetaDataFactory.TYPE_MANAGER_INTERFACE_BPO,
					snfe);
		}

	}

	public CategoryManagerInterfaceBPOHome getCategoryManagerInterfaceBPOHome() {

		try {

			return (CategoryManagerInterfaceBPOHome) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.CATEGORY_MANAGER_INTERFACE_BPO));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException(
					"getCategoryManagerInterfaceBPOHome", AgreementHomeMetaDataFactory.CATEGORY_MANAGER_INTERFACE_BPO,
					snfe);
		}

	}

	/**
	 * Resolved under the key "IdentityService" and cast to the local identity service home
	 * interface.
	 */
	public IdentityServiceHomeLocal getIdentityServiceHomeLocal() {

		try {

			return (IdentityServiceHomeLocal) getHomeFactory().getHome(
					getMetaData(AgreementHomeMetaDataFactory.IDENTITY_SERVICE));

		} catch (ServiceNotFoundException snfe) {

			throw translateServiceNotFoundException("getIdentityServiceHomeLocal",
					AgreementHomeMetaDataFactory.IDENTITY_SERVICE, snfe);
		}

	}

	/* look up the metadata of the named ejb home */
	protected HomeMetaData getMetaData(String ejbHomeName)
			throws ServiceNotFoundException {

		// The name is one of the constants, such as "AgreementBPO". Lookup failures propagate as
		// the declared ServiceNotFoundException for the calling getter to translate.
		return getAgreementHomeMetaDataFactory().getMetaData(ejbHomeName);
	}

	/* get the agreement home metadata factory singleton instance */
	protected AgreementHomeMetaDataFactory getAgreementHomeMetaDataFactory() {

		// The cast is needed because getInstance is typed as HomeMetaDataFactoryI; it succeeds
		// because that getInstance only ever creates an AgreementHomeMetaDataFactory.
		return (AgreementHomeMetaDataFactory) AgreementHomeMetaDataFactory
				.getInstance();

	}

	protected HomeFactory getHomeFactory() {

		// Returns the shared HomeFactory singleton; a subclass can override this to supply a
		// different home source.
		return HomeFactory.getInstance();
	}

	/*
	 * Translate the exception we get from HomeFactory to a service
	 * specific exception
	 */
	protected SystemException translateServiceNotFoundException(String task,
			String ejbHomeName, ServiceNotFoundException snfe) {

		// ExceptionUtils.add builds an exception of the given class with snfe as its cause, the
		// message, code -1 and ERROR severity. The cast relies on add returning an instance of the
		// class it is passed.
		return (ServiceNotAvailableChainedException) ExceptionUtils
				.getInstance()
				.add(
						snfe,
						ejbHomeName
								+ " home not found. Check your LDAP configuration.",
						-1, ExceptionUtils.ERROR,
						ServiceNotAvailableChainedException.class);
	}

}
