// Stand-in for the SRS party system's IPartyServiceLocationManagement business service: found by ServiceLocator under
// ejblocal:za.co.garvevan.business.party.IPartyServiceLocationManagement (PartyServiceLocationService).
package za.co.garvevan.business.party;

import java.util.List;

public interface IPartyServiceLocationManagement {

	List getServiceLocationsForPartyOid(long partyOid);
}
