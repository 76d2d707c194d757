// Stand-in for the SRS utility LoggerTemplate: writes messages through a component logger (LoggerI), each message
// passed through the template's message formatter first.
package za.co.garvevan.srs.util;

import org.apache.log4j.Level;

import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.common.logging.LoggerI;

public class LoggerTemplate {

	/** Turns a message into the text that is logged. */
	public interface MessageFormatter {
		String format(String message);
	}

	/** Puts the name of the current thread in front of the message. */
	public static final MessageFormatter THREAD_MESSAGE_FORMATTER = new MessageFormatter() {
		public String format(String message) {
			return "[" + Thread.currentThread().getName() + "] " + message;
		}
	};

	private LoggerI logger;
	private MessageFormatter messageFormatter;

	public LoggerTemplate(LoggerI logger) {
		this.logger = logger;
	}

	public void setMessageFormatter(MessageFormatter messageFormatter) {
		this.messageFormatter = messageFormatter;
	}

	public boolean isDebugEnabled() {
		return logger.getLogger().isEnabledFor(Level.DEBUG);
	}

	public void debug(HeaderVO header, String message) {
		logger.debug(header, format(message), null, 0);
	}

	/** Logs the error under the component's default header. */
	public void error(String message) {
		logger.error(null, format(message), null, 0);
	}

	private String format(String message) {
		return messageFormatter == null ? message : messageFormatter.format(message);
	}
}
