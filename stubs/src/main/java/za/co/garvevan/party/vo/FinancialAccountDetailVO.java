// Stand-in for the SRS party system's FinancialAccountDetailVO: a party's bank account link.
package za.co.garvevan.party.vo;

import java.io.Serializable;
import za.co.garvevan.common.domain.ObjectReference;

public class FinancialAccountDetailVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private String externalReference;
	private long requestOid;
	private long partyAnchor;
	private long accHolderRel;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public String getExternalReference() { return externalReference; }
	public void setExternalReference(String externalReference) { this.externalReference = externalReference; }
	public long getRequestOid() { return requestOid; }
	public void setRequestOid(long requestOid) { this.requestOid = requestOid; }
	public long getPartyAnchor() { return partyAnchor; }
	public void setPartyAnchor(long partyAnchor) { this.partyAnchor = partyAnchor; }
	public long getAccHolderRel() { return accHolderRel; }
	public void setAccHolderRel(long accHolderRel) { this.accHolderRel = accHolderRel; }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
}
