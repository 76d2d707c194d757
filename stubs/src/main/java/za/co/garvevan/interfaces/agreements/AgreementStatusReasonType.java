// Stand-in for the SRS agreement status reason type: reasons recorded with an agreement status.
package za.co.garvevan.interfaces.agreements;

public enum AgreementStatusReasonType {
	IPP("IPP"), RETIRED_ACTIVE("Retired Active"), RETIRED_INACTIVE("Retired Inactive");

	private final String description;

	private AgreementStatusReasonType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
