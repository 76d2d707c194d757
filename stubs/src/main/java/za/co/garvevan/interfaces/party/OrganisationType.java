// Stand-in for the SRS party system's OrganisationType: the organisation types of the distribution hierarchy.
package za.co.garvevan.interfaces.party;

public enum OrganisationType {

	DIVISION(1611L),
	REGION(1612L),
	SUBREGION(1613L),
	BRANCH(1614L),
	UNIT(1615L);

	private final long type;

	private OrganisationType(long type) {
		this.type = type;
	}

	/** The organisation type with the type oid, or null when the oid is not an organisation type. */
	public static OrganisationType getOrganisationType(long type) {
		for (OrganisationType organisationType : values()) {
			if (organisationType.type == type) {
				return organisationType;
			}
		}
		return null;
	}
}
