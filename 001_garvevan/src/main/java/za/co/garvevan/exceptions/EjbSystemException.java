/*
 * Adds no state or behaviour of its own. Each constructor hands its arguments unchanged to the
 * matching SystemException constructor, so callers can tell this failure apart only by its type.
 */
package za.co.garvevan.exceptions;

/**
 * System failure inside an enterprise bean.
 */
public class EjbSystemException extends SystemException {

	private static final long serialVersionUID = 1L;

	public EjbSystemException() {
		super();
	}

	public EjbSystemException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public EjbSystemException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	public EjbSystemException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
