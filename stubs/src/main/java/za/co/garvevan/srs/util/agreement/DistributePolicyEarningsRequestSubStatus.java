// Stand-in for the SRS utility DistributePolicyEarningsRequestSubStatus: sub status values (SUB_STATUS property,
// SUBSTATUS column) of a distribute policy earnings request.
package za.co.garvevan.srs.util.agreement;

public interface DistributePolicyEarningsRequestSubStatus {

	/** The earning has been converted: it is not recovered again. */
	public final static Integer CONVERTED = new Integer(1);

	/** A recovery found no original earning and is distributed as it is. */
	public final static Integer NO_ORIGINAL_EARNING = new Integer(2);
}
