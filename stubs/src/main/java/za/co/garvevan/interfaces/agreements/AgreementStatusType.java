// Stand-in for the SRS agreement status type: each status is the PSD lifecycle status of its name.
package za.co.garvevan.interfaces.agreements;

import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.service.LocalServiceLocator;

public enum AgreementStatusType {
	ACTIVE("Active"), BROKER_ACTIVE("Broker Active"), BROKER_CLOSED_TO_BN("Broker Closed To BN"),
	BROKER_RETIRED("Broker Retired"), CLOSED_TO_BN("Closed To BN"), DEATH("Death"), DECLINED("Declined"),
	FRANCHISE_MANAGER_CLOSED_TO_BN("Franchise Manager Closed To BN"), RETIRED("Retired"),
	PENDING("Pending");

	private final String psdId;

	private AgreementStatusType(String psdId) {
		this.psdId = psdId;
	}

	/** The status name used in the PSD. */
	public String getPsdId() {
		return psdId;
	}

	/** The id the loaded specification gives this status, or -1 when the PSD has no such status. */
	public int getSpecId() {
		try {
			ActualLifecycleStatus status = LocalServiceLocator.getSpecManager().getActualLifecycleStatusForName(psdId);
			return status == null ? -1 : status.getId();
		} catch (Exception e) {
			return -1;
		}
	}

	/** The statuses an agreement has before it is activated. */
	public static AgreementStatusType[] getPreActivationStatus() {
		return new AgreementStatusType[] { PENDING };
	}
}
