/*
 * Messenger exception raised when no reply arrives within the message context's timeout. Callers
 * catching MessengerException also catch it, and its constructors only forward to
 * MessengerException.
 */
package za.co.garvevan.exceptions.integration;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * No answer arrived within the message context's timeout.
 */
public class SynchronousTimeoutException extends MessengerException {

	private static final long serialVersionUID = 1L;

	public SynchronousTimeoutException() {
		super();
	}

	public SynchronousTimeoutException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	/**
	 * The messenger uses this form, since a timeout has no underlying exception to chain.
	 */
	public SynchronousTimeoutException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public SynchronousTimeoutException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
