/*
 * Both execute overrides only call the BasicBehaviourLogic versions with the same arguments. This
 * type therefore behaves exactly like its parent for whole actuals and for requests.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class BulkProductionCreditAdjustmentBehaviourLogic extends BasicBehaviourLogic {

  /* (non-Javadoc)
   * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.BasicBehaviourLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.OnlyActualDO)
   */
  public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {

    super.execute(appContext, onlyActual);
  }

  /* (non-Javadoc)
   * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.BasicBehaviourLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.RequestDO)
   */
  protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {

    // Nothing is added before or after the parent's request handling.
    super.execute(appContext, request);
  }

}
