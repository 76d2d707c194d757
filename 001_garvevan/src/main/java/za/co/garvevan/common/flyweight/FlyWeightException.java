package za.co.garvevan.common.flyweight;

/**
 * No shared (flyweight) instance exists for the code asked for.
 */
public class FlyWeightException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so a caller asking for a code must handle the case where it has no instance.
	 */
	public FlyWeightException(String message) {
		super(message);
	}
}
