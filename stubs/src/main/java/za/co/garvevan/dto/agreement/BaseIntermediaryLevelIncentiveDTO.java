// Stand-in for the SRS intermediary level incentive DTO.
package za.co.garvevan.dto.agreement;

public class BaseIntermediaryLevelIncentiveDTO extends IncentiveDetailDTO {

	private static final long serialVersionUID = 1L;

	private boolean disabled;
	private boolean retired;

	public boolean isDisabled() {
		return disabled;
	}

	public boolean isRetired() {
		return retired;
	}
}
