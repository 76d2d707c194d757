package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A DuplicateKindException subtype, so catching DuplicateKindException also covers a duplicate
 * component kind.
 */
public class DuplicateComponentKindException extends DuplicateKindException {

    /**
     * constructor.
     */
    public DuplicateComponentKindException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public DuplicateComponentKindException(ChainDetailI chainDetail) {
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
    public DuplicateComponentKindException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public DuplicateComponentKindException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause goes last to the parent, preserving the chain.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
