// Stand-in for the SRS party system's PartyVO: a party with its names, registrations and details.
package za.co.garvevan.party.vo;

import java.util.Collection;

public class PartyVO extends RolePlayerVO {

	private Collection partyNames;
	private PartyNameVO defaultPartyNameVO;
	private Collection partyregistrations;
	private Collection contactPreferences;
	private FinancialAccountDetailVO financialAccountDetailVO;

	public Collection getPartyNames() { return partyNames; }
	public void setPartyNames(Collection partyNames) { this.partyNames = partyNames; }
	public PartyNameVO getDefaultPartyNameVO() { return defaultPartyNameVO; }
	public void setDefaultPartyNameVO(PartyNameVO defaultPartyNameVO) { this.defaultPartyNameVO = defaultPartyNameVO; }
	public Collection getPartyregistrations() { return partyregistrations; }
	public void setPartyregistrations(Collection partyregistrations) { this.partyregistrations = partyregistrations; }
	public Collection getContactPreferences() { return contactPreferences; }
	public void setContactPreferences(Collection contactPreferences) { this.contactPreferences = contactPreferences; }
	public FinancialAccountDetailVO getFinancialAccountDetailVO() { return financialAccountDetailVO; }
	public void setFinancialAccountDetailVO(FinancialAccountDetailVO financialAccountDetailVO) { this.financialAccountDetailVO = financialAccountDetailVO; }
}
