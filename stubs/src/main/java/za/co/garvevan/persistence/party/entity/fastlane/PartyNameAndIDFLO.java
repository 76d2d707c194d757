// Stand-in for the SRS party system's PartyNameAndIDFLO: a party's oid, name and external reference.
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;

import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;

public class PartyNameAndIDFLO implements IPartyNameAndIdFLO, Serializable {

	private static final long serialVersionUID = 1L;

	private Long oid;
	private String name;
	private String externalReference;

	public Long getOid() { return oid; }
	public void setOid(Long oid) { this.oid = oid; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getExternalReference() { return externalReference; }
	public void setExternalReference(String externalReference) { this.externalReference = externalReference; }
}
