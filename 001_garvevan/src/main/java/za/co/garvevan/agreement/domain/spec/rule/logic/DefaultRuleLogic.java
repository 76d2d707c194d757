/*
 * Supplies a rule that always passes: execute returns TRUE for any structured actual and never
 * reads the context stored by the inherited execute.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class DefaultRuleLogic extends AbstractRuleLogic implements RuleLogic
{
  public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO onlyActual) throws LogicExecutionException
  {
    return RuleResultEnumeration.TRUE;
  }
}
