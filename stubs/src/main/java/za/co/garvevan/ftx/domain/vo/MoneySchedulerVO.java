// Stand-in for the SRS ftx system's MoneySchedulerVO: moves money from a source to a target account on a schedule.
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.ftx.domain.enumeration.StatusEnumeration;

public class MoneySchedulerVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private ObjectReference sourceAccount;
	private ObjectReference targetAccount;
	private Date startDate;
	private Date endDate;
	private Date anniversaryDate;
	private Frequency frequency;
	private StatusEnumeration status;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public ObjectReference getSourceAccount() { return sourceAccount; }
	public void setSourceAccount(ObjectReference sourceAccount) { this.sourceAccount = sourceAccount; }
	public ObjectReference getTargetAccount() { return targetAccount; }
	public void setTargetAccount(ObjectReference targetAccount) { this.targetAccount = targetAccount; }
	public Date getStartDate() { return startDate; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }
	public Date getEndDate() { return endDate; }
	public void setEndDate(Date endDate) { this.endDate = endDate; }
	public Date getAnniversaryDate() { return anniversaryDate; }
	public void setAnniversaryDate(Date anniversaryDate) { this.anniversaryDate = anniversaryDate; }
	public Frequency getFrequency() { return frequency; }
	public void setFrequency(Frequency frequency) { this.frequency = frequency; }
	public StatusEnumeration getStatus() { return status; }
	public void setStatus(StatusEnumeration status) { this.status = status; }
	public long getObjectOid() { return objectReference == null ? 0 : objectReference.getObjectOid(); }
	public long getComponentOid() { return objectReference == null ? 0 : objectReference.getComponentOid(); }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
}
