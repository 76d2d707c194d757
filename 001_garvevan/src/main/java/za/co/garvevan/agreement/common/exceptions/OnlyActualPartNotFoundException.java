package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * Extends OnlyActualNotFoundException, so handlers for that type also receive this narrower case.
 */
public class OnlyActualPartNotFoundException extends OnlyActualNotFoundException {

    /**
     * constructor.
     */
    public OnlyActualPartNotFoundException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public OnlyActualPartNotFoundException(ChainDetailI chainDetail) {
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
    public OnlyActualPartNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public OnlyActualPartNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause is passed last to the parent, preserving the chain.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
