// Stand-in for the SRS party system's PartyRoleVO: a role a party plays in the context of another party.
package za.co.garvevan.party.vo;

public class PartyRoleVO extends RolePlayerVO {

	private long rolePlayerAnchor;
	private long rootPartyAnchor;
	private long contextId;
	private long contextType;
	private Long subType;

	public long getRolePlayerAnchor() { return rolePlayerAnchor; }
	public void setRolePlayerAnchor(long rolePlayerAnchor) { this.rolePlayerAnchor = rolePlayerAnchor; }
	public long getRootPartyAnchor() { return rootPartyAnchor; }
	public void setRootPartyAnchor(long rootPartyAnchor) { this.rootPartyAnchor = rootPartyAnchor; }
	public long getContextId() { return contextId; }
	public void setContextId(long contextId) { this.contextId = contextId; }
	public long getContextType() { return contextType; }
	public void setContextType(long contextType) { this.contextType = contextType; }
	public Long getSubType() { return subType; }
	public void setSubType(Long subType) { this.subType = subType; }
	public void setComponentId(long componentId) { setComponentOid(componentId); }
}
