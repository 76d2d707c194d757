// Stand-in for the SRS secretarial allowance incentive DTO.
package za.co.garvevan.dto.agreement;

public class SecretarialAllowanceIncentiveDTO extends IncentiveDetailDTO {

	private static final long serialVersionUID = 1L;

	private String selectedQualifiedList;

	public String getSelectedQualifiedList() {
		return selectedQualifiedList;
	}
}
