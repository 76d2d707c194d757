// Stand-in for the SRS utility RequestStatusPermutation: sets of request statuses to select requests by.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;

public class RequestStatusPermutation {

	public static final RequestStatusEnumeration[] EXECUTED = { RequestStatusEnumeration.EXECUTED };

	public static final RequestStatusEnumeration[] EXECUTED_AND_RAISED = { RequestStatusEnumeration.EXECUTED, RequestStatusEnumeration.RAISED };
}
