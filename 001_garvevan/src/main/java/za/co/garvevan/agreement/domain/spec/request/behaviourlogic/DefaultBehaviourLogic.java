/*
 * Supplies a do-nothing behaviour: the inherited three-argument execute stores the logic context,
 * then calls this empty two-argument execute.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class DefaultBehaviourLogic extends AbstractBehaviourLogic implements BehaviourLogic
{
  public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException
  {
    
  }
}
