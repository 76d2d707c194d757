package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

/**
 * Parent of CalculationLogicNotFoundException, so catching this type also covers missing
 * calculation logic.
 */
public class LogicNotFoundException extends ObjectNotFoundChainedException {

    /**
     * constructor.
     */
    public LogicNotFoundException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public LogicNotFoundException(ChainDetailI chainDetail) {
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
    public LogicNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public LogicNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause goes last and reaches the parent unchanged.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
