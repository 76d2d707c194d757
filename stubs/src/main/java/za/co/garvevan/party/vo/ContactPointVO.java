// Stand-in for the SRS party system's ContactPointVO: an address, number or e-mail of a party.
package za.co.garvevan.party.vo;

import java.io.Serializable;
import za.co.garvevan.common.domain.ObjectReference;

public class ContactPointVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private boolean dirty;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public boolean isDirty() { return dirty; }
	public void setDirty(boolean dirty) { this.dirty = dirty; }
	public long getObjectOid() { return objectReference == null ? 0 : objectReference.getObjectOid(); }
}
