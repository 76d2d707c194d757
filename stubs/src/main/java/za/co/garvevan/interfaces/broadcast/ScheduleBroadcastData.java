// Stand-in for the SRS scheduled broadcast data.
package za.co.garvevan.interfaces.broadcast;

import java.io.Serializable;
import java.util.Date;

public class ScheduleBroadcastData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long agreementNumber;
	private Long partyId;
	private Long requestId;
	private Long requestorPartyId;
	private BroadcastSecondaryType broadcastSecondaryType;
	private CommunicationType broadcastType;
	private Date scheduledDate;

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public void setPartyId(Long partyId) {
		this.partyId = partyId;
	}

	public void setRequestorPartyId(Long requestorPartyId) {
		this.requestorPartyId = requestorPartyId;
	}

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public void setBroadcastSecondaryType(BroadcastSecondaryType broadcastSecondaryType) {
		this.broadcastSecondaryType = broadcastSecondaryType;
	}

	public void setBroadcastType(CommunicationType broadcastType) {
		this.broadcastType = broadcastType;
	}

	public Date getScheduledDate() {
		return scheduledDate;
	}

	public void setScheduledDate(Date scheduledDate) {
		this.scheduledDate = scheduledDate;
	}
}
