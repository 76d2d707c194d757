package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.SystemException;

/**
 * The specification used cannot create or hold actuals. Unchecked: finders and helpers call
 * SpecificationDO.createActual without declaring it.
 */
public class SpecificationDoesNotSupportActualsException extends SystemException {

    /**
     * constructor.
     */
    public SpecificationDoesNotSupportActualsException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public SpecificationDoesNotSupportActualsException(ChainDetailI chainDetail) {
        // Extends SystemException, not ApplicationException like most exceptions here. Moving it
        // to a checked parent would break every caller that does not declare it.
        super(chainDetail);
    }

    /**
     * constructor.
     *
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     */
    public SpecificationDoesNotSupportActualsException(String contextDependentMessage, int descriptionCodeID, int severityID) {
        // This class adds no fields; the message, code and severity are kept only by the parent.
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
    public SpecificationDoesNotSupportActualsException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
