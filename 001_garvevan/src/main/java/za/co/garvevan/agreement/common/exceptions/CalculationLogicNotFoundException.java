package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * Extends LogicNotFoundException, so catching that type also catches a missing calculation logic.
 */
public class CalculationLogicNotFoundException extends LogicNotFoundException {

    /**
     * constructor.
     */
    public CalculationLogicNotFoundException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public CalculationLogicNotFoundException(ChainDetailI chainDetail) {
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
    public CalculationLogicNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
        super(contextDependentMessage, descriptionCodeID, severityID);
    }

    /**
     * constructor.
     *
     * @param caughtException Throwable
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     */
    public CalculationLogicNotFoundException(Throwable caughtException, String contextDependentMessage, int descriptionCodeID, int severityID) {
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
