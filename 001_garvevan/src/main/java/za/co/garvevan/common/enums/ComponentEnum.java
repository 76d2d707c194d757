/*
 * Component constants whose values are component oids. A component can also be built from a string
 * holding either the oid in digits or the description.
 */
package za.co.garvevan.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/**
 * The components (systems) an ObjectReference can point into; the value is the component oid.
 */
public class ComponentEnum extends Enumeration {

	private static final long serialVersionUID = 1L;

	public static final int _UNKNOWN = 0;

	public static final int _PARTY = 1;

	public static final int _AGREEMENT = 2;

	public static final int _ACCOUNT = 3;

	public static final int _FTX = 4;

	public static final int _RATING = 5;

	/**
	 * Indexed by value, so the order must match the _ constants; for example, DESCRIPTIONS[2] is
	 * "Agreement" for _AGREEMENT.
	 */
	private static final String[] DESCRIPTIONS = { "Unknown", "Party", "Agreement", "Account", "Ftx", "Rating" };

	public static final ComponentEnum PARTY = new ComponentEnum(_PARTY);

	public static final ComponentEnum AGREEMENT = new ComponentEnum(_AGREEMENT);

	public static final ComponentEnum ACCOUNT = new ComponentEnum(_ACCOUNT);

	public static final ComponentEnum FTX = new ComponentEnum(_FTX);

	public static final ComponentEnum RATING = new ComponentEnum(_RATING);

	public ComponentEnum(int value) {
		super(value);
	}

	/**
	 * The component given by its oid written as a number or by its description.
	 */
	public ComponentEnum(String component) {
		super(valueOf(component));
	}

	private static int valueOf(String component) {
		// A string of digits is taken as the oid directly, so "3" gives 3. Digits too long for an
		// int throw NumberFormatException, and a null string throws NullPointerException here.
		if (component.matches("\\d+")) {
			return Integer.parseInt(component);
		}
		for (int i = 0; i < DESCRIPTIONS.length; i++) {
			// Case is ignored, so "agreement" gives 2. Any other string throws
			// IllegalArgumentException.
			if (DESCRIPTIONS[i].equalsIgnoreCase(component)) {
				return i;
			}
		}
		throw new IllegalArgumentException("Unknown component: " + component);
	}

	public String[] getDescriptions() {
		return DESCRIPTIONS;
	}
}
