package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ValidationChainedException;

/**
 * Extends ValidationChainedException directly, not SpecificationViolationException, so catching
 * specification violations does not catch it.
 */
public class ConformanceTypeViolationException extends ValidationChainedException {

    /**
     * constructor.
     */
    public ConformanceTypeViolationException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public ConformanceTypeViolationException(ChainDetailI chainDetail) {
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
    public ConformanceTypeViolationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public ConformanceTypeViolationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause is passed last to the parent, keeping the chain.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
