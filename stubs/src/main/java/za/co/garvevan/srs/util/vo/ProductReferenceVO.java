// Stand-in for the SRS value object ProductReferenceVO: a product reference and the business unit it belongs to.
package za.co.garvevan.srs.util.vo;

import java.io.Serializable;

public class ProductReferenceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int productReference;
	private int bUnit;

	public int getProductReference() {
		return productReference;
	}

	public void setProductReference(int productReference) {
		this.productReference = productReference;
	}

	public int getBUnit() {
		return bUnit;
	}
}
