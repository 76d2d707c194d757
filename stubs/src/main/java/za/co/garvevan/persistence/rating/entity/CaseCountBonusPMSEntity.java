// Stand-in for the SRS rating system's case count bonus per month of service row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class CaseCountBonusPMSEntity {

	private Integer numMonthofService;
	private Integer expectedCaseCount;
	private double bonusPayablePerCase;

	public Integer getNumMonthofService() {
		return numMonthofService;
	}

	public void setNumMonthofService(Integer numMonthofService) {
		this.numMonthofService = numMonthofService;
	}

	public Integer getExpectedCaseCount() {
		return expectedCaseCount;
	}

	public void setExpectedCaseCount(Integer expectedCaseCount) {
		this.expectedCaseCount = expectedCaseCount;
	}

	public double getBonusPayablePerCase() {
		return bonusPayablePerCase;
	}

	public void setBonusPayablePerCase(double bonusPayablePerCase) {
		this.bonusPayablePerCase = bonusPayablePerCase;
	}
}
