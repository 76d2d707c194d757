// Helper of the stand-ins (stands in for no outside class): copies the bean properties of the same name and type.
package za.co.garvevan.standin;

import java.lang.reflect.Method;

/**
 * Copies every readable property of a source onto the writable property of the same name of a
 * target, when the value fits the setter's type.
 */
public final class PropertyCopier {

	private PropertyCopier() {
	}

	public static <T> T copy(Object source, T target) {
		if (source == null || target == null) {
			return target;
		}
		for (Method setter : target.getClass().getMethods()) {
			if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1) {
				continue;
			}
			Object value = read(source, setter.getName().substring(3));
			Class<?> type = box(setter.getParameterTypes()[0]);
			if (value != null && type.isInstance(value)) {
				try {
					setter.invoke(target, value);
				} catch (Exception e) {
					// a setter that refuses the value leaves the target's property as it was
				}
			}
		}
		return target;
	}

	/** The value of the named property (getX or isX), or null when the object has none. */
	public static Object read(Object source, String property) {
		String name = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (String prefix : new String[] { "get", "is" }) {
			try {
				return source.getClass().getMethod(prefix + name).invoke(source);
			} catch (Exception e) {
				// try the next prefix
			}
		}
		return null;
	}

	private static Class<?> box(Class<?> c) {
		if (!c.isPrimitive()) {
			return c;
		}
		if (c == long.class) {
			return Long.class;
		}
		if (c == int.class) {
			return Integer.class;
		}
		if (c == boolean.class) {
			return Boolean.class;
		}
		if (c == short.class) {
			return Short.class;
		}
		if (c == double.class) {
			return Double.class;
		}
		return c;
	}
}
