// Stand-in for the SRS advanced practice balance transfer work item.
package za.co.garvevan.dto.srs.domain.scheduling.work;

import java.io.Serializable;
import java.util.List;

public class AdvancedPracticeBalanceTransferDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AdvancePracticeManagerDTO> managerDTOs;
	private List<AdvancePracticeMemberDTO> memberDTOs;
	private String name;
	private Long practiceNo;

	public List<AdvancePracticeManagerDTO> getManagerDTOs() {
		return managerDTOs;
	}

	public void setManagerDTOs(List<AdvancePracticeManagerDTO> managerDTOs) {
		this.managerDTOs = managerDTOs;
	}

	public List<AdvancePracticeMemberDTO> getMemberDTOs() {
		return memberDTOs;
	}

	public void setMemberDTOs(List<AdvancePracticeMemberDTO> memberDTOs) {
		this.memberDTOs = memberDTOs;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getPracticeNo() {
		return practiceNo;
	}

	public void setPracticeNo(Long practiceNo) {
		this.practiceNo = practiceNo;
	}
}
