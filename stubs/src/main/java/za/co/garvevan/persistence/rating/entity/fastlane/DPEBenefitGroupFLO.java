// Stand-in for the SRS rating system's DPE benefit group row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class DPEBenefitGroupFLO {

	private long id;
	private int benefitGrouping;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getBenefitGrouping() {
		return benefitGrouping;
	}

	public void setBenefitGrouping(int benefitGrouping) {
		this.benefitGrouping = benefitGrouping;
	}
}
