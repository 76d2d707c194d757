package za.co.garvevan.agreement.client.vo.spec;

import za.co.garvevan.agreement.common.enums.ExternalDataSourceEnumeration;

/**
 * A specification for a product that adds a readable name and an optional external data source.
 */
public interface ProductVO extends SpecificationVO {
	
	/**
	 * the readable name of this product
	 * @return the product name
	 */
	public String getProductName();
	
	/**
	 * if any data for this spec object must be auto-populated from an external data source
	 * then this is the system in which this source can be found.
	 * @return the external data source enumeration
	 */
	public ExternalDataSourceEnumeration getExternalDataSource();
}
