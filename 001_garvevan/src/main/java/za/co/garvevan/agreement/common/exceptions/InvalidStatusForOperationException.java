package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ValidationChainedException;

/**
 * A ValidationChainedException subtype that reports an operation attempted in a status that does
 * not allow it.
 */
public class InvalidStatusForOperationException extends ValidationChainedException {

    /**
     * constructor.
     */
    public InvalidStatusForOperationException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public InvalidStatusForOperationException(ChainDetailI chainDetail) {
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
    public InvalidStatusForOperationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public InvalidStatusForOperationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause goes last and reaches the parent unchanged.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
