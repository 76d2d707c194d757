/*
 * Specification for a product whose actuals are AgreementDO instances. It wraps another
 * SpecificationDO and adds a product name and an external data source enumeration, and toString
 * shows both.
 */
package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.enums.ExternalDataSourceEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;

/**
 * This class represents a Specification Template for a ProductSpecDO that the Group provides.
 * It wraps around a Specification.
 */

public class ProductDO extends SpecificationDO {
	/**
	 * Starts as an empty string rather than null, so toString prints productName= with nothing
	 * after it until a name is set.
	 */
	private String productName = new String();
	private ExternalDataSourceEnumeration externalDataSource;
	private SpecificationDO specification;
	
	public ProductDO() {
		// Every product created through this constructor produces agreements as its actuals.
		this.setActualClass(AgreementDO.class);
	}
	
	public void setSpecification(SpecificationDO aSpec) {
		// Stores the wrapped specification.
		this.specification = aSpec;
	}

	public SpecificationDO getSpecification() {
		// Returns the wrapped specification.
		return this.specification;
	}
	
	public String getProductName() {
		return productName;
	}

	public void setProductName(String aString) {
		productName = aString;
	}

	public ExternalDataSourceEnumeration getExternalDataSource() {
		return this.externalDataSource;
	}
	
	public void setExternalDataSource(ExternalDataSourceEnumeration anExternalDataSource) {
		this.externalDataSource = anExternalDataSource;
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[").append("productName=").append(getProductName())
				.append(", externalDataSource=").append(getExternalDataSource())
				.append("]");
		return buffer.toString();
	}
}
