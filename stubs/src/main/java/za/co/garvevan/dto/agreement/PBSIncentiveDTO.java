// Stand-in for the SRS practice building incentive DTO.
package za.co.garvevan.dto.agreement;

import java.math.BigDecimal;

public class PBSIncentiveDTO extends IncentiveDetailDTO {

	private static final long serialVersionUID = 1L;

	private BigDecimal pbsValidationAmt;
	private boolean payCaseCountBonus;

	public BigDecimal getPbsValidationAmt() {
		return pbsValidationAmt;
	}

	public boolean isPayCaseCountBonus() {
		return payCaseCountBonus;
	}

	public void setPbsValidationAmt(BigDecimal pbsValidationAmt) {
		this.pbsValidationAmt = pbsValidationAmt;
	}

	public void setPayCaseCountBonus(boolean payCaseCountBonus) {
		this.payCaseCountBonus = payCaseCountBonus;
	}
}
