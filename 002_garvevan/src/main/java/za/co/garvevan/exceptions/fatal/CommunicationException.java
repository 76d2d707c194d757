/*
 * Unchecked, unlike the data and request exceptions, so a failed call to another system passes up
 * through methods that declare nothing; each constructor passes straight to RuntimeException.
 */
package za.co.garvevan.exceptions.fatal;

/**
 * Communication with another system failed.
 */
public class CommunicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CommunicationException() {
		super();
	}

	public CommunicationException(String message) {
		super(message);
	}

	public CommunicationException(String message, Throwable cause) {
		super(message, cause);
	}

	public CommunicationException(Throwable cause) {
		super(cause);
	}
}
