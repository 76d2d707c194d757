// Stand-in for the SRS "has home" agreement role DTO.
package za.co.garvevan.dto.agreement;

public class AgreementHomeRoleDTO extends AgreementRoleDTO {

	private static final long serialVersionUID = 1L;

	private String consultantCode;

	public String getConsultantCode() {
		return consultantCode;
	}

	public void setConsultantCode(String consultantCode) {
		this.consultantCode = consultantCode;
	}
}
