// Stand-in for the SRS utility RequestKindPermutation: sets of request kinds to select requests by.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;

public class RequestKindPermutation {

	public static final RequestKindEnumeration[] DISTRIBUTE_POLICY_EARNING = { RequestKindEnumeration.DISTRIBUTEPOLICYEARNING };
}
