// Stand-in for the SRS GIP transaction type: the transaction codes of policy info premiums.
package za.co.garvevan.dto.dpenum;

public enum GIPTransactionType {
	ACQUISION_OF_ASSET(1), DISINVESTMENT_OF_ASSET(2);

	private final int type;

	private GIPTransactionType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/** The transaction type of the given code, or null. */
	public static GIPTransactionType getForType(Integer code) {
		for (GIPTransactionType t : values()) {
			if (code != null && t.type == code.intValue()) {
				return t;
			}
		}
		return null;
	}
}
