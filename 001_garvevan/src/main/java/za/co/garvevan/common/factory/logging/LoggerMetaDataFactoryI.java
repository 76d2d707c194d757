package za.co.garvevan.common.factory.logging;

/**
 * Gives the metadata of a component's loggers by logger name.
 */
public interface LoggerMetaDataFactoryI {

	/** @return the LoggerI class that implements the logger */
	String getLoggerClassName(String loggerName);

	/** @return the log4j category the logger writes to */
	String getCategory(String loggerName);
}
