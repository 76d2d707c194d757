/*
 * Handles a GUI request that links advisers to a servicing panel of one service type (sales or
 * support), or ends those links. execute reads a ServicingPanelDTO from the logic context. For
 * each linked adviser it then either ends the current link (endCurrentAdviserLink) or replaces any
 * link of the same type with a new one (createAdviserLinkToPanel). It finally schedules an
 * agreement broadcast for each adviser agreement. Each link is held twice: as an ISSERVICEDBYPANEL
 * party role in the party system, and as a HASSALESPANEL or HASSUPPORTPANEL role on an agreement.
 * execute stores the target agreement and logic context in fields that the helpers read, so it
 * must run before any of them.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.broadcast.IScheduledCommunicationController;
import za.co.garvevan.business.common.IBusinessUtilitiesBean;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.SalesBCLinking.LinkedAdviserDTO;
import za.co.garvevan.dto.agreement.SalesBCLinking.ServicingPanelDTO;
import za.co.garvevan.dto.agreement.SalesBCLinking.ServicingTypeDTO;
import za.co.garvevan.dto.common.MonthEndDates;
import za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.dto.userprofiles.ISessionUserProfile;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.ProjectBaseType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.party.PartyStatusType;
import za.co.garvevan.party.exceptions.ContactPrefNotFoundException;
import za.co.garvevan.party.exceptions.DuplicateDataException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidOrganisationException;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.InvalidPartyNameException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.partyrole.PartyRoleBPOLocal;
import za.co.garvevan.party.process.partyrole.PartyRoleEJBLocal;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerHome;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.MCCCodeEntity;
import za.co.garvevan.srs.type.SRSType;

/**
 * Request behaviour logic whose per-execution state lives in instance fields: agreementDO and
 * logicContext are overwritten by each call to execute, and the service fields are filled lazily
 * by their getters.
 */
public class MaintainSingleRegionServicingRelationshipsBehaviourLogic extends DefaultGuiRequestBehaviourLogic {
    
    /**
     * Service references cached on first use by their getters and null until then; only
     * getPartyEntityManager, getRolePlayerManager and getRatingEntityManager cache, while the
     * other lookups run on every call.
     */
    private IPartyEntityManager partyEntityManager;
    /**
     * Target agreement of the current request, set by execute; addAgmtRole adds the new panel role
     * to it.
     */
    private AgreementDO agreementDO;
    private RolePlayerManager rolePlayerManager;
    private IRatingEntityManager ratingEntityManager;
    /**
     * Context of the current execution, kept so helpers deep in the call chain can reach the
     * session user profile for creator and audit IDs.
     */
    private LogicContext logicContext;
    
