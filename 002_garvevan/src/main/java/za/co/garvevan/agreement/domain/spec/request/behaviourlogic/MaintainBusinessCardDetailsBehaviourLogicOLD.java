/*
 * Applies a business card maintenance request to one party: it rebuilds the role player reference
 * from request values, optionally replaces the party's names, then walks numbered
 * "maintain.operation_N" entries that add contact points, update contact preferences or remove
 * contact points. A single counter is shared by both stages, so the party name sits at index 0
 * and, when present, moves the contact operations to start at index 1. Every checked party or
 * remote exception becomes a LogicExecutionException, so the first failure stops all later steps.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.exceptions.ContactPrefNotFoundException;
import za.co.garvevan.party.exceptions.DuplicateDataException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidOrganisationException;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.InvalidPartyNameException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.vo.ContactPointVO;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.PartyNameVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.party.ContactPreferenceUtils;
import za.co.garvevan.srs.util.party.PartyNameUtils;

public class MaintainBusinessCardDetailsBehaviourLogicOLD 
	extends BasicAgreementMgmtBehaviour
{
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
		throws LogicExecutionException
	{

		// The request values are read from a logic context attribute; the casts assume the caller
		// stored a RequestValuesVO there and Long values under the three party keys.
		LogicContext logicContext = (LogicContext)getLogicContext();
		RequestValuesVO requestValuesVO = (RequestValuesVO)logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
		// Component, object and type ids together identify the role player, and this one reference
		// is used for the party lookup and for every contact call below.
		ObjectReference rolePlayerObjectReference = new ObjectReference();
		rolePlayerObjectReference.setComponentOid((Long)requestValuesVO.getProperty("za.co.garvevan.intermediary.party.componentid"));
		rolePlayerObjectReference.setObjectOid((Long)requestValuesVO.getProperty("za.co.garvevan.intermediary.party.objectoid"));
		rolePlayerObjectReference.setTypeOid((Long)requestValuesVO.getProperty("za.co.garvevan.intermediary.party.typeoid"));

		try
		{
			// Index into the numbered request values, shared by the name step and the contact
			// loop; the name builder reads index 0 before any increment.
			short count =0;
			PartyVO partyVO = null;
			PartyNameVO partyNameVO = null;

			// The party is fetched first so that its names can be replaced and the whole party
			// written back.
			partyVO = PartyUtil.getPartyManager().getParty(
								appContext, 
								rolePlayerObjectReference,
								(short) 2);
			
			// A null result means the request carries no name change, and the counter stays at 0
			// for the contact operations.
			partyNameVO = PartyNameUtils.buildPartyNameVOFromRequestValues(requestValuesVO, count);

			// party name updates
			if( partyNameVO != null)
			{
				// Before updateParty is called, the party's name collection is replaced by a
				// one-element collection that holds only the new name.
				Collection<PartyNameVO> partyNames = new ArrayList<PartyNameVO>();
				partyNames.add(partyNameVO);
				partyVO.setPartyNames(partyNames);
				PartyUtil.getPartyManager().updateParty(appContext,partyVO);
				// Example: a name at index 0 moves the counter to 1, so the contact loop starts by
				// reading "maintain.operation_1".
				count++;
			}
			// Contact preferences and contact points 
			if(requestValuesVO.getProperty("maintain.operation_" + count) != null)
			{

				// operation: 0 = none, 1 = add, 2 = update, 3 = delete
				short operation = ((Short)requestValuesVO.getProperty("maintain.operation_" + count)).shortValue();
				// The loop ends when the next operation is 0 or its key is missing; values other
				// than 1, 2 and 3 do nothing but still advance the counter. Example: operations at
				// indexes 1 and 2 with no key 3 run two iterations and stop.
				while( operation != 0)
				{
					// Each iteration builds the preference and its contact points from the values
					// at the current index.
					ContactPreferenceVO contactPreferenceVO = ContactPreferenceUtils.buildContactPrefVOFromRequestValues(requestValuesVO,count);
					// add contact point
					if(operation == 1)
					{
						// The contact points are copied into a new list and passed with the
						// preference, so both reach the role player manager in one call.
						Collection contactPoints = new ArrayList();
						Collection contactPointVOs = contactPreferenceVO.getContactPoints();
						Iterator iterator = contactPointVOs.iterator();

						while( iterator.hasNext())
						{
							ContactPointVO contactPointVO = (ContactPointVO)iterator.next();
							contactPoints.add(contactPointVO);
						}
						try
						{
							PartyUtil.getRolePlayerManager().addContactPointToRolePlayer(
							   appContext,
							   rolePlayerObjectReference,
							   contactPreferenceVO,
							   contactPoints);
						}
						catch(RemoteException e)
						{
							throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
						}
						catch(ContactPrefNotFoundException e)
						{
							throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
						}
						catch(InvalidDataException e)
						{
							throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
						}
						catch(MissingDataException e)
						{
							throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
						}
						catch(DuplicateDataException e)
						{
							throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
						}
					}
					else
						if(operation == 2)
						{
							// The update call is made once for each contact point in the
							// preference, each time with the whole preference; an empty point
							// collection makes no call.
							Collection contactPoints = contactPreferenceVO.getContactPoints();
							Iterator iter = contactPoints.iterator();
							while( iter.hasNext())
							{
								ContactPointVO contactPointVO = (ContactPointVO)iter.next();
								try
								{
									PartyUtil.getRolePlayerManager().updateContactPreference(
									appContext,
									rolePlayerObjectReference,
									contactPreferenceVO);
								}
								catch(RemoteException e)
								{
									throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
								}
								catch(InvalidDataException e)
								{
									throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
								}
								catch(ContactPrefNotFoundException e)
								{
									throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
								}
							}
						}
						else
							if(operation == 3)
							{
								// Each contact point is removed by its own call, keyed by the
								// preference and point object references; a failure stops the
								// remaining removals and every later operation.
								Collection contactPoints = contactPreferenceVO.getContactPoints();
								Iterator iter = contactPoints.iterator();
								while( iter.hasNext())
								{
									ContactPointVO contactPointVO = (ContactPointVO)iter.next();
									try
									{
										PartyUtil.getRolePlayerManager().removeContactPointFromContactPreference( appContext,rolePlayerObjectReference,
													  contactPreferenceVO.getObjectReference(),contactPointVO.getObjectReference());
									}
									catch(RemoteException e)
									{
										throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
									}
									catch(ContactPrefNotFoundException e)
									{
										throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
									}
									catch(FinderException e)
									{
										throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
									}
								}
							}
					// Advances to the next numbered operation after whichever branch ran.
					count++;
					if(requestValuesVO.getProperty("maintain.operation_" + count) == null)
					{
						operation = 0;
					}
					else
					{
						operation = ((Short)requestValuesVO.getProperty("maintain.operation_" + count)).shortValue();
					}
				} // end while loop on operation != 0
		  }
		}
		catch (RemoteException e) {
			// The outer handlers wrap failures from the party lookup, the name update and the
			// builders the same way as the inner handlers: message kept, code 0, ERROR severity.
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(MissingDataException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(DuplicateDataException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(InvalidRolePlayerException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(InvalidPartyNameException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(InvalidPartyRegException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(InvalidDataException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(InvalidOrganisationException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(InvalidPartyException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
		catch(ContactPrefNotFoundException e)
		{
			throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
		}
	}
}
