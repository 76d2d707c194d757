// Stand-in for the SRS party system's PartyStatusType: party status codes and descriptions.
package za.co.garvevan.interfaces.party;

public enum PartyStatusType {

	ACTIVE((short) 1, "Active"),
	AUTHORIZED((short) 2, "Authorized"),
	PENDING_TERMINATION((short) 3, "Pending Termination"),
	TERMINATED((short) 4, "Terminated");

	private final short statusCode;
	private final String description;

	private PartyStatusType(short statusCode, String description) {
		this.statusCode = statusCode;
		this.description = description;
	}

	public short getStatusCode() {
		return statusCode;
	}

	public String getDescription() {
		return description;
	}
}
