// Stand-in for the SRS party status code table row and its statuses (ids as the party stand-in's PartyStatusType).
package za.co.garvevan.dto.databaseenum;

public class PartyStatusDBEnumDTO extends DatabaseEnumDTO {

	private static final long serialVersionUID = 1L;

	/** The party statuses of the code table. */
	public enum PartyStatus {
		ACTIVE(1, "Active"), AUTHORIZED(2, "Authorized"), PENDING_TERMINATION(3, "Pending Termination"), TERMINATED(4, "Terminated");
	
		private final int id;
		private final String name;
	
		private PartyStatus(int id, String name) {
			this.id = id;
			this.name = name;
		}
	
		public int getId() {
			return id;
		}
	
		public String getName() {
			return name;
		}
	}
}
