// Stand-in for the SRS rating system's entrepreneur management fee product per category and transaction code row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class EntrepreneurManFeeProductPerCategoryTRCODEFLO {

	private Integer productReference;
	private Integer trCode;

	public Integer getProductReference() {
		return productReference;
	}

	public void setProductReference(Integer productReference) {
		this.productReference = productReference;
	}

	public Integer getTrCode() {
		return trCode;
	}

	public void setTrCode(Integer trCode) {
		this.trCode = trCode;
	}
}
