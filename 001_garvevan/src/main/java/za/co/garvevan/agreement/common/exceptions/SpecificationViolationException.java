package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ValidationChainedException;

/**
 * An operation or a specification document breaks the rules of the specification.
 */
public class SpecificationViolationException extends ValidationChainedException {

    /**
     * constructor.
     */
    public SpecificationViolationException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public SpecificationViolationException(ChainDetailI chainDetail) {
        // Extends ValidationChainedException, so callers that handle validation failures handle
        // this too. This class adds no state.
        super(chainDetail);
    }

    /**
     * constructor.
     *
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     */
    public SpecificationViolationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
        // The description code and severity are passed to the parent unchanged.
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
    public SpecificationViolationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
