/*
 * Object-not-found chained exception with four constructors that add no state or logic. Each
 * forwards its arguments as given to the matching superclass constructor, so all fields live in
 * the parent.
 */
package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.application.ObjectNotFoundChainedException;

public class PreAuthLimitAmountNotFoundException extends ObjectNotFoundChainedException {

    public PreAuthLimitAmountNotFoundException() {
    }

    public PreAuthLimitAmountNotFoundException(ChainDetailI chainDetail) {
        super(chainDetail);
    }

    public PreAuthLimitAmountNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID) {
        super(contextDependentMessage, descriptionCodeID, severityID);
    }

    /**
     * Also forwards the caught exception to the superclass, after the message, description code
     * and severity.
     */
    public PreAuthLimitAmountNotFoundException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

}
