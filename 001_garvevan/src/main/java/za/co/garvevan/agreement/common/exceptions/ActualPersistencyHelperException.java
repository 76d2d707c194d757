/*
 * Signals a failure as an object-not-found chained exception. Each constructor passes its
 * arguments unchanged to the superclass constructor with the same parameters, so the parent
 * handles the message, description code, severity and caught exception.
 */
package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

@SuppressWarnings("PMD.LongVariable")
public class ActualPersistencyHelperException extends ObjectNotFoundChainedException {

    /**
     * No explicit super call, so Java runs the superclass no-argument constructor implicitly.
     */
    public ActualPersistencyHelperException() {
    }

    public ActualPersistencyHelperException(ChainDetailI chainDetail) {
        super(chainDetail);
    }

    public ActualPersistencyHelperException(String contextDependentMessage, int descriptionCodeID, int severityID) {
        super(contextDependentMessage, descriptionCodeID, severityID);
    }

    public ActualPersistencyHelperException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
