/*
 * Exception for an enterprise bean that could not be removed. As an EjbSystemException subtype it
 * declares only constructors, each forwarding its arguments to the superclass unchanged.
 */
package za.co.garvevan.exceptions.system;

import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * An enterprise bean could not be removed.
 */
public class EjbRemoveSystemException extends EjbSystemException {

	private static final long serialVersionUID = 1L;

	public EjbRemoveSystemException() {
		super();
	}

	public EjbRemoveSystemException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public EjbRemoveSystemException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	/**
	 * The four-argument form forwards the caught exception together with the message and the two
	 * codes.
	 */
	public EjbRemoveSystemException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
