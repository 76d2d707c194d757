// Stand-in for the SRS party system's PartyInterface (remote interface): party registrations, directives and financial account details.
package za.co.garvevan.party.process.party;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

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
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;

public interface PartyInterface {

	PartyRegistrationVO createPartyRegistration(ApplicationContext context, PartyRegistrationVO registration) throws RemoteException, InvalidDataException, InvalidOrganisationException, InvalidPartyException, InvalidPartyRegException, MissingDataException;

	void updatePartyRegistration(ApplicationContext context, PartyRegistrationVO registration) throws RemoteException, InvalidDataException, InvalidOrganisationException, InvalidPartyException, InvalidPartyRegException;

	void deletePartyRegistration(ApplicationContext context, PartyRegistrationVO registration) throws RemoteException, InvalidDataException, InvalidPartyRegException;

	void changePartyRegistrationEffectiveDates(ApplicationContext context, PartyRegistrationVO registration) throws RemoteException, InvalidDataException, InvalidPartyRegException;

	Collection getPartyRegistration(ApplicationContext context, ObjectReference partyRef, long registrationType) throws RemoteException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	Collection getPartyRegistration(ApplicationContext context, String externalReference, long registrationType) throws RemoteException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	ArrayList getPartyRegistrationForAgreementNumber(ApplicationContext context, long partyOid, long agreementNumber, long registrationType) throws RemoteException;

	DirectiveVO[] getDirectiveHistory(ObjectReference registrationRef, ApplicationContext context) throws RemoteException;

	void deletePartyRegistrationDirective(ApplicationContext context, DirectiveVO directive) throws RemoteException, InvalidDataException, InvalidPartyRegException;

	String getPersonDetails(ApplicationContext context, long partyOid) throws RemoteException, ContactPrefNotFoundException, DuplicateDataException, InvalidDataException, InvalidOrganisationException, InvalidPartyException, InvalidPartyNameException, InvalidPartyRegException, InvalidRolePlayerException, MissingDataException;

	void addFinancialAccountDetail(ApplicationContext context, FinancialAccountDetailVO detail) throws RemoteException, InvalidPartyRegException, InvalidRolePlayerException;

	void updateFinancialAccountDetail(ApplicationContext context, FinancialAccountDetailVO detail) throws RemoteException, InvalidPartyRegException, InvalidRolePlayerException;
}
