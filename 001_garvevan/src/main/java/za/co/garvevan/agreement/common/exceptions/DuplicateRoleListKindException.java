package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A DuplicateKindException subtype, so catching DuplicateKindException also covers duplicate role
 * list kinds.
 */
public class DuplicateRoleListKindException extends DuplicateKindException {

    /**
     * constructor.
     */
    public DuplicateRoleListKindException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public DuplicateRoleListKindException(ChainDetailI chainDetail) {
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
    public DuplicateRoleListKindException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public DuplicateRoleListKindException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Forwards the cause to keep the chain intact.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
