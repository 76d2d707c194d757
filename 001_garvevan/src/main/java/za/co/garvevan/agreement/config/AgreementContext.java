package za.co.garvevan.agreement.config;

import za.co.garvevan.common.context.ComponentContext;
import za.co.garvevan.common.context.ComponentContextI;

public class AgreementContext extends ComponentContext implements ComponentContextI {

	/**
	 * The resource bundle name.
	 */
	private String bundleName = "AgreementConfig";

	/**
	 * The 'singleton' instance of the AgreementContext.
	 */
	private static AgreementContext context = new AgreementContext();

	/**
	 * Returns the singleton AgreementContext.
	 * @return ComponentContextI
	 */
	public static ComponentContextI getAgreementContext() {
		return context;
	}

	/**
	 * Singleton.
	 */
	private AgreementContext() {

		super();

		// Installs agreement-specific factories into the base context. All five are set before the
		// singleton is published.
		setHomeMetaDataFactory(AgreementHomeMetaDataFactory.getInstance());
		setMessageContextFactory(AgreementMessageContextFactory.getInstance());
		setLoggerMetaDataFactory(AgreementLoggerMetadataFactory.getInstance());
		setParameterFactory(AgreementParameterFactory.getInstance());
		setLoggerFactory(AgreementLoggerFactory.getInstance());
	}

	/**
	 * Returns the resource bundle name.
	 */
	protected String getResourceBundleName() {
		return this.bundleName;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.common.context.ComponentContext#getDefaultLoggerName()
	 */
	public String getDefaultLoggerName() {
		// Logger name used when no specific logger is requested.
		return "exceptionLogger";
	}

}
