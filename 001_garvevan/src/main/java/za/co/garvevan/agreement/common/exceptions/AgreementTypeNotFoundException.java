package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;

/**
 * A SpecNotFoundException subtype, so handlers for a missing spec also receive a missing agreement
 * type.
 */
@SuppressWarnings("PMD.LongVariable")
public class AgreementTypeNotFoundException extends SpecNotFoundException {

    /**
     * constructor.
     */
    public AgreementTypeNotFoundException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public AgreementTypeNotFoundException(ChainDetailI chainDetail) {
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
    public AgreementTypeNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public AgreementTypeNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The same argument order as the parent, with the cause last, so the cause chain stays
        // intact.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
