package za.co.garvevan.common.domain;

/**
 * An object reference names no valid object or type.
 */
public class InvalidObjectReferenceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so methods may throw it without declaring it.
	 */
	public InvalidObjectReferenceException(String message) {
		super(message);
	}
}
