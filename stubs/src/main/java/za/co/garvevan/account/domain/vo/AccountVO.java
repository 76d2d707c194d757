// Stand-in for the SRS account system's AccountVO: an account (type, name, opening and closing dates).
package za.co.garvevan.account.domain.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.ObjectReference;

public class AccountVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private String name;
	private Date openingDate;
	private Date closingDate;
	private Date inactiveStatusDate;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Date getOpeningDate() { return openingDate; }
	public void setOpeningDate(Date openingDate) { this.openingDate = openingDate; }
	public Date getClosingDate() { return closingDate; }
	public void setClosingDate(Date closingDate) { this.closingDate = closingDate; }
	public Date getInactiveStatusDate() { return inactiveStatusDate; }
	public void setInactiveStatusDate(Date inactiveStatusDate) { this.inactiveStatusDate = inactiveStatusDate; }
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
