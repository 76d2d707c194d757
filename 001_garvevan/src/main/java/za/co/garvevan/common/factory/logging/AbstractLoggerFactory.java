/*
 * Creates each named logger once by reflection, from the class that the logger metadata names. It
 * gives the logger its category when it is an AbstractLogger, and returns the cached instance on
 * later calls under the factory's lock.
 */
package za.co.garvevan.common.factory.logging;

import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.AbstractLogger;
import za.co.garvevan.common.logging.LoggerI;

/**
 * Builds each named logger once from the component's logger metadata (its class and log4j
 * category) and hands out that instance.
 */
public abstract class AbstractLoggerFactory implements LoggerFactoryI {

	private final Map loggers = new HashMap();

	protected abstract ComponentContextI getComponentContext();

	public synchronized LoggerI getLogger(String name) {
		LoggerI logger = (LoggerI) loggers.get(name);
		if (logger == null) {
			LoggerMetaDataFactoryI metaData = getComponentContext().getLoggerMetaDataFactory();
			String className = metaData.getLoggerClassName(name);
			try {
				// The class needs a public no-argument constructor. Any failure is rethrown as
				// IllegalStateException, and nothing is cached.
				logger = (LoggerI) Class.forName(className).getConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot build logger " + name + " of class " + className + ": " + e);
			}
			if (logger instanceof AbstractLogger) {
				((AbstractLogger) logger).setCategory(metaData.getCategory(name));
			}
			loggers.put(name, logger);
		}
		return logger;
	}
}
