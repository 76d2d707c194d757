// Stand-in for the SRS rating system's entrepreneur management fee product per category row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class EntrepreneurManFeeProductPerCategoryFLO {

	private Integer categoryID;
	private Long productReference;
	private long versionID;

	public Integer getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(Integer categoryID) {
		this.categoryID = categoryID;
	}

	public Long getProductReference() {
		return productReference;
	}

	public void setProductReference(Long productReference) {
		this.productReference = productReference;
	}

	public long getVersionID() {
		return versionID;
	}

	public void setVersionID(long versionID) {
		this.versionID = versionID;
	}
}
