// Stand-in for the SRS party system's PartyManager (remote interface): creates, reads and updates parties.
package za.co.garvevan.party.process.partymanager;

import java.rmi.RemoteException;
import java.util.Collection;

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
import za.co.garvevan.party.vo.PartySearchCriteria;
import za.co.garvevan.party.vo.PartyVO;

public interface PartyManager {

	PartyVO createParty(ApplicationContext context, PartyVO party) throws RemoteException, DuplicateDataException, InvalidDataException, InvalidOrganisationException, InvalidPartyException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	PartyVO getParty(ApplicationContext context, ObjectReference partyRef, short requiredEntities) throws RemoteException, InvalidPartyRegException;

	void updateParty(ApplicationContext context, PartyVO party) throws RemoteException, ContactPrefNotFoundException, DuplicateDataException, InvalidDataException, InvalidOrganisationException, InvalidPartyException, InvalidPartyNameException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	void changePartyEffectiveDates(ApplicationContext context, PartyVO party) throws RemoteException, FinderException, ContactPrefNotFoundException, InvalidPartyException, InvalidPartyNameException, InvalidPartyRegException;

	Collection findParty(ApplicationContext context, PartySearchCriteria criteria, short requiredEntities) throws RemoteException;
}
