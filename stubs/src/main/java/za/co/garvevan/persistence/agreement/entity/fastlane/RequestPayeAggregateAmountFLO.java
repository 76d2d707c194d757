// Stand-in for the commission persistence system's PAYE aggregate amount of a request: plain data.
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.math.BigDecimal;

public class RequestPayeAggregateAmountFLO {

	private long requestId;
	private long settlementId;
	private BigDecimal monthlyAmount;
	private BigDecimal annualAmount;
	private Integer monthlySequenceNr;
	private Integer annualSequenceNr;

	public long getRequestId() {
		return requestId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public long getSettlementId() {
		return settlementId;
	}

	public void setSettlementId(long settlementId) {
		this.settlementId = settlementId;
	}

	public BigDecimal getMonthlyAmount() {
		return monthlyAmount;
	}

	public void setMonthlyAmount(BigDecimal monthlyAmount) {
		this.monthlyAmount = monthlyAmount;
	}

	public BigDecimal getAnnualAmount() {
		return annualAmount;
	}

	public void setAnnualAmount(BigDecimal annualAmount) {
		this.annualAmount = annualAmount;
	}

	public Integer getMonthlySequenceNr() {
		return monthlySequenceNr;
	}

	public void setMonthlySequenceNr(Integer monthlySequenceNr) {
		this.monthlySequenceNr = monthlySequenceNr;
	}

	public Integer getAnnualSequenceNr() {
		return annualSequenceNr;
	}

	public void setAnnualSequenceNr(Integer annualSequenceNr) {
		this.annualSequenceNr = annualSequenceNr;
	}
}
