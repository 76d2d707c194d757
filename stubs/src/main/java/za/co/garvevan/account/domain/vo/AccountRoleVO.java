// Stand-in for the SRS account system's AccountRoleVO: links a role player to an account (the context).
package za.co.garvevan.account.domain.vo;

import java.io.Serializable;
import za.co.garvevan.common.domain.ObjectReference;

public class AccountRoleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long objectOid;
	private long typeOid;
	private ObjectReference rolePlayer;
	private ObjectReference context;

	public long getObjectOid() { return objectOid; }
	public void setObjectOid(long objectOid) { this.objectOid = objectOid; }
	public long getTypeOid() { return typeOid; }
	public void setTypeOid(long typeOid) { this.typeOid = typeOid; }
	public ObjectReference getRolePlayer() { return rolePlayer; }
	public void setRolePlayer(ObjectReference rolePlayer) { this.rolePlayer = rolePlayer; }
	public ObjectReference getContext() { return context; }
	public void setContext(ObjectReference context) { this.context = context; }
}
