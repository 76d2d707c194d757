package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

/**
 * A requested specification (product, request, agreement type...) was not found.
 */
public class SpecNotFoundException extends ObjectNotFoundChainedException {

    /**
     * constructor.
     */
    public SpecNotFoundException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public SpecNotFoundException(ChainDetailI chainDetail) {
        // Extends ObjectNotFoundChainedException, so a handler catching that also catches a
        // missing specification. This class adds no state of its own.
        super(chainDetail);
    }

    /**
     * constructor.
     *
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     */
    public SpecNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
        // The description code and severity are passed to the parent unchanged and are not checked
        // here.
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
    public SpecNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
