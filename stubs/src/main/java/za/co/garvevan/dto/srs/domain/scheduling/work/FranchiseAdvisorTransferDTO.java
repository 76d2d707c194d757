// Stand-in for the SRS franchise adviser balance transfer row.
package za.co.garvevan.dto.srs.domain.scheduling.work;

import java.io.Serializable;
import java.math.BigDecimal;
import za.co.garvevan.common.domain.ObjectReference;

public class FranchiseAdvisorTransferDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference accountObjRef;
	private Long agmtOid;
	private BigDecimal monthOpenAccBalance;
	private String thirteenDigitCode;

	public ObjectReference getAccountObjRef() {
		return accountObjRef;
	}

	public Long getAgmtOid() {
		return agmtOid;
	}

	public void setAgmtOid(Long agmtOid) {
		this.agmtOid = agmtOid;
	}

	public BigDecimal getMonthOpenAccBalance() {
		return monthOpenAccBalance;
	}

	public void setMonthOpenAccBalance(BigDecimal monthOpenAccBalance) {
		this.monthOpenAccBalance = monthOpenAccBalance;
	}

	public String getThirteenDigitCode() {
		return thirteenDigitCode;
	}

	public void setAccountObjRef(ObjectReference accountObjRef) {
		this.accountObjRef = accountObjRef;
	}

	public void setThirteenDigitCode(String thirteenDigitCode) {
		this.thirteenDigitCode = thirteenDigitCode;
	}
}
