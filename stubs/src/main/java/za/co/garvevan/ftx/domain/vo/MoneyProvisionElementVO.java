// Stand-in for the SRS ftx system's MoneyProvisionElementVO: one element (amount, dates, types) of a money provision.
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;

public class MoneyProvisionElementVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private Date startDate;
	private Date endDate;
	private CurrencyAmount baseAmount;
	private long paymentTypeOid;
	private long accountEntryTypeOid;
	private ParticularMoneyProvisionVO particularMoneyProvision;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public Date getStartDate() { return startDate; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }
	public Date getEndDate() { return endDate; }
	public void setEndDate(Date endDate) { this.endDate = endDate; }
	public CurrencyAmount getBaseAmount() { return baseAmount; }
	public void setBaseAmount(CurrencyAmount baseAmount) { this.baseAmount = baseAmount; }
	public long getPaymentTypeOid() { return paymentTypeOid; }
	public void setPaymentTypeOid(long paymentTypeOid) { this.paymentTypeOid = paymentTypeOid; }
	public long getAccountEntryTypeOid() { return accountEntryTypeOid; }
	public void setAccountEntryTypeOid(long accountEntryTypeOid) { this.accountEntryTypeOid = accountEntryTypeOid; }
	public ParticularMoneyProvisionVO getParticularMoneyProvision() { return particularMoneyProvision; }
	public void setParticularMoneyProvision(ParticularMoneyProvisionVO particularMoneyProvision) { this.particularMoneyProvision = particularMoneyProvision; }
	public void setBaseAmount(IndexableCurrencyAmount baseAmount) { this.baseAmount = baseAmount.currencyAmount; }
	public long getObjectOid() { return objectReference == null ? 0 : objectReference.getObjectOid(); }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
}
