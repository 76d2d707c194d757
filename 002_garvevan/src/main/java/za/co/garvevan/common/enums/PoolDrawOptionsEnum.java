package za.co.garvevan.common.enums;

/**
 * The ways of drawing from a pool; the value is the one the agency pool draw option property holds.
 */
public enum PoolDrawOptionsEnum {

	/**
	 * The strings, not the constant names, are the property values to match.
	 */
	PERCENTAGE_OF_BALANCE("PercentageOfBalance"), SPECIFIC_RAND_AMOUNT("SpecificRandAmount");

	private final String value;

	private PoolDrawOptionsEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
