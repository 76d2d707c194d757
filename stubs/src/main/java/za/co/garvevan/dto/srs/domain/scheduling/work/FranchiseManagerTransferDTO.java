// Stand-in for the SRS franchise manager balance transfer work item.
package za.co.garvevan.dto.srs.domain.scheduling.work;

import java.io.Serializable;
import java.util.List;
import za.co.garvevan.common.domain.ObjectReference;

public class FranchiseManagerTransferDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference accountObjRef;
	private Long agmtOid;
	private List<FranchiseAdvisorTransferDTO> franchiseAdvisorTransferDTOs;
	private Long incentiveId;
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

	public List<FranchiseAdvisorTransferDTO> getFranchiseAdvisorTransferDTOs() {
		return franchiseAdvisorTransferDTOs;
	}

	public Long getIncentiveId() {
		return incentiveId;
	}

	public String getThirteenDigitCode() {
		return thirteenDigitCode;
	}

	public void setAccountObjRef(ObjectReference accountObjRef) {
		this.accountObjRef = accountObjRef;
	}

	public void setFranchiseAdvisorTransferDTOs(List<FranchiseAdvisorTransferDTO> franchiseAdvisorTransferDTOs) {
		this.franchiseAdvisorTransferDTOs = franchiseAdvisorTransferDTOs;
	}

	public void setIncentiveId(Long incentiveId) {
		this.incentiveId = incentiveId;
	}

	public void setThirteenDigitCode(String thirteenDigitCode) {
		this.thirteenDigitCode = thirteenDigitCode;
	}
}
