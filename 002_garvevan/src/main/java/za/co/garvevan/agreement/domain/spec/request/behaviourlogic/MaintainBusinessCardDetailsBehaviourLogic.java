/*
 * Applies a business-card maintenance request to one party. It reads the submitted
 * BusinessCardDetailsDTO; if that read fails and the request predates conversion, it hands the
 * request to MaintainBusinessCardDetailsBehaviourLogicOLD instead. For new requests, execute runs
 * fixed steps in order: contact preferences through a reused contact-details logic, the known-as
 * name for persons, spoken languages, service-location roles added or removed from a diff, the
 * contactable-advisor flag, communication preferences, and finally an agreement broadcast. Service
 * handles are looked up lazily and cached in fields, except the scheduled communication
 * controller, which is looked up on every call. Exceptions thrown in these steps are logged and
 * rethrown wrapped in LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.broadcast.IScheduledCommunicationController;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.party.IPartyServiceLocationManagement;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.businesscard.BusinessCardDetailsDTO;
import za.co.garvevan.dto.businesscard.PostalServiceLocationsDTO;
import za.co.garvevan.dto.party.PersonDTO;
import za.co.garvevan.dto.party.contactdetail.CommunicationPreferenceDTO;
import za.co.garvevan.dto.party.contactdetail.ContactPreferenceWrapperDTO;
import za.co.garvevan.dto.userprofiles.ISessionUserProfile;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.proxy.ProxyMatchListResultForPostalServiceLocations;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.party.process.roleplayer.PartyNameBPOLocal;
import za.co.garvevan.party.process.roleplayer.PartyNameBPOLocalHome;
import za.co.garvevan.party.process.roleplayer.PartyNameEJBLocal;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerHome;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PersonNameVO;
import za.co.garvevan.srs.type.SRSType;

/**
 * Behaviour logic for business-card requests; the party's oid and the session user come from the
 * inherited GUI request helpers, and the anonymous contact logic in execute reuses them.
 */
public class MaintainBusinessCardDetailsBehaviourLogic extends DefaultGuiRequestBehaviourLogic 
{
	private static final Logger logger = Logger.getLogger(MaintainBusinessCardDetailsBehaviourLogic.class);
	
	/**
	 * Cached service handles, null until the matching getter below first fills them; they live for
	 * the life of this logic instance.
	 */
	private IAgreementIntegrationController agreementIntegrationController;
    private RolePlayerManager rolePlayerManager;

	
	private IPartyManagement partyManagement;
	private IPartyServiceLocationManagement partyServiceLocationManagement;
	
