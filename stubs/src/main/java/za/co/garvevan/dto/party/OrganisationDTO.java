// Stand-in for the party GUI's OrganisationDTO: an organisation as captured on a GUI request.
package za.co.garvevan.dto.party;

public class OrganisationDTO extends PartyDTO {

	private String businessName;
	private String knownAsName;

	public String getBusinessName() { return businessName; }
	public String getKnownAsName() { return knownAsName; }
	public void setKnownAsName(String knownAsName) { this.knownAsName = knownAsName; }
}
