/*
 * Lists the properties in which two objects differ by calling each public no-argument getter on
 * both and comparing the results with equals. compareObjects starts at the pair itself, and
 * compare walks down through the getters, adding one ObjectComparisonDifferences per differing
 * leaf to one shared list. A pair that is equal, or the same reference, adds nothing, and a pair
 * that is not descended into is reported whole. The list is empty only when nothing differs, which
 * is how the postal location matcher tests two objects for a match.
 */
package za.co.garvevan.helpers.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Compares two objects property by property (their public getters) and lists the differences.
 */
public final class ComparatorUtil {

	private ComparatorUtil() {
	}

	/**
	 * One property whose value differs between the two objects.
	 */
	public static class ObjectComparisonDifferences {

		/**
		 * The trace with its last segment dropped, e.g. "PartyRoleDTO.context" for the trace
		 * "PartyRoleDTO.context.oid"; at the top level it is the whole trace.
		 */
		private final String fieldObjectID;

		private final String fieldName;

		private final Object fieldOneValue;

		private final Object fieldTwoValue;

		private final String traceString;

		public ObjectComparisonDifferences(String fieldObjectID, String fieldName, Object fieldOneValue,
				Object fieldTwoValue, String traceString) {
			this.fieldObjectID = fieldObjectID;
			this.fieldName = fieldName;
			this.fieldOneValue = fieldOneValue;
			this.fieldTwoValue = fieldTwoValue;
			this.traceString = traceString;
		}

		/** @return the class name of the object that holds the property */
		public String getFieldObjectID() {
			return fieldObjectID;
		}

		public String getFieldName() {
			return fieldName;
		}

		public Object getFieldOneValue() {
			return fieldOneValue;
		}

		public Object getFieldTwoValue() {
			return fieldTwoValue;
		}

		/** @return the path of the property from the compared objects, e.g. "PartyRoleDTO.context.oid" */
		public String getTraceString() {
			return traceString;
		}

		public String toString() {
			return traceString + ": " + fieldOneValue + " <> " + fieldTwoValue;
		}
	}

	public static List<ObjectComparisonDifferences> compareObjects(Object one, Object two) {
		return compareObjects(one, two, false);
	}

	/**
	 * @param deep whether properties that are themselves beans (not java.* values) are compared
	 *        property by property too
	 */
	public static List<ObjectComparisonDifferences> compareObjects(Object one, Object two, boolean deep) {
		List<ObjectComparisonDifferences> differences = new ArrayList<ObjectComparisonDifferences>();
		// The trace starts from the simple class name of whichever object is not null; with both
		// null it is empty, but compare then returns at once and the list stays empty.
		String name = one != null ? one.getClass().getSimpleName() : two != null ? two.getClass().getSimpleName() : "";
		compare(one, two, deep, name, "", differences, 0);
		return differences;
	}

	private static void compare(Object one, Object two, boolean deep, String trace, String fieldName,
			List<ObjectComparisonDifferences> differences, int depth) {
		// The same reference (both null included) or equals returning true ends this branch with
		// no difference, so a class that overrides equals is compared as a whole.
		if (one == two || (one != null && one.equals(two))) {
			return;
		}
		// A pair is reported whole when either side is null, the classes differ, it is a value,
		// depth passes 8 (which ends self-referring getter chains), or deep is false below the top
		// pair, so a shallow call lists each differing top-level property once.
		if (one == null || two == null || one.getClass() != two.getClass() || isValue(one) || depth > 8
				|| (depth > 0 && !deep)) {
			String holder = trace.indexOf('.') < 0 ? trace : trace.substring(0, trace.lastIndexOf('.'));
			differences.add(new ObjectComparisonDifferences(holder, fieldName, one, two, trace));
			return;
		}
		// getMethods also returns inherited public methods, in no fixed order, so the order of the
		// differences is not fixed either.
		Method[] methods = one.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			String property = propertyName(methods[i]);
			if (property != null) {
				try {
					compare(methods[i].invoke(one), methods[i].invoke(two), deep, trace + "." + property, property,
							differences, depth + 1);
				} catch (ReflectiveOperationException e) {
					// A getter that throws or cannot be called ends the whole comparison, and the
					// differences gathered so far are lost with the list.
					throw new IllegalStateException("Cannot read " + trace + "." + property + ": " + e);
				}
			}
		}
	}

	private static boolean isValue(Object value) {
		// Only one's class is checked, because the class check earlier in the condition has
		// already made two's class the same; anything in java.*, e.g. String or Date, compares
		// only by equals.
		return value.getClass().isPrimitive() || value.getClass().isArray() || value.getClass().isEnum()
				|| value.getClass().getName().startsWith("java.");
	}

	private static String propertyName(Method method) {
		// Skips methods that take parameters, static methods and methods declared by Object, so
		// getClass is never read as a property.
		if (method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())
				|| method.getDeclaringClass() == Object.class) {
			return null;
		}
		String name = method.getName();
		// For example, getStartDate gives "startDate" and isActive gives "active"; a bare "get" or
		// "is" has nothing after the prefix and gives null.
		int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
		if (prefix == 0 || name.length() == prefix) {
			return null;
		}
		return Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
	}
}
