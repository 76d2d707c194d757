// Stand-in for the SRS rating system's AUM manager fee rate row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class AUMFeeRateView {

	private Long salesCategoryId;
	private double rate;
	private long versionId;

	public Long getSalesCategoryId() {
		return salesCategoryId;
	}

	public void setSalesCategoryId(Long salesCategoryId) {
		this.salesCategoryId = salesCategoryId;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public long getVersionId() {
		return versionId;
	}

	public void setVersionId(long versionId) {
		this.versionId = versionId;
	}
}
