// Stand-in for the SRS establishment allowance incentive DTO.
package za.co.garvevan.dto.agreement;

import java.math.BigDecimal;

public class EstablishAllowanceDTO extends IncentiveDetailDTO {

	private static final long serialVersionUID = 1L;

	private BigDecimal establishAllowanceAmt;
	private boolean settleFlag;
	private boolean stopPayment;

	public BigDecimal getEstablishAllowanceAmt() {
		return establishAllowanceAmt;
	}

	public boolean isSettleFlag() {
		return settleFlag;
	}

	public boolean isStopPayment() {
		return stopPayment;
	}
}
