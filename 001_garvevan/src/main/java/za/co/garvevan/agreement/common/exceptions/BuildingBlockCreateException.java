package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * A CreateChainedException subtype, so it is handled with the other creation failures.
 */
public class BuildingBlockCreateException extends CreateChainedException {

    /**
     * constructor.
     */
    public BuildingBlockCreateException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public BuildingBlockCreateException(ChainDetailI chainDetail) {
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
    public BuildingBlockCreateException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public BuildingBlockCreateException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Passes the cause last to the parent, preserving the chain.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
