// Stand-in for the SRS party system's PartyRoleType: the party-to-party role types and their type oids.
package za.co.garvevan.interfaces.party;

import za.co.garvevan.srs.type.SRSType;

public enum PartyRoleType {

	INTERMEDIARY(SRSType.INTERMEDIARY),
	ISRUNBY(SRSType.ISRUNBY),
	ISASSISTEDBY(1656L),
	SERVICE_LOCATION(1657L),
	PARTNERTO(1658L),
	ADVANCEDPRACTICEMANAGERTO(1659L),
	ADVANCEDPRACTICEMEMBERTO(1660L),
	DISTRIBUTIONGROUPADMIN(1661L),
	DISTRIBUTIONGROUPMANAGER(1662L);

	private final long type;

	private PartyRoleType(long type) {
		this.type = type;
	}

	public long getType() {
		return type;
	}

	/** The role type with the type oid, or null; a role seen from its context party (inverse) is of the same type. */
	public static PartyRoleType getPartyRoleType(long type, boolean inverse) {
		for (PartyRoleType roleType : values()) {
			if (roleType.type == type) {
				return roleType;
			}
		}
		return null;
	}
}
