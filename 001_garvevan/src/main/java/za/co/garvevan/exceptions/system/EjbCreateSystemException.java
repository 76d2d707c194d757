/*
 * Exception for an enterprise bean that could not be created, extending EjbSystemException. Its
 * constructors hand every argument unchanged to the EjbSystemException constructor with the same
 * parameters.
 */
package za.co.garvevan.exceptions.system;

import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * An enterprise bean could not be created.
 */
public class EjbCreateSystemException extends EjbSystemException {

	private static final long serialVersionUID = 1L;

	public EjbCreateSystemException() {
		super();
	}

	public EjbCreateSystemException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public EjbCreateSystemException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public EjbCreateSystemException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		// The caught exception is passed on as the cause to chain.
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
