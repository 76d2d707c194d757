package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.EjbSystemException;

/**
 * Extends EjbSystemException rather than an application exception, so it takes the
 * system-exception path of that base class.
 */
public class DataAccessException extends EjbSystemException {

    /**
     * constructor.
     */
    public DataAccessException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public DataAccessException(ChainDetailI chainDetail) {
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
    public DataAccessException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public DataAccessException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Keeps the underlying failure as the cause so it is not lost when rethrown.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
