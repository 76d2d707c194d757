package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A LogicExecutionException subtype, so catching LogicExecutionException also catches validation
 * failures that happen during logic execution.
 */
public class LogicExecutionValidationException extends LogicExecutionException {

    /**
     * A fixed version ID keeps serialized instances compatible when the class is recompiled with
     * unchanged fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * constructor.
     */
    public LogicExecutionValidationException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public LogicExecutionValidationException(ChainDetailI chainDetail) {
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
    public LogicExecutionValidationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public LogicExecutionValidationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Forwards the cause so it stays in the chain.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
