// Stand-in for the SRS advanced practice member in a balance transfer work item.
package za.co.garvevan.dto.srs.domain.scheduling.work;

import java.io.Serializable;
import java.math.BigDecimal;
import za.co.garvevan.common.domain.ObjectReference;

public class AdvancePracticeMemberDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference accountObjRef;
	private Long agmtOid;
	private BigDecimal monthOpenAccBalance;

	public ObjectReference getAccountObjRef() {
		return accountObjRef;
	}

	public void setAccountObjRef(ObjectReference accountObjRef) {
		this.accountObjRef = accountObjRef;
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
}
