// Stand-in for the SRS party system's PartyNameBPOLocal (local EJB): stores a party's name.
package za.co.garvevan.party.process.roleplayer;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.party.vo.PartyNameVO;

public interface PartyNameBPOLocal {

	void setPartyName(ApplicationContext context, PartyNameVO name, long partyOid);
}
