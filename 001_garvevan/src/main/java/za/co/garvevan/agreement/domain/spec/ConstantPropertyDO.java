package za.co.garvevan.agreement.domain.spec;

/**
 * Specification of a property whose value is fixed by the specification itself.
 */
public class ConstantPropertyDO
    extends AttributeSpecDO
{
    private Object value;

    /**
     * @return the constant value; a List for a list property.
     */
    public Object getValue()
    {
        return value;
    }

    public void setValue(Object anObject)
    {
        // The value is not checked against the conformance type or the list flag.
        value = anObject;
    }
}
