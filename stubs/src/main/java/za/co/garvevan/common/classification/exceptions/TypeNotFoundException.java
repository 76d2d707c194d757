// Stand-in for the SRS classification system's TypeNotFoundException: no type has the given oid or name.
package za.co.garvevan.common.classification.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

public class TypeNotFoundException extends ObjectNotFoundChainedException {

	public TypeNotFoundException() {
		super();
	}

	public TypeNotFoundException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public TypeNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public TypeNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
