// Stand-in for the SRS advanced practice party DTO: the practice with its managers and members.
package za.co.garvevan.dto.advancedPractice;

import java.util.List;
import za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO;
import za.co.garvevan.dto.party.PartyDTO;

public class AdvancedPracticeDTO extends PartyDTO {

	private static final long serialVersionUID = 1L;

	private List<AdvancedPracticeManagerDTO> advancedPracticeManagerDTOlist;
	private List<AdvancedPracticeMemberDTO> advancedPracticeMemberDTOList;
	private PartyStatusDBEnumDTO status;

	public List<AdvancedPracticeManagerDTO> getAdvancedPracticeManagerDTOlist() {
		return advancedPracticeManagerDTOlist;
	}

	public List<AdvancedPracticeMemberDTO> getAdvancedPracticeMemberDTOList() {
		return advancedPracticeMemberDTOList;
	}

	public PartyStatusDBEnumDTO getStatus() {
		return status;
	}

	public void setStatus(PartyStatusDBEnumDTO status) {
		this.status = status;
	}

	public void setAdvancedPracticeManagerDTOlist(List<AdvancedPracticeManagerDTO> advancedPracticeManagerDTOlist) {
		this.advancedPracticeManagerDTOlist = advancedPracticeManagerDTOlist;
	}

	public void setAdvancedPracticeMemberDTOList(List<AdvancedPracticeMemberDTO> advancedPracticeMemberDTOList) {
		this.advancedPracticeMemberDTOList = advancedPracticeMemberDTOList;
	}
}
