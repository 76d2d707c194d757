// Stand-in for the SRS party system's PartyManagerHome: JNDI name ejb/za/co/garvevan/party/process/partymanager/PartyManager.
package za.co.garvevan.party.process.partymanager;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface PartyManagerHome {

	PartyManager create() throws CreateException, RemoteException;
}
