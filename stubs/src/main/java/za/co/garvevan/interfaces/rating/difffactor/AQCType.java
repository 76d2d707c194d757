// Stand-in for the SRS rating system's AQCType: the advisor quality code types and their rating ids.
package za.co.garvevan.interfaces.rating.difffactor;

public enum AQCType {
	RISK(1, "Risk", 1L),
	SHORT_TERM(2, "Short Term", 2L),
	ELM_RISK(3, "ELM Risk", 3L);

	private final int ratingID;
	private final String desc;
	private final long manualType;

	private AQCType(int ratingID, String desc, long manualType) {
		this.ratingID = ratingID;
		this.desc = desc;
		this.manualType = manualType;
	}

	public int getRatingID() {
		return ratingID;
	}

	public String getDesc() {
		return desc;
	}

	public String getPretty() {
		return desc;
	}

	public long getManualType() {
		return manualType;
	}

	/** The type with this rating id, or null. */
	public static AQCType getAqcTypeForRatingID(int ratingID) {
		for (AQCType type : values()) {
			if (type.ratingID == ratingID) {
				return type;
			}
		}
		return null;
	}
}
