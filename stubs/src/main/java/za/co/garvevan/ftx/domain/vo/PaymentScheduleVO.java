// Stand-in for the SRS ftx system's PaymentScheduleVO: one scheduled payment run of a payment scheduler.
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.ObjectReference;

public class PaymentScheduleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private Date effectiveDate;
	private Date executedDate;
	private String description;
	private PaymentSchedulerVO paymentScheduler;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
	public Date getEffectiveDate() { return effectiveDate; }
	public void setEffectiveDate(Date effectiveDate) { this.effectiveDate = effectiveDate; }
	public Date getExecutedDate() { return executedDate; }
	public void setExecutedDate(Date executedDate) { this.executedDate = executedDate; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public PaymentSchedulerVO getPaymentScheduler() { return paymentScheduler; }
	public void setPaymentScheduler(PaymentSchedulerVO paymentScheduler) { this.paymentScheduler = paymentScheduler; }
}
