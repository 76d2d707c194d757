package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Specification of a calculation: runs the CalculationLogic class named on this
 * specification against an actual and returns its result.
 */
public class CalculationDO
    extends LogicImplementingBuildingBlocks
{
    /**
     * Loads the calculation logic class, creates a new instance of it and executes it
     * on the given actual.
     *
     * @return the value the logic calculated.
     * @throws LogicNotFoundException if no class is named, or it cannot be loaded or created.
     * @throws LogicExecutionException if the logic itself fails.
     */
    public Object calculate(ApplicationContext appContext, StructuredActualDO context,
        LogicContext logicContext)
        throws LogicNotFoundException, LogicExecutionException
    {
        // Checked first, so a missing class name gives a LogicNotFoundException rather than a
        // NullPointerException from Class.forName.
        if (getImplementationLogicClass() == null)
        {
            throw new LogicNotFoundException("No calculation logic class was defined for calculation: "
                + getDescription(), -1, ExceptionUtils.ERROR);
        }
        CalculationLogic logic;
        // newInstance needs an accessible no-argument constructor, and an exception thrown by that
        // constructor passes out unwrapped. A named class that is not a CalculationLogic fails the
        // cast with ClassCastException, which none of these catches take.
        try
        {
            // A new instance per call, as for rules and request behaviours.
            logic = (CalculationLogic) Class.forName(getImplementationLogicClass()).newInstance();
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new LogicNotFoundException("Calculation logic class " + getImplementationLogicClass()
                + " not found", -1, ExceptionUtils.ERROR, cnfe);
        }
        catch (IllegalAccessException iae)
        {
            throw new LogicNotFoundException("Illegal access " + getImplementationLogicClass(),
                -1, ExceptionUtils.ERROR, iae);
        }
        catch (InstantiationException ie)
        {
            throw new LogicNotFoundException("Instantiation error " + getImplementationLogicClass(),
                -1, ExceptionUtils.ERROR, ie);
        }
        // Failures from the logic itself leave as declared, without being wrapped here.
        return logic.execute(appContext, context, logicContext);
    }
}
