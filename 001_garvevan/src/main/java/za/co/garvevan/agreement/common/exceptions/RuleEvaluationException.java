package za.co.garvevan.agreement.common.exceptions;

import java.io.Serializable;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.ApplicationException;

/**
 * The evaluation of a rule failed, or gave a result that stops the operation; that result is
 * carried with the exception.
 */
public class RuleEvaluationException extends ApplicationException implements Serializable {

    /**
     * Null until setRuleResultEnumeration is called, since no constructor sets it. The thrower
     * sets the result after building the exception, and a handler reading it must allow for null.
     */
    private RuleResultEnumeration ruleResultEnumeration;

    /**
     * constructor.
     */
    public RuleEvaluationException() {
        super();
    }

    /**
     * constructor.
     *
     * @param chainDetail ChainDetailI
     */
    public RuleEvaluationException(ChainDetailI chainDetail) {
        super(chainDetail);
    }

    /**
     * constructor.
     *
     * @param contextDependentMessage String
     * @param descriptionCodeID int
     * @param severityID int
     */
    public RuleEvaluationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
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
    public RuleEvaluationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
        // The caught exception goes to the parent with the message, code and severity, so the
        // underlying failure stays attached.
        super(contextDependentMessage, descriptionCodeID, severityID, caughtException);
    }

    /**
     * Call this before throwing so that handlers can see which result stopped the operation.
     */
    public void setRuleResultEnumeration(RuleResultEnumeration ruleResultEnumeration) {
        this.ruleResultEnumeration = ruleResultEnumeration;
    }

    public RuleResultEnumeration getRuleResultEnumeration() {
        return ruleResultEnumeration;
    }
}
