// Stand-in for the SRS agency pool account detail DTO sent by the GUI.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.Percentage;

public class AgencyPoolAccountDetailDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean closeAgencyPool;
	private Date futureOverrideIntoAgencyPoolEndDate;
	private Percentage futureOverrideIntoAgencyPoolRate;
	private Date futureOverrideIntoAgencyPoolStartDate;
	private String stopIntoPoolTransferComment;
	private Boolean stopIntoPoolTransfers;

	public Boolean getCloseAgencyPool() {
		return closeAgencyPool;
	}

	public Date getFutureOverrideIntoAgencyPoolEndDate() {
		return futureOverrideIntoAgencyPoolEndDate;
	}

	public Percentage getFutureOverrideIntoAgencyPoolRate() {
		return futureOverrideIntoAgencyPoolRate;
	}

	public Date getFutureOverrideIntoAgencyPoolStartDate() {
		return futureOverrideIntoAgencyPoolStartDate;
	}

	public String getStopIntoPoolTransferComment() {
		return stopIntoPoolTransferComment;
	}

	public Boolean getStopIntoPoolTransfers() {
		return stopIntoPoolTransfers;
	}

	public void setCloseAgencyPool(Boolean closeAgencyPool) {
		this.closeAgencyPool = closeAgencyPool;
	}

	public void setFutureOverrideIntoAgencyPoolEndDate(Date futureOverrideIntoAgencyPoolEndDate) {
		this.futureOverrideIntoAgencyPoolEndDate = futureOverrideIntoAgencyPoolEndDate;
	}

	public void setFutureOverrideIntoAgencyPoolRate(Percentage futureOverrideIntoAgencyPoolRate) {
		this.futureOverrideIntoAgencyPoolRate = futureOverrideIntoAgencyPoolRate;
	}

	public void setFutureOverrideIntoAgencyPoolStartDate(Date futureOverrideIntoAgencyPoolStartDate) {
		this.futureOverrideIntoAgencyPoolStartDate = futureOverrideIntoAgencyPoolStartDate;
	}

	public void setStopIntoPoolTransferComment(String stopIntoPoolTransferComment) {
		this.stopIntoPoolTransferComment = stopIntoPoolTransferComment;
	}

	public void setStopIntoPoolTransfers(Boolean stopIntoPoolTransfers) {
		this.stopIntoPoolTransfers = stopIntoPoolTransfers;
	}
}
