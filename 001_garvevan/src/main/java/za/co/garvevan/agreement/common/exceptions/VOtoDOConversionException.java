package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ValidationChainedException;

/**
 * A value object could not be converted to its domain object.
 */
public class VOtoDOConversionException extends ValidationChainedException {

    /**
     * constructor.
     */
    public VOtoDOConversionException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public VOtoDOConversionException(ChainDetailI chainDetail) {
        // Shares the ValidationChainedException parent with SpecificationViolationException, so
        // one handler can catch both.
        super(chainDetail);
    }

    /**
     * constructor.
     *
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     */
    public VOtoDOConversionException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public VOtoDOConversionException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
