package za.co.garvevan.exceptions.data;

/**
 * The data asked for does not exist.
 */
public class DataNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataNotFoundException() {
		super();
	}

	public DataNotFoundException(String message) {
		super(message);
	}

	public DataNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	public DataNotFoundException(Throwable cause) {
		super(cause);
	}

	/** @return the message to show the user */
	public String getUserErrorMessage() {
		// This is the plain message, so it is null when the exception was built with neither
		// message nor cause.
		return getMessage();
	}
}
