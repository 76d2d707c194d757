/*
 * Application exception for an object or value that failed validation, with no fields or methods
 * of its own. Each constructor delegates straight to the ApplicationException constructor taking
 * the same arguments.
 */
package za.co.garvevan.exceptions.application;

import za.co.garvevan.exceptions.ApplicationException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * An object or value failed validation.
 */
public class ValidationChainedException extends ApplicationException {

	private static final long serialVersionUID = 1L;

	public ValidationChainedException() {
		super();
	}

	public ValidationChainedException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	/**
	 * The three-argument form forwards message, description code and severity with no caught
	 * exception.
	 */
	public ValidationChainedException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public ValidationChainedException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
