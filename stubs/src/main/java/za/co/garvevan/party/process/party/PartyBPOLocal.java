// Stand-in for the SRS party system's PartyBPOLocal (local EJB): a party's financial account detail.
package za.co.garvevan.party.process.party;

import za.co.garvevan.party.process.roleplayer.FinancialAccountDetailEJBLocal;

public interface PartyBPOLocal {

	FinancialAccountDetailEJBLocal getFinancialAccountDetail(long partyOid);
}
