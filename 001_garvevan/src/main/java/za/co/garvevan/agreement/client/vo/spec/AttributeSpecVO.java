package za.co.garvevan.agreement.client.vo.spec;

/**
 * A specification for an attribute that adds a conformance type, which controls how subclasses may
 * inherit, replace or constrain it.
 */
public interface AttributeSpecVO extends SpecificationObjectVO {
	
	/**
	 * The type of conformance implemented based on the following:<br/>
	 * &nbsp;&nbsp;Inherit<br/>
	 * &nbsp;&nbsp;&nbsp;&nbsp;Any subclass will inherit this spec object with all
	 * of the constraints it defines<br/>
	 * &nbsp;&nbsp;New<br/>
	 * &nbsp;&nbsp;&nbsp;&nbsp;Defines a completely new spec resulting in any subclass
	 * having this spec with no constraints other what this spec itself defines<br/>
	 * &nbsp;&nbsp;Constrain<br/>
	 * &nbsp;&nbsp;&nbsp;&nbsp;Only allows any subclass to constrain this spec based
	 * on any existing constraints created previously<br/>
	 * @return the type of conformance implemented via a predetermined enumeration
	 */
	public String getConformanceType();
}
