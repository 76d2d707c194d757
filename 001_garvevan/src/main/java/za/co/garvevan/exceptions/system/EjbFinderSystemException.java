/*
 * Exception for a failed enterprise bean finder, a subtype of EjbSystemException that only
 * forwards its four constructor forms to the superclass.
 */
package za.co.garvevan.exceptions.system;

import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A finder of an enterprise bean failed.
 */
public class EjbFinderSystemException extends EjbSystemException {

	private static final long serialVersionUID = 1L;

	public EjbFinderSystemException() {
		super();
	}

	public EjbFinderSystemException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	/**
	 * Used when there is no caught exception, so only message, description code and severity are
	 * forwarded.
	 */
	public EjbFinderSystemException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public EjbFinderSystemException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
