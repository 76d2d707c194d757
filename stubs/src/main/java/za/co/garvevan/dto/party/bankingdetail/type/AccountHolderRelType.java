// Stand-in for the party GUI's AccountHolderRelType: how the account holder is related to the party.
package za.co.garvevan.dto.party.bankingdetail.type;

public enum AccountHolderRelType {

	OWN(1L);

	private final long typeID;

	private AccountHolderRelType(long typeID) {
		this.typeID = typeID;
	}

	public long getTypeID() {
		return typeID;
	}
}