    /**
     * Entry point when the framework passes the target actual; it is cast to RequestDO and paired
     * with the logic context held by the base class.
     */
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
        // convert the only actual to a request
        execute(appContext, (RequestDO)onlyActual,(LogicContext)getLogicContext());
    }
    
    public void execute(ApplicationContext appContext, RequestDO request,LogicContext logicContext) throws LogicExecutionException {
        this.logicContext = logicContext;
        // get the agreement do
        try {
            // Only agreement targets are supported; any other kind of target fails straight away
            // as a LogicExecutionException built around an OnlyActualNotFoundException.
            if (!(request.getTargetActual() instanceof  AgreementDO)) {
                throw (LogicExecutionException)ExceptionUtils.getInstance().add(new OnlyActualNotFoundException(),"AgreementNotFoundException while trying to Get Agreement Target Actual From Request ", 0,ExceptionUtils.ERROR, LogicExecutionException.class) ;
            }
            agreementDO = (AgreementDO)request.getTargetActual();
        } catch (OnlyActualNotFoundException e) {
            // getTargetActual can itself fail with OnlyActualNotFoundException; its message is
            // appended to the same text before it is rethrown.
            throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,"AgreementNotFoundException while trying to Get Agreement Target Actual From Request "+e.getMessage(), 0,ExceptionUtils.ERROR, LogicExecutionException.class) ;
        }
        //get request object
        ServicingPanelDTO servicingPanelDTO = getServicingPanelDTOFromRequest(request, logicContext);
        //create/end adviser link
		if(servicingPanelDTO.isEndLinkAction()!=null && servicingPanelDTO.isEndLinkAction().booleanValue()){
			endCurrentAdviserLink(servicingPanelDTO, appContext, request);
		}else{
			// A null or false end-link flag both lead here, so a request that omits the flag
			// creates links rather than ending them.
			createAdviserLinkToPanel(servicingPanelDTO, appContext, request);
		}
        //broadcast
        triggerAgreementBroadcast(appContext, agreementDO, logicContext, servicingPanelDTO);
        
    }
    /**
     * Method to create an adviser link for that service type, ending any existing link of the same service type
     * @param servicingPanelDTO
     * @param appContext
     * @param request
     * @throws LogicExecutionException
     */
    public void createAdviserLinkToPanel(ServicingPanelDTO servicingPanelDTO, ApplicationContext appContext, RequestDO request) throws LogicExecutionException{
        // Requires a positive panel OID, a service type with a positive ID and at least one linked
        // adviser; anything else fails the whole request with the generic party-system message in
        // the else branch.
        if(servicingPanelDTO.getPanelOID()>0 && servicingPanelDTO.getServiceType()!=null
                            &&servicingPanelDTO.getServiceType().getTypeID()>0
                            &&servicingPanelDTO.getLinkedAdvisersList()!=null
                            &&servicingPanelDTO.getLinkedAdvisersList().size()>0)
        {
            // now get the linked adviser
            for (LinkedAdviserDTO adviserDTO: servicingPanelDTO.getLinkedAdvisersList()) {
                // The order per adviser matters: the old link of the same type is ended first, so
                // the new party role and agreement role do not overlap an active one. Any failure,
                // even a LogicExecutionException with a specific message, is replaced by the
                // generic message. No adviser handled earlier in the loop is undone by this
                // method.
                try {
                    		//end any existing role of the same service type so the adviser has only one active role for it
                    		alterExistingRole(adviserDTO,servicingPanelDTO.getConsultantAgreement(), servicingPanelDTO.getServiceType());
                            
                            //add party role
                    		PartyRoleVO toCreateIsServicedByRole=createIsServicedByPartyRole(servicingPanelDTO, adviserDTO);
                            // The built role is persisted through the role player manager with a
                            // fresh default ApplicationContext, not the caller's appContext.
                            PartyUtil.getRolePlayerManager().createPartyRole(new ApplicationContext(),toCreateIsServicedByRole);
                            // the agreement role based on the service type
                            addAgmtRole(servicingPanelDTO, adviserDTO);
                            
                    }  catch (Exception e) {
                        throw new LogicExecutionException("There was a system error when attempting to access the party system",0,0);
                }
                
            }     
        }else{
             throw new LogicExecutionException("There was a system error when attempting to access the party system",0,0);
                }
    }
    /**
     * Method to end the current adviser link for that service type at the supplied end date
     * @param servicingPanelDTO
     * @param appContext
     * @param request
     * @throws LogicExecutionException
     */
	public void endCurrentAdviserLink(ServicingPanelDTO servicingPanelDTO, ApplicationContext appContext, RequestDO request) throws LogicExecutionException{
		// Same validation as createAdviserLinkToPanel; an empty or missing adviser list fails the
		// request before anything changes.
		if(servicingPanelDTO.getPanelOID()>0 && servicingPanelDTO.getServiceType()!=null
				&&servicingPanelDTO.getServiceType().getTypeID()>0
				&& servicingPanelDTO.getLinkedAdvisersList()!=null
				&& servicingPanelDTO.getLinkedAdvisersList().size()>0)
		{
			// now get the linked adviser
			for (LinkedAdviserDTO adviserDTO: servicingPanelDTO.getLinkedAdvisersList()) {
				// endExistingLink removes the party role at the requested end date, then
				// endAgmtRole closes matching agreement roles at that same date. A null end-link
				// date fails when the SQL date is built and surfaces as the generic error.
				try {
					//end existing link/role
					endExistingLink(adviserDTO, servicingPanelDTO);

					//end agreement role
					endAgmtRole(adviserDTO, (long) servicingPanelDTO.getServiceType().getTypeID().intValue(), new java.sql.Date(servicingPanelDTO.getEndLinkDate().getTime()));


				}  catch (Exception e) {
					throw new LogicExecutionException("There was a system error when attempting to access the party system",0,0);
				}

			}     
		}else{
			throw new LogicExecutionException("There was a system error when attempting to access the party system",0,0);
		}
	}

	/**
	 * Ends the adviser's current panel link of the same service type as newserviceType before a
	 * new one is created. Active ISSERVICEDBYPANEL roles of both panel types are fetched and
	 * filtered by context type. For each match, the party role is deleted and the agreement role
	 * ended at the month end before the new start date, and then the panel's status is reviewed
	 * through alterPanelStatus with the consultant agreement number.
	 */
	private void alterExistingRole(LinkedAdviserDTO adviserDTO, long bcAgmtNo, ServicingTypeDTO newserviceType) throws LogicExecutionException{
        
        List<Long> typeList = new ArrayList<Long>();
        // Both panel types are fetched so that the loop can select the one matching the new
        // service type.
        typeList.add(new Long (SRSType.SALES_SERVICING_PANEL));
        typeList.add(new Long (SRSType.SUPPORT_SERVICING_PANEL));
        List<PartyRoleRolePlayerFLO> activeRoles = getPartyEntityManager().findActivePartyRolesWherePartyIsRootParty(adviserDTO.getAdviserOID(),typeList,SRSType.ISSERVICEDBYPANEL);
        // No active role means there is nothing to end, and the caller goes on to create the new
        // link without closing anything.
        if(activeRoles==null){
            return;
        }else if (activeRoles.size()==0){
            return;
        }else{
            int newServicingType=newserviceType.getTypeID();
            for (Iterator<PartyRoleRolePlayerFLO> it = activeRoles.iterator(); it.hasNext();) {
                PartyRoleRolePlayerFLO roleFLO =  it.next();
                
                // The role's context type holds the panel service type; roles of the other type
                // are skipped, so linking a sales panel never ends a support link.
                Integer currPanelType = (roleFLO.getContextType()!=null) ? new Integer(roleFLO.getContextType().intValue()) : null;
                if (currPanelType.intValue()!=newServicingType){
                	continue ;
                }
                
                //get required detail from party
                PartyVO partyVO = getPartyVO(roleFLO.getContextId().longValue());
                // A missing panel party ends the whole scan, not just this role, so later matching
                // roles are left as they are.
                if (partyVO==null){
                    return;
                }
                try{
                	//one month after the new start date
				  	Calendar cal = Calendar.getInstance();
				  	cal.setTime(adviserDTO.getNewStartDate());
				  	cal.add(Calendar.MONTH,1);
                	//month end dates for the day before the new start date
					MonthEndDates monthEnds = null;
					// The month-end lookup runs for the day before the new start date. For
					// example, a new start of 1 March queries the last day of February, so the old
					// link ends at the month end the business utilities report for that day,
					// before the new link begins.
					try{
						Calendar monthEndCal = Calendar.getInstance();
						monthEndCal.setTime(adviserDTO.getNewStartDate());
						monthEndCal.add(Calendar.DATE,-1);
						monthEnds = getBusinessUtil().getLibertyMonthEndDates(monthEndCal.getTime());
					}catch (DataNotFoundException e1) {
							throw new LogicExecutionException(e1.getMessage(),0,0);
					}catch (LogicExecutionException e) {
						throw new LogicExecutionException(e.getMessage(),0,0);
					}
					
					ApplicationContext context = new ApplicationContext();
					// The deletion is dated at that month end rather than at the request date.
					context.setEffectiveDate(monthEnds.getMonthEnd());
					
                	ObjectReference ref = new ObjectReference();
	                ref.setObjectOid(roleFLO.getRolePlayerAnchor());
	
	                PartyRoleBPOLocal partyRoleLocal = PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO();

	                Collection<PartyRoleVO> partyRoles = partyRoleLocal.findPartyRole(new ApplicationContext(), ref,SRSType.ISSERVICEDBYPANEL, (short)2);
	                // A null collection is treated as a party-system fault, while an empty one
	                // simply deletes nothing.
	                if (partyRoles==null){
	                	throw new LogicExecutionException("There was a system error when attempting to access the party system. No active role of type ISSERVICEDBYPANEL found for the adviser.",0,0);
	                }
	                
	                Iterator<PartyRoleVO> pRoleIterator = partyRoles.iterator();
	                while(pRoleIterator.hasNext()){
	                	PartyRoleEJBLocal roleEJB = (PartyRoleEJBLocal)pRoleIterator.next();
	                	// Only the role rooted at this adviser that points at the same panel with
	                	// the same panel type is ended; the role player's other roles are not
	                	// touched.
	                	if (((roleEJB.getRootPartyAnchor()== adviserDTO.getAdviserOID())&&(roleFLO.getContextId().equals(roleEJB.getContextId())))&&(roleEJB.getContextType()==currPanelType.longValue()) ){
			                	PartyRoleVO partyRoleVO = (PartyRoleVO)roleEJB.getRolePlayerVO((short)1);
			                    PartyUtil.getRolePlayerManager().deletePartyRole(context, partyRoleVO.getObjectReference());

			                    // The agreement role of the same panel type is ended at the same
			                    // month end, so the party and agreement records close together.
			                    endAgmtRole(adviserDTO, new Long(currPanelType.longValue()), new java.sql.Date(monthEnds.getMonthEnd().getTime()));
			                    
			                    PartyRoleVO roleVO = (PartyRoleVO)roleEJB.getRolePlayerVO((short)1);
			                    
			                    // With this link gone the panel may have no open roles left;
			                    // alterPanelStatus decides whether to terminate it.
			                    alterPanelStatus(roleVO, bcAgmtNo);
	                	}
	                }
                    
                } catch (Exception e) {
					// Any failure in this block, including the month-end lookup, is rethrown as
					// LogicExecutionException carrying the original message.
					throw new LogicExecutionException(e.getMessage(),0,0);
                }
            }
        }
    }

	/**
	 * Deletes the adviser's active ISSERVICEDBYPANEL role of the requested service type at the
	 * request's end-link date, then reviews the panel status. A role is deleted only when its role
	 * player has exactly one active role whose context equals the adviser's agreement number. This
	 * ties the deletion to the adviser agreement named in the request.
	 */
	private void endExistingLink(LinkedAdviserDTO adviserDTO, ServicingPanelDTO servicingPanelDTO) throws LogicExecutionException{

        List<Long> typeList = new ArrayList<Long>();
        // Only the requested service type is fetched, unlike alterExistingRole, which fetches both
        // types and filters.
        typeList.add(new Long (servicingPanelDTO.getServiceType().getTypeID()));
		List<PartyRoleRolePlayerFLO> activeRoles = getPartyEntityManager().findActivePartyRolesWherePartyIsRootParty(adviserDTO.getAdviserOID(),typeList,SRSType.ISSERVICEDBYPANEL);
		if(activeRoles==null){
			return;
		}else if (activeRoles.size()==0){
			return;
		}else{
				for (Iterator<PartyRoleRolePlayerFLO> it = activeRoles.iterator(); it.hasNext();) {
					PartyRoleRolePlayerFLO roleFLO =  it.next();
	
					//get required detail from party
					PartyVO partyVO = getPartyVO(roleFLO.getContextId().longValue());
					if (partyVO==null){
						// As in alterExistingRole, a missing panel party stops the scan for all
						// remaining roles.
						return;
					}

					try{
						ObjectReference ref = new ObjectReference();
						ref.setObjectOid(roleFLO.getRolePlayerAnchor());
						// The roles are read from the role player manager by intermediary role
						// player reference and role type.
						ref.setTypeOid(SRSType.INTERMEDIARY);
						Collection<Long> type = new ArrayList<Long>(1);
						type.add(SRSType.ISSERVICEDBYPANEL);
						Collection<PartyRoleVO> partyRoles = getRolePlayerManager().getPartyRole(new ApplicationContext(), ref,type);
						if (partyRoles==null){
							throw new LogicExecutionException("There was a system error when attempting to access the party system. No active role of type ISSERVICINGCONSULTANTOF found for the consultant.",0,0);
						}
						
						Iterator roleVOIt = partyRoles.iterator();
						while (roleVOIt.hasNext()){
							PartyRoleVO roleVO = (PartyRoleVO)roleVOIt.next();
							// Matches roles rooted at the adviser whose context is the same panel
							// as the active role found above.
							if ((roleVO.getRootPartyAnchor()== adviserDTO.getAdviserOID())&&(new Long(roleVO.getContextId()).equals(roleFLO.getContextId()))){
								//get the active roles of the role player; the agmt no is the context of the single role
								List<PartyRoleRolePlayerFLO> roleListWithAgmt = getPartyEntityManager().findActivePartyRolesWhereOID(roleVO.getRolePlayerAnchor());
								// Role players with no list or with several active roles are
								// skipped, because the agreement number can only be read from a
								// single role; an empty list is skipped by the size check below.
								if(roleListWithAgmt==null||roleListWithAgmt.size()>1) {
									//there are no roles or there is more than one
									continue ;
								}
				 				if (roleListWithAgmt.size()!=1){
				 					//there is not exactly one role
				 					continue ;
				 				}
				 				PartyRoleRolePlayerFLO roleWithAgmt = roleListWithAgmt.get(0);
								// The single role's context is an agreement number; only the link
								// belonging to the request's adviser agreement is deleted.
								if(roleWithAgmt.getContextId()!=null&& roleWithAgmt.getContextId().equals(adviserDTO.getAgreementNumber())){
				
									ApplicationContext context = new ApplicationContext();
									// Unlike alterExistingRole, the deletion takes effect at the
									// requested end-link date rather than at a computed month end.
									context.setEffectiveDate(servicingPanelDTO.getEndLinkDate());
				
			                    	PartyUtil.getRolePlayerManager().deletePartyRole(context, roleVO.getObjectReference());
			                    
									// The consultant agreement number lets alterPanelStatus remove
									// the consultant's own servicing role if the panel ends up
									// terminated.
									alterPanelStatus(roleVO, servicingPanelDTO.getConsultantAgreement());
								}
							}
						}

					} catch (Exception e) {
						throw new LogicExecutionException(e.getMessage(),0,0);
					}
				}
		}
	}

	/**
	 * Terminates a panel once its last adviser link has closed. It acts only when the panel party
	 * is pending termination and none of its ISSERVICEDBYPANEL roles runs to 31 December 9999. It
	 * then deletes the consultant's ISSERVICINGCONSULTANTOF role for bcAgmtNo, ends the
	 * HASSERVICINGPANEL agreement role, saves the panel as terminated and closes its MCC code
	 * record, all dated at the latest role end date.
	 */
	private void alterPanelStatus(PartyRoleVO pRoleVO, long bcAgmtNo) throws LogicExecutionException{
        DateUtil datUtil = DateUtil.getInstance();
        // The role's context is the panel party OID.
        long panelOID = pRoleVO.getContextId();
	    PartyVO panelPartyVO = getPartyVO(panelOID); 
	    
	    // A panel in any other status, or one that cannot be read, is left unchanged.
	    if (panelPartyVO==null || panelPartyVO.getStatusCodeVO()==null ||panelPartyVO.getStatusCodeVO().getValue()!=PartyStatusType.PENDING_TERMINATION.getStatusCode()){ 
	    	return;
	  	} 
	    
	    ApplicationContext context = new ApplicationContext();
		context.setEffectiveDate(panelPartyVO.getEffectiveFrom());
		
	    ObjectReference ref = new ObjectReference();
	    ref.setObjectOid(panelPartyVO.getId());
	   
	    PartyRoleBPOLocal partyRoleLocal = PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO();

	    Collection<PartyRoleVO> partyRoles = partyRoleLocal.findPartyRole(new ApplicationContext(), ref,SRSType.ISSERVICEDBYPANEL,(short)1);
	   
	    // Finds the latest effectiveTo among the panel's roles, comparing date parts only. For
	    // example, roles ending 31 January and 30 April give 30 April; with no roles, lastEndDate
	    // stays null.
	    Date lastEndDate = null;
	    if (partyRoles!=null && partyRoles.size()>0){
	    	for (PartyRoleVO prole : partyRoles) {
	    		Date effectiveTo = (Date)prole.getEffectiveTo();
	          	if (lastEndDate==null || datUtil.compareDatePart(effectiveTo, lastEndDate)> 0){
	            	lastEndDate = effectiveTo;
	          	}
	        }
	    }
	    // Builds 31 December 9999 as the open-ended marker; because only the date part is
	    // compared, the time fields left over from now do not matter.
	    java.util.Calendar cal = java.util.Calendar.getInstance();
	    cal.set(java.util.Calendar.YEAR,9999);
	    cal.set(java.util.Calendar.MONTH,java.util.Calendar.DECEMBER);
	    cal.set(java.util.Calendar.DATE,31);
	    Date endOfTime = new Date(cal.getTime().getTime()) ;
	   
	    // a role still open until the end of time keeps the panel active
	    if ((partyRoles!=null && partyRoles.size()>0) && (lastEndDate!=null && datUtil.compareDatePart(lastEndDate, endOfTime)==0)){
			return;
	    }

        // Looks up consultant roles whose context is the panel. If there are none, the method
        // returns before ending agreement roles or changing the status, so the panel stays pending
        // termination.
        List<PartyRoleRolePlayerFLO> activeRoles = getPartyEntityManager().findActivePartyRolesWherePartyIsContextWithRolePlayerType(panelOID,SRSType.ISSERVICINGCONSULTANTOF);
        if(activeRoles==null||activeRoles.size()==0){
            return;
        }else{
            for (Iterator<PartyRoleRolePlayerFLO> it = activeRoles.iterator(); it.hasNext();) {
                PartyRoleRolePlayerFLO roleFLO =  it.next();
                //get required detail from party
                PartyVO partyVO = getPartyVO(roleFLO.getContextId().longValue());
                // A missing party here also returns early and skips the status update.
                if (partyVO==null){
                    return;
                }
                try{
					ApplicationContext bcContext = new ApplicationContext();
					// Consultant roles are deleted as of the panel's last role end date, not the
					// current date.
					bcContext.setEffectiveDate(lastEndDate);
                	ObjectReference bcRef = new ObjectReference();
                	bcRef.setObjectOid(roleFLO.getRolePlayerAnchor());
                	bcRef.setTypeOid(SRSType.INTERMEDIARY);
                	Collection<Long> type = new ArrayList<Long>(1);
                	type.add(SRSType.ISSERVICINGCONSULTANTOF);
                	Collection<PartyRoleVO> bcPartyRoles = getRolePlayerManager().getPartyRole(new ApplicationContext(), bcRef,type);
                	if (bcPartyRoles==null){
						throw new LogicExecutionException("There was a system error when attempting to access the party system. No active role of type ISSERVICINGCONSULTANTOF found for the consultant.",0,0);
                	}
						
                	Iterator bcRoleVOIt = bcPartyRoles.iterator();
                	while (bcRoleVOIt.hasNext()){
                		PartyRoleVO bcRoleVO = (PartyRoleVO)bcRoleVOIt.next();
                		// Only consultant roles rooted at this panel are considered.
                		if (bcRoleVO.getRootPartyAnchor()== panelOID){
							//get the active roles of the role player; the agmt no is the context of the single role
							List<PartyRoleRolePlayerFLO> bcRoleListWithAgmt = getPartyEntityManager().findActivePartyRolesWhereOID(bcRoleVO.getRolePlayerAnchor());
							// Same single-active-role rule as endExistingLink, matched this time
							// against the consultant agreement number.
							if(bcRoleListWithAgmt==null||bcRoleListWithAgmt.size()>1) {
								//there are no roles or there is more than one
								continue ;
							}
			 				if (bcRoleListWithAgmt.size()!=1){
			 					//there is not exactly one role
			 					continue ;
			 				}
							PartyRoleRolePlayerFLO bcRoleWithAgmt = bcRoleListWithAgmt.get(0);
							if(bcRoleWithAgmt.getContextId()!=null&& bcRoleWithAgmt.getContextId().equals(bcAgmtNo)){
			                    // The delete uses bcContext, dated at lastEndDate.
			                    PartyUtil.getRolePlayerManager().deletePartyRole(bcContext, bcRoleVO.getObjectReference());
							}
                		}
                	}
                } catch (Exception e) {
					throw new LogicExecutionException(e.getMessage(),0,0);
                }
            }     
        }
		// Runs after all consultant roles are handled. It throws if the consultant agreement has
		// no HASSERVICINGPANEL role for bcAgmtNo, and in that case the status update below does
		// not happen.
		endPanelAgmtRole(bcAgmtNo, lastEndDate);
	  	
		// The status code comes from the database enum id and the name from the interface enum,
		// both for TERMINATED.
		StatusCodeVO status = new StatusCodeVO((short)PartyStatusDBEnumDTO.PartyStatus.TERMINATED.getId());
		status.setName(PartyStatusType.TERMINATED.getDescription());
		panelPartyVO.setStatusCodeVO(status);
		ApplicationContext appCon = new ApplicationContext();
		// When no panel role end date was found, today is used as the effective date for both the
		// party update and the MCC record.
		appCon.setEffectiveDate((lastEndDate!=null)?lastEndDate:new Date(Calendar.getInstance().getTime().getTime()));
		try {
			PartyUtil.getPartyManager().updateParty(appCon,panelPartyVO);
			// The panel's external reference keys its MCC code record; if one exists, its utilised
			// entry is closed at the same date and stamped with the session user's ID.
			MCCCodeEntity mccEntity = getRatingEntityManager().getMCCCodeDetails(panelPartyVO.getExternalReference()); 
				if (mccEntity!=null){
					// update it
					getRatingEntityManager().updateUtilisedMCCCode(mccEntity.getMccCode(), mccEntity.getBranchCode(), getSessionUserProfile(logicContext).getUacfId()+"", mccEntity.getEffectiveFrom(), (lastEndDate!=null)?lastEndDate:new Date(Calendar.getInstance().getTime().getTime()));
				}
	   	} catch (RemoteException e) {
			// Each checked exception from the party update maps to its own user-facing message,
			// and the original exception is not chained.
			throw new LogicExecutionException("There was a system error when attempting to access the party system",0,0);
		} catch (InvalidPartyException e) {
			throw new LogicExecutionException("There was an error saving the party: "+e.getMessage(),0,0);
		} catch (InvalidDataException e) {
			throw new LogicExecutionException("There was an error saving the party: "+e.getMessage(),0,0);
		} catch (InvalidOrganisationException e) {
			throw new LogicExecutionException("The party could not be saved because the organisation data was not correct",0,0);
		} catch (InvalidPartyRegException e) {
			throw new LogicExecutionException("The party could not be saved because the party registration details are not correct",0,0);
		} catch (InvalidPartyNameException e) {
			throw new LogicExecutionException("The party could not be saved because the party's name date was not correct",0,0);
		} catch (DuplicateDataException e) {
			throw new LogicExecutionException("The party could not be saved because is exists already",0,0);
		} catch (InvalidRolePlayerException e) {
			throw new LogicExecutionException("The party could not be saved because the roleplayer data was not correct",0,0);
		} catch (MissingDataException e) {
			throw new LogicExecutionException("The party could not be saved because mandatory data is missing",0,0);
		} catch (ContactPrefNotFoundException e) {
			throw new LogicExecutionException("The party could not be saved because mandatory data is missing",0,0);
		} catch (DataNotFoundException e) {
			throw new LogicExecutionException("The party could not be saved because mandatory data is missing",0,0);
		} 
       
    }

    /**
     * Builds, without saving, the ISSERVICEDBYPANEL role from adviser to panel. The context is the
     * panel OID, with the service type as context type, and the role player is the intermediary
     * role found for the adviser's agreement number. The root party is the adviser's id, and the
     * role is effective from the new start date.
     */
    private PartyRoleVO createIsServicedByPartyRole(ServicingPanelDTO servicingPanelDTO, LinkedAdviserDTO adviserDTO) throws NumberFormatException, LogicExecutionException{
        PartyRoleVO toCreateIsServicedByRole=new PartyRoleVO();
        toCreateIsServicedByRole.setContextId(servicingPanelDTO.getPanelOID());
        toCreateIsServicedByRole.setContextType(servicingPanelDTO.getServiceType().getTypeID());
        
		// The role player comes from the adviser's agreement number, the same link that
		// endExistingLink checks through the role player's single active role.
		long partyOID= getPartyEntityManager().getPartyRoleForAgmtNumber(adviserDTO.getAgreementNumber(), SRSType.INTERMEDIARY);

        toCreateIsServicedByRole.setRolePlayerAnchor(partyOID);
        toCreateIsServicedByRole.setRootPartyAnchor(adviserDTO.getId());
        toCreateIsServicedByRole.setTypeOid(SRSType.ISSERVICEDBYPANEL);
        // set the dates
        toCreateIsServicedByRole.setEffectiveFrom(adviserDTO.getNewStartDate());
       
       // Creation time is the current instant; the creator is the session user's ID taken from the
       // stored logic context.
       toCreateIsServicedByRole.setCreationTime(new java.sql.Timestamp(java.util.Calendar.getInstance().getTime().getTime()));
       toCreateIsServicedByRole.setCreatedBy(getSessionUserProfile(logicContext).getUacfId());
	   return toCreateIsServicedByRole;
    }
    /**
     * Reads the GUI payload from the logic context. If that fails, requests of this kind dated
     * before conversion are rejected with a dedicated message that chains the original error.
     * Converted requests rethrow the original exception unchanged.
     */
    private ServicingPanelDTO getServicingPanelDTOFromRequest(RequestDO request,LogicContext logicContext) throws LogicExecutionException {

        ServicingPanelDTO ret = null;
        try{
            ret = getGuiRequestObject(logicContext,ServicingPanelDTO.class);
            return ret; 
        }catch(LogicExecutionException ex){
            // old unconverted requests are rejected, otherwise the original error is re-thrown
            try {
                
                // RequestManagement decides whether a request is converted from its request kind
                // and request date.
                boolean oldRequest= !(((RequestManagement.getInstance()).isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate())));
                if(oldRequest){
                    throw new LogicExecutionException("Old activate agreement requests are no longer supported in SRS, please raise a new create agreement request",0,0, ex);
                } 
                
                } catch (NamingException e) {
                    throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support",0,0, e);
            }
            throw ex;
        }
    }
    
    /**
     * @param servicingPanelDTO
     * @param adviserDTO
     * @return AgreementRoleDO
     * @throws LogicExecutionException
     */
    private AgreementRoleDO addAgmtRole(ServicingPanelDTO servicingPanelDTO, LinkedAdviserDTO adviserDTO) throws LogicExecutionException{
        // Adds the panel agreement role for one adviser to the request's target agreement after
        // closing overlapping roles on the adviser agreement.
        AgreementRoleDO agreementRoleDO=null;
        // the agmt kind role based on the servicing panel service type
        int roleID = 0;
        // Maps the service type to an agreement role kind: sales panel to HASSALESPANEL, support
        // panel to HASSUPPORTPANEL; any other type fails the request.
        if(servicingPanelDTO.getServiceType().getTypeID()==SRSType.SALES_SERVICING_PANEL)
        {
            roleID=RoleKindEnumeration._HASSALESPANEL;
        }else if (servicingPanelDTO.getServiceType().getTypeID()==SRSType.SUPPORT_SERVICING_PANEL){
            roleID=RoleKindEnumeration._HASSUPPORTPANEL;
            
        }else{
            throw new LogicExecutionException("Behaviour Logic failed. An error occured when trying to identify the Service Type for linking the Adviser to the Panel. Please call support",0,0);
        }
        
        // Matching roles on the adviser agreement that are open or end after the new start date
        // are first cut back to that date, so the new role begins where the old one stops.
        endAgmtRole(adviserDTO, (long) servicingPanelDTO.getServiceType().getTypeID().intValue(), getSQLDateFromDate(adviserDTO.getNewStartDate()));
        
        // The role player reference is the panel party, with the service type ID as its type.
        AgreementObjectReference rolePlayerRef=new AgreementObjectReference(ProjectBaseType.PARTY.getType(),servicingPanelDTO.getServiceType().getTypeID(),servicingPanelDTO.getPanelOID());
        
		AgreementUtil.getRoleOfKind(agreementDO, roleID);
        
        // addRoleOfKind attaches the new role to the target agreement held in the field set by
        // execute.
        agreementRoleDO=AgreementUtil.addRoleOfKind(agreementDO, roleID, rolePlayerRef);
        // The new role starts at the adviser's new start date; no end date is set here.
        agreementRoleDO.setStartDate(getSQLDateFromDate(adviserDTO.getNewStartDate()));
        
        return agreementRoleDO;
    }
    
    /**
	 * Ends the adviser's agreement roles for the panel service type at the given date.
	 * @param adviserDTO
	 * @param panelTypeID
	 * @param linkEndDate
	 * @throws LogicExecutionException
	 */
	private  void endAgmtRole( LinkedAdviserDTO adviserDTO,Long panelTypeID,java.sql.Date linkEndDate) throws LogicExecutionException{
		AgreementDO adviserAgmtDO=null;
		AgreementRoleDO agreementRoleDOs[]=null;
		RoleKindEnumeration role;
		
        if(panelTypeID.equals(SRSType.SALES_SERVICING_PANEL))
        {
        	role = RoleKindEnumeration.HASSALESPANEL;
        }else if (panelTypeID.longValue() == SRSType.SUPPORT_SERVICING_PANEL){
        	role = RoleKindEnumeration.HASSUPPORTPANEL;
        }else{
            throw new LogicExecutionException("Behaviour Logic failed. An error occured when trying to identify the Service Type for linking the Adviser to the Panel. Please call support",0,0);
        }
        
		//get the agmt 
		AgreementObjectReference agmtObjRef = new AgreementObjectReference(ComponentEnum._AGREEMENT,-1,adviserDTO.getAgreementNumber());
		try {
			// The adviser agreement is loaded by agreement number through the local home; if it is
			// not found, the call fails with a message naming the role and the date.
			adviserAgmtDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(agmtObjRef);
		} catch (FinderException e1) {
			throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + adviserDTO.getAgreementNumber() + " with id " + role.getValue() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
		}

		RoleListDO roleList = null;
		try {
			// A missing role kind on the agreement is reported the same way as a missing
			// agreement.
			roleList = adviserAgmtDO.getRoleListOfKind(role.getValue());
		} catch (KindNotFoundException e) {
			throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + adviserDTO.getAgreementNumber() + " with id " + role.getValue() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
		}
		agreementRoleDOs = roleList.getRoles();

		// Only roles in the context of the adviser agreement number that are open or end after
		// linkEndDate are cut back, and earlier end dates are kept. For example, with linkEndDate
		// 30 June, an open role and one ending 31 December both get 30 June, while a role ending
		// 31 May is untouched.
		if (!(agreementRoleDOs.length == 0) && (agreementRoleDOs.length >= 1)) {
			// loop through and end the roles for the service type
			for (AgreementRoleDO agmtRole : agreementRoleDOs) {
				if (agmtRole.getContext() != null && agmtRole.getContext().getObjectOid() == adviserDTO.getAgreementNumber()
														&& (agmtRole.getEndDate() == null
															||
															agmtRole.getEndDate().after(linkEndDate))) {
					//set the relevant end date
					agmtRole.setEndDate(linkEndDate);
				}
			}
		}
	}
	
    
    /**
     * Ends the HASSERVICINGPANEL role of the given agreement whose context is that same agreement
     * number. Unlike endAgmtRole, it sets the end date regardless of any existing one, returns the
     * role it changed, and throws when there is none.
     */
    private AgreementRoleDO endPanelAgmtRole(long agmtNumber, java.sql.Date endDate) throws LogicExecutionException{
        AgreementDO bcAgmtDO=null;
        AgreementRoleDO agreementRoleDOs[]=null;
        RoleKindEnumeration role = RoleKindEnumeration.HASSERVICINGPANEL;
        
        //get the agmt 
        AgreementObjectReference agmtObjRef = new AgreementObjectReference(ComponentEnum._AGREEMENT,-1,agmtNumber);
        try {
            bcAgmtDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(agmtObjRef);
        } catch (FinderException e1) {
            throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agmtNumber + " with id " + role.getValue() + " and ending: " + endDate, 0, ExceptionUtils.ERROR);
        }

        RoleListDO roleList = null;
        try {
            roleList = bcAgmtDO.getRoleListOfKind(role.getValue());
        } catch (KindNotFoundException e) {
            throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agmtNumber + " with id " + role.getValue() + " and ending: " + endDate, 0, ExceptionUtils.ERROR);
        }
        agreementRoleDOs = roleList.getRoles();

        if (!(agreementRoleDOs.length == 0) && (agreementRoleDOs.length >= 1)) {
            // loop through and end the role for this agreement
            for (AgreementRoleDO agmtRole : agreementRoleDOs) {
                if (agmtRole.getContext() != null && agmtRole.getContext().getObjectOid() == agmtNumber){
                    //set the relevant end date
                    agmtRole.setEndDate(endDate);
                    // Only the first matching role is ended.
                    return agmtRole;
                }
            }
        }
        // Reached when the role list is empty or no role's context matches the agreement number.
        throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agmtNumber + " with id " + role.getValue() + " and ending: " + endDate, 0, ExceptionUtils.ERROR);
    }

    /**
     * @param appContext
     * @param context
     * @param logicContext
     * @param servicingPanelDTO
     */
    private void triggerAgreementBroadcast(ApplicationContext appContext, AgreementDO context, LogicContext logicContext, ServicingPanelDTO servicingPanelDTO) throws SystemException, LogicExecutionException{
        //fire a broadcast of the changes
        if(servicingPanelDTO.getPanelOID()>0 && servicingPanelDTO.getServiceType()!=null
			                &&servicingPanelDTO.getServiceType().getTypeID()>0
			                && servicingPanelDTO.getLinkedAdvisersList()!=null
			                && servicingPanelDTO.getLinkedAdvisersList().size()>0)
		{
        		// Each adviser agreement with a positive number gets its own broadcast; null and
        		// non-positive numbers are skipped without error.
        		for (LinkedAdviserDTO adviserDTO: servicingPanelDTO.getLinkedAdvisersList()) {
	        		Long agreementNo = adviserDTO.getAgreementNumber();
	        		if(agreementNo!=null&&agreementNo.longValue()>0){
	            		ISessionUserProfile userProfile = getSessionUserProfile(logicContext);
	                    // Set the request ID for the broadcast
	                    try {
	                        // The request ID is registered for the agreement before the broadcast
	                        // is scheduled; a lookup failure becomes a SystemException.
	                        getScheduledCommunicationController().setRequestIdForBroadcast(agreementNo);
	                    }catch(NamingException ne){
	                        throw new SystemException();
	                    }
	                    
	                    Logger.getLogger(this.getClass()).debug("  >> broadcast");
	                    try {
	                    	// Scheduled under the session user's party OID with the NULL broadcast
	                    	// action; a scheduling failure is rethrown as SystemException.
	                    	getAgreementIntegrationController().scheduleAgreementBroadcast(agreementNo,userProfile.getPartyOid(),AgreementManagement.Broadcast_Action.NULL);
	                    } catch (LogicExecutionException e) {
	                        throw new SystemException();
	                    }
	        		}
        		}     
		}else{
			throw new LogicExecutionException("There was a system error when attempting to access the party system",0,0);
	    }
    }

    /**
     * Looked up once through ServiceLocator and cached; a lookup failure becomes an unchecked
     * SystemException.
     */
    protected IPartyEntityManager getPartyEntityManager() {
		if (partyEntityManager == null) {
			try {
				partyEntityManager = (IPartyEntityManager) ServiceLocator.lookupService(IPartyEntityManager.class);
			} catch (NamingException e){
				throw new SystemException("Could not find the PartyEntityManager, msg "+e.getMessage(), 0, 0, e);
			}
		}
		return partyEntityManager;
	} 
	
	/**
	 * Fetches a party by OID with a fixed component and type reference. The result may be null,
	 * which every caller in this class treats as a missing party.
	 */
	protected PartyVO getPartyVO(long oid) throws LogicExecutionException {
		ObjectReference objectReference = new ObjectReference();
		objectReference.setComponentOid(1L);
		objectReference.setTypeOid(1611L);
		objectReference.setObjectOid(oid);
		PartyVO partyVO = null;
		try {
			partyVO = PartyUtil.getPartyManager().getParty(new ApplicationContext(), objectReference, (short)1);
			return partyVO;
		} catch (NumberFormatException e) {
			throw new LogicExecutionException(e.getMessage(),0,0);
		} catch (java.rmi.RemoteException e) {
			throw new LogicExecutionException(e.getMessage(),0,0);
		} catch (InvalidPartyRegException e) {
			throw new LogicExecutionException(e.getMessage(),0,0);
		}
	}

    
    
    /**
     * Looked up from JNDI by name and created once, then cached; any failure is reported as
     * LogicExecutionException without the cause.
     */
    protected RolePlayerManager getRolePlayerManager() throws LogicExecutionException {
        if (rolePlayerManager == null) {
            try {
                InitialContext initialContext = new InitialContext();
                RolePlayerManagerHome rolePlayerManagerHome = (RolePlayerManagerHome) initialContext.lookup("ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager");
                rolePlayerManager = rolePlayerManagerHome.create();
            } catch (Exception e) {
                throw new LogicExecutionException("There was a problem getting the RolePlayerManager bean",0,0);
            }
        }
        return rolePlayerManager;
    }
    
    /**
	 * Method to get the Integration Controller bean
	 * 
	 * @return Returns the agreementIntegrationController.
	 */
	private IAgreementIntegrationController getAgreementIntegrationController() throws LogicExecutionException {
		try{
			return (IAgreementIntegrationController)ServiceLocator.lookupService(IAgreementIntegrationController.class);
		}catch(NamingException ne){
			throw new LogicExecutionException("Could not find the Agreement Integration Controller bean, please call support", 0, 0);
		}
	}

    /**
     * Looked up on every call and not cached; the NamingException is left to the caller.
     */
    private IScheduledCommunicationController getScheduledCommunicationController() throws NamingException{
    	return (IScheduledCommunicationController)za.co.garvevan.helpers.lookup.ServiceLocator.lookupService(IScheduledCommunicationController.class);
    }

    /**
     * Looked up on every call; a lookup failure is chained into a LogicExecutionException.
     */
    private IBusinessUtilitiesBean getBusinessUtil() throws LogicExecutionException{
        IBusinessUtilitiesBean businessUtil = null;
        try{
			businessUtil = ((IBusinessUtilitiesBean) ServiceLocator.lookupService(IBusinessUtilitiesBean.class));
		}catch(NamingException ne){
			throw new LogicExecutionException("Could not get the BusinessUtilitiesBean MSG: "+ne.getMessage(),0,0, ne);
        }
		return businessUtil;
    }
    /**
     * Looked up once and cached, in the same way as getPartyEntityManager.
     */
    protected IRatingEntityManager getRatingEntityManager() {
		if (ratingEntityManager == null) {
			try {
				ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
			} catch (NamingException e){
				throw new SystemException("Could not find the RatingEntityManager, msg "+e.getMessage(), 0, 0, e);
			}
		}
		return ratingEntityManager;
	}
    /**
	 * @param date java.util.Date
	 * @return java.sql.Date
	 */
	protected java.sql.Date getSQLDateFromDate(java.util.Date date) {
		java.sql.Date ret = null;
		// Null input gives null, so an absent start date yields a null SQL date rather than an
		// exception.
		if (date != null) {
			ret = new java.sql.Date(date.getTime());
		}

		return ret;
	}
}
