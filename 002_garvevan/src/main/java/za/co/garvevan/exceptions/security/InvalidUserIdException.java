package za.co.garvevan.exceptions.security;

/**
 * The user id is not known or not allowed.
 */
public class InvalidUserIdException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception. The user message below is only the plain message.
	 */
	public InvalidUserIdException() {
		super();
	}

	public InvalidUserIdException(String message) {
		super(message);
	}

	public InvalidUserIdException(String message, Throwable cause) {
		super(message, cause);
	}

	public InvalidUserIdException(Throwable cause) {
		super(cause);
	}

	/** @return the message to show the user */
	public String getUserErrorMessage() {
		// The same as getMessage, so it is null when built with neither message nor cause.
		return getMessage();
	}
}
