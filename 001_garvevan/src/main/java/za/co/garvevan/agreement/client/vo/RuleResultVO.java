/*
 * Contract for a rule outcome that can be overridden by hand, carrying the evaluation's error
 * messages and a typed getClone.
 */
package za.co.garvevan.agreement.client.vo;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;

public interface RuleResultVO extends AbstractActualBuildingBlockVO{
    public  RuleResultEnumeration getRuleResult();

    public  void overrideRuleResult(RuleResultEnumeration ruleResult);

    //the error messages of the rule evaluation
    public  String[] getErrorList();

    public RuleResultVO getClone();
 
}
