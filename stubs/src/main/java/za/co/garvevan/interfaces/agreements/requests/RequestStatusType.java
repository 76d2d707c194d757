// Stand-in for the SRS request status type: the engine's request lifecycle status names.
package za.co.garvevan.interfaces.agreements.requests;

public enum RequestStatusType {
	RAISED("Raised"), EXECUTED("Executed");

	private final String statusName;

	private RequestStatusType(String statusName) {
		this.statusName = statusName;
	}

	/** The lifecycle status name of the PSD. */
	public String getStatusName() {
		return statusName;
	}
}
