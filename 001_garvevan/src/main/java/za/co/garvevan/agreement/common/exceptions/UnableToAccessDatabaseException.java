package za.co.garvevan.agreement.common.exceptions;

import java.io.Serializable;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.ApplicationException;

/**
 * The database, or its data source, could not be reached.
 */
public class UnableToAccessDatabaseException extends ApplicationException implements Serializable {

    /**
     * constructor.
     */
    public UnableToAccessDatabaseException() {
        // Extends ApplicationException directly, like RuleEvaluationException, rather than a
        // validation or not-found parent.
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public UnableToAccessDatabaseException(ChainDetailI chainDetail) {
        super(chainDetail);
    }

    /**
     * constructor.
     *
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     */
    public UnableToAccessDatabaseException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public UnableToAccessDatabaseException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // Pass the underlying access failure as caughtException so it stays with this exception
        // when it is rethrown.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }
}
