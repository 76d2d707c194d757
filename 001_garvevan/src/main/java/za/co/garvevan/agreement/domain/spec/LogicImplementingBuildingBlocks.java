package za.co.garvevan.agreement.domain.spec;

/**
 * Base for building blocks whose behaviour is supplied by a logic class named in the
 * specification (calculations, rules, request behaviours). Only the class name is kept here;
 * each subclass loads and runs the class itself.
 */
public abstract class LogicImplementingBuildingBlocks
    extends SpecificationBuildingBlockDO
{
    /**
     * Fully qualified name of the logic implementation class, or null when none is named.
     */
    protected String logicImplClass;

    public String getImplementationLogicClass()
    {
        return logicImplClass;
    }

    public void setImplementationLogicClass(String aClassName)
    {
        // Stored without checks, so a bad name shows up only when a subclass loads it, as a
        // LogicNotFoundException in CalculationDO.
        logicImplClass = aClassName;
    }
}
