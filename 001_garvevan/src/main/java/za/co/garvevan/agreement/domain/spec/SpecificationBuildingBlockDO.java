package za.co.garvevan.agreement.domain.spec;

/**
 * A <CODE>SpecificationBuildingBlockDO</CODE>,
 * describes the common attributes for building blocks in an
 * Agreement Specification.
 */
public abstract class SpecificationBuildingBlockDO
    extends SpecificationObject
{
	
	/**
	 * This field is public and is also reachable through the accessors below, so it can be changed
	 * without going through setReferenceID.
	 */
	public int referenceID;


    /**
     * Retrieves the effective from date for which this SpecificationBuildingBlockDO is valid.
     *
     * @return a Date containing the effective from date.
     */
    public java.util.Date getEffectiveFromDate()
    {
        return effectiveFromDate;
    }

    /**
     * Stores the effective from date for which this SpecificationBuildingBlockDO is valid.
     *
     * @param aDate a Date containing the effective from date.
     */
    public void setEffectiveFromDate(java.util.Date aDate)
    {
        // The date is stored by reference with no check against the effective to date, so from and
        // to may be in either order or null.
        effectiveFromDate = aDate;
    }

    /**
     * Retrieves the effective to date for which this SpecificationBuildingBlockDO is valid.
     *
     * @return a Date containing the effective to date.
     */
    public java.util.Date getEffectiveToDate()
    {
        return effectiveToDate;
    }

    /**
     * Stores the effective to date for which this SpecificationBuildingBlockDO is valid.
     *
     * @param aDate a Date containing the effective to date.
     */
    public void setEffectiveToDate(java.util.Date aDate)
    {
        effectiveToDate = aDate;
    }

    /**
     * Returns the prototype Specification for this SpecificationBuildingBlockDO
     * @return the Specification prototype.
     */
    public SpecificationBuildingBlockDO getProtoType()
    {
        // Returns null until setProtoType has been called.
        return protoType;
    }

    /**
     * Stores the ptototype of this SpecificationBuildingBlockDO.
     *
     * @param aProtoTypeDO the Specification prototype.
     */
    public void setProtoType(SpecificationBuildingBlockDO aProtoTypeDO)
    {
        protoType = aProtoTypeDO;
    }

    public int getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(int anReferenceID) {
		referenceID = anReferenceID;
	}
    // Effective From Date.
    private java.util.Date effectiveFromDate;

    // Effective To Date.
    private java.util.Date effectiveToDate;

    // The prototype Specification.
    private SpecificationBuildingBlockDO protoType;
}
