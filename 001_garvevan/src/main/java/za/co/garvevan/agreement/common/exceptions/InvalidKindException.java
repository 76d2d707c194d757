package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ValidationChainedException;

/**
 * Extends ValidationChainedException directly, so a catch for DuplicateKindException does not
 * receive it.
 */
public class InvalidKindException extends ValidationChainedException {

    /**
     * constructor.
     */
    public InvalidKindException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public InvalidKindException(ChainDetailI chainDetail) {
        // The chain detail is passed to the parent as is.
        super(chainDetail);
    }

    /**
     * constructor.
     *
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     */
    public InvalidKindException(String contextDependentMessage, int descriptionCodeID, int severityID) {
        super(contextDependentMessage, descriptionCodeID, severityID);
    }

    /**
     * constructor.
     *
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     * @param caughtException Throwable
     */
    public InvalidKindException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Passes the caught exception through as the cause.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
