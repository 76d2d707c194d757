// Stand-in for the SRS rating system's entrepreneur management fee product per category row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class EntrepreneurManFeeProductPerCategoryFLO {

	private int categoryID;
	private Integer productReference;
	private long versionID;

	public int getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(int categoryID) {
		this.categoryID = categoryID;
	}

	public Integer getProductReference() {
		return productReference;
	}

	public void setProductReference(Integer productReference) {
		this.productReference = productReference;
	}

	public long getVersionID() {
		return versionID;
	}

	public void setVersionID(long versionID) {
		this.versionID = versionID;
	}
}
