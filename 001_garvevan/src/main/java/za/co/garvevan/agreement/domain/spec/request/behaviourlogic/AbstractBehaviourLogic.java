package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Keeps the last logic context on the instance, so a shared instance run from two threads sees
 * whichever context was stored last.
 */
public abstract class AbstractBehaviourLogic implements BehaviourLogic
{
  private LogicContext logicContext;
  
  /** Stores the logic context and delegates to the two-argument execute */
  public void execute(ApplicationContext appContext, OnlyActualDO onlyActual, LogicContext logicContext) throws LogicExecutionException
  {
    // The context must be stored before delegating so subclasses can read it through
    // getLogicContext during execute.
    this.logicContext = logicContext;
    execute(appContext, onlyActual);
  }
  
  /** This is the abstract method that extending classes implement */
  public abstract void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException;

  /**
   * Returns the logic context passed to the last execute call.
   * 
   * @return the logic context, or null if execute has not been called
   */
  public Object getLogicContext()
  {
    return logicContext;
  }
}
