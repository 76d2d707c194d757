// Stand-in for the SRS rating system's product code row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class ProductCodes {

	private Integer libertyProduct;

	public Integer getLibertyProduct() {
		return libertyProduct;
	}

	public void setLibertyProduct(Integer libertyProduct) {
		this.libertyProduct = libertyProduct;
	}
}
