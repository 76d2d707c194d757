// Stand-in for the SRS classification system's CategoryNotFoundException: no category has the given oid or name.
package za.co.garvevan.common.classification.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

public class CategoryNotFoundException extends ObjectNotFoundChainedException {

	public CategoryNotFoundException() {
		super();
	}

	public CategoryNotFoundException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public CategoryNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public CategoryNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
