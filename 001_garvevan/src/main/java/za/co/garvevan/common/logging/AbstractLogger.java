/*
 * Subclasses supply the component context. Each level method passes its log4j level and an
 * optional AUDIT or TRANSACTION prefix to one private log method. That method formats the entry
 * and writes it to the logger chosen by setCategory, or else by the runtime class.
 */
package za.co.garvevan.common.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Writes a component's log entries to its log4j category as "[header] message {body}"; audit
 * and transaction entries go out at INFO level. A missing header is the component's default one.
 */
public abstract class AbstractLogger implements LoggerI {

	private Logger logger;

	protected AbstractLogger() {
	}

	protected abstract ComponentContextI getComponentContext();

	public void setCategory(String category) {
		this.logger = Logger.getLogger(category);
	}

	public Logger getLogger() {
		// Without an earlier setCategory, the first call fixes the logger to the subclass's own
		// class category; a later setCategory still replaces it.
		if (logger == null) {
			logger = Logger.getLogger(getClass());
		}
		return logger;
	}

	public void debug(HeaderVO header, String message, String bodyContext, int messageLevel) {
		log(Level.DEBUG, null, header, message, bodyContext, messageLevel);
	}

	public void info(HeaderVO header, String message, String bodyContext, int messageLevel) {
		log(Level.INFO, null, header, message, bodyContext, messageLevel);
	}

	public void warning(HeaderVO header, String message, String bodyContext, int messageLevel) {
		log(Level.WARN, null, header, message, bodyContext, messageLevel);
	}

	public void error(HeaderVO header, String message, String bodyContext, int messageLevel) {
		log(Level.ERROR, null, header, message, bodyContext, messageLevel);
	}

	public void fatal(HeaderVO header, String message, String bodyContext, int messageLevel) {
		log(Level.FATAL, null, header, message, bodyContext, messageLevel);
	}

	public void audit(HeaderVO header, String message, String bodyContext, int messageLevel) {
		log(Level.INFO, "AUDIT ", header, message, bodyContext, messageLevel);
	}

	public void transaction(HeaderVO header, String message, String bodyContext, int messageLevel) {
		log(Level.INFO, "TRANSACTION ", header, message, bodyContext, messageLevel);
	}

	private void log(Level level, String kind, HeaderVO header, String message, String bodyContext, int messageLevel) {
		Logger log = getLogger();
		// Checking the level first skips the default-header lookup and the string building for
		// entries that would be dropped.
		if (!log.isEnabledFor(level)) {
			return;
		}
		if (header == null) {
			header = getComponentContext().getDefaultHeaderVO();
		}
		StringBuffer entry = new StringBuffer();
		if (kind != null) {
			entry.append(kind);
		}
		// Example: audit with message paid, body id=7 and level 2 writes "AUDIT [app/mod/comp
		// system=s user=u] paid {id=7} (level 2)". A level of 0 or a null body leaves its part
		// out.
		entry.append(header).append(' ').append(message);
		if (bodyContext != null) {
			entry.append(" {").append(bodyContext).append('}');
		}
		if (messageLevel != 0) {
			entry.append(" (level ").append(messageLevel).append(')');
		}
		log.log(level, entry.toString());
	}
}
