/*
 * Abstract base that adds a single conformance-type string to the inherited building-block fields.
 * The value is stored and returned as given, with no check against the allowed types.
 */
package za.co.garvevan.agreement.client.vo.spec;

public abstract class AttributeSpecVOImpl extends SpecificationBuildingBlockVOImpl implements AttributeSpecVO {

    private String conformanceType;

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.vo.spec.AttributeSpecVO#getConformanceType()
	 */
    public String getConformanceType() {
        return conformanceType;
    }

    /**
     * @param conformanceType The conformanceType to set.
     */
    public void setConformanceType(String conformanceType) {
        this.conformanceType = conformanceType;
    }
}
