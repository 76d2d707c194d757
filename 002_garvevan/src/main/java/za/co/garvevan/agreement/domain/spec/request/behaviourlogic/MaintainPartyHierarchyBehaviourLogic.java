/*
 * Applies a numbered series of party role changes held in the request values, reading a Short code
 * under "maintain.operation_" plus a running index and stopping at the first index whose code is
 * absent or zero. Code 1 builds a role from its index, ends and deletes the single existing role
 * of the same type for that roleplayer if there is one, then creates the new role. Code 2 reads a
 * role to delete at its index and the replacement at the next index, so it uses two indexes. Code
 * 3 deletes a role and recreates it in a fixed context given by the class constants. Every delete
 * runs under a context from ApplicationContextCopier with its effective date moved, while every
 * create receives appContext as passed in.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.party.PartyRoleUtils;

/**
 * Implements work for Maintain Party Hierarchy behaviour.
 */
public class MaintainPartyHierarchyBehaviourLogic extends BasicAgreementMgmtBehaviour {

	/**
	 * Context id given to the role that operation 3 creates after deleting one; used together with
	 * the context type below.
	 */
	private static final long NOT_APPLICABLE_AT_PRESENT_ROLEPLAYER_OID = 237;
	/**
	 * Context type for that same role created by operation 3.
	 */
	private static final long NOT_APPLICABLE_AT_PRESENT_ROLEPLAYER_TYPEOID = SRSType.ORGANISATION;

