// Stand-in for the SRS advanced practice member role DTO.
package za.co.garvevan.dto.advancedPractice;

import za.co.garvevan.dto.agreement.AgreementRoleDTO;

public class AdvancedPracticeMemberDTO extends AgreementRoleDTO {

	private static final long serialVersionUID = 1L;
}
