// Stand-in for the SRS broadcast controllers: keeps the scheduled broadcasts in memory instead of sending them.
package za.co.garvevan.business.broadcast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.hierarchy.IHierarchyIntegrationController;
import za.co.garvevan.interfaces.broadcast.ScheduleBroadcastData;

/**
 * One queue for agreement, party, hierarchy, fit and proper and regulator broadcasts. Each entry
 * is tagged with the request id last set for the calling thread.
 */
public class BroadcastScheduler implements IAgreementIntegrationController, IAstuteIntegrationController,
		IFitAndProperIntegrationController, IPartyIntegrationController, IScheduledCommunicationController,
		IHierarchyIntegrationController {

	private static final BroadcastScheduler INSTANCE = new BroadcastScheduler();

	private final List<ScheduleBroadcastData> scheduled = Collections.synchronizedList(new ArrayList<ScheduleBroadcastData>());

	private final ThreadLocal<Long> requestId = new ThreadLocal<Long>();

	public static BroadcastScheduler getInstance() {
		return INSTANCE;
	}

	public void scheduleAgreementBroadcast(long agreementNumber, long requestorPartyOid, AgreementManagement.Broadcast_Action action) {
		ScheduleBroadcastData data = new ScheduleBroadcastData();
		data.setAgreementNumber(Long.valueOf(agreementNumber));
		data.setRequestorPartyId(requestorPartyOid);
		schedule(data);
	}

	public void registerWithFSB(long agreementNumber) {
		ScheduleBroadcastData data = new ScheduleBroadcastData();
		data.setAgreementNumber(Long.valueOf(agreementNumber));
		schedule(data);
	}

	public void scheduleFitAndProperBroadcast(ScheduleBroadcastData data) {
		schedule(data);
	}

	public void scheduleFitAndProperBroadcast(long partyOid, long requestorPartyOid, Date scheduledDate) {
		ScheduleBroadcastData data = new ScheduleBroadcastData();
		data.setPartyId(Long.valueOf(partyOid));
		data.setRequestorPartyId(requestorPartyOid);
		data.setScheduledDate(scheduledDate);
		schedule(data);
	}

	public void schedulePartyBroadcast(long partyOid, long requestorPartyOid) {
		ScheduleBroadcastData data = new ScheduleBroadcastData();
		data.setPartyId(Long.valueOf(partyOid));
		data.setRequestorPartyId(requestorPartyOid);
		schedule(data);
	}

	public void broadcastHierarchyNode(long nodePartyOid, long requestorPartyOid) {
		schedulePartyBroadcast(nodePartyOid, requestorPartyOid);
	}

	public void setRequestIdForBroadcast(long id) {
		requestId.set(Long.valueOf(id));
	}

	private void schedule(ScheduleBroadcastData data) {
		if (data.getRequestId() == null) {
			data.setRequestId(requestId.get());
		}
		if (data.getScheduledDate() == null) {
			data.setScheduledDate(new Date());
		}
		scheduled.add(data);
	}
}
