package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

/**
 * Parent of OnlyActualPartNotFoundException; catching it also covers a missing part.
 */
public class OnlyActualNotFoundException extends ObjectNotFoundChainedException {

    /**
     * constructor.
     */
    public OnlyActualNotFoundException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public OnlyActualNotFoundException(ChainDetailI chainDetail) {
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
    public OnlyActualNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public OnlyActualNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Forwards the cause to keep the chain.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
