/*
 * Product specification that adds a readable name and an external data source enumeration to
 * SpecificationVOImpl's fields. Both are plain fields with no validation, and each getter returns
 * exactly what its setter last stored.
 */
package za.co.garvevan.agreement.client.vo.spec;

import za.co.garvevan.agreement.common.enums.ExternalDataSourceEnumeration;

public class ProductVOImpl extends SpecificationVOImpl implements ProductVO{

	private String productName;
	/**
	 * Null until setExternalDataSource is called, and getExternalDataSource passes that null
	 * through unchanged.
	 */
	private ExternalDataSourceEnumeration externalDataSource;
	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.vo.spec.ProductVO#getExternalDataSource()
	 */
	public ExternalDataSourceEnumeration getExternalDataSource() {
		return this.externalDataSource;
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.vo.spec.ProductVO#getProductName()
	 */
	public String getProductName() {
		return this.productName;
	}

	/**
	 * @param externalDataSource The externalDataSource to set.
	 */
	public void setExternalDataSource(ExternalDataSourceEnumeration externalDataSource) {
		this.externalDataSource = externalDataSource;
	}
	/**
	 * @param productName The productName to set.
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

}
