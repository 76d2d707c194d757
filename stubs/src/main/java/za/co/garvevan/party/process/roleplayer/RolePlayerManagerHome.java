// Stand-in for the SRS party system's RolePlayerManagerHome: JNDI name ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager.
package za.co.garvevan.party.process.roleplayer;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface RolePlayerManagerHome {

	RolePlayerManager create() throws CreateException, RemoteException;
}
