package za.co.garvevan.common.exceptions.businessexceptions;

/**
 * The criteria of a query are not valid.
 */
public class InvalidQueryCriteriaException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers must declare or catch it; the second constructor keeps a cause.
	 */
	public InvalidQueryCriteriaException(String message) {
		super(message);
	}

	public InvalidQueryCriteriaException(String message, Throwable cause) {
		super(message, cause);
	}
}
