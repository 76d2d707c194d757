package za.co.garvevan.common.exceptions;

/**
 * A service (an EJB home, a data source, a message context, a logger) is not registered under
 * the name asked for.
 */
public class ServiceNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so every lookup that can fail must declare or handle it.
	 */
	public ServiceNotFoundException(String message) {
		super(message);
	}

	public ServiceNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
