package za.co.garvevan.common.context;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeMetaData;
import za.co.garvevan.common.factory.logging.LoggerMetaDataFactoryI;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.common.logging.LoggerI;
import za.co.garvevan.integration.context.MessageContext;

/**
 * The configuration of a component: its properties bundle and the factories that turn it into
 * home metadata, message contexts, parameters and loggers.
 */
public interface ComponentContextI {

	/** @return the value of the key in the component's bundle, or null when there is none */
	String getProperty(String key);

	/**
	 * Both lookups by name declare ServiceNotFoundException, so callers must handle a name with
	 * nothing registered under it.
	 */
	HomeMetaData getHomeMetaData(String name) throws ServiceNotFoundException;

	MessageContext getMessageContext(String name) throws ServiceNotFoundException;

	String getParameter(String name);

	LoggerMetaDataFactoryI getLoggerMetaDataFactory();

	/**
	 * Unlike the home and message context lookups, the logger and parameter lookups declare no
	 * checked exception.
	 */
	LoggerI getLogger(String name);

	LoggerI getDefaultLogger();

	String getDefaultLoggerName();

	/** @return a new header naming this component, for the caller to complete */
	HeaderVO getDefaultHeaderVO();
}
