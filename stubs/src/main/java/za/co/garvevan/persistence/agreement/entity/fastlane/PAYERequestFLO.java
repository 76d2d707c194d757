// Stand-in for the commission persistence system's PAYE request row: plain data.
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.math.BigDecimal;
import java.util.Date;

public class PAYERequestFLO {

	private long payeId;
	private Date requestedDate;
	private BigDecimal monthlyPaymentAmount;
	private BigDecimal annualPaymentAmount;

	public long getPayeId() {
		return payeId;
	}

	public void setPayeId(long payeId) {
		this.payeId = payeId;
	}

	public Date getRequestedDate() {
		return requestedDate;
	}

	public void setRequestedDate(Date requestedDate) {
		this.requestedDate = requestedDate;
	}

	public BigDecimal getMonthlyPaymentAmount() {
		return monthlyPaymentAmount;
	}

	public BigDecimal getAnnualPaymentAmount() {
		return annualPaymentAmount;
	}
}
