// Stand-in for the SRS GEP incentive DTO.
package za.co.garvevan.dto.agreement;

public class GEPIncentiveDTO extends IncentiveDetailDTO {

	private static final long serialVersionUID = 1L;

	private Long gepAmount;
	private boolean doNotPayInd;

	public Long getGepAmount() {
		return gepAmount;
	}

	public boolean isDoNotPayInd() {
		return doNotPayInd;
	}
}
