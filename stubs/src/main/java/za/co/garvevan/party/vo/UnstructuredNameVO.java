// Stand-in for the SRS party system's UnstructuredNameVO: an organisation's name.
package za.co.garvevan.party.vo;

public class UnstructuredNameVO extends PartyNameVO {

	private String fullName;

	public String getFullName() { return fullName; }
	public void setFullName(String fullName) { this.fullName = fullName; }
}
