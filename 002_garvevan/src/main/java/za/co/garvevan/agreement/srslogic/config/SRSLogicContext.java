package za.co.garvevan.agreement.srslogic.config;

import za.co.garvevan.common.context.ComponentContext;
import za.co.garvevan.common.context.ComponentContextI;

/**
 * Component context of the plug-in logic: its configuration is the SRSLogicConfig bundle.
 */
public class SRSLogicContext extends ComponentContext implements ComponentContextI {

	/**
	 * The resource bundle name.
	 */
	private String bundleName = "SRSLogicConfig";

	/**
	 * The 'singleton' instance of the SRSLogicContext.
	 */
	private static SRSLogicContext context = new SRSLogicContext();

	/**
	 * Returns the singleton SRSLogicContext.
	 * @return ComponentContextI
	 */
	public static ComponentContextI getSRSLogicContext() {
		// Created when the class loads, so every caller shares the one context.
		return context;
	}

	/**
	 * Singleton.
	 */
	private SRSLogicContext() {

		super();

		// The factories are set in the constructor, so the context is fully configured before
		// getSRSLogicContext can hand it out.
		setHomeMetaDataFactory(SRSLogicHomeMetaDataFactory.getInstance());
		setMessageContextFactory(SRSLogicMessageContextFactory.getInstance());
		setLoggerMetaDataFactory(SRSLogicLoggerMetadataFactory.getInstance());
		setParameterFactory(SRSLogicParameterFactory.getInstance());
		setLoggerFactory(SRSLogicLoggerFactory.getInstance());
	}

	/**
	 * Returns the resource bundle name.
	 */
	protected String getResourceBundleName() {
		return this.bundleName;
	}

	/**
	 * Logger name used when no specific logger is requested.
	 */
	public String getDefaultLoggerName() {
		// Fixed name; the bundle does not change it.
		return "exceptionLogger";
	}

}
