/*
 * Applies a contact details maintenance request: it prints every request value to standard output,
 * rebuilds the role player reference, then processes numbered "maintain.operation_N" entries from
 * index 0. Each entry adds contact points, updates a contact preference or removes contact points.
 * Each iteration builds a contact preference from the values at the current index and dispatches
 * on the operation code. Any remote or party exception is rethrown as a LogicExecutionException,
 * which ends the request after the earlier operations have already been sent.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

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
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.vo.ContactPointVO;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.srs.util.gui.RequestValuesVOImpl;
import za.co.garvevan.srs.util.party.ContactPreferenceUtils;

public class MaintainContactDetailsBehaviourLogicOLD 
	extends BasicAgreementMgmtBehaviour
{

	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
		throws LogicExecutionException
	{

		LogicContext logicContext = (LogicContext)getLogicContext();

		// Cast to the implementation type because getPropertyMap, used for the dump below, is
		// called on it.
		RequestValuesVOImpl requestValuesVO = ((RequestValuesVOImpl)logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo"));
		
		// Writes every key and value pair to standard output before processing; the raw iterator
		// needs the Map.Entry cast.
		Iterator i = requestValuesVO.getPropertyMap().entrySet().iterator();

		while (i.hasNext()) {
			Map.Entry element = (Map.Entry)i.next();
			System.out.println("RequestValuesVO - KEY = "+element.getKey() + " VALUE = "+element.getValue())	;
			
		}	
		
		// The three Long ids from the request values form the role player reference used by every
		// contact call.
		ObjectReference rolePlayerObjectReference = new ObjectReference();
		rolePlayerObjectReference.setComponentOid((Long)requestValuesVO.getProperty("za.co.garvevan.intermediary.party.componentid"));
		rolePlayerObjectReference.setObjectOid((Long)requestValuesVO.getProperty("za.co.garvevan.intermediary.party.objectoid"));
		rolePlayerObjectReference.setTypeOid((Long)requestValuesVO.getProperty("za.co.garvevan.intermediary.party.typeoid"));
		System.out.println("rolePlayerObjectReference" + rolePlayerObjectReference.getObjectOid());
		// There is no party name stage here, so the first contact operation is read at index 0.
		short count =0;
		
		// operation: 0 = none, 1 = add, 2 = update, 3 = delete
		short operation = ((Short)requestValuesVO.getProperty("maintain.operation_" + count)).shortValue();

		// The read just above needs "maintain.operation_0" to hold a Short, since a null value
		// fails on unboxing; a value of 0 there skips the loop entirely.
		while( operation != 0)
		{
			// The builder reads the preference and its contact points at the current index.
			ContactPreferenceVO contactPreferenceVO = ContactPreferenceUtils.buildContactPrefVOFromRequestValues(requestValuesVO,count);
				// add contact point
				if(operation == 1)
				{
					// The contact points are copied into a new list and sent with the preference
					// in a single add call.
					Collection contactPoints = new ArrayList();
					Collection contactPointVOs = contactPreferenceVO.getContactPoints();
					Iterator iterator = contactPointVOs.iterator();

					while( iterator.hasNext())
					{
						ContactPointVO contactPointVO = (ContactPointVO)iterator.next();
						contactPoints.add(contactPointVO);
					}

					// Failures while adding abort the request.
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
						try
						{
							// An update sends the whole preference once and, unlike a delete, does
							// not go through its contact points.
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
						catch(InvalidPartyRegException e)
						{
							throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
						}
						catch(ContactPrefNotFoundException e)
						{
							throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
						}
						catch(InvalidRolePlayerException e)
						{
							throw new LogicExecutionException(e.getMessage(), 0  , ExceptionUtils.ERROR);
						}
					}
					else
						if(operation == 3)
						{
							// Removal makes one call per contact point, keyed by the preference
							// and point object references; an empty collection removes nothing.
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
			
			// Example: operations 1 and 3 at indexes 0 and 1, with nothing at index 2, add and
			// then remove, and the null check at index 2 sets the operation to 0 to end the loop.
			// Values other than 1, 2 and 3 are skipped but still advance the index.
			count++;
			if(requestValuesVO.getProperty("maintain.operation_" + count) == null)
				operation = 0;
			else
				operation = ((Short)requestValuesVO.getProperty("maintain.operation_" + count)).shortValue();
		}
	}
}
