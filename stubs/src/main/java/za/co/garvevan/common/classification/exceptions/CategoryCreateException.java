// Stand-in for the SRS classification system's CategoryCreateException: an object could not be assigned to a category.
package za.co.garvevan.common.classification.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.CreateChainedException;

public class CategoryCreateException extends CreateChainedException {

	public CategoryCreateException() {
		super();
	}

	public CategoryCreateException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public CategoryCreateException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public CategoryCreateException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
