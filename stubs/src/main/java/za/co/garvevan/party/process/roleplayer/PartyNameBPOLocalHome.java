// Stand-in for the SRS party system's PartyNameBPOLocalHome: JNDI name ejblocal:ejb/za/co/garvevan/party/process/roleplayer/PartyNameBPOHome.
package za.co.garvevan.party.process.roleplayer;

import javax.ejb.CreateException;

public interface PartyNameBPOLocalHome {

	PartyNameBPOLocal create() throws CreateException;
}
