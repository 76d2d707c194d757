// Stand-in for the SRS agreement integration controller contract: schedules broadcasts of agreement changes.
package za.co.garvevan.business.broadcast;

import za.co.garvevan.business.agreement.AgreementManagement;

public interface IAgreementIntegrationController {

	void scheduleAgreementBroadcast(long agreementNumber, long requestorPartyOid, AgreementManagement.Broadcast_Action action);
}
