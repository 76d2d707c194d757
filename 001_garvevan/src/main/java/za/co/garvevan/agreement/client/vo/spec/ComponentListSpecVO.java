package za.co.garvevan.agreement.client.vo.spec;

/**
 * a component list spec may be storage for either<br/>
 * &nbsp;&nbsp;a list of references to zero or more products of a specific type<br/>
 * &nbsp;&nbsp;or<br/>
 * &nbsp;&nbsp;a list of one or more components with an implicit usage relationship
 *
 */
public interface ComponentListSpecVO extends MultiplicityListSpecVO {

	/**
	 * the type of component allowed
	 * @return the specification of the type of component 
	 */
	public ProductVO getComponentSpec();
}
