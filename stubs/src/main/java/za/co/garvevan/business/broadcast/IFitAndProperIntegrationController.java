// Stand-in for the SRS fit and proper integration controller contract: schedules fit and proper broadcasts.
package za.co.garvevan.business.broadcast;

import java.util.Date;

import za.co.garvevan.interfaces.broadcast.ScheduleBroadcastData;

public interface IFitAndProperIntegrationController {

	void scheduleFitAndProperBroadcast(ScheduleBroadcastData data);

	void scheduleFitAndProperBroadcast(long partyOid, long requestorPartyOid, Date scheduledDate);
}
