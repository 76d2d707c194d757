package za.co.garvevan.common.logging;

import org.apache.log4j.Logger;

/**
 * A component logger: each entry has a header (who, where), the message, an optional body
 * context and a message level.
 */
public interface LoggerI {

	/**
	 * In AbstractLogger, a null bodyContext and a messageLevel of 0 are left out of the entry.
	 */
	void debug(HeaderVO header, String message, String bodyContext, int messageLevel);

	void info(HeaderVO header, String message, String bodyContext, int messageLevel);

	void warning(HeaderVO header, String message, String bodyContext, int messageLevel);

	void error(HeaderVO header, String message, String bodyContext, int messageLevel);

	void fatal(HeaderVO header, String message, String bodyContext, int messageLevel);

	/**
	 * Audit and transaction have no log4j level of their own; AbstractLogger writes them at INFO
	 * with a prefix.
	 */
	void audit(HeaderVO header, String message, String bodyContext, int messageLevel);

	void transaction(HeaderVO header, String message, String bodyContext, int messageLevel);

	/** @return the log4j logger written to */
	Logger getLogger();
}
