// Stand-in for the SRS party system's PartySearchCriteria: finds parties by registration.
package za.co.garvevan.party.vo;

import java.io.Serializable;

public class PartySearchCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long registrationType;
	private String registrationNumber;

	public Long getRegistrationType() { return registrationType; }
	public void setRegistrationType(Long registrationType) { this.registrationType = registrationType; }
	public String getRegistrationNumber() { return registrationNumber; }
	public void setRegistrationNumber(String registrationNumber) { this.registrationNumber = registrationNumber; }
}
