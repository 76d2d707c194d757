package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Behaviour logic executed against an only actual with a logic context.
 */
public interface BehaviourLogic
{

  /**
   * Callers always pass the context through this three-argument form; implementations decide how
   * it reaches their logic.
   */
  void execute(ApplicationContext appContext, OnlyActualDO onlyActual, LogicContext logicContext) throws LogicExecutionException;
}