	/**
	 * Runs each update step in sequence against the same party oid taken from the submitted DTO; a
	 * failing step stops all later steps.
	 */
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
	{
		logger.info("**************************************************");
		logger.info("***Start - MaintainBusinessCardDetailsBehaviourLogic**");
		logger.info("**************************************************");

		try
		{
			// This context is also handed to the anonymous contact logic below, so both logics
			// read the same GUI request.
			LogicContext logicContext = (LogicContext) getLogicContext();
			
			BusinessCardDetailsDTO bCardDetails = null;
			//
			//1.first try and get the new request object
			//
			try
			{
				// A LogicExecutionException from this read is taken as a sign that the request may
				// have been stored in the pre-conversion format.
				bCardDetails = (BusinessCardDetailsDTO) getGuiRequestObject(logicContext, (Class) BusinessCardDetailsDTO.class);
			}
			//
			//if an exception is thrown, then check to see if this is a new or old request
			//
			catch (LogicExecutionException e)
			{
			    try
			    {
			        // The request counts as old when RequestManagement reports its kind and
			        // request date as not converted; old requests run the legacy logic with the
			        // same context and return, so none of the steps below run.
			        boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
			        
    				if (oldRequest)
    				{
    					new MaintainBusinessCardDetailsBehaviourLogicOLD().execute(appContext, request, logicContext);
    					return;
    				}
			    }
			    catch (NamingException ne)
			    {
			        throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0,0,ne);
			    }
				// A converted request whose DTO still can't be read is an error; the original
				// exception goes to the outer catch, which wraps it again.
				throw e;
			}
			
			//
			//If we get here and the object is still null then throw problem
			//
			if (bCardDetails == null)
			{
				throw new LogicExecutionException("Could not get the businessCard Details to store for the behaviour logic",0,0);
			}			
			// bCardDetails is assigned more than once, so this final copy is what the anonymous
			// subclass below can capture.
			final BusinessCardDetailsDTO businessCardDetails = bCardDetails;
			
			//
			//2.call the contact behavour logic to update the contact details manager
			//
			MaintainPartyContactDetailsBehaviourLogic contactBehavior = new MaintainPartyContactDetailsBehaviourLogic()
				{
					// Makes the contact logic read the business card's contact preferences instead
					// of reading its own GUI request object.
					protected ContactPreferenceWrapperDTO getGuiRequestObject(LogicContext logicContext,Class classType) throws LogicExecutionException
					{
						return businessCardDetails.getParty().getContactPreferences();
					}
	
					// The party oid and session profile overrides below delegate to the outer
					// instance, so both logics act on the same party and user.
					public Object getLogicContext()
					{
						return logicContext;
					}
	
					protected Long getGuiRequestPartyOid(LogicContext logicContext) throws DataNotFoundException
					{
						return MaintainBusinessCardDetailsBehaviourLogic.this.getGuiRequestPartyOid(logicContext);
					}
	
					protected ISessionUserProfile getSessionUserProfile(LogicContext logicContext)
					{
						return MaintainBusinessCardDetailsBehaviourLogic.this.getSessionUserProfile(logicContext);
					}
				};
			
			//
			//for moment set the request kind to maintaincontactdetails as we are reusing the logic
			//
			int currentKind = request.getKind();
			// The contact logic is run under the maintain-contact-details kind; the original kind
			// is saved first and written back once the call returns.
			request.setKind(RequestKindEnumeration._MAINTAINCONTACTDETAILS);
			
			// Updates the contact details before any other step, so a failure here stops the name,
			// language and location updates.
			contactBehavior.execute(appContext, request);
			
			//
			//set back the old kind
			//
			request.setKind(currentKind);
			
			
            
            //
            //3.if a person then update the known as name 
            //
            if (bCardDetails.getParty() instanceof PersonDTO)
            {
            	// Known-as name step, run only for PersonDTO parties; other party types skip
            	// straight to languages.
            	try
            	{
    	            InitialContext context = new InitialContext();
    	    
    	            // Local home looked up by JNDI name; the created BPO is what writes any
    	            // changed person name.
    	            PartyNameBPOLocalHome partyNameBPOHome = (PartyNameBPOLocalHome)context.lookup("ejblocal:ejb/za/co/garvevan/party/process/roleplayer/PartyNameBPOHome");
    	    
    	            PartyNameBPOLocal partyNameBPO = partyNameBPOHome.create();
    		    
    			    //----------------------------------------------------
    				//check if we have a party name
    				//----------------------------------------------------
    				Collection partyNames = 
    					PartyEJBLookupUtils.getInstance().
    							getPartyNameEJBHome().
    									findByRolePlayerAnchor(bCardDetails.getParty().getOid(), 
    														   appContext.getKnowledgeDate(), 
    														   new java.sql.Date(appContext.getEffectiveDate().getTime()), 
    														   appContext.getPeriodOfInterest());
    				
    				// Walks the names found for the party at the context's knowledge date,
    				// effective date and period of interest; only entries typed PERSONNAME are
    				// counted and compared.
    				Iterator it = partyNames.iterator();
    				int count = 0;
    				while (it.hasNext())
    				{
    					PartyNameEJBLocal local = (PartyNameEJBLocal)it.next();
    					
    					if (local.getTypeOid() == SRSType.PERSONNAME)
    					{
    					    count++;
    					    
    					    // A non-empty difference list means the stored known-as name and the
    					    // submitted one differ, and only then is the name written back.
    					    Collection diffs = 
    					        za.co.garvevan.helpers.util.ComparatorUtil.compareObjects(local.getKnownAsName(),
    					                                                                 ((PersonDTO)bCardDetails.getParty()).getKnowAsName(),
    					                                                                 true);
    					    if (diffs.size() != 0)
    						{
    					        PersonNameVO vo = (PersonNameVO) local.getPartyNameVO();
    							vo.setKnownAsName(((PersonDTO)bCardDetails.getParty()).getKnowAsName());
    							// Every person name that differs is updated, so a party with two
    							// active person names gets both rewritten.
    							partyNameBPO.setPartyName(appContext,vo,bCardDetails.getParty().getOid());
    						}
    						
    				    }
    				}
                    
                    //
                    //3.1 warn if more than one
                    //
    				if (count > 1)
                    {
                        logger.warn("More than one active person name found for party oid = " + bCardDetails.getParty().getOid() + ". Please rectify this data ASAP");
                    }
            	}
            	catch (Exception e)
            	{
                    // Any failure in the name step, including the JNDI lookup or bean creation, is
                    // wrapped here and then wrapped once more by the outer catch.
                    throw new LogicExecutionException("Could not get the current known as name for the party",0,0,e);                    
            	}
            }
           
            
            //
            //4. do the languages update
            //
            if (bCardDetails.getSpokenLanguages() != null)
            {
                // A null language list skips this update entirely; a non-null list is always
                // passed on, even when empty.
                getPartyManagement().updateLanguagePreferencesForPartyOid(bCardDetails.getParty().getOid(), 
            														  bCardDetails.getSpokenLanguages());
            }
            

            //
			//5.do the default service locations
			//
            ProxyMatchListResultForPostalServiceLocations serviceLocationDiff = 
                new ProxyMatchListResultForPostalServiceLocations();
        
        
            //
            //5.1 match the party's current service locations against the selected ones
            //
            if (businessCardDetails.getSelectedPostalLocations() != null)
            {
                // Compares the party's stored service locations with the selected ones; the result
                // is read back through the added and remove collections.
                serviceLocationDiff.matchDiffLists(
                        		getPartyServiceLocationManagement().getServiceLocationsForPartyOid(businessCardDetails.getParty().getOid()),
                        		businessCardDetails.getSelectedPostalLocations());
        }
			
            // Nothing happens unless both result collections exist and at least one is non-empty;
            // for example, two added and zero removed runs only the add loop.
            if(serviceLocationDiff.getAddedCollection()!=null && 
               serviceLocationDiff.getRemoveCollection()!=null &&
              (serviceLocationDiff.getAddedCollection().size() >0 || serviceLocationDiff.getRemoveCollection().size()>0))
            {
            	
            	//
            	//5.2 Now check the ones that needs to be added
            	//
                if (serviceLocationDiff.getAddedCollection().size() > 0)
                {
                	
                	Iterator itt = (Iterator)(serviceLocationDiff.getAddedCollection().iterator());
                	PartyRoleVO partyRoleVO = null;
                	
                	
                	while (itt.hasNext())
                	{
                		PostalServiceLocationsDTO dto = (PostalServiceLocationsDTO) itt.next();
                		
                	    // A fresh role per added location, typed SERVICE_LOCATION and tied to the
                	    // party as both role player and root party.
                	    partyRoleVO = new PartyRoleVO();
                        partyRoleVO.getObjectReference().setTypeOid(za.co.garvevan.interfaces.party.PartyRoleType.SERVICE_LOCATION.getType());
                        
                        // The context id comes from the field matching the context type: region
                        // id, postal area id or postal code id; any other type throws, which stops
                        // the remaining adds and reaches the outer catch.
                        if (dto.getPartyRoleContextType().longValue() == za.co.garvevan.srs.type.SRSType.SERVICELOCATION_REGION)
                            partyRoleVO.setContextId(dto.getRegionId().intValue());
                        else if (dto.getPartyRoleContextType().longValue() == za.co.garvevan.srs.type.SRSType.SERVICELOCATION_AREA)
                            partyRoleVO.setContextId(dto.getPostalAreaId().intValue());
                        else if (dto.getPartyRoleContextType().longValue() == za.co.garvevan.srs.type.SRSType.SERVICELOCATION_POSTALCODE)
                            partyRoleVO.setContextId(dto.getPostalCodeId().intValue());
                        else
                        {
                            throw new IllegalStateException("Unable to add service location, invalid role type " + dto.getPartyRoleContextType());
                        }	
                                                        
                        partyRoleVO.setContextType(dto.getPartyRoleContextType());
                        partyRoleVO.setComponentId(za.co.garvevan.common.enums.ComponentEnum._RATING);      
                        partyRoleVO.setRolePlayerAnchor(businessCardDetails.getParty().getOid());
                        partyRoleVO.setRootPartyAnchor(businessCardDetails.getParty().getOid());
                        // New roles start at version 1 and take effect from now; addPartyRole
                        // marks the ids for insert.
                        partyRoleVO.setVersion(1);
                        partyRoleVO.setEffectiveFrom(new java.util.Date());
                        
	                    logger.info("Adding service location for partyOid=" + businessCardDetails.getParty().getOid() +
                        			" with type " + dto.getPartyRoleContextType() + " and id " + partyRoleVO.getContextId());
                        
                        addPartyRole(appContext, partyRoleVO);
                	}
                }
                
            	//
            	//5.3 Now check the ones that needs to be removed
            	//
                if (serviceLocationDiff.getRemoveCollection().size() > 0)
                {
                    //
                    //5.3.1 first we need the partyroles held for the party 
                    //
                    Collection roles = getPartyManagement().getPartyRolesVOsForPartyOID(businessCardDetails.getParty().getOid(), java.util.Arrays.asList(new za.co.garvevan.interfaces.party.PartyRoleType[]{za.co.garvevan.interfaces.party.PartyRoleType.SERVICE_LOCATION}) );
                    // The party's service-location roles are fetched once, and each removed entry
                    // is matched by comparing its partyRoleOid with a role's objectOid; the first
                    // match found is used.
                    Iterator it = serviceLocationDiff.getRemoveCollection().iterator();
                    while (it.hasNext())
                    {
                        PostalServiceLocationsDTO dto = (PostalServiceLocationsDTO) it.next();
                        
                        //
                        //5.3.2 find orginal partyrole to remove
                        //
                        PartyRoleVO origRole = null;
                        Iterator itOrig = roles.iterator();
                        while (itOrig.hasNext())
                        {
                            PartyRoleVO roleVo = (PartyRoleVO) itOrig.next();
                            if (roleVo.getObjectOid() == dto.getPartyRoleOid().longValue())
                            {
                                origRole = roleVo;
                                break;
                            }
                        }
                        
                        //5.3.3 if not null, then remove the role
                        if (origRole != null)
                        {
	                        logger.info("Removing service location for partyOid=" + businessCardDetails.getParty().getOid() +
                        			" with role id " + origRole.getId());
                        	removePartyRole(appContext,origRole);
                        }
                        else
                        {
                            // A removed entry with no matching stored role throws, so the
                            // remaining removals in this loop do not run.
                            throw new IllegalStateException("Unable to remove service location, could not find the original party role");
                        }
                    }
                }
            }
            
            //-----------------------------------------------------------------------
			//7.do the default contactable advisors
            //-----------------------------------------------------------------------
			getPartyManagement().updateFindAnFAContactableForPartyOid(businessCardDetails.getParty().getOid(), ((BusinessCardDetailsDTO)bCardDetails).isContactableAdvisor());
            
            
            //-----------------------------------------------------------------------
            //8. Update the CommunicationPreferences
            //-----------------------------------------------------------------------
            if(businessCardDetails != null && businessCardDetails.getParty() != null && businessCardDetails.getParty().getCommunicationPreferences() != null && !businessCardDetails.getParty().getCommunicationPreferences().isEmpty()){
            	// Each submitted communication preference is passed to
            	// createCommunicationPreferences in turn; the block is skipped when the collection
            	// is null or empty.
            	Iterator<CommunicationPreferenceDTO> iterator = businessCardDetails.getParty().getCommunicationPreferences().iterator();
            	while(iterator.hasNext()){
            		CommunicationPreferenceDTO commPref = iterator.next();
            		getPartyManagement().createCommunicationPreferences(businessCardDetails.getParty(), commPref);
            	}
            }
            
			//-----------------------------------------------------------------------
			//9.update the agreements
			//-----------------------------------------------------------------------
			try
			{
				// The request oid is handed to the scheduled communication controller before any
				// broadcast is scheduled.
				getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
			    // A broadcast is scheduled only when the party has primary agreements; it uses the
			    // request's target actual oid and the session user's party oid.
			    if (!businessCardDetails.getParty().getPrimaryAgreementMap().isEmpty())
			    {
			        getAgreementIntegrationController().scheduleAgreementBroadcast(request.getTargetActual().getObjectOid(), getSessionUserProfile(logicContext).getPartyOid(), AgreementManagement.Broadcast_Action.NULL);
			    }
			}
			catch (Exception e)
			{
				//fall back to broadcasting the party's latest agreement
				logger.warn("Could not find the selected agreement to broadcast so broadcasting the latest",e);
				// Any exception in the scheduling step, including the controller lookup, falls
				// back to broadcasting the party's latest agreement; a failure there reaches the
				// outer catch.
				IAgreementManagement managment = AgreementManagement.getInstance();
				managment.broadcastPartyAgreement(bCardDetails.getParty().getOid(), getSessionUserProfile(logicContext).getPartyOid(), AgreementManagement.Broadcast_Action.NULL);
			}
		}
		catch (Exception e)
		{
			logger.error("An error occured in the MaintainBusinessCardDetailsBehaviourLogic",e);
			// The original message is kept in the new message and the exception is kept as the
			// cause, so callers see what failed.
			throw new LogicExecutionException("An error occured in the MaintainBusinessCardDetailsBehaviourLogic msg: " + e.getMessage(),0,0,e);
		}
		finally
		{
			// Runs on every exit path, including the early return for old requests and failures.
			logger.info("**************************************************");
			logger.info("***Finish - MaintainBusinessCardDetailsBehaviourLogic**");
			logger.info("**************************************************");
		}
	}
	
    /**
     * Marks the role for insert by setting both its object oid and id to -1, then creates it
     * through the cached RolePlayerManager and returns the created role, which execute does not
     * use.
     */
    private PartyRoleVO addPartyRole(ApplicationContext context, PartyRoleVO convertedRole) throws LogicExecutionException
    {
        try
        {
            //set to -1 for insert
            convertedRole.setObjectOid(-1L);
            convertedRole.setId(-1L);
            
            return getRolePlayerManager().createPartyRole(context, convertedRole);
        }
        catch (Exception e)
        {
            logger.error("Error occured while trying to create party role msg " + e.getMessage(), e);
            // The cause is logged on the line above; the thrown exception carries only a message.
            throw new LogicExecutionException("An error occured when trying to create a new partyrole",0,0);
        }
    }
    
    /**
     * Deletes the given role through the local party role BPO; any failure becomes a message-only
     * LogicExecutionException.
     */
    private void removePartyRole(ApplicationContext context, PartyRoleVO partyRole) throws LogicExecutionException
    {
    	try
    	{
	        za.co.garvevan.party.util.PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO().deletePartyRole(context, partyRole);
        }
    	catch(Exception e)
    	{
    		throw new LogicExecutionException("An error occured when trying to remove a partyrole",0,0);	
    	}
    }
    
    /**
     * Creates the RolePlayerManager from its home on first use and caches it; naming, remote and
     * create failures are all wrapped the same way.
     */
    private RolePlayerManager getRolePlayerManager() throws LogicExecutionException
    {
        if(rolePlayerManager == null)
        {
            try
            {
                InitialContext context = new InitialContext();
                RolePlayerManagerHome roleHome = 
                    (RolePlayerManagerHome) context.lookup("ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager");
                rolePlayerManager = roleHome.create();
            }
            catch(NamingException e)
            {
                throw new LogicExecutionException("Could not get RolePlayerManager bean",0,0,e);
            }
            catch(RemoteException e)
            {
                throw new LogicExecutionException("Could not get RolePlayerManager bean",0,0,e);
            }
            catch (CreateException e)
            {
                throw new LogicExecutionException("Could not get RolePlayerManager bean",0,0,e);
            }
        }
        
        return rolePlayerManager;
        
    }
    
    /**
     * Looks up the controller through ServiceLocator on first use and caches it; a NamingException
     * is wrapped, and the field stays null so the next call tries again.
     */
    protected IAgreementIntegrationController getAgreementIntegrationController() throws LogicExecutionException
    {
        if (agreementIntegrationController == null)
        {
	        try
	        {
	            agreementIntegrationController = (IAgreementIntegrationController) ServiceLocator.lookupService(IAgreementIntegrationController.class);
	        }
	        catch (NamingException e)
	        {
	            throw new LogicExecutionException("Could not find the Agreement Integration Controller",0,0,e);
	        }
        }
        
        return agreementIntegrationController;
    }	
    
    /**
     * Same lazy lookup and caching as the agreement controller; every party management call in
     * execute goes through this getter.
     */
    protected IPartyManagement getPartyManagement() throws LogicExecutionException
    {
        if (partyManagement == null)
        {
	        try
	        {
	            partyManagement = (IPartyManagement) ServiceLocator.lookupService(IPartyManagement.class);
	        }
	        catch (NamingException e)
	        {
	            throw new LogicExecutionException("Could not find the Party Management controller",0,0,e);
	        }
        }
        
        return partyManagement;
    }	
    
    /**
     * Same lazy lookup and caching; used only to read the party's current service locations for
     * the diff.
     */
    protected IPartyServiceLocationManagement getPartyServiceLocationManagement() throws LogicExecutionException
    {
        if (partyServiceLocationManagement == null)
        {
	        try
	        {
	            partyServiceLocationManagement = (IPartyServiceLocationManagement) ServiceLocator.lookupService(IPartyServiceLocationManagement.class);
	        }
	        catch (NamingException e)
	        {
	            throw new LogicExecutionException("Could not find the Party Service Location Management controller",0,0,e);
	        }
        }
        
        return partyServiceLocationManagement;
    }
    
	/**
	 * Not cached, so each call does a new lookup; a NamingException goes to the caller, where step
	 * 9 falls back to broadcasting the latest agreement.
	 */
	private IScheduledCommunicationController getScheduledCommunicationController() throws NamingException{
		return (IScheduledCommunicationController) ServiceLocator.lookupService(IScheduledCommunicationController.class);
	}	

}
