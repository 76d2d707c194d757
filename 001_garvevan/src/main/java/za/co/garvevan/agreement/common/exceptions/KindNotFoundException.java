package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

/**
 * Extends ObjectNotFoundChainedException directly; it is not a SpecNotFoundException, so
 * spec-not-found handlers do not catch it.
 */
public class KindNotFoundException extends ObjectNotFoundChainedException {

    /**
     * constructor.
     */
    public KindNotFoundException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public KindNotFoundException(ChainDetailI chainDetail) {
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
    public KindNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public KindNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Forwards the cause so the original failure stays attached.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
