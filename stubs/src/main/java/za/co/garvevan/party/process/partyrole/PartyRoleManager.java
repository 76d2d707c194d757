// Stand-in for the SRS party system's PartyRoleManager (remote interface): parties and party roles seen from an agreement role.
package za.co.garvevan.party.process.partyrole;

import java.rmi.RemoteException;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;

public interface PartyRoleManager {

	PartyVO getParty(ApplicationContext context, ObjectReference rolePlayerRef, short requiredEntities) throws RemoteException, MissingDataException, InvalidRolePlayerException, InvalidPartyRegException;

	PartyRoleVO getPartyRole(ApplicationContext context, ObjectReference rolePlayerRef, TypeVO roleType, ObjectReference contextRef, short requiredEntities) throws RemoteException;

	ObjectReference getContext(ApplicationContext context, ObjectReference rolePlayerRef, TypeVO roleType) throws RemoteException;
}
