// Stand-in for the SRS scheduled communication controller contract: which request the coming broadcasts belong to.
package za.co.garvevan.business.broadcast;

public interface IScheduledCommunicationController {

	void setRequestIdForBroadcast(long requestId);
}
