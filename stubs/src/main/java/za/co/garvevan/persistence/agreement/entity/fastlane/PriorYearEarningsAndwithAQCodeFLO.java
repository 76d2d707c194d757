// Stand-in for the commission persistence system's prior year earnings and AQ code row: plain data.
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.math.BigDecimal;

public class PriorYearEarningsAndwithAQCodeFLO {

	private BigDecimal earnings;
	private String aqCode;

	public BigDecimal getEarnings() {
		return earnings;
	}

	public void setEarnings(BigDecimal earnings) {
		this.earnings = earnings;
	}

	public String getAqCode() {
		return aqCode;
	}

	public void setAqCode(String aqCode) {
		this.aqCode = aqCode;
	}
}
