/*
 * System exception for a failed communication with another component or system. Each constructor
 * forwards to SystemException, so it is unchecked and keeps its failures in SystemException's
 * chain detail.
 */
package za.co.garvevan.exceptions.system;

import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * Communication with another component or system failed.
 */
public class CommunicationChainedException extends SystemException {

	private static final long serialVersionUID = 1L;

	public CommunicationChainedException() {
		super();
	}

	public CommunicationChainedException(ChainDetailI chainDetail) {
		// SystemException turns a null chain detail into a fresh ChainDetail.
		super(chainDetail);
	}

	public CommunicationChainedException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public CommunicationChainedException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
