/*
 * Unchecked system exception for a failed search. Its constructors only forward to
 * SystemException, which records the message as the first chain entry.
 */
package za.co.garvevan.exceptions.system;

import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A search failed.
 */
public class FinderChainedException extends SystemException {

	private static final long serialVersionUID = 1L;

	public FinderChainedException() {
		super();
	}

	public FinderChainedException(ChainDetailI chainDetail) {
		super(chainDetail);
	}

	public FinderChainedException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage, descriptionCodeID, severityID);
	}

	/**
	 * The caught exception is chained together with that first entry.
	 */
	public FinderChainedException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
	}
}
