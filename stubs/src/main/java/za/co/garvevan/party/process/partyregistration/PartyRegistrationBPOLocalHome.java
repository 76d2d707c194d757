// Stand-in for the SRS party system's PartyRegistrationBPOLocalHome: JNDI name ejblocal:ejb/za/co/garvevan/party/process/partyregistration/PartyRegistrationBPOHome.
package za.co.garvevan.party.process.partyregistration;

import javax.ejb.CreateException;

public interface PartyRegistrationBPOLocalHome {

	PartyRegistrationBPOLocal create() throws CreateException;
}
