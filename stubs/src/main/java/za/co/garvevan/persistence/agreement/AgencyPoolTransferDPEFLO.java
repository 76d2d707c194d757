// Stand-in for the commission persistence system's agency pool transfer DPE row: plain data.
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;

public class AgencyPoolTransferDPEFLO {

	private long requestId;
	private BigDecimal allocatedAmount;

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public BigDecimal getAllocatedAmount() {
		return allocatedAmount;
	}

	public void setAllocatedAmount(BigDecimal allocatedAmount) {
		this.allocatedAmount = allocatedAmount;
	}
}
