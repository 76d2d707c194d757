/*
 * Application exception for a requested object that does not exist. Every constructor forwards its
 * arguments as given to the ApplicationException constructor of the same shape, so message and
 * chain behave as they do there.
 */
package za.co.garvevan.exceptions.application;

import za.co.garvevan.exceptions.ApplicationException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A requested object does not exist.
 */
public class ObjectNotFoundChainedException extends ApplicationException {

	private static final long serialVersionUID = 1L;

	public ObjectNotFoundChainedException() {
		super();
	}

	/**
	 * Passes the chain detail on unchanged.
	 */
	public ObjectNotFoundChainedException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public ObjectNotFoundChainedException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public ObjectNotFoundChainedException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
