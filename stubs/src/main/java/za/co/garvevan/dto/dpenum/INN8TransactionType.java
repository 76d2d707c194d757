// Stand-in for the SRS INN8 transaction type: the transaction codes of policy info premiums.
package za.co.garvevan.dto.dpenum;

public enum INN8TransactionType {
	ACQUISION_OF_ASSET(1), DISINVESTMENT_OF_ASSET(2);

	private final int type;

	private INN8TransactionType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/** The transaction type of the given code, or null. */
	public static INN8TransactionType getForType(Integer code) {
		for (INN8TransactionType t : values()) {
			if (code != null && t.type == code.intValue()) {
				return t;
			}
		}
		return null;
	}
}
