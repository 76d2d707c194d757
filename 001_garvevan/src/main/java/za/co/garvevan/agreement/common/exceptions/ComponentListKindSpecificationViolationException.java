package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A SpecificationViolationException subtype, so it is caught wherever general specification
 * violations are handled.
 */
public class ComponentListKindSpecificationViolationException extends SpecificationViolationException {

    /**
     * constructor.
     */
    public ComponentListKindSpecificationViolationException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public ComponentListKindSpecificationViolationException(ChainDetailI chainDetail) {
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
    public ComponentListKindSpecificationViolationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public ComponentListKindSpecificationViolationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Passes the caught exception through so the original failure stays attached.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
