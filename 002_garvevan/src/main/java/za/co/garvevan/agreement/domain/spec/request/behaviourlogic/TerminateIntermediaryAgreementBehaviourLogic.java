/*
 * Terminates an intermediary agreement. It reads the maintain-agreement DTO sent by the GUI
 * request, moves the target agreement to the requested status, sets its end date and properties,
 * end-dates its earnings components, and may raise and run a follow-on consultant-finance
 * termination request. It then closes the intermediary's party role, updates the medical property
 * through the maintain logic, and requires the agreement to be in a "Terminated" or "Death" status
 * before it unwinds panel and adviser links. Agent-kind agreements also have their agency pool
 * account closed. Most service references are looked up on first use and cached in fields, and
 * execute logs every failure and rethrows it as a LogicExecutionException.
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
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleEvaluationStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.broadcast.IPartyIntegrationController;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TimeDuration;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.interfaces.party.PartyRoleType;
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
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.process.partyrole.PartyRoleBPOLocal;
import za.co.garvevan.party.process.partyrole.PartyRoleEJBLocal;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.MCCCodeEntity;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.party.PartyVOAccessor;

/**
 * This is the Behaviour Logic class for requests that terminate an intermediary agreement.
 * It is executed when execute() is called on the request.
 */
public class TerminateIntermediaryAgreementBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

    /**
     * Most service fields below start null and are filled on first use by their lazy getters, then
     * reused by this instance; partyManager is reassigned from PartyUtil each time doPanelAction
     * loads the panel party.
     */
    private IAgreementManagement 				agreementManagement;
    private IPartyManagement 					partyManagement;
    private IPartyIntegrationController 		partyIntegrationController;
    private IAgreementIntegrationController 		agreementIntegrationController;
    private IRatingEntityManager 				ratingEntityManager;
    private PartyManager 						partyManager;
    /**
     * Package-private and filled lazily by getPartyEntityManager; getLatestLinkDate reads it to
     * find the latest adviser link date on a panel.
     */
    IPartyEntityManager 						partyEntityManager;
    
    /**
     * The steps run in this order: publish the DTO, check the target, evaluate the
     * consultant-finance rule, apply the status, properties, end date, earnings end and
     * stop-statement flag, run the consultant-finance request, adjust the intermediary role, check
     * the terminated status, then do panel, adviser and agency pool work. terminateEarnings reads
     * agreement.getEndDate(), so it must stay after setEndDate.
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {

	try {		
			// The cast assumes the base class always supplies a LogicContext; a different type
			// fails with ClassCastException, which the outer catch wraps.
			LogicContext logicContext = (LogicContext)getLogicContext();
			
			MaintainAgreementDTO maintainAgreementDTO = getMaintainAgreementDTO(logicContext);
			AgreementDTO agreementDTO = maintainAgreementDTO.getAgreementDTO();						
			// The DTO is stored under AgreementDTO's class name before any rule is evaluated with
			// this logic context.
			logicContext.setAttribute(AgreementDTO.class.getName(), agreementDTO);

			AgreementDO agreement = null;
			try {
			    // Any target actual that is not an AgreementDO, null included, is reported through
			    // ExceptionUtils and rethrown as LogicExecutionException before any change is
			    // made.
			    if (!(request.getTargetActual() instanceof AgreementDO)) { 
			    	throw (LogicExecutionException) (Object)
			    	ExceptionUtils.getInstance().add(new OnlyActualNotFoundException(),
			    		    "AgreementNotFoundException while trying to Get Agreement Target Actual From Request ",
			    	    0, // Code
			    	    ExceptionUtils.ERROR, LogicExecutionException.class); 		
			    	}
			    agreement = (AgreementDO) request.getTargetActual();
			}catch (OnlyActualNotFoundException e) {
			    // getTargetActual can itself fail with OnlyActualNotFoundException; it is
			    // rewrapped with its message appended so the caller sees one exception type.
			    throw (LogicExecutionException) (Object)
			    ExceptionUtils.getInstance().add(e,
				    "AgreementNotFoundException while trying to Get Agreement Target Actual From Request "+e.getMessage(),
				    0, // Code
				    ExceptionUtils.ERROR , LogicExecutionException.class);  				
			}
			
			// if the terminate consultant finance rule returns true - raise
			RuleResultEnumeration terminateCFRuleResult = null;			
	
			// execute the is terminate consultant finance required rule
			terminateCFRuleResult = request.evaluateRuleOfKind(appContext, RuleKindEnumeration.ISTERMINATECONSULTANTFINANCEREQUIREDRULE.getValue(), RuleEvaluationStrategyEnumeration._EVALUATE_ALL, -1, logicContext);
	        
	        // Stays null unless the consultant-finance rule below returns TRUE, and the later
	        // execution block tests it again.
	        RequestDO terminateCFRequestDO = null;
	        // A null rule result, or any result other than TRUE, skips consultant-finance
	        // termination. The empty request is only raised here; it is filled in and executed
	        // after the agreement has been end-dated.
	        if (terminateCFRuleResult!=null && terminateCFRuleResult.equals(RuleResultEnumeration.TRUE)) {
		        getLogger().info("Raising empty request of kind TERMINATECONSULTANTFINANCE");	
			    terminateCFRequestDO = OnlyActualUtil.raiseEmptyRequestOfKind(appContext,agreement, RequestKindEnumeration.TERMINATECONSULTANTFINANCE.getValue());
			}	

			// The DTO end date is converted to java.sql.Date because the agreement setters and the
			// panel and adviser helpers take that type.
			Date agreementEndDate = getSQLDateFromDate(agreementDTO.getEndDate());            

            // A null end date is rejected here, before the status, properties or end date of the
            // agreement are touched.
            if (agreementEndDate == null) {
                throw new LogicExecutionException("Agreement End Date Cannot be Null", 0, ExceptionUtils.ERROR);
            }

			//code to set the status according to the valid transitions
			ActualLifecycleStatus[] validTransitions = agreement.getCurrentStatus().getValidTransitions();	
			// The requested status is applied only if its name matches, ignoring case, one of the
			// transitions the current status allows. If none matches, the status is left unchanged
			// and the terminated-status check further down aborts the request.
			for (ActualLifecycleStatus lifeSt : validTransitions) {
				if (lifeSt.getName().equalsIgnoreCase(agreementDTO.getCurrentStatus().getName())) {
					agreement.setCurrentStatus(lifeSt);
					
					// The STATUS property is recorded with the DTO status's effective-from date,
					// so the property history and the in-memory status both reflect the new state.
					agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.STATUS.getValue(),
											  new Date(agreementDTO.getCurrentStatus().getEffectiveFrom().getTime()),
											  null,
											  lifeSt.getName());
					
				}
			}


			//Set the new properties
			setAgreementProperties(request.getKind(),
									   maintainAgreementDTO, 
									   agreement);
						
			//set the agreement end date
			agreement.setEndDate(agreementEndDate);

			// Terminate the Earnings
			terminateEarnings(agreement);
			
			// set stop statement distribution to true
			PropertyUtil.setBooleanPropertyOfKind(agreement, PropertyKindEnumeration.STOPSTATEMENTDISTRIBUTION.getValue(), Boolean.TRUE);
			
			// raise and execute the terminate consultant finance request if the rule is true
            if (terminateCFRuleResult!=null && terminateCFRuleResult.equals(RuleResultEnumeration.TRUE)  && terminateCFRequestDO!=null) {
				// Runs only when the rule returned TRUE and an empty request was raised. The child
				// request copies the parent's request and requested dates, is registered against
				// the agreement, and is executed with the same logic context, so it sees the
				// agreement already end-dated and with its earnings ended.
				getLogger().info("*** Terminate Consultant Finance request is being raised");			
	            
			    terminateCFRequestDO.setRequestDate(request.getRequestDate());
			    terminateCFRequestDO.setRequestedDate(request.getRequestedDate());
			    OnlyActualUtil.raiseRequest(agreement, appContext, terminateCFRequestDO);
			        
			    terminateCFRequestDO.setRequestDate(request.getRequestDate());
			    terminateCFRequestDO.setRequestedDate(request.getRequestedDate());
			    OnlyActualUtil.execute(appContext, terminateCFRequestDO, logicContext);
	            getLogger().info("*** Terminate Consultant Finance request has been executed");
	       }
	    
		    // Role lookups are limited to one type, INTERMEDIARY, for the party that sent the GUI
		    // request.
		    List<PartyRoleType> types = new ArrayList<PartyRoleType>(1);
		    types.add(PartyRoleType.INTERMEDIARY);
	
		    // A new ApplicationContext is used here rather than the request's appContext, so the
		    // lookup does not use the request's context settings.
		    Collection<PartyRoleVO> roles = getPartyManagement().getPartyRolesVOsForPartyOID(new ApplicationContext(), getGuiRequestPartyOid(logicContext).longValue(), types);
	
		    PartyRoleVO agmtRole = null;
	
		    // Each intermediary role whose context id equals this agreement's oid gets its
		    // effectiveTo set to the current time. If several match, only the last one is passed
		    // on for the access adjustment.
		    for (PartyRoleVO role : roles) {
			if (role.getContextId() == agreement.getObjectOid()) {
			    agmtRole = role;
			    agmtRole.setEffectiveTo(new java.util.Date());
			}
		    }
	
		    if (agmtRole != null) {
				// The adjustment uses the session user's party oid as the acting party and the
				// role with its new effectiveTo.
				getPartyManagement().checkAndAdjustWCaccessForPartyRole(agmtRole, appContext, getSessionUserProfile(logicContext).getPartyOid());
		    } else {
				// A missing intermediary role is only logged; termination continues without the
				// access adjustment.
				logger.error("Could not remove WC access for user as the intermediary role could not be found");
		    }
		    
			// Reuses the maintain logic's medical-property update so both request kinds derive
			// that property the same way from the DTO.
			new MaintainIntermediaryAgreementBehaviourLogic().updateHasMedicalProperty(maintainAgreementDTO, agreement, request);
			
			// The agreement must now be in a terminated status
			String statusName = agreement.getCurrentStatus().getName();    			
			// The status comparison ignores case, and only "Terminated" or "Death" are accepted.
			// Any other status aborts the request; the outer catch wraps the exception, and the
			// panel, adviser and agency pool steps never run.
			if (!statusName.equalsIgnoreCase("Terminated") && !statusName.equalsIgnoreCase("Death")) {    		
				throw new LogicExecutionException("Agreement status could not be set to a terminated status", 0,0);    			
			}
		    
			// Panel roles are ended no later than the agreement end date, or at the latest link
			// date of another adviser; see doPanelAction.
			doPanelAction(logicContext, agreement, getSQLDateFromDate(agreementEndDate));	
			// Adviser panel links are ended 24 months after the agreement end date rather than on
			// it.
			doAdviserAction(logicContext, agreement, getSQLDateFromDate(agreementEndDate));	
			
		    // Only agent-level agreements carry an agency pool account that has to be closed here.
		    if (agreement.getKind() == AgreementKindType.AGENT.getKind()) {
				// End the agency pool account component if the termination is a agent level agreement
				terminateAgencyPoolAccount(logicContext, agreement, agreementEndDate);
		    }
				
	} catch (Throwable e) {
	    // Every Throwable, including the LogicExecutionExceptions raised above, is logged as fatal
	    // and rewrapped, so callers always receive a LogicExecutionException whose message carries
	    // this prefix.
	    getLogger().fatal("Exception in processing TerminateIntermediaryAgreement", e);
	    throw (LogicExecutionException) (Object)
	    ExceptionUtils.getInstance().add(e,
		    "LogicExecutionException: Execute Terminate Intermediary Agreement Behaviour failed "+e.getMessage(),
		    0, // Code
		    ExceptionUtils.ERROR, LogicExecutionException.class);		    
	}

    }

    /**
     * End dates the earnings components of the agreement.
     * @param agreement
     */
    private void terminateEarnings(AgreementDO agreement) {
    	
    	// Only the one-percent bond and top-up components count as earnings here; other component
    	// kinds keep their dates.
    	int componentKindsToEnd[] = new int[]{ComponentKindEnumeration.ONEPERCENTBONDCOMPONENT.getValue(), 
    										  ComponentKindEnumeration.TOPUPCOMPONENT.getValue()};
    	
    	for (int i=0; i<componentKindsToEnd.length; i++) {
    		int componentKindToEnd = componentKindsToEnd[i];
    		// getComponentsOfKind returns null when the agreement has no component of that kind,
    		// and setComponentOfKindEndDate skips a null array, so a missing kind is not an error.
    		OnlyActualDO onlyActualDOs[] = getComponentsOfKind(agreement, componentKindToEnd);
    		// The components take the agreement's own end date, which execute has already set from
    		// the DTO.
    		setComponentOfKindEndDate(onlyActualDOs, agreement.getEndDate());
    	}
    	
    }    

    /**
     * Looks up the party integration controller once through ServiceLocator and caches it; a
     * NamingException becomes a LogicExecutionException that keeps the cause.
     */
    private IPartyIntegrationController getPartyIntegrationController() throws LogicExecutionException {

	if (partyIntegrationController == null) {

	    try {
		partyIntegrationController = (IPartyIntegrationController) ServiceLocator
			.lookupService(IPartyIntegrationController.class);
	    } catch (NamingException e) {
		throw new LogicExecutionException("Could not get the PartyIntegrationController bean", 0, 0, e);
	    }

	}

	return partyIntegrationController;

    }

    /**
     * Same lazy lookup and caching as the party controller, for the agreement integration
     * controller.
     */
    private IAgreementIntegrationController getAgreementIntegrationController() throws LogicExecutionException {

	if (agreementIntegrationController == null) {

	    try {
		agreementIntegrationController = (IAgreementIntegrationController) ServiceLocator
			.lookupService(IAgreementIntegrationController.class);
	    } catch (NamingException e) {
		throw new LogicExecutionException("Could not get the AgreementIntegrationController bean", 0, 0, e);
	    }

	}

	return agreementIntegrationController;

    }

    /**
     * Looks up agreement management lazily and caches it. hasAgencyPoolAccount and
     * endAgencyPoolAccountComponent both call it, and the lookup happens only once.
     */
    private IAgreementManagement getAgreementManagement() throws LogicExecutionException {

	if (agreementManagement == null) {

	    try {
		agreementManagement = (IAgreementManagement) ServiceLocator
			.lookupService(IAgreementManagement.class);
	    } catch (NamingException e) {
		throw new LogicExecutionException("Could not get the AgreementManagement bean", 0, 0, e);
	    }

	}

	return agreementManagement;

    }

    /**
     * Looks up party management lazily and caches it. execute and doAdviserAction both use it to
     * read intermediary party roles.
     */
    private IPartyManagement getPartyManagement() throws LogicExecutionException {

	if (partyManagement == null) {

	    try {
		partyManagement = (IPartyManagement) ServiceLocator
			.lookupService(IPartyManagement.class);
	    } catch (NamingException e) {
		throw new LogicExecutionException("Could not get the PartyManagement bean", 0, 0, e);
	    }

	}

	return partyManagement;

    }

    /**
     * Creates the inherited logger on first call, keyed to the runtime class, so subclasses log
     * under their own name.
     */
    @Override
    protected Logger getLogger() {
	if (logger == null)
	    logger = Logger.getLogger(this.getClass());
	return logger;
    }

    /**
     * Turns KindNotFoundException into a null return so callers can treat a missing component kind
     * as "nothing to end".
     */
    private OnlyActualDO[] getComponentsOfKind(AgreementDO agreementDO, int kind) {
	try {
	    return agreementDO.getComponentsOfKind(kind);
	} catch (KindNotFoundException e) {
	    return null;
	}

    }

    /**
     * Each component is cast to AgreementDO before setting its end date; a component of another
     * type would fail with ClassCastException. A null array does nothing.
     */
    private void setComponentOfKindEndDate(OnlyActualDO[] onlyActualDOs, Date endDate) {

	if (onlyActualDOs != null) {
	    for (int i = 0; i < onlyActualDOs.length; i++) {
		AgreementDO agreementDO = (AgreementDO) onlyActualDOs[i];
		agreementDO.setEndDate(endDate);
	    }
	}

    }
    
    /**
     * Get the Business Object that was set on the request from the presentation layer.
     * The Business Object is supposed to represented the changes made to the Agreement by the caller.
     */   
    protected MaintainAgreementDTO getMaintainAgreementDTO(LogicContext logicContext) throws LogicExecutionException {
	// Reads the GUI request object typed as MaintainAgreementDTO from the logic context; execute
	// relies on it carrying the agreement DTO.
	MaintainAgreementDTO ret = getGuiRequestObject(logicContext, MaintainAgreementDTO.class);		    
	return ret;
    }
    
    
    /***
     * Need to remove role + relationship to panel if this is the last relationship between 
     * it and the intermediary
     * @param logicContext
     * @param agreement
     * @param agmtEndDate
     * @throws LogicExecutionException
     */
    private void doPanelAction(LogicContext logicContext, AgreementDO agreement, Date agmtEndDate) throws LogicExecutionException {
    	
    	// Any party-system checked exception from the steps below is mapped to a
    	// LogicExecutionException with a fixed message by the catch clauses at the end.
    	try {
    	
	    	AgreementDO bcAgmtDO = null;
			// Stays 0 if no servicing-panel role belongs to this agreement, and the party-role
			// lookup below then uses oid 0.
			long panelOID = 0;
			AgreementRoleDO agreementRoleDOs[] = null;
			RoleKindEnumeration role = RoleKindEnumeration.HASSERVICINGPANEL;
			Date lastEndDate = null;
			Date newEndDate = null;
			
			// A sentinel for 31 December of year 9999, taken to mean an open-ended link. Only the
			// year, month and day are set, so the time of day stays at the current time, and
			// comparisons go through compareDatePart.
			java.util.Calendar cal = java.util.Calendar.getInstance();
			cal.set(Calendar.YEAR, 9999);
			cal.set(Calendar.MONTH, 11); // zero based
			cal.set(Calendar.DATE, 31);
			Date endOfTime = new Date(cal.getTime().getTime());
			
			DateUtil datUtil = DateUtil.getInstance();
			
	    	 //Remove the role for the ending date provided.
		    AgreementObjectReference agmtObjRef = new AgreementObjectReference(ComponentEnum._AGREEMENT,-1, agreement.getObjectOid());
		    // The agreement is reloaded from its home by object reference so its role lists can be
		    // read; a FinderException aborts with a message naming the role and end date.
		    try {
		        bcAgmtDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(agmtObjRef);
		    } catch (FinderException e1) {
		        throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agreement.getObjectOid() + " with id " + role.getValue() +" and ending: " + agmtEndDate, 0, ExceptionUtils.ERROR);
		    }
		    RoleListDO roleList = null;
		    boolean roleExists = false;
		    try {
		    	
		    	// Scans for a HASSERVICINGPANEL role list first, because getRoleListOfKind would
		    	// throw if it were missing. An agreement with no servicing panel returns without
		    	// any change.
		    	RoleListDO roles[] = bcAgmtDO.getRoleLists();
		    	for(int i=0;i<roles.length; i++) {
		    		if(roles[i].getKind() == role.getValue()) {
		    			roleExists = true;
		    		}
		    	}
		    	if(!roleExists)
		    		return;
		    	
		        roleList = bcAgmtDO.getRoleListOfKind(role.getValue());
		    } catch (KindNotFoundException e) {
		        throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agreement.getObjectOid() + " with id " + role.getValue() +" and ending: " + agmtEndDate, 0, ExceptionUtils.ERROR);
		    }
		    agreementRoleDOs = roleList.getRoles();
		
		        // An empty role list means nothing to end, so the method returns before any party
		        // lookups.
		        if (agreementRoleDOs.length == 0)
		            return;
		
		        if (agreementRoleDOs.length >= 1) {
		        	// Only roles whose context is this agreement are ended. If several match,
		        	// panelOID and lastEndDate keep the values from the last one, and those drive
		        	// the party steps below.
		        	for (AgreementRoleDO agmtRole : agreementRoleDOs) {
		                if (agmtRole.getContext() != null && agmtRole.getContext().getObjectOid() == agreement.getObjectOid()) {
		                  	panelOID = agmtRole.getRolePlayerRef().getObjectOid();
			                
			                lastEndDate = getLatestLinkDate(panelOID);
			            	
			                //Check the latestLinkDate - if it is end of time another intermediary is still linked to this panel, so leave it
		                	if (lastEndDate == null || datUtil.compareDatePart(lastEndDate, endOfTime) != 0) {
		                		// The later of the two dates wins. For example, an agreement
		                		// ending in month 3 with another adviser's latest link ending in
		                		// month 6 gives newEndDate month 6. A latest link ending in month
		                		// 2, or no link at all, gives the agreement's month 3.
		                		if(lastEndDate == null || lastEndDate.getTime() <= agmtEndDate.getTime()) {
		                			newEndDate = agmtEndDate;
		                		}
		                		else if(lastEndDate.getTime() > agmtEndDate.getTime()) {
		                			//Take the other intermediary's date
		                			newEndDate = lastEndDate;
		                		}
			                    // If the latest link equals the end-of-time sentinel, the role is
			                    // left open and newEndDate stays null.
			                    agmtRole.setEndDate(newEndDate);
			                }

		                }
		            }
		        }
		        
	            ObjectReference ref = new ObjectReference();
	         	ref.setObjectOid(panelOID);

	            //Check the relationship back to the panel also
	            PartyRoleBPOLocal partyRoleLocal = 
	                PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO();
	            
			    // The servicing-consultant relationship is acted on only when exactly one such
			    // party role is found; zero or several leave the panel party untouched.
			    Collection<PartyRoleVO> partyRoles = partyRoleLocal.findPartyRole(new ApplicationContext(), ref, SRSType.ISSERVICINGCONSULTANTOF, (short) 1);
			       
                if (partyRoles != null && partyRoles.size() == 1 && partyRoles!=null) {
                
               		// findPartyRole's elements are used as PartyRoleEJBLocal, and the role-player
               		// VO is cast through Object to PartyRoleVO.
               		PartyRoleEJBLocal roleEJB = (PartyRoleEJBLocal) partyRoles.iterator().next();
               		PartyRoleVO partyRoleVO = (PartyRoleVO) (Object) roleEJB.getRolePlayerVO((short) 1);

                        // endDate the part role. Leave end dating this to the end date of intermediary
                    	if (lastEndDate == null || datUtil.compareDatePart(lastEndDate, endOfTime) != 0) {
    					    ApplicationContext context = new ApplicationContext();
    					    context.setEffectiveDate(newEndDate);
    					    PartyUtil.getRolePlayerManager().deletePartyRole(context, partyRoleVO.getObjectReference());
    					    
    					    Collection<PartyRoleVO> isPanelOfPartyRoles = partyRoleLocal.findPartyRole(new ApplicationContext(), ref, SRSType.ISPANELOF, (short) 1);
    					    if (isPanelOfPartyRoles != null && isPanelOfPartyRoles.size() > 0) {
    					    	
    					    	PartyRoleEJBLocal isPanelOfroleEJB = (PartyRoleEJBLocal) isPanelOfPartyRoles.iterator().next();
    					    	PartyRoleVO isPanelOfpartyRoleVO = (PartyRoleVO) (Object) isPanelOfroleEJB.getRolePlayerVO((short) 1);
    					    	
    						    ApplicationContext isPanelOfContext = new ApplicationContext();
    						    isPanelOfContext.setEffectiveDate(newEndDate);
        					    PartyUtil.getRolePlayerManager().deletePartyRole(isPanelOfContext, isPanelOfpartyRoleVO.getObjectReference());
    					    	
    					    }
                    	}

               		// The panel party is identified by the context id of the servicing-consultant
               		// role, not by panelOID.
               		Long panelOid = partyRoleVO.getContextId();
					ObjectReference objectReference = new ObjectReference();
					objectReference.setComponentOid(1L);
					objectReference.setObjectOid(panelOid);
					PartyVO panelPartyVO = null;
					partyManager = PartyUtil.getPartyManager();
					try {
						panelPartyVO = partyManager.getParty(new ApplicationContext(), objectReference,(short) 6);
					} catch (NumberFormatException e) {
						throw new LogicExecutionException(e.getMessage(), 0, 0);

					} catch (RemoteException e) {
						throw new LogicExecutionException(e.getMessage(), 0, 0);

					} catch (InvalidPartyRegException e) {
						throw new LogicExecutionException(e.getMessage(), 0, 0);
					}
					
					PartyVOAccessor partyVOAccessor = new PartyVOAccessor(PartyUtil.getRolePlayerManager(), panelPartyVO);
					// The panel's business name gets "(NIU)" appended. The new name is effective
					// from the agreement end date and recorded as created by the session user's
					// UACF id.
					String panelName = partyVOAccessor.getBusinessName();
					
					panelName = panelName + "(NIU)";

					UnstructuredNameVO partyNameVO =  new UnstructuredNameVO();
					partyNameVO.setEffectiveFrom(agmtEndDate);
					partyNameVO.setFullName(panelName);	
					partyNameVO.setCreatedBy(String.valueOf(getSessionUserProfile(logicContext).getUacfId()));
					partyNameVO.setTypeOid(SRSType.UNSTRUCTUREDNAME);	

             		// The party's name list is replaced by a list holding only this new name,
             		// which also becomes the default name.
             		List<UnstructuredNameVO> partyNameCollection = new ArrayList<UnstructuredNameVO>();
					partyNameCollection.add(partyNameVO);
					panelPartyVO.setPartyNames(partyNameCollection);
					panelPartyVO.setDefaultPartyNameVO(partyNameVO);

					StatusCodeVO status = null;
					// if another intermediary is still linked to the panel until end of time, put it in Pending Termination as opposed to Terminated
					if(lastEndDate != null && datUtil.compareDatePart(lastEndDate, endOfTime) == 0) {
						status = new StatusCodeVO((short)PartyStatusDBEnumDTO.PartyStatus.PENDING_TERMINATION.getId());
						status.setName(PartyStatusType.PENDING_TERMINATION.getDescription());
						panelPartyVO.setStatusCodeVO(status);
						partyManager.updateParty(new ApplicationContext(), panelPartyVO);
						return;
					}
					else {
						// Otherwise the panel is marked terminated, effective from newEndDate.
						status = new StatusCodeVO((short)PartyStatusDBEnumDTO.PartyStatus.TERMINATED.getId());
						status.setName(PartyStatusType.TERMINATED.getDescription());
                        panelPartyVO.setStatusCodeVO(status);
                        ApplicationContext con = new ApplicationContext();
                        con.setEffectiveDate(newEndDate);
                        partyManager.updateParty(con, panelPartyVO);

						//Terminate any sales service mcc codes associated with this panel
						if (panelPartyVO.getObjectReference() != null && panelPartyVO.getObjectReference().getTypeOid() == SRSType.SALES_SERVICING_PANEL) {
							
							MCCCodeEntity mccEntity = getRatingEntityManager().getMCCCodeDetails(panelPartyVO.getExternalReference());
							
							if (mccEntity != null) {
								//End date the utilised MCC code
								String userID = String.valueOf(getSessionUserProfile(logicContext).getPartyOid());
								getRatingEntityManager().updateUtilisedMCCCode(mccEntity.getMccCode(), mccEntity.getBranchCode(), userID, mccEntity.getEffectiveFrom(), newEndDate);
							}
						}
					}
                } 
		
    	}  catch (RemoteException e) {
			throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
		} catch (InvalidPartyException e) {
			throw new LogicExecutionException("There was an error saving the party: " + e.getMessage(), 0, 0);
		} catch (InvalidDataException e) {
			throw new LogicExecutionException("There was an error saving the party: " + e.getMessage(), 0, 0);
		} catch (InvalidOrganisationException e) {
			throw new LogicExecutionException("The party could not be saved because the organisation data was not correct", 0, 0);
		} catch (InvalidPartyRegException e) {
			throw new LogicExecutionException("The party could not be saved because the party registration details are not correct", 0, 0);
		} catch (InvalidPartyNameException e) {
			throw new LogicExecutionException("The party could not be saved because the party's name date was not correct", 0, 0);
		} catch (DuplicateDataException e) {
			throw new LogicExecutionException("The party could not be saved because is exists already", 0, 0);
		} catch (InvalidRolePlayerException e) {
			throw new LogicExecutionException("The party could not be saved because the roleplayer data was not correct", 0, 0);
		} catch (MissingDataException e) {
			throw new LogicExecutionException("The party could not be saved because mandatory data is missing", 0, 0);
		} catch (ContactPrefNotFoundException e) {
			throw new LogicExecutionException("The party could not be saved because mandatory data is missing", 0, 0);
		} catch (DataNotFoundException e) {
			throw new LogicExecutionException("The party could not be saved because mandatory data is missing", 0, 0);
		}
		
    }
    
    
    /**
     * Ends this agreement's open sales-panel and support-panel roles, then deletes the
     * ISSERVICEDBYPANEL party roles that tie those panels to the intermediary. Both take effect 24
     * months after the agreement end date.
     */
    private void doAdviserAction(LogicContext logicContext, AgreementDO agreement, Date agreementEndDate) throws LogicExecutionException {
    	
    	java.util.Calendar currCal = java.util.Calendar.getInstance();
    	// Calendar.add moves the date 24 months forward, and a day that does not exist in the
    	// target month is clamped to that month's last day. For example, an end date in month 3 of
    	// year Y gives a link end date in month 3 of year Y+2.
    	currCal.setTime(agreementEndDate);
		currCal.add(Calendar.MONTH, 24);
		Date linkEndDate = new java.sql.Date(currCal.getTimeInMillis());
        
    	AgreementDO bcAgmtDO = null;
    	List<Long> salesPanelOIDList = null;
    	List<Long> supportPanelOIDList = null;
		
		boolean hasSalesPanel = false;
		boolean hasSupportPanel = false;

    	 //Remove the role for the ending date provided.
	    AgreementObjectReference agmtObjRef = new AgreementObjectReference(ComponentEnum._AGREEMENT,-1, agreement.getObjectOid());
	    try {
	        // The agreement is reloaded from its home so its role lists are available; a
	        // FinderException aborts the whole adviser step.
	        bcAgmtDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(agmtObjRef);
	    } catch (FinderException e1) {
	        throw new LogicExecutionException("Couldn't remove HASSALES PANEL or HASSERVICING PANEL role:  for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
	    }
	    
		// One pass records whether sales or support panel role lists exist, because
		// getRoleListOfKind throws for a missing kind.
		RoleListDO roles[] = bcAgmtDO.getRoleLists();
		for(int i=0;i<roles.length; i++) {
			if(roles[i].getKind() == RoleKindEnumeration.HASSALESPANEL.getValue()) {
    			hasSalesPanel = true;
			}
			else if(roles[i].getKind() == RoleKindEnumeration.HASSUPPORTPANEL.getValue()) {
				hasSupportPanel = true;
			}
		}
		
		// With neither list present, nothing is end-dated and no party lookups are made.
		if(!hasSalesPanel && !hasSupportPanel) {
    		return;
    	}
	    
	    RoleListDO roleList = null;
    	// Only sales-panel roles for this agreement that have no end date yet are ended, and their
    	// panel oids are collected for the party-role cleanup below.
    	if(hasSalesPanel) {
    		RoleKindEnumeration role = RoleKindEnumeration.HASSALESPANEL;
		    try {
		        roleList = bcAgmtDO.getRoleListOfKind(role.getValue());
		    } catch (KindNotFoundException e) {
		        throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agreement.getObjectOid() + " with id " + role.getValue() +" and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
		    }

		        AgreementRoleDO salesAgreementRoleDOs[] = roleList.getRoles();
		
		        if (salesAgreementRoleDOs.length >= 1) {
		        	for (AgreementRoleDO salesAgmtRole : salesAgreementRoleDOs) {
		                if (salesAgmtRole.getContext() != null && salesAgmtRole.getContext().getObjectOid() == agreement.getObjectOid() && salesAgmtRole.getEndDate() == null) {
		                	salesAgmtRole.setEndDate(linkEndDate);
		                	if(salesPanelOIDList == null) {
		                		salesPanelOIDList = new ArrayList<Long>();
		                	}
		                	salesPanelOIDList.add(Long.valueOf(salesAgmtRole.getRolePlayerRef().getObjectOid()));
		                }
		            }
		        }
    	}	

    	// Support-panel roles follow the same rule as sales-panel roles and reuse the roleList
    	// variable.
    	if(hasSupportPanel) {
    		RoleKindEnumeration role = RoleKindEnumeration.HASSUPPORTPANEL;
		    try {
		        roleList = bcAgmtDO.getRoleListOfKind(role.getValue());
		    } catch (KindNotFoundException e) {
		        throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agreement.getObjectOid() + " with id " + role.getValue() +" and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
		    }

		        AgreementRoleDO supportAgreementRoleDOs[] = roleList.getRoles();
		
		        if (supportAgreementRoleDOs.length >= 1) {
		        	for (AgreementRoleDO supportAgmtRole : supportAgreementRoleDOs) {
		                if (supportAgmtRole.getContext() != null && supportAgmtRole.getContext().getObjectOid() == agreement.getObjectOid() && supportAgmtRole.getEndDate() == null) {
		                	supportAgmtRole.setEndDate(linkEndDate);
		                	if(supportPanelOIDList == null) {
		                		supportPanelOIDList = new ArrayList<Long>();
		                	}
		                	supportPanelOIDList.add(Long.valueOf(supportAgmtRole.getRolePlayerRef().getObjectOid()));
		                }
		            }
		        }
    	}	
	    
    	
    	PartyRoleVO intermediaryPartyRole = null;

	    List<PartyRoleType> types = new ArrayList<PartyRoleType>(1);
	    types.add(PartyRoleType.INTERMEDIARY);
    	// Finds the intermediary party role whose context id equals this agreement's oid; if
    	// several match, the last one is kept. A DataNotFoundException aborts with a message
    	// naming ISSERVICEDBYPANEL.
    	try {
		     Collection<PartyRoleVO> intPartyRoles = getPartyManagement().
		     	getPartyRolesVOsForPartyOID(new ApplicationContext(), getGuiRequestPartyOid(logicContext).longValue(), types);
		     
		     for (PartyRoleVO intPartyRole:intPartyRoles) {
		    	 
		         if (intPartyRole.getContextId() == agreement.getObjectOid()) {
		          	intermediaryPartyRole = intPartyRole;
		         }
		     }  
		     
		} catch (DataNotFoundException e1) {
	        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
		}

		
		// Each collected sales panel is handled on its own. A panel with no ISSERVICEDBYPANEL
		// roles is skipped with continue.
		if(salesPanelOIDList != null && salesPanelOIDList.size() > 0) {
	        for (Iterator iter = salesPanelOIDList.iterator(); iter.hasNext();)
	        {
	                long salesPanelOID = ((Long) iter.next()).longValue();
	                ApplicationContext context = new ApplicationContext();
	
	                ObjectReference ref = new ObjectReference();
	                ref.setObjectOid(salesPanelOID);
	             
	                
	                //Check the relationship back to the panel also
	                PartyRoleBPOLocal partyRoleLocal = 
	                    PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO();
	                
	                ApplicationContext appCon = new ApplicationContext();
	                
	                // Get all relevant PartyRoles by looking from 100 years back
				    TimeDuration duration = new TimeDuration();
				    duration.setYears(100);
				    appCon.setPeriodOfInterest(duration);				  
	                
				    Collection<PartyRoleVO> partyRoles = partyRoleLocal.findPartyRole(appCon, ref, SRSType.ISSERVICEDBYPANEL, (short) 1);
				   
	                if (partyRoles == null || partyRoles.size() <= 0)
	                    continue;
	                
	                for (Iterator roleIter = partyRoles.iterator(); roleIter.hasNext();){
	               
	               		PartyRoleEJBLocal roleEJB = (PartyRoleEJBLocal) roleIter.next();

	               		context.setEffectiveDate(linkEndDate);
	               		PartyRoleVO partyRoleVO = (PartyRoleVO) (Object) roleEJB.getRolePlayerVO((short) 1);
	               		
	               		// Only roles whose role-player anchor equals the intermediary party role's
	               		// oid are deleted, effective at linkEndDate; roles anchored to other
	               		// parties are left alone.
	               		if(partyRoleVO.getRolePlayerAnchor() == intermediaryPartyRole.getObjectOid()) {

							// endDate the part role. 
		
							try {
								// All four checked failures from deletePartyRole become the same
								// LogicExecutionException, so the original cause is not carried.
								PartyUtil.getRolePlayerManager().deletePartyRole(context, partyRoleVO.getObjectReference());
							} catch (RemoteException e) {
						        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
							} catch (MissingDataException e) {
						        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
							} catch (InvalidDataException e) {
						        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
							} catch (InvalidPartyRegException e) {
						        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
							}

	               		}
	               		            
	                }
	        }
		}
		
		// The support panels are cleaned up in the same way as the sales panels.
		if(supportPanelOIDList != null && supportPanelOIDList.size() > 0) {
	        for (Iterator iter = supportPanelOIDList.iterator(); iter.hasNext();)
	        {
	                long supportPanelOID = ((Long) iter.next()).longValue();
	                ApplicationContext context = new ApplicationContext();
	
	                ObjectReference ref = new ObjectReference();
	                ref.setObjectOid(supportPanelOID);
	             
	                
	                //Check the relationship back to the panel also
	                PartyRoleBPOLocal partyRoleLocal = 
	                    PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO();
	                
	                ApplicationContext appCon = new ApplicationContext();
	                
	                // Get all relevant PartyRoles by looking from 100 years back
				    TimeDuration duration = new TimeDuration();
				    duration.setYears(100);
				    appCon.setPeriodOfInterest(duration);				  
	                
				    Collection<PartyRoleVO> partyRoles = partyRoleLocal.findPartyRole(appCon, ref, SRSType.ISSERVICEDBYPANEL, (short) 1);
				   
	                if (partyRoles == null || partyRoles.size() <= 0)
	                    continue;
	                
	                for (Iterator suppRoleIter = partyRoles.iterator(); suppRoleIter.hasNext();){
	               
	               		PartyRoleEJBLocal roleEJB = (PartyRoleEJBLocal) suppRoleIter.next();

	               		context.setEffectiveDate(linkEndDate);
	               		PartyRoleVO partyRoleVO = (PartyRoleVO) (Object) roleEJB.getRolePlayerVO((short) 1);
	               		
	               		if(partyRoleVO.getRolePlayerAnchor() == intermediaryPartyRole.getObjectOid()) {

							// endDate the part role. 
		
							try {
								PartyUtil.getRolePlayerManager().deletePartyRole(context, partyRoleVO.getObjectReference());
							} catch (RemoteException e) {
						        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
							} catch (MissingDataException e) {
						        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
							} catch (InvalidDataException e) {
						        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
							} catch (InvalidPartyRegException e) {
						        throw new LogicExecutionException("Couldn't remove role: " + SRSType.ISSERVICEDBYPANEL + " for Agreement: " + agreement.getObjectOid() + " and ending: " + linkEndDate, 0, ExceptionUtils.ERROR);
							}

	               		}
	               		            
	                }
	        }
		}
    }

	/**
	 * @return the ratingEntityManager
	 */
	protected IRatingEntityManager getRatingEntityManager() {
		// Unlike the other getters, a NamingException here becomes an unchecked SystemException,
		// so callers do not declare it.
		if (ratingEntityManager == null) {
			try {
				ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
			} catch (NamingException e) {
				throw new SystemException("Could not find the RatingEntityManager, msg " + e.getMessage(), 0, 0, e);
			}
		}
		return ratingEntityManager;
	}
    
    

    /**
     * @param oid party oid 
     * @return
     * @throws LogicExecutionException
     */
    protected PartyVO getPartyVO(long oid) throws LogicExecutionException
    {
        
        // Builds a party reference with the fixed component and type oids shown and fetches the
        // party. Its three checked failures become LogicExecutionException carrying only their
        // message.
        ObjectReference objectReference = new ObjectReference();
        objectReference.setComponentOid(1L);
        objectReference.setTypeOid(1611L);
        objectReference.setObjectOid(oid);
        
        PartyVO partyVO = null;
        try {
            partyVO = PartyUtil.getPartyManager().getParty(new ApplicationContext(), objectReference, (short)2);
            return partyVO;
        } catch (NumberFormatException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } catch (RemoteException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } catch (InvalidPartyRegException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } 
    }
    
    /**
     * Gets the PartyEntityManager class 
     * @return the PartyEntityManager
     */
    protected IPartyEntityManager getPartyEntityManager() {
        // Looked up once and cached; a failed lookup throws an unchecked SystemException that
        // keeps the cause.
        if (partyEntityManager == null) {
            try {
                partyEntityManager = (IPartyEntityManager) ServiceLocator.lookupService(IPartyEntityManager.class);
            } catch (NamingException e) {
                throw new SystemException("Could not find the PartyEntityManager, msg " + e.getMessage(), 0, 0, e);
            }
        }
        return partyEntityManager;
    }

    
    private Date getLatestLinkDate(long panelOID) {
    	DateUtil.getInstance();
	    PartyVO panelPartyVO = null;
		// A lookup failure is swallowed and treated as no panel found. The method then returns
		// null, and doPanelAction treats null as no other adviser link, so the panel role ends on
		// the agreement end date.
		try {
			panelPartyVO = getPartyVO(panelOID);
		} catch (LogicExecutionException e1) {
			// treated as no panel found
		}	
		Date lastEndDate = null; 
	    if(panelPartyVO == null)
	    	return null;
			
		// Asks for the latest ISSERVICEDBYPANEL link date on the loaded panel party's own oid; a
		// null result also means no other link.
		lastEndDate = getPartyEntityManager().
		    getLatestAdviserLinkDate(panelPartyVO.getObjectOid(), SRSType.ISSERVICEDBYPANEL);
      
		return lastEndDate;
	
	}
    
    /**
     * Finds the HASSERVICINGPANEL role list of the given agreement, end-dates the first role whose
     * context oid equals agmtNumber and returns it. A missing agreement, a missing list or no
     * matching role throws LogicExecutionException.
     */
    private AgreementRoleDO endPanelAgmtRole(long agmtNumber, Date endDate) throws LogicExecutionException {
    	
    	AgreementDO bcAgmtDO = null;
    	AgreementRoleDO agreementRoleDOs[] = null;
    	RoleKindEnumeration role = RoleKindEnumeration.HASSERVICINGPANEL;
           
    	 //Remove the role for the ending date provided.
	    AgreementObjectReference agmtObjRef = new AgreementObjectReference(ComponentEnum._AGREEMENT,-1, agmtNumber);
	    try {
	        bcAgmtDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(agmtObjRef);
	    } catch (FinderException e1) {
	        throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agmtNumber + " with id " + role.getValue() +" and ending: " + endDate, 0, ExceptionUtils.ERROR);
	    }
	    RoleListDO roleList = null;
	    try {
	        roleList = bcAgmtDO.getRoleListOfKind(role.getValue());
	    } catch (KindNotFoundException e) {
	        throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agmtNumber + " with id " + role.getValue() +" and ending: " + endDate, 0, ExceptionUtils.ERROR);
	    }
	 
	        agreementRoleDOs = roleList.getRoles();
	
	        if (agreementRoleDOs.length >= 1)
	        {
	        	for (AgreementRoleDO agmtRole : agreementRoleDOs) {
	                if (agmtRole.getContext() != null && agmtRole.getContext().getObjectOid() == agmtNumber) {
	                    agmtRole.setEndDate(endDate);
	                    return agmtRole;
	                }
	            }
	        }
	        throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: " + agmtNumber + " with id " + role.getValue() +" and ending: " + endDate, 0, ExceptionUtils.ERROR);
    }
    
    
    /**
     * Works only when the agreement has an AGENCYPOOLACCOUNT role. It sets the transfer and close
     * indicators and then end-dates the active pool products.
     */
    private void terminateAgencyPoolAccount( LogicContext logicContext, AgreementDO agreement,  Date agreementEndDate) throws LogicExecutionException {
    	
        boolean hasAgencyPoolAccount = hasAgencyPoolAccount(agreement.getObjectOid());
    	if(!hasAgencyPoolAccount)
    		return;
    	    	
    	// The transfer-balance indicator takes effect 24 months after the agreement end date,
    	// using the same Calendar arithmetic as the adviser links.
    	java.util.Calendar currCal = java.util.Calendar.getInstance();
    	currCal.setTime(agreementEndDate);
		currCal.add(Calendar.MONTH, 24);
		Date effectiveDate = new java.sql.Date(currCal.getTimeInMillis());

        try {
	            agreement.setValueOfPropertyOfKind(
	            	PropertyKindEnumeration.TRANSFERAGENCYPOOLBALANCEIND.getValue(), 
	            			effectiveDate,
		                    null, 
		                    new Boolean(true));
		} 
		catch (KindNotFoundException e) {
		    throw new LogicExecutionException("Kind not found for setting the Transfer Pool Balance Indicator", 0, ExceptionUtils.ERROR);
		} 
        catch (ConformanceTypeViolationException e) {
		    throw new LogicExecutionException("Conformance Type Violation while setting the Transfer Pool Balance Indicator", 0, ExceptionUtils.ERROR);
		}
        
        try {
            // The close-pool indicator uses the setter without dates, unlike the transfer
            // indicator above.
            agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.CLOSEAGENCYPOOLIND.getValue(), Boolean.valueOf(true));
		} 
		catch (KindNotFoundException e) {
		    throw new LogicExecutionException("Kind not found for setting the Close Agency Pool Indicator", 0, ExceptionUtils.ERROR);
		} 
        catch (ConformanceTypeViolationException e) {
		    throw new LogicExecutionException("Conformance Type Violation while setting the Close Agency Pool Indicator", 0, ExceptionUtils.ERROR);
		}
        
        // The pool products end on the agreement end date itself, not on the 24-month date used
        // for the indicator.
        endAgencyPoolAccountComponent(agreement, agreementEndDate);
    }    
    
	/**
	 * Delegates to agreement management, checking whether the agreement holds an AGENCYPOOLACCOUNT
	 * role.
	 */
	public boolean hasAgencyPoolAccount(long agreementNo) throws LogicExecutionException {
		
		 List<Long> rolePlayerIdList = new ArrayList<Long>();
		 rolePlayerIdList.add(agreementNo);
		 
		 boolean hasAgencyPoolAccount = getAgreementManagement().hasAgreementRole(agreementNo, RoleKindEnumeration.AGENCYPOOLACCOUNT.getValue());
       	
		 return hasAgencyPoolAccount;
	}
    
    private void endAgencyPoolAccountComponent(AgreementDO agreement,Date endDate) throws LogicExecutionException {

		List<Long> poolAccountOidList = new ArrayList<Long>();		
		// Lists incentives under the agent intermediary level product kind. A null or empty list
		// returns before anything is end-dated.
		List<IncentiveDetailFLO> productList = getAgreementManagement().findIncentivesForAgreement(agreement.getObjectOid(), ProductKindType.AGENTINTERMEDIARYLEVELPRODUCT.getKind());

		if (productList == null || productList.size() == 0) {
			return;
		}
		
		// A single "now" is taken so every product is tested against the same moment.
		java.util.Date currentDate = new java.util.Date(System.currentTimeMillis());
		
		for (IncentiveDetailFLO incentiveDetailFLO : productList) {
			// A product is kept only if its kind is pool account or pool account out, its start
			// date compares below 1 against now, and its end date is null or now compares below 1
			// against it. For example, a pool product that started last month with no end date is
			// kept.
			if(incentiveDetailFLO.getKind() == ProductKindType.AGENCYPOOLACCOUNTPRODUCT.getKind() || incentiveDetailFLO.getKind() == ProductKindType.AGENCYPOOLACCOUNTOUTPRODUCT.getKind()) {
				
				//Agency pool product is active between its start date and its end date
				if(	za.co.garvevan.srs.util.DateUtil.compareDates(incentiveDetailFLO.getStartDate(), currentDate) < 1 && 
					(incentiveDetailFLO.getEndDate() == null || za.co.garvevan.srs.util.DateUtil.compareDates(currentDate, incentiveDetailFLO.getEndDate()) < 1) ) {
					//This is an active agency pool account product
					poolAccountOidList.add(Long.valueOf(incentiveDetailFLO.getId()));					
				}			
			}
		}

		// loop over the pool products (if any) and end date them
		for (Long l : poolAccountOidList) {
			
			long poolProductObjectID = l.longValue();
			
			// An id of 0 aborts with an exception; products earlier in the list have already been
			// end-dated by then.
			if (poolProductObjectID == 0) {
				throw new LogicExecutionException("Could not find the AgencyPoolAccountProduct for level product ID for top level agreement " + 
													 agreement.getObjectOid() + ". Close Agency Pool Behaviour Logic failed.", 0, ExceptionUtils.ERROR);
			} else {

				// Each product agreement is loaded through getAgreementDOForProduct and given the
				// same end date.
				AgreementDO poolProductAgreeemntDO  = getAgreementDOForProduct(poolProductObjectID);
				poolProductAgreeemntDO.setEndDate(endDate);
			}

		}

		return;

    }

	/**
	 * Finds the product agreement for the given object id.
	 * @param objectID
	 * @return
	 */
	private AgreementDO getAgreementDOForProduct(long objectID)
	{
	    
	    try
	    {
	        // The reference uses a fixed type oid of 8 together with the product id. Any failure
	        // is logged and becomes an unchecked SystemException.
	        AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT, 8L, objectID);
	        AgreementDO agencyPoolProductDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(topLevelRef);
	        return agencyPoolProductDO;
	        
	    } catch (Exception e1)
	    {
	        logger.error("Unable to get top level agreement from incentive request", e1);
	        throw new SystemException("Unable to get top level agreement from incentive request", 0, 0);    
	    }
	}

	/**
	 * Pulls the MaintainAgreementDTO that was saved on the request.
	 * @param request
	 * @param logicContext
	 * @return
	 * @throws LogicExecutionException
	 */
	protected MaintainAgreementDTO getMaintainAgreementDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {	
		// Reads the same GUI request object as getMaintainAgreementDTO and rethrows a
		// LogicExecutionException unchanged.
		MaintainAgreementDTO ret = null;
		try {			
			//Read the Business Object From the RequestDO
			ret = getGuiRequestObject(logicContext, MaintainAgreementDTO.class);
		} catch (LogicExecutionException ex) {
			throw ex;
		}			
		return ret;
    }
}
