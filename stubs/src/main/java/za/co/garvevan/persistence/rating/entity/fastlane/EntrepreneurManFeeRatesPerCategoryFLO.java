// Stand-in for the SRS rating system's entrepreneur management fee rate per category row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class EntrepreneurManFeeRatesPerCategoryFLO implements Comparable<EntrepreneurManFeeRatesPerCategoryFLO> {

	private int categoryID;
	private BigDecimal rate;
	private long versionID;

	public int getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(int categoryID) {
		this.categoryID = categoryID;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public long getVersionID() {
		return versionID;
	}

	public void setVersionID(long versionID) {
		this.versionID = versionID;
	}

	/** Ordered by category. */
	public int compareTo(EntrepreneurManFeeRatesPerCategoryFLO other) {
		return Integer.compare(categoryID, other.categoryID);
	}
}
