/*
 * Records the evaluated outcome of a rule, an optional manual override and the evaluation's error
 * messages. getRuleResult returns the override once overrideRuleResult has been called and the
 * evaluated value otherwise; only overriding marks the object dirty.
 */
package za.co.garvevan.agreement.client.vo;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;

public class RuleResultVOImpl extends AgreementBaseOptionallyTypedVOImpl implements RuleResultVO
{

    /**
     * Both results start as UNDEFINED, so a fresh object reports UNDEFINED.
     */
    private RuleResultEnumeration evaluatedValue = RuleResultEnumeration.UNDEFINED;
    private RuleResultEnumeration overriddenValue = RuleResultEnumeration.UNDEFINED;

    private boolean isOverridable;
    private boolean isOverridden;

    /**
     * Starts empty rather than null, which getClone relies on when sizing its copy.
     */
    private String[] errorList = new String[0];

    public RuleResultEnumeration getRuleResult(){
        if(isOverridden) {
            return overriddenValue;
        }
        return evaluatedValue;
    }

    public void overrideRuleResult(RuleResultEnumeration ruleResult){
        overriddenValue = ruleResult;
        isOverridden = true;
        this.setDirty(true);
    }

    public RuleResultEnumeration  getEvaluatedValue(){
        return evaluatedValue;
    }

    public void setEvaluatedValue(RuleResultEnumeration anEvaluatedValue){
        evaluatedValue = anEvaluatedValue;
    }

    //the error messages of the rule evaluation
    public  String[] getErrorList(){
        return errorList;
    }

    public void setErrorList(String[] anErrorList){
        errorList = anErrorList;
    }
    
    public RuleResultVO getClone(){
	RuleResultVO clone = new RuleResultVOImpl();
	((RuleResultVOImpl)clone).setEvaluatedValue(new RuleResultEnumeration(evaluatedValue.getValue()));

	// This call also sets the clone's overridden flag and marks it dirty; the flag is set back to
	// the source's value below and the dirty flag is cleared at the end, so that order must be
	// kept.
	clone.overrideRuleResult(new RuleResultEnumeration(overriddenValue.getValue()));

	((RuleResultVOImpl)clone).isOverridable = isOverridable;
	((RuleResultVOImpl)clone).isOverridden = isOverridden;

	String[] cloneErrorList = new String[errorList.length];
	for(int i=0; i < cloneErrorList.length; i++){
	    cloneErrorList[i] = errorList[i];
	}
	((RuleResultVOImpl)clone).setErrorList(cloneErrorList);

	clone.setKind(this.getKind());
	clone.setSpecification(this.getSpecification());

	if (getDescription() != null) {
	    String cloneDesc = new String(this.getDescription());
	    clone.setDescription(cloneDesc);
	}

	((RuleResultVOImpl)clone).setDirty(false);
	
	return clone;
    }
}
