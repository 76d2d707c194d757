package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.common.domain.CategorisableObjectDO;
import za.co.garvevan.common.enums.ComponentEnum;

/**
 * A <CODE>SpecificationObjectDO</CODE>,
 * describes the common attributes for specifications.
 */
public abstract class SpecificationObject
    extends CategorisableObjectDO
{
    /**
     * Constructs a SpecificationObjectDO that is initialised to default values.
     */
    public SpecificationObject()
    {
        super();
        // Every specification object is tagged with the AGREEMENT component at construction;
        // subclasses calling super get this before their own setup.
        setComponentOid( ComponentEnum.AGREEMENT.getValue() );
    }

    /**
     * Retrieves the structure kind for this SpecificationObject.
     *
     * @return an int containing the structure kind.
     */
    public int getKind()
    {
        return kind;
    }

    /**
     * Stores the structure kind for this SpecificationObject.
     *
     * @param aKindKey an int containing the structure kind.
     */
    public void setKind(int aKindKey)
    {
        // Any int is accepted; no range is checked here.
        kind = aKindKey;
    }

    /**
     * Retrieves the base actual class for this SpecificationObjectDO
     *
     * @return Class the base actual class.
     */
    public Class getActualClass()
    {
        return actualClass;
    }

    /**
     * Stores the base actual class for this SpecificationObjectDO.
     *
     * @param anActualClass Class a class assignable to CategorisableObjectDO
     */
    public void setActualClass(Class anActualClass)
    {
        // Not checked to be assignable to CategorisableObjectDO, as the parameter doc expects; any
        // Class, including null, is stored.
        actualClass = anActualClass;
    }

    /**
     * Retrieves the description for this SpecificationObjectDO.
     *
     * @return a String containing the description.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Stores the description for this SpecificationObjectDO.
     *
     * @param aString a String containing the description.
     */
    public void setDescription(String aString)
    {
        description = aString;
    }

    /**
     * Returns whether or not this SpecificationObjectDO is to be persisted.
     *
     * @return <CODE>true</CODE> if this SpecificationObjectDO
     * is o be persisted, <CODE>false</CODE> otherwise.
     */
    public boolean isToBePersisted()
    {
        return toBePersisted;
    }

    /**
     * Stores whether or not the instances of this SpecificationObjectDO
	 * must be persisted.
     *
     * @param toBePersisted <CODE>true</CODE> if this SpecificationObjectDO
     * must be persisted, <CODE>false</CODE> otherwise.
     */
    public void setToBePersisted(boolean toBePersisted)
    {
        this.toBePersisted = toBePersisted;
    }

    /**
     * Returns a String representation of this SpecificationObjectDO.
     */
    @Override
    public String toString()
    {
        // Builds on the superclass text, giving the form "super[kind=..., description=...,
        // actualClass=..., toBePersisted=...]".
        StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[");
        buffer.append("kind=").append(getKind());
		buffer.append(", description=").append(getDescription());
		buffer.append(", actualClass=").append(getActualClass());
		buffer.append(", toBePersisted=").append(isToBePersisted());
		buffer.append("]");
        return buffer.toString();
    }

    private int kind;
    private Class actualClass;
    private String description;
    /**
     * Defaults to true, so specifications are persisted unless setToBePersisted(false) is called.
     */
    private boolean toBePersisted = true;
}
