package za.co.garvevan.agreement.domain.spec;

/**
 * Common base of the attribute specifications (properties, constant and derived
 * properties): the Java type the attribute's values conform to and whether it holds a list.
 */
public abstract class AttributeSpecDO
    extends SpecificationBuildingBlockDO
{
    private Class conformanceType;
    private boolean list;

    /**
     * @return the class every value of this attribute must be an instance of.
     */
    public Class getConformanceType()
    {
        return conformanceType;
    }

    /**
     * Stores the conformance type by its fully qualified class name.
     *
     * @throws IllegalArgumentException if the class cannot be found.
     */
    public void setConformanceType(String aClassName)
    {
        try
        {
            // Class.forName initialises the class. A null name throws NullPointerException, which
            // is not converted.
            conformanceType = Class.forName(aClassName);
        }
        catch (ClassNotFoundException cnfe)
        {
            // On failure, the earlier conformance type stays in place.
            throw new IllegalArgumentException("Conformance type class not found: " + aClassName, cnfe);
        }
    }

    public boolean isList()
    {
        return list;
    }

    public void setList(boolean isList)
    {
        list = isList;
    }
}
