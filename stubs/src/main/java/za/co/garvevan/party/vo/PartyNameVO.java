// Stand-in for the SRS party system's PartyNameVO: base of party names.
package za.co.garvevan.party.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.ObjectReference;

public class PartyNameVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private Date effectiveFrom;
	private Date effectiveTo;
	private String knownAsName;
	private long rolePlayerAnchor;
	private String createdBy;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
	public Date getEffectiveFrom() { return effectiveFrom; }
	public void setEffectiveFrom(Date effectiveFrom) { this.effectiveFrom = effectiveFrom; }
	public Date getEffectiveTo() { return effectiveTo; }
	public void setEffectiveTo(Date effectiveTo) { this.effectiveTo = effectiveTo; }
	public String getKnownAsName() { return knownAsName; }
	public void setKnownAsName(String knownAsName) { this.knownAsName = knownAsName; }
	public long getRolePlayerAnchor() { return rolePlayerAnchor; }
	public void setRolePlayerAnchor(long rolePlayerAnchor) { this.rolePlayerAnchor = rolePlayerAnchor; }
	public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
}
