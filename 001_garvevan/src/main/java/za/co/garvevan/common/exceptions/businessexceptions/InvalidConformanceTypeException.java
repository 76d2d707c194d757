package za.co.garvevan.common.exceptions.businessexceptions;

/**
 * A value does not conform to the type asked for.
 */
public class InvalidConformanceTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked; the TwoDArray constructor throws it for an element class it rejects.
	 */
	public InvalidConformanceTypeException(String message) {
		super(message);
	}

	public InvalidConformanceTypeException(String message, Throwable cause) {
		super(message, cause);
	}
}
