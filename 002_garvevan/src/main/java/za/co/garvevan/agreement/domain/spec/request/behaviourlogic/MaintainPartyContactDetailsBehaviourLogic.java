/*
 * Stores a party's contact-preference changes from a GUI request and then broadcasts the change.
 * `execute` takes a `ContactPreferenceWrapperDTO` from the logic context. If it is missing and the
 * request kind is not converted for the request date, the work goes to
 * `MaintainContactDetailsBehaviourLogicOLD`. Otherwise the DTOs are converted to VOs, with the
 * currently stored preferences as the reference, and filtered to secure or non-secure by request
 * kind. New and existing preferences are then written through the role player manager. Afterwards,
 * a hierarchy-node party gets a node broadcast. An intermediary gets an agreement broadcast; any
 * other party gets a party broadcast. Bean lookups are cached lazily in fields by the getters.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.broadcast.IPartyIntegrationController;
import za.co.garvevan.business.broadcast.IScheduledCommunicationController;
import za.co.garvevan.business.converter.IPartyConverter;
import za.co.garvevan.business.hierarchy.IHierarchyIntegrationController;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.party.contactdetail.ContactPreferenceDTO;
import za.co.garvevan.dto.party.contactdetail.ContactPreferenceWrapperDTO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.party.exceptions.ContactPrefNotFoundException;
import za.co.garvevan.party.exceptions.DuplicateDataException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.contactpreference.ContactPreferenceEJBLocalHome;
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.process.partymanager.PartyManagerHome;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerHome;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.ContactPointVO;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.srs.type.SRSType;

public class MaintainPartyContactDetailsBehaviourLogic 
extends DefaultGuiRequestBehaviourLogic {
	
	//////////////// Member Variables ////////////////////////
	private IPartyConverter partyConverter;
	/**
	 * Filled on first use by `getPartyManagement`.
	 */
	private IPartyManagement newPartyManager;
	private RolePlayerManager rolePlayerManager;
    /**
     * The logger is keyed on `MaintainPartyBehaviourLogic`, not this class, so this output appears
     * under that category.
     */
    private static final Logger logger = Logger.getLogger(MaintainPartyBehaviourLogic.class);
	/**
	 * Filled on first use by `getAgreementIntegrationController`. A failed lookup leaves it null,
	 * so the next call retries.
	 */
	private IAgreementIntegrationController agreementIntegrationController;
	
	/**
	 * The actual application logic that must be executed for the request behaviour 
	 */
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {

		logger.info("**************************************************");
        logger.info("***Start - MaintainPartyContactDetailsBehaviourLogic**");
        logger.info("**************************************************");
		boolean onlyDoSecureContactDetails = (request.getKind() == RequestKindEnumeration._MAINTAINSECURECONTACTDETAILS);
		boolean onlyDoNonSecureDetails = (request.getKind() == RequestKindEnumeration._MAINTAINCONTACTDETAILS);
		LogicContext logicContext = (LogicContext)getLogicContext();
		
		ContactPreferenceWrapperDTO contactWrapperDto = null;
		try {
			contactWrapperDto = (ContactPreferenceWrapperDTO)getGuiRequestObject(logicContext, ContactPreferenceWrapperDTO.class);
		}catch(LogicExecutionException ex) {
			try {  
				//If there is no DTO and the request is not converted, execute the old behaviour logic
				boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
				if (oldRequest) {
					// Returning here happens before the main try block. The end banner in its
					// finally block is not logged, and no broadcast is made by this class.
					new MaintainContactDetailsBehaviourLogicOLD().execute(appContext, request, logicContext);
					return;
				}
			}catch(NamingException ne) {
				throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, ne);
			}
			// A converted request without a DTO fails with the original fetch error.
			throw ex; //otherwise throw the exception that occurred fetching the DTO
		}
		
		if(contactWrapperDto==null){
			throw new LogicExecutionException("Could not get the contact details to store for the behaviour logic",
					 0, 
					 0);
		}
		List<ContactPreferenceDTO> contactPreferenceDetails = contactWrapperDto.getContactPreferences();
		
		IPartyConverter converter = getPartyConverter();
		try {
			long partyID = getGuiRequestPartyOid(logicContext);

			// This reference is built once from the party id and passed to every role player
			// manager call in the loop.
			ObjectReference rolePlayerObjectReference = new ObjectReference();
			rolePlayerObjectReference.setObjectOid(partyID);
			rolePlayerObjectReference.setComponentOid(1);
			rolePlayerObjectReference.setTypeOid(1611L);
			
			ApplicationContext context = new  ApplicationContext();
			// A new `ApplicationContext` supplies the knowledge date and effective date. The same
			// effective date is passed as both `java.sql.Date` arguments.
			Collection<ContactPreferenceVO> oldPrefs = getContactPreferenceEJBHome().getContactPreferenceVOsForRolePlayerOID(partyID, context.getKnowledgeDate(), new java.sql.Date(context.getEffectiveDate().getTime()), new java.sql.Date(context.getEffectiveDate().getTime()));
	
			// The stored preferences are handed to the converter together with the DTOs, so the
			// resulting VOs can carry the object oids of records that already exist.
			Collection<ContactPreferenceVO> prefs = converter.createContactPreferenceVOsFromDTOs(contactPreferenceDetails, partyID, oldPrefs);
			for (ContactPreferenceVO pref:prefs) {
				
				// For example, a maintain-secure request skips every preference whose type is not
				// `SRSType.SECURE`, and a maintain-contact request skips every secure one.
				if (pref.getTypeOid() == SRSType.SECURE && onlyDoNonSecureDetails) continue;
				if (pref.getTypeOid() != SRSType.SECURE && onlyDoSecureContactDetails) continue;
				
				// A positive object oid marks an already stored preference, which is updated.
				// Otherwise the whole preference is added together with all of its contact points.
				if (pref.getObjectOid() > 0) { 
					ArrayList<ContactPointVO> newPoints = new ArrayList<ContactPointVO>();
		
					for (Object vo:pref.getContactPoints()) { 
						ContactPointVO point = (ContactPointVO)vo;
						// Points with an oid of zero or below have not been stored yet. They are
						// added separately; points that already exist travel with the preference
						// update.
						if (point.getObjectOid() <= 0) {
							newPoints.add(point);	
						}
					}
					if (newPoints.size() != 0) {
						PartyUtil.getRolePlayerManager().addContactPointToRolePlayer(appContext, rolePlayerObjectReference, pref, newPoints);
						for (ContactPointVO newPoint:newPoints) {
							// The newly added points are marked clean before the whole preference
							// is passed to `updateContactPreference`.
							newPoint.setDirty(false);
						}
					}
					PartyUtil.getRolePlayerManager().updateContactPreference(appContext, rolePlayerObjectReference, pref);
				}else {
					PartyUtil.getRolePlayerManager().addContactPointToRolePlayer(appContext, rolePlayerObjectReference, pref, pref.getContactPoints());
					
				}    
			}
	
			/**
			 * check if the party is a hierarchy node, if so broadcast the node
			 */
			boolean partyIsHierarchyNode = false;
			try {
				// If this lookup or create fails, the error is only printed and the party is
				// treated as not a hierarchy node. Processing then goes on to the broadcasts.
				PartyManagerHome partyManagerHome = (PartyManagerHome) new InitialContext().lookup("ejb/za/co/garvevan/party/process/partymanager/PartyManager");
				PartyManager partyManager = (PartyManager)partyManagerHome.create();
				ObjectReference obj = new ObjectReference();
				obj.setComponentOid(1);
				obj.setObjectOid(partyID);
				PartyVO partyVO = partyManager.getParty(new ApplicationContext(), obj, (short) 6);
				//check for hierarchy type
				if (partyVO!=null) {
					// Only the five hierarchy types (division, region, subregion, branch and unit)
					// count as hierarchy nodes.
					if(partyVO.getTypeOid() == SRSType.DIVISION || partyVO.getTypeOid() == SRSType.REGION
					|| partyVO.getTypeOid() == SRSType.SUBREGION || partyVO.getTypeOid() == SRSType.BRANCH 
					|| partyVO.getTypeOid() == SRSType.UNIT) {
						partyIsHierarchyNode = true;
					}
				}
			} catch (InvalidPartyRegException ipre) {
				logger.debug("Unable to find party for object oid = " + partyID);
			} catch (NamingException e) {
				e.printStackTrace();
			} catch (CreateException e) {
				e.printStackTrace();
			}
			if (partyIsHierarchyNode) {
				//broadcast the hierarchy node here
				IHierarchyIntegrationController controller = null;
				 try {
					 /*
					  * Resolve local home
					  */
					 InitialContext ic = new InitialContext();
					
					 controller = (IHierarchyIntegrationController)ic.lookup("ejblocal:za.co.garvevan.business.hierarchy.IHierarchyIntegrationController");
					 // The contact preferences are already written by this point. A failure here
					 // still ends the request with a `LogicExecutionException`.
					 controller.broadcastHierarchyNode(partyID, getSessionUserProfile(logicContext).getPartyOid());
				 } catch (NamingException e) {
					 e.printStackTrace();
					 throw new LogicExecutionException("Could not find the broadcast controller", 0, 0, e);
				 } catch (Exception bce){
    				  bce.printStackTrace();
    				  throw new LogicExecutionException("A problem occured while trying to broadcast, Please call support for assistance", 0, 0, bce);
    			  }
			}
			AgreementVO agmt = null;
			/**
			 * If party is an intermediary, schedule an agreement broadcast for that agreement
			 */
			if (getPartyManagement().isPartyAnIntermediary(partyID)) {
				try {
					try {
						//try to get the agreement from the request if there is one for the agreement
						getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
						getAgreementIntegrationController().scheduleAgreementBroadcast(request.getTargetActual().getObjectOid(), getSessionUserProfile(logicContext).getPartyOid(), AgreementManagement.Broadcast_Action.NULL);
					}catch(Exception ex) {
						// Any failure in the two calls above, including a missing target agreement
						// on the request, leads to broadcasting the party's agreement through
						// `AgreementManagement` instead.
						logger.warn("Could not find the selected agreement to broadcast so broadcasting the latest", ex);
						IAgreementManagement managment = AgreementManagement.getInstance();
						managment.broadcastPartyAgreement(partyID, getSessionUserProfile(logicContext).getPartyOid(), AgreementManagement.Broadcast_Action.NULL);
					}
				}
				catch(NamingException ne) {
					ne.printStackTrace();
					throw new LogicExecutionException("Could not find the broadcast agreement controller", 0, 0, ne);
				}
			}else {
				// A party that is not an intermediary gets a scheduled party broadcast, whether or
				// not it was broadcast as a hierarchy node above.
				schedulePartybroadcast(partyID, getSessionUserProfile(logicContext).getPartyOid());
			}
		}
		catch (RemoteException e) {
			e.printStackTrace();
			throw new LogicExecutionException("An error occured while trying to store contact details, Could not find Manager bean", 0, 0, e);
		} catch (ContactPrefNotFoundException e) {
			e.printStackTrace();
			throw new LogicExecutionException(e.getMessage(), 0, 0, e);
		} catch (InvalidDataException e) {
			e.printStackTrace();
			throw new LogicExecutionException(e.getMessage(), 0, 0, e);
		} catch (InvalidRolePlayerException e) {
			e.printStackTrace();
			throw new LogicExecutionException(e.getMessage(), 0, 0, e);
		} catch (InvalidPartyRegException e) {
			e.printStackTrace();
			throw new LogicExecutionException(e.getMessage(), 0, 0, e);
		} catch (MissingDataException e) {
			e.printStackTrace();
			throw new LogicExecutionException(e.getMessage(), 0, 0, e);
		} catch (DuplicateDataException e) {
			e.printStackTrace();
			throw new LogicExecutionException(e.getMessage(), 0, 0, e);
		} catch (SystemException e) {
			e.printStackTrace();
			throw new LogicExecutionException(e.getMessage(), 0, 0, e);
		} catch (DataNotFoundException e) {
			throw new LogicExecutionException("Could not retreive stored party from the database to update the contact details", 0, 0, e);
		} finally{
			logger.info("**************************************************");
	        logger.info("***End - MaintainPartyContactDetailsBehaviourLogic**");
	        logger.info("**************************************************");
		}
		
	}

	/**
	 * The controller is looked up on every call and not cached. Lookup failures and any broadcast
	 * error are logged and rethrown as `LogicExecutionException`.
	 */
	protected void schedulePartybroadcast(long partyoid, long requestorPartyOID) throws LogicExecutionException {
		try {
			IPartyIntegrationController controller = (IPartyIntegrationController) ServiceLocator.lookupService(IPartyIntegrationController.class);
			controller.schedulePartyBroadcast(partyoid, requestorPartyOID);
		}catch(NamingException ne){
			logger.error("Could not get bean PartyIntegrationController", ne);
    		throw new LogicExecutionException("Could not find the party broadcast controller", 0, 0, ne);
		} catch (Exception be) {
			logger.error("Error occured when broadcasting the party", be);
    		throw new LogicExecutionException("A problem occured while trying to schedule a party broadcast, Please call support for assistance", 0, 0, be);
		}
	
	}
	
	protected IAgreementIntegrationController getAgreementIntegrationController() throws LogicExecutionException{
		if (agreementIntegrationController==null){
			try{
				agreementIntegrationController =(IAgreementIntegrationController) ServiceLocator.lookupService(IAgreementIntegrationController.class);
			}catch(NamingException ne){
				throw new LogicExecutionException("Could not find the Agreement Integration Controller", 0, 0, ne);
			}
		}
		return agreementIntegrationController;
	}
	
	/**
	 * Caches the bean after the first successful lookup. The wrapped exception has no cause
	 * attached.
	 */
	private IPartyManagement getPartyManagement() throws LogicExecutionException {
		if(newPartyManager == null) {
			try {
				newPartyManager = (IPartyManagement) new InitialContext().lookup("ejblocal:za.co.garvevan.business.party.IPartyManagement");
			} catch (NamingException e) {
				throw new LogicExecutionException("There was a problem getting the PartyManagement bean", 0, 0);
			}
		}
		return newPartyManager;
	}	
	
	/**
	 * Any failure, including one from `create`, is reported without its cause, and the field stays
	 * null so the next call tries again.
	 */
	private  RolePlayerManager getRolePlayerManager() throws LogicExecutionException {
		if (rolePlayerManager == null) {
			try {
				RolePlayerManagerHome rolePlayerManagerHome = (RolePlayerManagerHome) new InitialContext().lookup("ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager");
				rolePlayerManager = (RolePlayerManager) rolePlayerManagerHome.create();
			} catch (Exception e) {
				throw new LogicExecutionException("There was a problem getting the RolePlayerManager bean", 0, 0);
			}
		}
		return rolePlayerManager;
	}
	
	/**
	 * Delegates to `PartyEJBLookupUtils` on each call, with no caching in this class.
	 */
	protected ContactPreferenceEJBLocalHome getContactPreferenceEJBHome(){
		return PartyEJBLookupUtils.getInstance().getContactPreferenceEJBHome();
	}
	
	/**
	 * Any lookup failure leaves the field null, so a later call retries the lookup.
	 */
	protected IPartyConverter getPartyConverter() throws LogicExecutionException {
		if(partyConverter == null) {
			try {
				partyConverter = (IPartyConverter) ServiceLocator.lookupService(IPartyConverter.class);
			} catch (Exception e) {
				throw new LogicExecutionException("There was a problem getting the PartyConverter bean", 0, 0);
			}
		}
		return partyConverter;
	}
	
	private IScheduledCommunicationController getScheduledCommunicationController() throws NamingException {
		return (IScheduledCommunicationController) ServiceLocator.lookupService(IScheduledCommunicationController.class);		
	}

}
