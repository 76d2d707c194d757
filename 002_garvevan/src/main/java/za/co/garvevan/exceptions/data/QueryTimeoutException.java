/*
 * Checked exception for a query that ran too long; callers must catch or declare it, and each
 * constructor passes straight to Exception.
 */
package za.co.garvevan.exceptions.data;

/**
 * A query ran longer than it may.
 */
public class QueryTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public QueryTimeoutException() {
		super();
	}

	public QueryTimeoutException(String message) {
		super(message);
	}

	public QueryTimeoutException(String message, Throwable cause) {
		super(message, cause);
	}

	public QueryTimeoutException(Throwable cause) {
		super(cause);
	}
}
