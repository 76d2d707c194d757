// Stand-in for the SRS rating system's fund code row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class FundCodes {

	private String fundCode;
	private Integer category;

	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}
}
