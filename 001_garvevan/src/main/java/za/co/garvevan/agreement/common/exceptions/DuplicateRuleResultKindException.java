package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A DuplicateKindException subtype, so it is handled together with the other duplicate-kind cases.
 */
public class DuplicateRuleResultKindException extends DuplicateKindException {

    /**
     * constructor.
     */
    public DuplicateRuleResultKindException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public DuplicateRuleResultKindException(ChainDetailI chainDetail) {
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
    public DuplicateRuleResultKindException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public DuplicateRuleResultKindException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The cause is passed last to the parent, preserving the chain.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
