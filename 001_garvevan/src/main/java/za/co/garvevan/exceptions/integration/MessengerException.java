/*
 * Application exception thrown by the synchronous messenger when a message context or its JMS
 * resources cannot be found or sending fails. Its constructors forward to ApplicationException
 * unchanged.
 */
package za.co.garvevan.exceptions.integration;

import za.co.garvevan.exceptions.ApplicationException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A message could not be sent or its answer received.
 */
public class MessengerException extends ApplicationException {

	private static final long serialVersionUID = 1L;

	public MessengerException() {
		super();
	}

	public MessengerException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public MessengerException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	/**
	 * The messenger uses this form to wrap the underlying naming or JMS exception as the caught
	 * exception.
	 */
	public MessengerException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
