package za.co.garvevan.helpers.config;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the helper parameters from the HelpersConfig bundle, converted to the type asked for
 * (String, Integer, Long, Boolean).
 */
public class HelpersParameterFactory {

	private static final String BUNDLE_NAME = "HelpersConfig";

	private static final HelpersParameterFactory INSTANCE = new HelpersParameterFactory();

	protected HelpersParameterFactory() {
	}

	public static HelpersParameterFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the parameter's value as an instance of type, or null when it is not set
	 */
	public Object getParameter(String name, Class type) {
		String value;
		try {
			// Trimmed so trailing blanks in the bundle don't break parsing: "30 " gives 30. A
			// missing key or bundle yields null.
			value = ResourceBundle.getBundle(BUNDLE_NAME).getString(name).trim();
		} catch (MissingResourceException e) {
			return null;
		}
		if (type == Integer.class) {
			// A non-number throws NumberFormatException. Boolean.valueOf gives false for anything
			// but "true" in any case.
			return Integer.valueOf(value);
		}
		if (type == Long.class) {
			return Long.valueOf(value);
		}
		if (type == Boolean.class) {
			return Boolean.valueOf(value);
		}
		return value;
	}
}
