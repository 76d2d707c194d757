package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A DuplicateKindException subtype, so general duplicate-kind handlers also catch it.
 */
public class DuplicatePropertyKindException extends DuplicateKindException {

    /**
     * constructor.
     */
    public DuplicatePropertyKindException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public DuplicatePropertyKindException(ChainDetailI chainDetail) {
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
    public DuplicatePropertyKindException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public DuplicatePropertyKindException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause is passed last and reaches the parent unchanged.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
