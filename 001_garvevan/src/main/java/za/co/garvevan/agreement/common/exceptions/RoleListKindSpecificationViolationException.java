package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A SpecificationViolationException subtype, so general specification-violation handlers also
 * catch it.
 */
public class RoleListKindSpecificationViolationException extends SpecificationViolationException {

    /**
     * constructor.
     */
    public RoleListKindSpecificationViolationException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public RoleListKindSpecificationViolationException(ChainDetailI chainDetail) {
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
    public RoleListKindSpecificationViolationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public RoleListKindSpecificationViolationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause goes last and reaches the parent unchanged.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
