// Stand-in for the SRS party integration controller contract: schedules broadcasts of party changes.
package za.co.garvevan.business.broadcast;

public interface IPartyIntegrationController {

	void schedulePartyBroadcast(long partyOid, long requestorPartyOid);
}
