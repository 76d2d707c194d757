// Stand-in for the party GUI's PartyDTO: a party as captured on a GUI request.
package za.co.garvevan.dto.party;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import za.co.garvevan.dto.party.bankingdetail.BankingDetailsDTO;
import za.co.garvevan.dto.party.contactdetail.CommunicationPreferenceDTO;
import za.co.garvevan.dto.party.contactdetail.ContactPreferenceWrapperDTO;

public class PartyDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long oid;
	private long createdByPartyID;
	private String name;
	private Date effectiveFrom;
	private Date effectiveTo;
	private BankingDetailsDTO bankingDetailsDTO;
	private ContactPreferenceWrapperDTO contactPreferences;
	private List<CommunicationPreferenceDTO> communicationPreferences;
	private Map primaryAgreementMap;

	public Long getOid() { return oid; }
	public void setOid(Long oid) { this.oid = oid; }
	public long getCreatedByPartyID() { return createdByPartyID; }
	public String getName() { return name; }
	public Date getEffectiveFrom() { return effectiveFrom; }
	public void setEffectiveFrom(Date effectiveFrom) { this.effectiveFrom = effectiveFrom; }
	public Date getEffectiveTo() { return effectiveTo; }
	public void setEffectiveTo(Date effectiveTo) { this.effectiveTo = effectiveTo; }
	public BankingDetailsDTO getBankingDetailsDTO() { return bankingDetailsDTO; }
	public ContactPreferenceWrapperDTO getContactPreferences() { return contactPreferences; }
	public void setContactPreferences(ContactPreferenceWrapperDTO contactPreferences) { this.contactPreferences = contactPreferences; }
	public List<CommunicationPreferenceDTO> getCommunicationPreferences() { return communicationPreferences; }
	public Map getPrimaryAgreementMap() { return primaryAgreementMap; }
	public void setPrimaryAgreementMap(Map primaryAgreementMap) { this.primaryAgreementMap = primaryAgreementMap; }
}
