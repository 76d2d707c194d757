package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A SpecificationViolationException subtype, so handlers for specification violations also receive
 * cardinality breaches.
 */
public class CardinalityViolationException extends SpecificationViolationException {

    /**
     * constructor.
     */
    public CardinalityViolationException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public CardinalityViolationException(ChainDetailI chainDetail) {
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
    public CardinalityViolationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public CardinalityViolationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause goes last and reaches the parent unchanged.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
