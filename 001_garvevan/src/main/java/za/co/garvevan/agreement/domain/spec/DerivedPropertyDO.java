package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 *
 * This class represents an instance of Property that is calculated.
 */
public class DerivedPropertyDO extends AttributeSpecDO {
  /**
   * Holds the logic that produces this property's value; getValue fails if it has not been set.
   */
  private CalculationDO calculationDO;

  /**
   * Only written by setValue; getValue always recalculates and never reads this field.
   */
  private Object value;

  /**
   * Process a calculation on this derived attributeSpec.
   *
   * @param appContext
   * @param context
   * @return the calculated value
   * @throws LogicNotFoundException
   * @throws LogicExecutionException
   */
  public Object getValue(ApplicationContext appContext,
      StructuredActualDO context) throws LogicNotFoundException,
      LogicExecutionException {
    // Starts a fresh logic context, so nothing is shared with any earlier calculation.
    LogicContext logicContext = new LogicContext();

    return getValue(appContext, context, logicContext);
  }

  /**
   * Process a calculation on this derived attributeSpec.
   *
   * @param appContext
   * @param context
   * @param logicContext
   * @return the calculated value
   * @throws LogicNotFoundException
   * @throws LogicExecutionException
   */
  public Object getValue(ApplicationContext appContext,
      StructuredActualDO context, LogicContext logicContext)
      throws LogicNotFoundException, LogicExecutionException {
    try {
      return getCalculationDO().calculate(appContext, context, logicContext);
    } catch (LogicNotFoundException lnfe) {
      // Lookup failures keep their type and gain a message naming the property kind.
      lnfe.add(lnfe,
          "Unable to Find Logic for Derived Property of Kind "
              + new PropertyKindEnumeration(getKind()).getDescription(), -1,
          ExceptionUtils.ERROR);

      throw lnfe;
    } catch (Exception e) {
      // Every other failure, a missing CalculationDO included, becomes a LogicExecutionException
      // that carries only the message of the original exception.
      throw new LogicExecutionException(
          "Exception in Calulation Logic for Derived Property of Kind "
              + new PropertyKindEnumeration(getKind()).getDescription() + ": "
              + e.getMessage(), -1, ExceptionUtils.ERROR);
    }
  }

  public void setValue(Object anObject) {
    value = anObject;
  }

  public CalculationDO getCalculationDO() {
    return calculationDO;
  }

  public void setCalculationDO(CalculationDO aCalculationDO) {
    calculationDO = aCalculationDO;
  }
}
