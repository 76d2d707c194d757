/*
 * Mirrors the sibling helper exception with the same object-not-found superclass and the same four
 * constructors, each forwarding straight to its parent. Callers can catch either type through the
 * shared ObjectNotFoundChainedException base.
 */
package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

@SuppressWarnings("PMD.LongVariable")
public class ActualPersistencyHelperNotFoundException extends ObjectNotFoundChainedException {

    public ActualPersistencyHelperNotFoundException() {
    }

    /**
     * Builds the exception from an existing chain detail rather than from a message and codes.
     */
    public ActualPersistencyHelperNotFoundException(ChainDetailI chainDetail) {
        super(chainDetail);
    }

    public ActualPersistencyHelperNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
        super(contextDependentMessage, descriptionCodeID, severityID);
    }

    public ActualPersistencyHelperNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
