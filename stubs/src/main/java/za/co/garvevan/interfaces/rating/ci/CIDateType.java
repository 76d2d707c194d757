// Stand-in for the SRS rating system's CIDateType: the calendars of the CI calculation dates.
package za.co.garvevan.interfaces.rating.ci;

public enum CIDateType {
	SRS_MONTHLY(2);

	private final int version;

	private CIDateType(int version) {
		this.version = version;
	}

	/** The version of SRS.CICALCULATIONDATEVIEW whose rows are the calendar's periods (2: the company calendar). */
	public int getVersion() {
		return version;
	}
}
