/*
 * Gives a component its configuration. String properties are read from a resource bundle whose
 * base name the subclass supplies. Lookups of home metadata, message contexts, parameters and
 * loggers are each passed straight to a factory held in a field. The factories start as null and
 * are installed only through the protected setters, so a subclass must set each factory before the
 * matching lookup is called. The default logger and the default header are built from the other
 * methods rather than from separate state.
 */
package za.co.garvevan.common.context;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeMetaData;
import za.co.garvevan.common.factory.home.HomeMetaDataFactoryI;
import za.co.garvevan.common.factory.integration.MessageContextFactoryI;
import za.co.garvevan.common.factory.logging.LoggerFactoryI;
import za.co.garvevan.common.factory.logging.LoggerMetaDataFactoryI;
import za.co.garvevan.common.factory.parameter.ParameterFactoryI;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.common.logging.LoggerI;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Base of the component contexts: a subclass names its resource bundle and installs its
 * factories; the lookups are handed to them.
 */
public abstract class ComponentContext implements ComponentContextI {

	/** Key of the component's name in the bundle. */
	public static final String COMPONENT_NAME = "ComponentName";

	/**
	 * Null until setHomeMetaDataFactory is called; getHomeMetaData uses it without a null check.
	 */
	private HomeMetaDataFactoryI homeMetaDataFactory;

	private MessageContextFactoryI messageContextFactory;

	private LoggerMetaDataFactoryI loggerMetaDataFactory;

	private ParameterFactoryI parameterFactory;

	private LoggerFactoryI loggerFactory;

	protected ComponentContext() {
	}

	/** @return the base name of the component's properties bundle */
	protected abstract String getResourceBundleName();

	public String getProperty(String key) {
		try {
			// The bundle is looked up on each call and the value is trimmed, so a line such as
			// "ComponentName= Party " yields "Party". A missing bundle and a missing key both
			// raise MissingResourceException.
			return ResourceBundle.getBundle(getResourceBundleName()).getString(key).trim();
		} catch (MissingResourceException e) {
			// Absence is reported as null instead of an exception, so callers such as
			// getDefaultHeaderVO may pass null on.
			return null;
		}
	}

	public HomeMetaData getHomeMetaData(String name) throws ServiceNotFoundException {
		return homeMetaDataFactory.getMetaData(name);
	}

	public MessageContext getMessageContext(String name) throws ServiceNotFoundException {
		return messageContextFactory.getMessageContext(name);
	}

	public String getParameter(String name) {
		return parameterFactory.getParameter(name);
	}

	public LoggerMetaDataFactoryI getLoggerMetaDataFactory() {
		return loggerMetaDataFactory;
	}

	public LoggerI getLogger(String name) {
		return loggerFactory.getLogger(name);
	}

	public LoggerI getDefaultLogger() {
		// Goes through getLogger with whatever name getDefaultLoggerName returns, so a subclass
		// that overrides the name also changes the default logger.
		return getLogger(getDefaultLoggerName());
	}

	public String getDefaultLoggerName() {
		return "defaultLogger";
	}

	public HeaderVO getDefaultHeaderVO() {
		HeaderVO header = new HeaderVO();
		// The application id is null when the bundle has no ComponentName key.
		header.setApplicationId(getProperty(COMPONENT_NAME));
		return header;
	}

	protected void setHomeMetaDataFactory(HomeMetaDataFactoryI homeMetaDataFactory) {
		this.homeMetaDataFactory = homeMetaDataFactory;
	}

	protected void setMessageContextFactory(MessageContextFactoryI messageContextFactory) {
		this.messageContextFactory = messageContextFactory;
	}

	protected void setLoggerMetaDataFactory(LoggerMetaDataFactoryI loggerMetaDataFactory) {
		this.loggerMetaDataFactory = loggerMetaDataFactory;
	}

	protected void setParameterFactory(ParameterFactoryI parameterFactory) {
		this.parameterFactory = parameterFactory;
	}

	protected void setLoggerFactory(LoggerFactoryI loggerFactory) {
		this.loggerFactory = loggerFactory;
	}
}
