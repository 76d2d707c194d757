package za.co.garvevan.common.factory.logging;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Reads logger metadata from the component's bundle: logger.NAME.class and logger.NAME.category
 * (the logger's name when no category is given).
 */
public abstract class AbstractLoggerMetaDataFactory implements LoggerMetaDataFactoryI {

	protected abstract ComponentContextI getComponentContext();

	public String getLoggerClassName(String loggerName) {
		String className = getComponentContext().getProperty("logger." + loggerName + ".class");
		// Without a class there is no logger to build, so this fails here instead of returning
		// null.
		if (className == null) {
			throw new IllegalArgumentException("No logger " + loggerName + " configured");
		}
		return className;
	}

	public String getCategory(String loggerName) {
		String category = getComponentContext().getProperty("logger." + loggerName + ".category");
		// Example: logger "audit" with no category key writes to the log4j category "audit".
		return category == null ? loggerName : category;
	}
}
