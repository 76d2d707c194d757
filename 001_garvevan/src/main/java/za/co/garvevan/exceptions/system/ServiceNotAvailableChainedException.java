/*
 * Unchecked system exception for a service, such as a home or resource, that could not be reached.
 * It forwards each constructor to SystemException and adds no state of its own.
 */
package za.co.garvevan.exceptions.system;

import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A service (home, resource) could not be reached.
 */
public class ServiceNotAvailableChainedException extends SystemException {

	private static final long serialVersionUID = 1L;

	public ServiceNotAvailableChainedException() {
		super();
	}

	public ServiceNotAvailableChainedException(ChainDetailI chainDetail) {
		// SystemException swaps a null chain detail for a new ChainDetail.
		super(chainDetail);
	}

	public ServiceNotAvailableChainedException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public ServiceNotAvailableChainedException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
