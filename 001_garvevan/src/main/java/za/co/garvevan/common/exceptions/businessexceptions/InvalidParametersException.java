package za.co.garvevan.common.exceptions.businessexceptions;

/**
 * The arguments of a call are not valid.
 */
public class InvalidParametersException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers must declare or catch it; a cause is optional.
	 */
	public InvalidParametersException(String message) {
		super(message);
	}

	public InvalidParametersException(String message, Throwable cause) {
		super(message, cause);
	}
}
