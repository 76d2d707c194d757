// Stand-in for the SRS advanced practice manager in a balance transfer work item.
package za.co.garvevan.dto.srs.domain.scheduling.work;

import java.io.Serializable;
import za.co.garvevan.common.domain.ObjectReference;

public class AdvancePracticeManagerDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference accountObjRef;
	private Long agmtOid;
	private Double sharePercentage;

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

	public Double getSharePercentage() {
		return sharePercentage;
	}

	public void setSharePercentage(Double sharePercentage) {
		this.sharePercentage = sharePercentage;
	}
}
