// Stand-in for the SRS party system's IPartyServiceLocationManagement bean: a party's service locations are its
// service location roles in PartyStore. Bind an instance under ejblocal:za.co.garvevan.business.party.IPartyServiceLocationManagement.
package za.co.garvevan.business.party;

import java.util.List;

import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.party.process.PartyStore;

public class PartyServiceLocationService implements IPartyServiceLocationManagement {

	public List getServiceLocationsForPartyOid(long partyOid) {
		synchronized (PartyStore.class) {
			return PartyStore.copyAll(PartyStore.rolesOf(partyOid, PartyRoleType.SERVICE_LOCATION.getType(), false));
		}
	}
}
