// Stand-in for the SRS party system's DirectiveVO: a tax directive of an income tax registration.
package za.co.garvevan.party.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;

public class DirectiveVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private long partyRegistrationAnchor;
	private String externalReference;
	private Date effectiveFrom;
	private Date effectiveTo;
	private Percentage percentage;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public long getPartyRegistrationAnchor() { return partyRegistrationAnchor; }
	public void setPartyRegistrationAnchor(long partyRegistrationAnchor) { this.partyRegistrationAnchor = partyRegistrationAnchor; }
	public String getExternalReference() { return externalReference; }
	public void setExternalReference(String externalReference) { this.externalReference = externalReference; }
	public Date getEffectiveFrom() { return effectiveFrom; }
	public void setEffectiveFrom(Date effectiveFrom) { this.effectiveFrom = effectiveFrom; }
	public Date getEffectiveTo() { return effectiveTo; }
	public void setEffectiveTo(Date effectiveTo) { this.effectiveTo = effectiveTo; }
	public Percentage getPercentage() { return percentage; }
	public void setPercentage(Percentage percentage) { this.percentage = percentage; }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
}
