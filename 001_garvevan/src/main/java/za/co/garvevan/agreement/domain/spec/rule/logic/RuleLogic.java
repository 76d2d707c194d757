package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Interface for the rule logic - used like the BehaviourLogic, 
 * but has a return value, and with a different signature, and
 * context
 */
public interface RuleLogic
{
  /**
   * Same pattern as BehaviourLogic, but works on a structured actual and returns a
   * RuleResultEnumeration result.
   */
  public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO structuredActual, LogicContext logicContext) throws LogicExecutionException;
}
