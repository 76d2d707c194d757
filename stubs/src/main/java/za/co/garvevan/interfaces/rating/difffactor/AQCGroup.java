// Stand-in for the SRS rating system's AQCGroup: the advisor quality code groups and their rating ids.
package za.co.garvevan.interfaces.rating.difffactor;

public enum AQCGroup {
	UNKNOWN(0L);

	private final long ratingID;

	private AQCGroup(long ratingID) {
		this.ratingID = ratingID;
	}

	public long getRatingID() {
		return ratingID;
	}
}
