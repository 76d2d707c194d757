// Stand-in for the SRS rating system's DPE benefit group row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

public class DPEBenefitGroupFLO {

	private long id;
	private String benefitGrouping;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getBenefitGrouping() {
		return benefitGrouping;
	}

	public void setBenefitGrouping(String benefitGrouping) {
		this.benefitGrouping = benefitGrouping;
	}
}
