package za.co.garvevan.common.exceptions.businessexceptions;

/**
 * The object asked for does not exist.
 */
public class ObjectNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked; use the second constructor to keep an underlying cause.
	 */
	public ObjectNotFoundException(String message) {
		super(message);
	}

	public ObjectNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
