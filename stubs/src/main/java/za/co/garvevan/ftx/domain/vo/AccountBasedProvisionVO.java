// Stand-in for the SRS ftx system's AccountBasedProvisionVO: a money provision whose amount follows an account's balance.
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import za.co.garvevan.common.domain.ObjectReference;

public class AccountBasedProvisionVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private ObjectReference baseAccount;
	private ObjectReference moneySchedulerObjRef;
	private Date startDate;
	private long accountEntryType;
	private long paymentType;
	private long moneyProvisionType;
	private long moneyProvisionElementType;
	private List rates;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public ObjectReference getBaseAccount() { return baseAccount; }
	public void setBaseAccount(ObjectReference baseAccount) { this.baseAccount = baseAccount; }
	public ObjectReference getMoneySchedulerObjRef() { return moneySchedulerObjRef; }
	public void setMoneySchedulerObjRef(ObjectReference moneySchedulerObjRef) { this.moneySchedulerObjRef = moneySchedulerObjRef; }
	public Date getStartDate() { return startDate; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }
	public long getAccountEntryType() { return accountEntryType; }
	public void setAccountEntryType(long accountEntryType) { this.accountEntryType = accountEntryType; }
	public long getPaymentType() { return paymentType; }
	public void setPaymentType(long paymentType) { this.paymentType = paymentType; }
	public long getMoneyProvisionType() { return moneyProvisionType; }
	public void setMoneyProvisionType(long moneyProvisionType) { this.moneyProvisionType = moneyProvisionType; }
	public long getMoneyProvisionElementType() { return moneyProvisionElementType; }
	public void setMoneyProvisionElementType(long moneyProvisionElementType) { this.moneyProvisionElementType = moneyProvisionElementType; }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
}
