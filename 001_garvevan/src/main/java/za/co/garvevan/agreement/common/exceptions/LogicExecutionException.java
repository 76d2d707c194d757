package za.co.garvevan.agreement.common.exceptions;

import java.io.Serializable;

import za.co.garvevan.exceptions.ApplicationException;
import za.co.garvevan.exceptions.ChainDetailI;

/**
 * Extends ApplicationException directly and declares Serializable, so subclasses can be serialized
 * and can pin their own serialVersionUID.
 */
public class LogicExecutionException extends ApplicationException implements Serializable {

    /**
     * constructor.
     */
    public LogicExecutionException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public LogicExecutionException(ChainDetailI chainDetail) {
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
    public LogicExecutionException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public LogicExecutionException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause is passed last to the parent, preserving the chain.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
