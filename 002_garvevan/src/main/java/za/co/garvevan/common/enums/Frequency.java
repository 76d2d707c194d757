package za.co.garvevan.common.enums;

/**
 * How often something recurs.
 */
public enum Frequency {
	/**
	 * Ordinals follow this order with UNKNOWN at 0; inserting a constant shifts those after it.
	 */
	UNKNOWN, DAILY, WEEKLY, MONTHLY
}
