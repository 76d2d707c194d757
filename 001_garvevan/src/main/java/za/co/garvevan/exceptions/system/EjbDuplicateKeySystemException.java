/*
 * Exception for an enterprise bean that could not be created because its key is already in use. It
 * adds nothing to EjbSystemException, and each constructor delegates with the same arguments.
 */
package za.co.garvevan.exceptions.system;

import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * An enterprise bean could not be created because its key exists already.
 */
public class EjbDuplicateKeySystemException extends EjbSystemException {

	private static final long serialVersionUID = 1L;

	public EjbDuplicateKeySystemException() {
		super();
	}

	/**
	 * The chain detail is passed on exactly as received, null included.
	 */
	public EjbDuplicateKeySystemException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public EjbDuplicateKeySystemException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public EjbDuplicateKeySystemException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
