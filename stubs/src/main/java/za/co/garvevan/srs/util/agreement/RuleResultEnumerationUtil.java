// Stand-in for the SRS utility RuleResultEnumerationUtil: reads a rule result of the agreement engine as true or false.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;

public class RuleResultEnumerationUtil {

	/** True when the result is the engine's TRUE result (null is not). */
	public static boolean isTrue(RuleResultEnumeration result) {
		return result != null && result.getValue() == RuleResultEnumeration._TRUE;
	}

	/** True when the result is the engine's FALSE result (null is not). */
	public static boolean isFalse(RuleResultEnumeration result) {
		return result != null && result.getValue() == RuleResultEnumeration._FALSE;
	}
}
