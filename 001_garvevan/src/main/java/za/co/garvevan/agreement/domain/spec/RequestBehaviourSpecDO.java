package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.request.behaviourlogic.BehaviourLogic;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * This class runs the BehaviourLogic implementation class named on this
 * specification against an actual.
 */
public class RequestBehaviourSpecDO extends LogicImplementingBuildingBlocks {
  public RequestBehaviourSpecDO() {
    super();
  }

  /**
   * Runs the logic with a fresh, empty logic context.
   */
  public void execute(ApplicationContext appContext, OnlyActualDO context)
      throws LogicNotFoundException, LogicExecutionException {
    LogicContext logicContext = new LogicContext();

    execute(appContext, context, logicContext);
  }

  /**
   * Invoke the BehaviourLogic object specified on this instance of
   * RequestBehaviourSpecDO.
   * <p>
   * The logic applies to the specified actual.
   *
   * @param appContext
   * @param context
   * @param logicContext
   * @throws LogicNotFoundException if the implementation class, for this Specification, cannot be located/instanciated
   */
  public void execute(ApplicationContext appContext, OnlyActualDO context, LogicContext logicContext)
      throws LogicNotFoundException, LogicExecutionException {
    if (getImplementationLogicClass() == null) {
      // An unset class name is reported as missing logic, not as an execution error.
      throw new LogicNotFoundException("No implementation class was allocated.", -1, ExceptionUtils.ERROR);
    } else {
      try {
        // The class is loaded and a new instance is created on every call; it must have a public
        // no-argument constructor.
        Class requestLogicClass = Class.forName(getImplementationLogicClass());

        // A class that is not a BehaviourLogic throws ClassCastException, which is not wrapped.
        BehaviourLogic requestLogicImpl = (BehaviourLogic) (BehaviourLogic)requestLogicClass.newInstance();
        // Exceptions from the logic itself are not caught here and reach the caller unchanged.
        requestLogicImpl.execute(appContext, context, logicContext);
      } catch (ClassNotFoundException cnfe) {
        // Failures to load or create the class are all reported as LogicNotFoundException, with
        // the cause kept.
        throw new LogicNotFoundException("Implementation Class " +
            getImplementationLogicClass() + " Not Found", -1, ExceptionUtils.ERROR,
            cnfe);
      } catch (IllegalAccessException iae) {
        throw new LogicNotFoundException("Illegal access " +
            getImplementationLogicClass(), -1, ExceptionUtils.ERROR, iae);
      } catch (InstantiationException ie) {
        throw new LogicNotFoundException("Instantiation error " +
            getImplementationLogicClass(), -1, ExceptionUtils.ERROR, ie);
      }
    }
  }
}
