/*
 * Application exception for an object that could not be created. Its four constructors pass their
 * arguments unchanged to the matching ApplicationException constructors and add no state.
 */
package za.co.garvevan.exceptions.application;

import za.co.garvevan.exceptions.ApplicationException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * An object could not be created.
 */
public class CreateChainedException extends ApplicationException {

	private static final long serialVersionUID = 1L;

	public CreateChainedException() {
		super();
	}

	public CreateChainedException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public CreateChainedException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	/**
	 * The caught exception is handed on with the message, description code and severity for the
	 * superclass to chain.
	 */
	public CreateChainedException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
