package za.co.garvevan.agreement.domain.spec;

/**
 * This class represents a Specification Template for a ProductSpecDO that the Group provides.
 * It wraps around a Specification.
 */
public class ProductSpecDO extends SpecificationDO {
	/**
	 * The wrapped template; it stays null until setSpecification is called.
	 */
	ProductSpecDO productSpec; 

	public ProductSpecDO() {
		try {
			// If the class cannot be loaded, the failure is swallowed and the actual class is left
			// unset.
			this.setActualClass(Class.forName("za.co.garvevan.agreement.domain.actual.AgreementDO"));
		} catch (ClassNotFoundException e) {
		}
	}
	
	public void setSpecification(ProductSpecDO aSpec) {
		productSpec = aSpec;
	}
	
	public SpecificationDO getSpecification() {
		return productSpec;
	}
}