	/**
	 * Processes the numbered "maintain.operation_" request values (1=add, 2=update, 3=delete)
	 * until no further operation is found.
	 *
	 * @param appContext
	 * @param request
	 *
	 * @throws LogicExecutionException
	 */
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
	{
		// The logic context carries the request values that drive every operation in the loop.
		LogicContext lctx = (LogicContext)getLogicContext();

		// Reused on every iteration; each branch assigns it from the request values or builds it
		// directly.
		PartyRoleVO createPartyRole;
		PartyRoleVO deletePartyRole;
		// A value of 0 here is what ends the loop.
		short operation = 0;

		System.out.println("\n [ DEBUG ]: ---- MaintainPartyHierarchyBehaviourLogic.execute before ----");
		// Every operation code and every role field is read from this one RequestValuesVO.
		RequestValuesVO requestValuesVO = (RequestValuesVO)lctx.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
		// Index suffix for the current operation's key; PartyRoleUtils reads the role fields at
		// the same index.
		short count = 0;

		// When index 0 has no code, no operation runs, even if higher indexes are set.
		if (requestValuesVO.getProperty("maintain.operation_"+count)!=null) {
			// The stored value must be a Short for this cast to succeed.
			operation = ((Short) requestValuesVO.getProperty("maintain.operation_"+ count)).shortValue();
			// A code other than 1, 2 or 3 matches no branch below, but the loop still advances
			// past its index.
			while(operation!=0) {
				System.out.println("[ DEBUG ]: operation(1=add,2=update,3=delete): " + operation);
				System.out.println("[ DEBUG ]: count: " + count);
				if (operation==1) {
					try {
						// The role fields for an add come from the same index as its operation
						// code.
						createPartyRole = PartyRoleUtils.buildPartyRoleVOFromRequestValues(requestValuesVO,count);

						// Numeric fields use -1 for "not set" and dates use null; the first
						// failing check throws before anything is deleted or created for this
						// index, though roles changed at earlier indexes stay changed.
						if(createPartyRole.getRolePlayerAnchor() ==-1)
							throw new SystemException("Can't create a party role of type: " +createPartyRole.getTypeOid()+ " without a roleplayer.",0,ExceptionUtils.ERROR);

						if(createPartyRole .getTypeOid() ==-1)
							throw new SystemException("Can't create a party role of unknown type for roleplayer: " +createPartyRole.getRolePlayerAnchor(),0,ExceptionUtils.ERROR);

						if(createPartyRole .getEffectiveFrom()==null)
							throw new SystemException("Can't create a party role of type: " +createPartyRole.getTypeOid()+ " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " without an effective from date.",0,ExceptionUtils.ERROR);

						if(createPartyRole .getContextId()==-1)
							throw new SystemException("Can't create a party role of type: " +createPartyRole.getTypeOid()+ " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " without a context.",0,ExceptionUtils.ERROR);

						if(createPartyRole .getContextType()==-1)
							throw new SystemException("Can't create a party role of type: " +createPartyRole.getTypeOid()+ " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " without a context type.",0,ExceptionUtils.ERROR);

						ObjectReference rolePlayerAnchorReference = new ObjectReference();
						rolePlayerAnchorReference.setObjectOid(createPartyRole.getRolePlayerAnchor());

						// Fetches the roleplayer's current roles, limited to the one type of the
						// new role, passed as a single-element list of Long.
						Collection currentReportsToPartyRoles = PartyUtil.getRolePlayerManager().getPartyRole(appContext,rolePlayerAnchorReference,Arrays.asList(new Long[]{new Long(createPartyRole.getTypeOid())}));

						// Two or more roles of this type abort the add before any change is made.
						if(currentReportsToPartyRoles.size()>1)
							throw new SystemException("More than one role of type 'Reports To' was found for role player: " +rolePlayerAnchorReference,0,ExceptionUtils.ERROR);

						// An existing role of the same type is ended and replaced by the new one
						if(currentReportsToPartyRoles.size()==1) {
							deletePartyRole = (PartyRoleVO)currentReportsToPartyRoles.iterator().next();
							// The old role ends on the day the new one starts: a new role starting
							// on day D gives the old role effectiveTo D and a delete context
							// effective on D.
							deletePartyRole.setEffectiveTo(createPartyRole .getEffectiveFrom());

							// setEffectiveDate is applied to the context returned by the copier,
							// not to appContext, which is what the create below receives.
							ApplicationContext deleteContext = ApplicationContextCopier.getInstance().copy(appContext);
							deleteContext.setEffectiveDate(createPartyRole .getEffectiveFrom());

							System.out.println("[ DEBUG ]: Delete role: " + deletePartyRole.getObjectReference() + " for roleplayer: " +deletePartyRole.getRolePlayerAnchor()+ " role of type (REPORTSTO=1653,ISPARTOF=1652): " +deletePartyRole.getTypeOid()+" with context: " +deletePartyRole.getContextId()+ " (start="+deletePartyRole.getEffectiveFrom()+", end="+deletePartyRole.getEffectiveTo()+")");
							PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext,deletePartyRole.getObjectReference());
							// The new role is created under the deleted role's object reference.
							createPartyRole.setObjectReference(deletePartyRole.getObjectReference());
						}

						System.out.println("[ DEBUG ]: Create role: " + createPartyRole.getObjectReference() + " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " role of type (REPORTSTO=1653,ISPARTOF=1652): " +createPartyRole.getTypeOid()+" with context: " +createPartyRole.getContextId()+ "("+createPartyRole.getContextType()+") start=" + createPartyRole.getEffectiveFrom());
						// The returned VO replaces the local one, so the log line below shows the
						// reference and version that the manager returned.
						createPartyRole = PartyUtil.getRolePlayerManager().createPartyRole(appContext, createPartyRole)  ;
						System.out.println("[ DEBUG ]: Created role: " + createPartyRole.getObjectReference() + " version: " + createPartyRole.getVersion() + " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " role of type (REPORTSTO=1653,ISPARTOF=1652): " +createPartyRole.getTypeOid()+" with context: " +createPartyRole.getContextId()+ "("+createPartyRole.getContextType()+") (start="+createPartyRole.getEffectiveFrom()+", end="+createPartyRole.getEffectiveTo()+")");

					} catch (RemoteException e) {
						// Every checked exception from these calls is rethrown the same way,
						// keeping its message, with code 0 and ERROR severity.
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidRolePlayerException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidDataException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (MissingDataException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidPartyRegException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					}
				} else if(operation==2) {
					try {
						//Part 1, delete the original
						deletePartyRole = PartyRoleUtils.buildPartyRoleVOFromRequestValues(requestValuesVO,count);
						// An update needs an entry at its own index to describe the role being
						// removed.
						if(deletePartyRole == null) {
							throw new SystemException("Maintain party role update without a role to delete.",0,ExceptionUtils.ERROR);
						}

						// Moving count here makes the replacement below come from the next index;
						// with the increment at the end of the loop, an update at index n uses n
						// and n+1 and the next code is read at n+2. Example: codes at 0=1, 1=2,
						// 3=3 give an add at 0, an update reading 1 and 2, a delete at 3, and a
						// stop because operation_4 is missing; operation_2 is never read.
						count = (short)(count+1);
						// The role to delete must carry an existing object reference and an end
						// date; these checks run after count has already moved on.
						if(deletePartyRole.getObjectReference()==null || deletePartyRole.getObjectReference().getObjectOid()==-1)
							throw new SystemException("Can't delete a party role of type: " + deletePartyRole.getTypeOid() + " for a roleplayer: " + deletePartyRole.getRolePlayerAnchor() + " without a role oid.",0,ExceptionUtils.ERROR);

						if(deletePartyRole.getEffectiveTo()==null)
							throw new SystemException("Can't delete a party role of type: " + deletePartyRole.getTypeOid() + " for roleplayer: " + deletePartyRole.getRolePlayerAnchor() + " without an effective to date.",0,ExceptionUtils.ERROR);

						//Work out the create as part of the update logic here.....
						createPartyRole = PartyRoleUtils.buildPartyRoleVOFromRequestValues(requestValuesVO,count);
						// The replacement entry at the next index must exist too.
						if(createPartyRole == null) {
							throw new SystemException("Maintain party role update without a role to add.",0,ExceptionUtils.ERROR);
						}
						// The replacement keeps the removed role's reference, overwriting any
						// reference read from the next index.
						createPartyRole.setObjectReference(deletePartyRole.getObjectReference());

						// Same field checks as for an add.
						if(createPartyRole.getRolePlayerAnchor() ==-1)
							throw new SystemException("Can't create a party role of type: " +createPartyRole.getTypeOid()+ " without a roleplayer.",0,ExceptionUtils.ERROR);

						if(createPartyRole .getTypeOid() ==-1)
							throw new SystemException("Can't create a party role of unknown type for roleplayer: " +createPartyRole.getRolePlayerAnchor(),0,ExceptionUtils.ERROR);

						if(createPartyRole .getEffectiveFrom()==null)
							throw new SystemException("Can't create a party role of type: " +createPartyRole.getTypeOid()+ " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " without an effective from date.",0,ExceptionUtils.ERROR);

						if(createPartyRole .getContextId()==-1)
							throw new SystemException("Can't create a party role of type: " +createPartyRole.getTypeOid()+ " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " without a context.",0,ExceptionUtils.ERROR);

						if(createPartyRole .getContextType()==-1)
							throw new SystemException("Can't create a party role of type: " +createPartyRole.getTypeOid()+ " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " without a context type.",0,ExceptionUtils.ERROR);

						ApplicationContext deleteContext = ApplicationContextCopier.getInstance().copy(appContext);
						// Unlike an add, the delete is effective at the removed role's own
						// effectiveTo, not at the new role's effectiveFrom.
						deleteContext.setEffectiveDate(deletePartyRole.getEffectiveTo());

						System.out.println("[ DEBUG ]: Delete role: " + deletePartyRole.getObjectReference() + " for roleplayer: " +deletePartyRole.getRolePlayerAnchor()+ " role of type (REPORTSTO=1653,ISPARTOF=1652): " +deletePartyRole.getTypeOid()+" with context: " +deletePartyRole.getContextId()+ " (start="+deletePartyRole.getEffectiveFrom()+", end="+deletePartyRole.getEffectiveTo()+")");
						// The delete is issued before the create, so if the create fails the
						// delete has already been sent.
						PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext,deletePartyRole.getObjectReference());

						System.out.println("[ DEBUG ]: Create role: " + createPartyRole.getObjectReference() + " for roleplayer: " +createPartyRole.getRolePlayerAnchor()+ " role of type (REPORTSTO=1653,ISPARTOF=1652): " +createPartyRole.getTypeOid()+" with context: " +createPartyRole.getContextId()+ "("+createPartyRole.getContextType()+") start=" + createPartyRole.getEffectiveFrom());
						// Creation uses appContext with its own effective date, not the one set on
						// deleteContext.
						createPartyRole = PartyUtil.getRolePlayerManager().createPartyRole(appContext, createPartyRole);

						System.out.println("[ DEBUG ]: Created role: " + createPartyRole.getObjectReference() + " version: " + createPartyRole.getVersion() + " for roleplayer: " + createPartyRole.getRolePlayerAnchor() + " role of type (REPORTSTO=1653,ISPARTOF=1652): " + createPartyRole.getTypeOid()+" with context: " + createPartyRole.getContextId() + "("+createPartyRole.getContextType()+") (start="+createPartyRole.getEffectiveFrom()+", end="+createPartyRole.getEffectiveTo()+")");
					} catch (RemoteException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (MissingDataException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidDataException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidRolePlayerException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidPartyRegException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					}
				} else if(operation==3) {
					// A plain delete uses only its own index, unlike an update.
					deletePartyRole = PartyRoleUtils.buildPartyRoleVOFromRequestValues(requestValuesVO,count);
					// These checks sit outside the try below, so only the manager calls are
					// wrapped by the catch blocks.
					if(deletePartyRole.getObjectReference()==null || deletePartyRole.getObjectReference().getObjectOid()==-1)
						throw new SystemException("Can't delete a party role of type: " + deletePartyRole.getTypeOid() + " for a roleplayer: " + deletePartyRole.getRolePlayerAnchor() + " without a role oid.",0,ExceptionUtils.ERROR);

					if(deletePartyRole.getEffectiveTo()==null)
						throw new SystemException("Can't delete a party role of type: " + deletePartyRole.getTypeOid() + " for roleplayer: " + deletePartyRole.getRolePlayerAnchor() + " without an effective to date.",0,ExceptionUtils.ERROR);

					try {
						ApplicationContext deleteContext = ApplicationContextCopier.getInstance().copy(appContext);
						// The delete takes effect on the date taken from the request's effectiveTo
						// for this role.
						deleteContext.setEffectiveDate(deletePartyRole.getEffectiveTo());

						System.out.println("[ DEBUG ]: Delete role: " + deletePartyRole.getObjectReference() + " for roleplayer: " +deletePartyRole.getRolePlayerAnchor()+ " role of type (REPORTSTO=1653,ISPARTOF=1652): " +deletePartyRole.getTypeOid()+" with context: " +deletePartyRole.getContextId()+ " (start="+deletePartyRole.getEffectiveFrom()+", end="+deletePartyRole.getEffectiveTo()+")");
						PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext,deletePartyRole.getObjectReference());

						// The roleplayer is moved to the "not applicable at present" context
						createPartyRole = new PartyRoleVO();
						// The recreated role keeps the deleted role's reference, roleplayer and
						// type and starts when the deleted one ends, but sits in the context named
						// by the class constants.
						createPartyRole.setObjectReference(deletePartyRole.getObjectReference());
						createPartyRole.setComponentOid(1);
						createPartyRole.setComponentId(1);
						createPartyRole.setContextId(NOT_APPLICABLE_AT_PRESENT_ROLEPLAYER_OID);
						createPartyRole.setContextType(NOT_APPLICABLE_AT_PRESENT_ROLEPLAYER_TYPEOID);
						// Starting on the deleted role's end date leaves no gap between the two
						// periods.
						createPartyRole.setEffectiveFrom(deletePartyRole.getEffectiveTo());
						createPartyRole.setRolePlayerAnchor(deletePartyRole.getRolePlayerAnchor());
						createPartyRole.setTypeOid(deletePartyRole.getTypeOid());

						System.out.println("[ DEBUG ]: Create role: " + createPartyRole.getObjectReference() + " for roleplayer: " + createPartyRole.getRolePlayerAnchor() + " role of type (REPORTSTO=1653,ISPARTOF=1652): " + createPartyRole.getTypeOid() + " with context: " + createPartyRole.getContextId() + " start=" + createPartyRole.getEffectiveFrom());
						// The returned VO is not kept; nothing later in this iteration reads it.
						PartyUtil.getRolePlayerManager().createPartyRole(appContext, createPartyRole);
					} catch (RemoteException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (MissingDataException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidDataException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidRolePlayerException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					} catch (InvalidPartyRegException e) {
						throw(SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
					}
				}
				// Shared advance for every code; after an update this is the second increment of
				// the iteration.
				count = (new Integer(count + 1)).shortValue();
				// A missing key ends the loop here; a present code of 0 ends it through the while
				// test.
				if(requestValuesVO.getProperty("maintain.operation_" + count)==null)
					operation = 0;
				else
					operation = ((Short)requestValuesVO.getProperty("maintain.operation_" + count)).shortValue();
			}
		}
		// Reached after the last operation, or at once when index 0 has no code.
		System.out.println("[ DEBUG ]: ---- MaintainPartyHierarchyBehaviourLogic.execute after ----");
	}
}
