// Stand-in for the SRS business card details DTO the GUI sends.
package za.co.garvevan.dto.businesscard;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import za.co.garvevan.dto.agreementprivileges.AgreementPrivilegesDataDTO;
import za.co.garvevan.dto.party.PartyDTO;

public class BusinessCardDetailsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private PartyDTO party;
	private List<AgreementPrivilegesDataDTO> agreementPriviledges;
	private List selectedPostalLocations;
	private Collection spokenLanguages;
	private boolean contactableAdvisor;

	public PartyDTO getParty() {
		return party;
	}

	public List<AgreementPrivilegesDataDTO> getAgreementPriviledges() {
		return agreementPriviledges;
	}

	public List getSelectedPostalLocations() {
		return selectedPostalLocations;
	}

	public Collection getSpokenLanguages() {
		return spokenLanguages;
	}

	public boolean isContactableAdvisor() {
		return contactableAdvisor;
	}

	public void setAgreementPriviledges(List<AgreementPrivilegesDataDTO> agreementPriviledges) {
		this.agreementPriviledges = agreementPriviledges;
	}

	public void setParty(PartyDTO party) {
		this.party = party;
	}

	public void setSpokenLanguages(Collection spokenLanguages) {
		this.spokenLanguages = spokenLanguages;
	}

	public void setContactableAdvisor(boolean contactableAdvisor) {
		this.contactableAdvisor = contactableAdvisor;
	}
}
