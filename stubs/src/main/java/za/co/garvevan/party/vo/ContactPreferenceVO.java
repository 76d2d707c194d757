// Stand-in for the SRS party system's ContactPreferenceVO: a contact preference with its contact points.
package za.co.garvevan.party.vo;

import java.io.Serializable;
import java.util.Collection;
import za.co.garvevan.common.domain.ObjectReference;

public class ContactPreferenceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private Collection contactPoints;
	private Short languagePreference;
	private long rolePlayerAnchor;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public Collection getContactPoints() { return contactPoints; }
	public void setContactPoints(Collection contactPoints) { this.contactPoints = contactPoints; }
	public Short getLanguagePreference() { return languagePreference; }
	public void setLanguagePreference(Short languagePreference) { this.languagePreference = languagePreference; }
	public long getRolePlayerAnchor() { return rolePlayerAnchor; }
	public void setRolePlayerAnchor(long rolePlayerAnchor) { this.rolePlayerAnchor = rolePlayerAnchor; }
	public long getObjectOid() { return objectReference == null ? 0 : objectReference.getObjectOid(); }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
}
