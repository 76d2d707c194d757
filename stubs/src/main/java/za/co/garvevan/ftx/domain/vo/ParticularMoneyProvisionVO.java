// Stand-in for the SRS ftx system's ParticularMoneyProvisionVO: a provision of money made of elements (cash flows).
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import za.co.garvevan.common.domain.ObjectReference;

public class ParticularMoneyProvisionVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private Collection moneyProvisionElements;
	private String description;
	private ObjectReference moneySchedulerObjRef;
	private MoneySchedulerVO moneyScheduler;
	private int productReference;
	private Date effectiveDate;
	private Date startDate;
	private Date endDate;
	private Date systemDate;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public Collection getMoneyProvisionElements() { return moneyProvisionElements; }
	public void setMoneyProvisionElements(Collection moneyProvisionElements) { this.moneyProvisionElements = moneyProvisionElements; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public ObjectReference getMoneySchedulerObjRef() { return moneySchedulerObjRef; }
	public void setMoneySchedulerObjRef(ObjectReference moneySchedulerObjRef) { this.moneySchedulerObjRef = moneySchedulerObjRef; }
	public MoneySchedulerVO getMoneyScheduler() { return moneyScheduler; }
	public void setMoneyScheduler(MoneySchedulerVO moneyScheduler) { this.moneyScheduler = moneyScheduler; }
	public int getProductReference() { return productReference; }
	public void setProductReference(int productReference) { this.productReference = productReference; }
	public Date getEffectiveDate() { return effectiveDate; }
	public void setEffectiveDate(Date effectiveDate) { this.effectiveDate = effectiveDate; }
	public Date getStartDate() { return startDate; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }
	public Date getEndDate() { return endDate; }
	public void setEndDate(Date endDate) { this.endDate = endDate; }
	public Date getSystemDate() { return systemDate; }
	public void setSystemDate(Date systemDate) { this.systemDate = systemDate; }
	public long getObjectOid() { return objectReference == null ? 0 : objectReference.getObjectOid(); }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}

	public void addMoneyProvisionElement(MoneyProvisionElementVO element) {
		if (moneyProvisionElements == null) {
			moneyProvisionElements = new ArrayList();
		}
		moneyProvisionElements.add(element);
	}
}
