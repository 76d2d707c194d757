/*
 * Checked exception for a request that is set up wrongly; callers must catch or declare it, and
 * each constructor passes message and cause straight to Exception.
 */
package za.co.garvevan.exceptions.error.request;

/**
 * A request is not configured correctly.
 */
public class RequestConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public RequestConfigurationException() {
		super();
	}

	public RequestConfigurationException(String message) {
		super(message);
	}

	public RequestConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

	public RequestConfigurationException(Throwable cause) {
		super(cause);
	}
}
