package za.co.garvevan.exceptions;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.common.logging.LoggerI;

/**
 * Builds and extends exception chains: add wraps a caught exception into (or adds a detail to) a
 * chained exception of the requested class, which the caller casts and throws.
 */
public class ExceptionUtils {

	/** Severities of a chain detail. */
	public static final int FATAL = 1;

	public static final int ERROR = 2;

	public static final int WARNING = 3;

	public static final int INFO = 4;

	private static final ExceptionUtils INSTANCE = new ExceptionUtils();

	protected ExceptionUtils() {
	}

	public static ExceptionUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns an exception of exceptionClass carrying the caught exception's chain plus a detail
	 * with the given message, code and severity. A caught exception that already is of that class
	 * gets the detail added and is returned itself.
	 */
	public <T extends Throwable> T add(Throwable caughtException, Object contextDependentMessage, int descriptionCodeID,
			int severityID, Class<T> exceptionClass) {
		String message = contextDependentMessage == null ? null : contextDependentMessage.toString();
		T result;
		// The caught exception is reused only when it is of the requested class and carries a
		// chain; otherwise a new exception wraps it.
		if (exceptionClass.isInstance(caughtException) && caughtException instanceof ExceptionI) {
			result = exceptionClass.cast(caughtException);
		} else {
			// Chained classes are built empty, so the message enters once, as a chain detail,
			// rather than also as the Throwable message.
			result = newInstance(exceptionClass, message);
		}
		if (result instanceof ExceptionI) {
			((ExceptionI) result).add(caughtException, message, descriptionCodeID, severityID);
		} else if (result.getCause() == null && caughtException != null) {
			// A plain exception got the message from its constructor and gets the caught exception
			// as cause unless one is already set.
			result.initCause(caughtException);
		}
		return result;
	}

	/**
	 * Like add, and logs the new detail to the component's default logger.
	 */
	public <T extends Throwable> T addAndLog(Throwable caughtException, String contextDependentMessage,
			int descriptionCodeID, int severityID, Class<T> exceptionClass, HeaderVO header,
			ComponentContextI componentContext) {
		T result = add(caughtException, contextDependentMessage, descriptionCodeID, severityID, exceptionClass);
		log(result, severityID, header, componentContext);
		return result;
	}

	/**
	 * Adds a detail for the caught exception to the owner's chain: a chain that is still empty
	 * first takes over the caught exception's own chain; the caught exception becomes the cause.
	 */
	void chain(ExceptionI owner, Throwable caughtException, String contextDependentMessage, int descriptionCodeID,
			int severityID) {
		ChainDetailI chain = owner.getChainDetail();
		// Only an empty chain takes over the caught exception's details, so history is never
		// copied twice. An exception added to itself, as in a reused add, copies nothing.
		if (caughtException != owner && caughtException instanceof ExceptionI
				&& chain.getExceptionDetailList().isEmpty()) {
			ChainDetailI caughtChain = ((ExceptionI) caughtException).getChainDetail();
			if (caughtChain != null) {
				chain.getExceptionDetailList().addAll(caughtChain.getExceptionDetailList());
			}
		}
		// Records the caught exception's class, for example java.sql.SQLException, or null when
		// nothing was caught.
		chain.addExceptionDetail(new ExceptionDetail(contextDependentMessage, descriptionCodeID, severityID,
				caughtException == null ? null : caughtException.getClass().getName()));
		Throwable ownerThrowable = (Throwable) owner;
		// initCause throws IllegalStateException when a constructor already fixed the cause, even
		// as null; that case is ignored below.
		if (caughtException != null && caughtException != owner && ownerThrowable.getCause() == null) {
			try {
				ownerThrowable.initCause(caughtException);
			} catch (IllegalStateException alreadySet) {
				// the cause was fixed when the exception was built
			}
		}
	}

	/**
	 * Logs the exception's last message and its chain at the level of the severity.
	 */
	void log(Throwable exception, int severityID, HeaderVO header, ComponentContextI componentContext) {
		// With no component context nothing is logged; the chain is still built.
		if (componentContext == null) {
			return;
		}
		LoggerI logger = componentContext.getDefaultLogger();
		// The whole chain goes into the body, for example "[[2/105] no row
		// (java.sql.SQLException)]".
		String body = exception instanceof ExceptionI ? String.valueOf(((ExceptionI) exception).getChainDetail()) : null;
		String message = exception.getClass().getName() + ": " + exception.getMessage();
		switch (severityID) {
		case FATAL:
			logger.fatal(header, message, body, 0);
			break;
		case WARNING:
			logger.warning(header, message, body, 0);
			break;
		case INFO:
			logger.info(header, message, body, 0);
			break;
		// ERROR and any unknown severity are logged at error level.
		default:
			logger.error(header, message, body, 0);
		}
	}

	private <T extends Throwable> T newInstance(Class<T> exceptionClass, String message) {
		try {
			// Chained classes need a public no-argument constructor; other classes need a public
			// constructor taking a String.
			if (ExceptionI.class.isAssignableFrom(exceptionClass)) {
				return exceptionClass.getConstructor().newInstance();
			}
			return exceptionClass.getConstructor(String.class).newInstance(message);
		} catch (ReflectiveOperationException e) {
			// Unchecked, so callers of add need not declare it.
			throw new IllegalArgumentException("Cannot build " + exceptionClass.getName() + ": " + e);
		}
	}
}
