// Stand-in for the SRS party system's RolePlayerManager (remote interface): party roles and contact details of role players.
package za.co.garvevan.party.process.roleplayer;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

import javax.ejb.FinderException;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.exceptions.ContactPrefNotFoundException;
import za.co.garvevan.party.exceptions.DuplicateDataException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidOrganisationException;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.InvalidPartyNameException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.RolePlayerVO;

public interface RolePlayerManager {

	PartyRoleVO createPartyRole(ApplicationContext context, PartyRoleVO role) throws RemoteException, InvalidDataException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	void updatePartyRole(ApplicationContext context, PartyRoleVO role) throws RemoteException, InvalidDataException, InvalidRolePlayerException;

	void deletePartyRole(ApplicationContext context, ObjectReference roleRef) throws RemoteException, InvalidDataException, InvalidPartyRegException, MissingDataException;

	PartyRoleVO getPartyRole(ApplicationContext context, ObjectReference roleRef) throws RemoteException, MissingDataException, InvalidPartyRegException;

	Collection getPartyRole(ApplicationContext context, ObjectReference rolePlayerRef, Collection roleTypes) throws RemoteException;

	EmployeeVO getEmployee(ApplicationContext context, ObjectReference rolePlayerRef) throws RemoteException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	PartyRoleVO getBranchManager(String branchCode, ApplicationContext context) throws RemoteException, ContactPrefNotFoundException, DuplicateDataException, InvalidDataException, InvalidOrganisationException, InvalidPartyException, InvalidPartyNameException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	void updateContactPreference(ApplicationContext context, ObjectReference rolePlayerRef, ContactPreferenceVO preference) throws RemoteException, ContactPrefNotFoundException, InvalidDataException, InvalidPartyRegException, InvalidRolePlayerException;

	void addContactPointToRolePlayer(ApplicationContext context, ObjectReference rolePlayerRef, ContactPreferenceVO preference, Collection contactPoints) throws RemoteException, ContactPrefNotFoundException, DuplicateDataException, InvalidDataException, MissingDataException;

	void removeContactPointFromContactPreference(ApplicationContext context, ObjectReference rolePlayerRef, ObjectReference preferenceRef, ObjectReference pointRef) throws RemoteException, ContactPrefNotFoundException, FinderException;

	Collection getAllContactPoints(ApplicationContext context, ObjectReference rolePlayerRef) throws RemoteException, ContactPrefNotFoundException, DuplicateDataException, InvalidDataException, InvalidOrganisationException, InvalidPartyException, InvalidPartyNameException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	RolePlayerVO getRolePlayer(ObjectReference rolePlayerRef, short requiredEntities) throws RemoteException, MissingDataException;

	List getRolePlayersOfType(ApplicationContext context, ObjectReference rolePlayerRef, int subType, short requiredEntities) throws RemoteException, InvalidDataException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;
}
