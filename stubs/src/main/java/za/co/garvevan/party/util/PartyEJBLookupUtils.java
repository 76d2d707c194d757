// Stand-in for the SRS party system's PartyEJBLookupUtils: hands out the party system's local EJBs (kept in memory).
package za.co.garvevan.party.util;

import za.co.garvevan.party.process.PartyLocalBeans;
import za.co.garvevan.party.process.contactpreference.ContactPreferenceEJBLocalHome;
import za.co.garvevan.party.process.party.PartyBPOLocal;
import za.co.garvevan.party.process.partyrole.PartyRoleBPOLocal;
import za.co.garvevan.party.process.roleplayer.PartyNameEJBLocalHome;

public class PartyEJBLookupUtils {

	private static final PartyEJBLookupUtils INSTANCE = new PartyEJBLookupUtils();

	public static PartyEJBLookupUtils getInstance() {
		return INSTANCE;
	}

	public PartyRoleBPOLocal getLocalPartyRoleBPO() {
		return new PartyLocalBeans.PartyRoleBPO();
	}

	public PartyBPOLocal getLocalPartyBPO() {
		return new PartyLocalBeans.PartyBPO();
	}

	public PartyNameEJBLocalHome getPartyNameEJBHome() {
		return new PartyLocalBeans.PartyNameHome();
	}

	public ContactPreferenceEJBLocalHome getContactPreferenceEJBHome() {
		return new PartyLocalBeans.ContactPreferenceHome();
	}
}
