// Helper of the stand-ins (stands in for no outside class): finds the engine's own kind code of the same name.
package za.co.garvevan.standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Looks a kind name up among the int "_NAME" codes of an engine kind enumeration (names are compared
 * upper-cased, without '_' or spaces). Returns -1 when the engine holds no kind of that name.
 */
public final class EngineKinds {

	private EngineKinds() {
	}

	public static int code(String enumerationClass, String name) {
		String wanted = normalise(name);
		try {
			for (Field f : Class.forName(enumerationClass).getFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class
						&& normalise(f.getName()).equals(wanted)) {
					return f.getInt(null);
				}
			}
		} catch (ClassNotFoundException e) {
			return -1;
		} catch (IllegalAccessException e) {
			return -1;
		}
		return -1;
	}

	private static String normalise(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (Character.isLetterOrDigit(c)) {
				b.append(Character.toUpperCase(c));
			}
		}
		return b.toString();
	}
}
