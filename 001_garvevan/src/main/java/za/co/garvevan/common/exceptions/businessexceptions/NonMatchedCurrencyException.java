package za.co.garvevan.common.exceptions.businessexceptions;

/**
 * Two currency amounts of different currencies were combined.
 */
public class NonMatchedCurrencyException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked; CurrencyAmount throws it from add and its comparisons without declaring it.
	 */
	public NonMatchedCurrencyException(String message) {
		super(message);
	}
}
