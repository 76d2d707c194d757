package za.co.garvevan.common.factory.logging;

import za.co.garvevan.common.logging.LoggerI;

/**
 * Gives a component's loggers: the default one or one by name.
 */
public interface LoggerFactoryI {

	LoggerI getLogger();

	/**
	 * In AbstractLoggerFactory, the same name always returns one shared instance.
	 */
	LoggerI getLogger(String name);
}
