/*
 * Lets rule logic classes implement only a two-argument execute. The three-argument interface
 * method stores the context in a field, then delegates to it.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

public abstract class AbstractRuleLogic implements RuleLogic
{
  private LogicContext logicContext;
  
  public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO structuredActual, LogicContext logicContext) throws LogicExecutionException
  {
    // Stored before delegating, so getLogicContext returns this call's context while the
    // subclass's execute runs.
    this.logicContext = logicContext;
    return execute(appContext, structuredActual);
  }
  
  /** This is the abstract method that extending classes implement */
  public abstract RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException;
  
  public Object getLogicContext()
  {
    // Null until the first execute call.
    return logicContext;
  }
}
