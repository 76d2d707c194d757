package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ValidationChainedException;

/**
 * Common parent of the duplicate component, property, role list and rule result kind exceptions; a
 * catch of this type handles all of them.
 */
public class DuplicateKindException extends ValidationChainedException {

    /**
     * constructor.
     */
    public DuplicateKindException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public DuplicateKindException(ChainDetailI chainDetail) {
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
    public DuplicateKindException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public DuplicateKindException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The caught exception is forwarded so the original failure stays reachable.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
