// Stand-in for the SRS ftx system's FtxRoleVO: links a role player to a payment or scheduler (the context).
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import za.co.garvevan.common.domain.ObjectReference;

public class FtxRoleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectReference objectReference;
	private ObjectReference rolePlayer;
	private ObjectReference context;

	public ObjectReference getObjectReference() { return objectReference; }
	public void setObjectReference(ObjectReference objectReference) { this.objectReference = objectReference; }
	public ObjectReference getRolePlayer() { return rolePlayer; }
	public void setRolePlayer(ObjectReference rolePlayer) { this.rolePlayer = rolePlayer; }
	public ObjectReference getContext() { return context; }
	public void setContext(ObjectReference context) { this.context = context; }
	public long getTypeOid() { return objectReference == null ? 0 : objectReference.getTypeOid(); }
	public void setTypeOid(long typeOid) {
		if (objectReference == null) {
			objectReference = new ObjectReference();
		}
		objectReference.setTypeOid(typeOid);
	}
}
