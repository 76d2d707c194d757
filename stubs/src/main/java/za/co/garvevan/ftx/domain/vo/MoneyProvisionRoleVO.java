// Stand-in for the SRS ftx system's MoneyProvisionRoleVO: links a role player to a money provision (the context).
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import za.co.garvevan.common.domain.ObjectReference;

public class MoneyProvisionRoleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long objectOid;
	private long typeOid;
	private ObjectReference roleplayerRef;
	private ObjectReference contextRef;

	public long getObjectOid() { return objectOid; }
	public void setObjectOid(long objectOid) { this.objectOid = objectOid; }
	public long getTypeOid() { return typeOid; }
	public void setTypeOid(long typeOid) { this.typeOid = typeOid; }
	public ObjectReference getRoleplayerRef() { return roleplayerRef; }
	public void setRoleplayerRef(ObjectReference roleplayerRef) { this.roleplayerRef = roleplayerRef; }
	public ObjectReference getContextRef() { return contextRef; }
	public void setContextRef(ObjectReference contextRef) { this.contextRef = contextRef; }
}
