// Stand-in for the SRS advanced practice manager role DTO.
package za.co.garvevan.dto.advancedPractice;

import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;

public class AdvancedPracticeManagerDTO extends AgreementRoleDTO {

	private static final long serialVersionUID = 1L;

	private Percentage practiceShare;

	public Percentage getPracticeShare() {
		return practiceShare;
	}
}
