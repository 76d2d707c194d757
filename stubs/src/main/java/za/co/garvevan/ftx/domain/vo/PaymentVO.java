// Stand-in for the SRS ftx system's PaymentVO: a payment from a source to a target account.
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;

public class PaymentVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private CurrencyAmount amount;
	private ObjectReference sourceAccountObjRef;
	private ObjectReference targetAccountObjRef;
	private Date paymentDate;
	private Date postedDate;
	private Date systemDate;
	private Date lastUpdatedDate;
	private String authorisationId;
	private int authorisationCount;
	private String description;
	private String externalReference;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public CurrencyAmount getAmount() { return amount; }
	public void setAmount(CurrencyAmount amount) { this.amount = amount; }
	public ObjectReference getSourceAccountObjRef() { return sourceAccountObjRef; }
	public void setSourceAccountObjRef(ObjectReference sourceAccountObjRef) { this.sourceAccountObjRef = sourceAccountObjRef; }
	public ObjectReference getTargetAccountObjRef() { return targetAccountObjRef; }
	public void setTargetAccountObjRef(ObjectReference targetAccountObjRef) { this.targetAccountObjRef = targetAccountObjRef; }
	public Date getPaymentDate() { return paymentDate; }
	public void setPaymentDate(Date paymentDate) { this.paymentDate = paymentDate; }
	public Date getPostedDate() { return postedDate; }
	public void setPostedDate(Date postedDate) { this.postedDate = postedDate; }
	public Date getSystemDate() { return systemDate; }
	public void setSystemDate(Date systemDate) { this.systemDate = systemDate; }
	public Date getLastUpdatedDate() { return lastUpdatedDate; }
	public void setLastUpdatedDate(Date lastUpdatedDate) { this.lastUpdatedDate = lastUpdatedDate; }
	public String getAuthorisationId() { return authorisationId; }
	public void setAuthorisationId(String authorisationId) { this.authorisationId = authorisationId; }
	public int getAuthorisationCount() { return authorisationCount; }
	public void setAuthorisationCount(int authorisationCount) { this.authorisationCount = authorisationCount; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getExternalReference() { return externalReference; }
	public void setExternalReference(String externalReference) { this.externalReference = externalReference; }
	public long getObjectOid() { return objectReference == null ? 0 : objectReference.getObjectOid(); }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
}
