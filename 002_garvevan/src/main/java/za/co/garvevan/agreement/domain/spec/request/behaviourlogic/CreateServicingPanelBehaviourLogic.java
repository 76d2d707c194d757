/*
 * Creates a servicing panel organisation party for a consultant, links it by party roles to the
 * consultant and to a branch, and records it as a has-servicing-panel role on the agreement that
 * is the request's target. The DTO stored in the logic context under "GuiRequestDTO" picks the
 * path: an ActivateAgreementDTO builds the panel under the branch found from the agreement, while
 * a CreateBranchTransferPanelDTO first ends the consultant's current active panel and then builds
 * a new one under the branch taken from the new consultant code. Sales categories flagged for
 * servicing panels decide between a sales and a support panel, and only sales panels claim an MCC
 * code from the rating entity manager. The execute entry point fills the request, partyManager,
 * logicContext, agreementDO and transferDate fields that the private helpers read later, and
 * branchNameAndIDFLO must hold the branch before formOrganisationObject and
 * createIsPanelOfPartyRole run.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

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
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.SalesBCLinking.CreateBranchTransferPanelDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ActivateAgreementDTO;
import za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO;
import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.ISimpleAgreementHomeFLO;
import za.co.garvevan.interfaces.agreements.ProjectBaseType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;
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
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerHome;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.ISalesCategoriesMapEntityManager;
import za.co.garvevan.persistence.rating.entity.MCCCodeEntity;
import za.co.garvevan.persistence.rating.entity.SalesCategoriesMapEntity;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.exception.SpecificationViolationException;
import za.co.garvevan.srs.util.party.PartyVOAccessor;

/**
 * This logic executor is used to create a Servicing Consultant Panel and associate it to the consultant
 */

public class CreateServicingPanelBehaviourLogic extends
        DefaultGuiRequestBehaviourLogic {

	/**
	 * Filled lazily by getPartyEntityManager; createServicingConsPartyRole reads this field
	 * directly, so it depends on constructPanelName having already called the getter earlier in
	 * the same flow.
	 */
	private IPartyEntityManager partyEntityManager;
	/**
	 * Target agreement of the current request, set in execute; addAgmtRole and deleteAgmtRole add
	 * or end its has-servicing-panel roles.
	 */
	private AgreementDO agreementDO;
	/**
	 * Branch the new panel hangs under: its oid is set in formOrganisationObject on the activate
	 * path or in createServicingPanelForTransfer on the transfer path, and its external reference
	 * (branch code) is set in formOrganisationObject before generateMCCCode reads it.
	 */
	private PartyNameAndIDFLO branchNameAndIDFLO;
	/**
	 * Request being processed; its requested date becomes the effective-from date of both party
	 * roles created for a new panel.
	 */
	private RequestDO request;
	/**
	 * Set in execute and again before the panel lookup in deleteServicingPanelRole; used to
	 * create, read and update panel parties.
	 */
	private PartyManager partyManager;
	/**
	 * Kept so helpers can read the session user profile for created-by values.
	 */
	private LogicContext logicContext;
	/**
	 * Cached by getRolePlayerManager after the first JNDI lookup.
	 */
	private RolePlayerManager rolePlayerManager;
	private IRatingEntityManager ratingEntityManager;
	private ISalesCategoriesMapEntityManager salesCategoriesMapEntityManager;
	/**
	 * Only set on the branch transfer path; deleteServicingPanelRole uses it as the end date when
	 * the panel has no adviser link date.
	 */
	private Date transferDate = null;

    /**
     * Casts the generic actual to a RequestDO, so any other actual type fails with a
     * ClassCastException before any work starts, then hands over to the three-argument execute.
     */
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
        RequestDO request = (RequestDO) onlyActual;
        LogicContext logicContext = (LogicContext) getLogicContext();
        execute(appContext,request,logicContext);
    }

	/**
	 * Stores request, party manager and logic context in fields first, because every helper called
	 * below reads them rather than taking them as parameters.
	 */
	public void execute(ApplicationContext appContext,  RequestDO request, LogicContext logicContext) throws LogicExecutionException {

		this.request = request;
		partyManager = PartyUtil.getPartyManager();
		this.logicContext = logicContext;
		
		boolean isSalesPanel = false;
		// Rejects a request whose target is not an agreement; any OnlyActualNotFoundException
		// raised in this block is rewrapped into a LogicExecutionException carrying the same
		// message prefix.
		try {
			if (!(request.getTargetActual() instanceof AgreementDO)) {
				throw (LogicExecutionException) ExceptionUtils.getInstance().add(
						new OnlyActualNotFoundException(),
						"AgreementNotFoundException while trying to Get Agreement Target Actual From Request ",
						0, ExceptionUtils.ERROR, LogicExecutionException.class);
			}
			agreementDO = (AgreementDO) request.getTargetActual();
			
		} catch (OnlyActualNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					e,
					"AgreementNotFoundException while trying to Get Agreement Target Actual From Request "
							+ e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
		
		// Get the sales categories that relate to servicing panels
		List<SalesCategoriesMapEntity> bcSalesCat = getSalesCategoriesMapEntityManager().getSalesCategoryForServicingPanel();
		// Collects the names of categories whose mapping has the servicing panel flag set, so the
		// consultant's category can later be matched against them.
		List<String> salesPanelSalesCategory = new ArrayList<String>(); // to have those categories which relate to sales panel
    
		Iterator<SalesCategoriesMapEntity> salesCatIter = bcSalesCat.iterator();
        while(salesCatIter.hasNext()){
            SalesCategoriesMapEntity entity = salesCatIter.next();
            // Only a flag of exactly 1 counts; a category mapped with any other value is left out
            // and its consultant gets a support panel.
            if(entity.getServicingpanel() == 1)
            	salesPanelSalesCategory.add(entity.getSalesCategory());
                
        }
		// The DTO class alone chooses the flow; the same attribute is read again on each test, so
		// a missing or null attribute falls through to the final else.
		if (logicContext.getAttribute("GuiRequestDTO") instanceof ActivateAgreementDTO) {
			ActivateAgreementDTO actAgmtDTO = getActivateAgreementDTOFromRequest(request, logicContext);
			AgreementDTO agmtDTO = actAgmtDTO.getAgreementDTO();
			
			// check if activated agreement is a sales panel or support panel
			if(salesPanelSalesCategory.contains(agmtDTO.getSalesCategory()))
				isSalesPanel = true;
			
			// A party oid of zero or below is taken as absent and the request fails instead of
			// creating a panel with no consultant.
			if (agmtDTO.getPartyOid() > 0) {
				createServicingPanel(agmtDTO, appContext, request, true, isSalesPanel);
			} else {
				throw new LogicExecutionException(
						"[ ERROR ] Create Servicing Panel behaviour logic failed. Unable to obtain approprate Party Object ID from the Request.",
						0, ExceptionUtils.ERROR);
			}
		} else if (logicContext.getAttribute("GuiRequestDTO") instanceof CreateBranchTransferPanelDTO) {
			// Unlike the activate path, this call also throws when the extracted DTO is null.
			CreateBranchTransferPanelDTO branchTransferDTO = getCreateBranchTransferPanelDTOFromRequest(request, logicContext);
			
			// check if transferred agreement is a sales panel or a support panel
			if(salesPanelSalesCategory.contains(branchTransferDTO.getConsultantSalesCategory()))  {
				isSalesPanel = true;
			}
			
			// The transfer date is required; it is copied into a java.sql.Date field before
			// transferConsultant runs, because deleteServicingPanelRole reads the field rather
			// than a parameter.
			if (branchTransferDTO.getTransferDate() != null) {
				transferDate = new Date(branchTransferDTO.getTransferDate().getTime());
				transferConsultant(appContext, branchTransferDTO, request, branchTransferDTO.getConsultantPartyOID(), isSalesPanel);
			} else {
				throw new LogicExecutionException(
						"[ ERROR ] Create Servicing Panel behaviour logic failed. Unable to find the Branch Transfer Date from the Request.",
						0, ExceptionUtils.ERROR);
			}
			
			
		} else {
			// Reached for any other DTO type or when the attribute is absent.
			throw new LogicExecutionException(
					"[ ERROR ] Create Servicing Panel behaviour logic failed. Unable to obtain approprate DTO from the Request.",
					0, ExceptionUtils.ERROR);
		}

	}
	
	/**
	 * Ends the consultant's current panel before building the new one, so if ending fails no
	 * second panel is created; the new panel is built with isActivateFlow false so the branch
	 * comes from the transfer DTO.
	 */
	private void transferConsultant(ApplicationContext appContext, CreateBranchTransferPanelDTO transferDTO, RequestDO request, long consutlantPartyOID, boolean isSalesPanel) throws LogicExecutionException {
		
		try {
			// First delete the existing panel role
			deleteServicingPanelRole(logicContext, consutlantPartyOID, isSalesPanel);
			// then create a new one
			createServicingPanelForTransfer(transferDTO, appContext, request, false, isSalesPanel); /* For transfer activateFlow is false */
		} catch(LogicExecutionException ex) {
			throw ex;
		}
		
	}
	
	/**
	 * Finds the consultant's active panel, ends the consultant's link to it and its branch link as
	 * of a computed date, ends the agreement role, then renames the panel with an "(NIU)" suffix
	 * and moves it to pending termination or terminated. When the consultant has no active panel
	 * the method does nothing and the transfer still creates the new panel.
	 */
	private void deleteServicingPanelRole(LogicContext logicContext, long consutlantPartyOID, boolean isSalesPanel) throws LogicExecutionException {
		try {
			// Get the current active panel information for the consultant
			List<PanelDetailFLO> panelInfos = getPartyEntityManager().getPanelDetailsFromConsultant(consutlantPartyOID);
			Long activePanelOid = null;
			
			if (panelInfos != null && panelInfos.size() > 0) {
				boolean hasActivePanel = false;
				if (panelInfos != null && panelInfos.size() > 0) {
		            // Scans all entries and keeps the oid of the last active one, so when several
		            // are active the final one in the list is the one ended.
		            for (PanelDetailFLO panelInfo : panelInfos) {
		            	if (panelInfo != null && panelInfo.getStatusCode() == PartyStatusType.ACTIVE.getStatusCode()) {
		            		hasActivePanel = true;
		            		activePanelOid = panelInfo.getPanelOID();
		            	}
		            }
		         }
				
				// Both flags are needed: a panel entry that is active but has no oid is not
				// processed.
				if (hasActivePanel && activePanelOid != null) {
					// Get the ISSERVICINGCONSULTANTOf Role for the consultant and the panel
					ObjectReference ref = new ObjectReference();
	                ref.setObjectOid(activePanelOid);
	                PartyRoleBPOLocal partyRoleLocal = PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO();
	                // Looks up ISSERVICINGCONSULTANTOF roles on the active panel using a reference
	                // that carries only the panel oid.
	                Collection<PartyRoleVO> partyRoles = partyRoleLocal.findPartyRole(new ApplicationContext(), ref, SRSType.ISSERVICINGCONSULTANTOF, (short) 1);
	                
	                // Exactly one matching role is required; zero or several end the transfer with
	                // an error.
	                if (partyRoles != null && partyRoles.size() == 1) {
	                    Iterator<PartyRoleVO> iterator = partyRoles.iterator();                   
	                    // The element is used as a PartyRoleEJBLocal and its value object is read
	                    // from it; the role's context id is the panel oid used from here on.
	                    PartyRoleEJBLocal roleEJB = (PartyRoleEJBLocal) iterator.next();
	                    PartyRoleVO partyRoleVO = (PartyRoleVO) roleEJB.getRolePlayerVO((short) 1);
					
	                	// Latest effective-to of the ISSERVICEDBYPANEL links on this panel, or
	                	// null when the panel has none.
	                	Date lastEndDate = getLatestLinkDate(partyRoleVO); // could be null if no link exists
	                	
	                	// Calendar months are zero based, so 11 is December and this marks 31
	                	// December 9999; the time of day stays at the current time, which is why
	                	// comparisons below use compareDatePart.
	                	Calendar cal = Calendar.getInstance();
	                	cal.set(9999, 11, 31);
	                	Date endOfTime = new Date(cal.getTime().getTime());
	                	
	        			DateUtil datUtil = DateUtil.getInstance();
	                	/* if any link exists which has an end of 31-12-9999 that means the panel is not to become terminated
	                	 * and the employee must be removed 
	                	 * else end date everything there abouts */
	                	if (lastEndDate != null && datUtil.compareDatePart(lastEndDate,endOfTime) == 0) {
	                		// Open-ended links keep the panel alive: only the agreement's
	                		// servicing panel role is ended, on the transfer date, and no party
	                		// role is removed.
	                		deleteAgmtRole(agreementDO, partyRoleVO.getContextId(),isSalesPanel, transferDate);
	                	} else {
	                		// Date the panel's party roles end: the last link end date if one
	                		// exists, otherwise the transfer date.
	                		Date newEndDate;
	                		if (lastEndDate == null) {
		                		newEndDate = transferDate;
		                	} else {
		                		newEndDate = lastEndDate;
		                	}   
	                		ApplicationContext context = new ApplicationContext();
	    	                context.setEffectiveDate(newEndDate);
	    	                // The effective date of the context controls when the consultant's
	    	                // ISSERVICINGCONSULTANTOF role stops.
	    	                PartyUtil.getRolePlayerManager().deletePartyRole(context,partyRoleVO.getObjectReference());
	    	                
	    	                // Only the first ISPANELOF role returned for the panel is ended, at
	    	                // the same date as the consultant role.
	    	                Collection<PartyRoleVO> isPanelOfPartyRoles = partyRoleLocal.findPartyRole(new ApplicationContext(), ref, SRSType.ISPANELOF, (short) 2);
	    	                if (isPanelOfPartyRoles != null && isPanelOfPartyRoles.size() > 0) {
	    	                    Iterator<PartyRoleVO> isPanelOfiterator = isPanelOfPartyRoles.iterator();                   
	    	                    PartyRoleEJBLocal isPanelOfroleEJB = (PartyRoleEJBLocal) isPanelOfiterator.next();
	    	                    PartyRoleVO isPanelOfpartyRoleVO = (PartyRoleVO) isPanelOfroleEJB.getRolePlayerVO((short) 1);
	    	                    ApplicationContext isPanelOfContext = new ApplicationContext();
	    	                    isPanelOfContext.setEffectiveDate(newEndDate);
	    	                    PartyUtil.getRolePlayerManager().deletePartyRole(isPanelOfContext, isPanelOfpartyRoleVO.getObjectReference());
	    					}	 
	                		
	                		// The agreement's servicing panel role ends on the same date as the
	                		// party roles, keeping both sides consistent.
	                		deleteAgmtRole(agreementDO, partyRoleVO.getContextId(), isSalesPanel, newEndDate);
	                	}
	                	
	                	// if SP is being transfered before expire of link then panel status is changed to pending termination
	                	// if SP is being transfered after expiry of link then panel status is changed to terminated already
	                	
	                	// get panel VO and change panel status
		    			Long panelOid = partyRoleVO.getContextId();
		    			
		    			// Component oid 1 is used as for the other party lookups in this class.
		    			ObjectReference objectReference = new ObjectReference();
		    			objectReference.setComponentOid(1);		
		    			objectReference.setObjectOid(panelOid);
		    			
		    			PartyVO panelPartyVO = null;
		    			partyManager = PartyUtil.getPartyManager();
		    			try {
		    				// The three party exceptions are each turned into a
		    				// LogicExecutionException carrying only the original message.
		    				panelPartyVO = partyManager.getParty(new ApplicationContext(),objectReference, (short) 6);
		    			} catch (NumberFormatException e) {
		    				throw new LogicExecutionException(e.getMessage(), 0, 0);
		    			} catch (RemoteException e) {
		    				throw new LogicExecutionException(e.getMessage(), 0, 0);
		    			} catch (InvalidPartyRegException e) {
		    				throw new LogicExecutionException(e.getMessage(), 0, 0);
		    			}
		    			
		    			
		            	// The new name is the panel's current business name plus "(NIU)",
		            	// effective from today and recorded as created by the session user's UACF
		            	// id.
		            	PartyVOAccessor partyVOAccessor = new PartyVOAccessor(PartyUtil.getRolePlayerManager(), panelPartyVO);
		                String panelName = partyVOAccessor.getBusinessName();
		                panelName += "(NIU)";
		                UnstructuredNameVO partyNameVO = new UnstructuredNameVO();
		    			partyNameVO.setEffectiveFrom(new Date(System.currentTimeMillis()));
		    	        partyNameVO.setFullName(panelName);
		    			partyNameVO.setCreatedBy(String.valueOf(getSessionUserProfile(logicContext).getUacfId()));
		    			partyNameVO.setTypeOid(SRSType.UNSTRUCTUREDNAME);
		    			List<UnstructuredNameVO> partyNameCollection = new ArrayList<UnstructuredNameVO>();
		    			partyNameCollection.add(partyNameVO);
		    			// Replaces the whole name list with the single new name and makes it the
		    			// default.
		    			panelPartyVO.setPartyNames(partyNameCollection);
		    			panelPartyVO.setDefaultPartyNameVO(partyNameVO);		    			
		    			
		    			StatusCodeVO status = null;
		    			
	    				// Status follows the same split as above: with an open-ended link the
	    				// panel becomes pending termination and is updated with a default context.
	    				if (lastEndDate != null && datUtil.compareDatePart(lastEndDate,endOfTime) == 0) {
		                		status = new StatusCodeVO((short) PartyStatusDBEnumDTO.PartyStatus.PENDING_TERMINATION.getId());
		                		status.setName(PartyStatusType.PENDING_TERMINATION.getDescription());
		    					panelPartyVO.setStatusCodeVO(status);
		    					
		    			        partyManager.updateParty(new ApplicationContext(), panelPartyVO);
		                	} else {
		                		// Without any link the panel is terminated as of the transfer
		                		// date; with a link that has a finite end it becomes pending
		                		// termination effective that end date.
		                		Date endDate = (lastEndDate == null) ? transferDate : lastEndDate;
		                		
		                		if (lastEndDate == null) {
		                			status = new StatusCodeVO((short) PartyStatusDBEnumDTO.PartyStatus.TERMINATED.getId());
		                			status.setName(PartyStatusType.TERMINATED.getDescription());
		                		} else {
		                			status = new StatusCodeVO((short) PartyStatusDBEnumDTO.PartyStatus.PENDING_TERMINATION.getId());
		                			status.setName(PartyStatusType.PENDING_TERMINATION.getDescription());
		                		}

		    					panelPartyVO.setStatusCodeVO(status);
		    					ApplicationContext con = new ApplicationContext();
		    					con.setEffectiveDate(endDate);
		    			        partyManager.updateParty(con, panelPartyVO);
		    			        
		    			        // release MCCCode
			            		if(panelPartyVO.getObjectReference() != null && panelPartyVO.getObjectReference().getTypeOid() == SRSType.SALES_SERVICING_PANEL){
			            			MCCCodeEntity mccEntity = null;
			                		mccEntity = getRatingEntityManager().getMCCCodeDetails(panelPartyVO.getExternalReference());
			                		if (mccEntity != null){
			                			// Here the captured-by value is the session user's party
			                			// oid, while other MCC updates in this class pass the UACF
			                			// id.
			                			getRatingEntityManager().updateUtilisedMCCCode(mccEntity.getMccCode(),mccEntity.getBranchCode(),
			                					String.valueOf(getSessionUserProfile(logicContext).getPartyOid()), mccEntity.getEffectiveFrom(), endDate);
			                		}
			            		}
		                			
		                	}

	                	
	                	
	                	
	                } else {
	                    // Raised when the earlier lookup found no role or more than one.
	                    throw new LogicExecutionException(
	                            "There was a system error when attempting to access the party system. None or more than one active role of type ISSERVICINGCONSULTANTOF found for the consultant.",
	                            0, 0);
	                }
				}
			}
			
		} catch (RemoteException e) {
			// Each party exception maps to its own message; the RemoteException text is not passed
			// on, so the caller sees only the generic wording.
			throw new LogicExecutionException(
					"There was a system error when attempting to access the party system", 0, 0);
		} catch (InvalidPartyException e) {
			throw new LogicExecutionException(
					"There was an error saving the party: " + e.getMessage(), 0, 0);
		} catch (InvalidDataException e) {
			throw new LogicExecutionException(
					"There was an error saving the party: " + e.getMessage(), 0, 0);
		} catch (InvalidOrganisationException e) {
			throw new LogicExecutionException(
					"The party could not be saved because the organisation data was not correct", 0, 0);
		} catch (InvalidPartyRegException e) {
			throw new LogicExecutionException(
					"The party could not be saved because the party registration details are not correct", 0, 0);
		} catch (InvalidPartyNameException e) {
			throw new LogicExecutionException(
					"The party could not be saved because the party's name date was not correct", 0, 0);
		} catch (DuplicateDataException e) {
			throw new LogicExecutionException(
					"The party could not be saved because is exists already", 0, 0);
		} catch (InvalidRolePlayerException e) {
			throw new LogicExecutionException(
					"The party could not be saved because the roleplayer data was not correct", 0, 0);
		} catch (MissingDataException e) {
			throw new LogicExecutionException(
					"The party could not be saved because mandatory data is missing", 0, 0);
		} catch (ContactPrefNotFoundException e) {
			throw new LogicExecutionException(
					"The party could not be saved because mandatory data is missing", 0, 0);
		} catch (DataNotFoundException e) {
			throw new LogicExecutionException(
					"The party could not be saved because mandatory data is missing", 0, 0);
		}
	}
	
	/**
	 *  gets panel role, then finds link at panel pointing to adviser/intermediary with greatest effective to date
	 * @param panelPartyRoleVO
	 * @return
	 */
	private Date getLatestLinkDate(PartyRoleVO panelPartyRoleVO) {
		// The panel oid is the role's context id; a LogicExecutionException from the lookup is
		// turned into an unchecked SystemException, so callers do not have to declare it.
		long panelOID = panelPartyRoleVO.getContextId();
		PartyVO panelPartyVO = null;
		try {
			panelPartyVO = getPartyVO(panelOID);
		} catch (LogicExecutionException e) {
			throw new SystemException(e.getMessage(), 0, 0, e);
		}
		// A missing panel party gives null, which deleteServicingPanelRole treats the same as a
		// panel with no links.
		if (panelPartyVO == null) return null;
		// Asks the entity manager for the greatest effective-to date among the panel's
		// ISSERVICEDBYPANEL links.
		Date lastEndDate = getPartyEntityManager().getLatestAdviserLinkDate(panelPartyVO.getObjectOid(), SRSType.ISSERVICEDBYPANEL);
		return lastEndDate;	
	}
	
	/**
	 * Builds the panel for the activate path; a null DTO makes this a no-op. Steps run in a fixed
	 * order: form the party (which also claims the MCC code for sales panels), create it, then
	 * create the consultant role, the branch role and finally the agreement role. Any failure
	 * becomes one generic LogicExecutionException and the original message is not kept.
	 */
	private void createServicingPanel(AgreementDTO agmtDTO, ApplicationContext appContext, RequestDO request, boolean isActivateFlow, boolean isSalesPanel) throws LogicExecutionException {

		if (agmtDTO != null) {
			PartyVO servicingPanelVO;
			try {
				servicingPanelVO = formOrganisationObject(agmtDTO.getId(),
						agmtDTO.getPartyOid(), isActivateFlow, isSalesPanel);
				servicingPanelVO = partyManager.createParty(appContext, servicingPanelVO);
				// The object oid is taken from the default name's role player anchor; the role
				// builders and addAgmtRole read getObjectOid, so this must be set before they run.
				servicingPanelVO
						.setObjectOid(servicingPanelVO.getDefaultPartyNameVO()
								.getRolePlayerAnchor());
				
				PartyRoleVO toCreateSCRole = createServicingConsPartyRole(agmtDTO
						.getId(), servicingPanelVO, agmtDTO.getPartyOid(), isSalesPanel);
				PartyUtil.getRolePlayerManager().createPartyRole(
						new ApplicationContext(), toCreateSCRole);
				
				// The branch link uses branchNameAndIDFLO, which formOrganisationObject filled
				// from the agreement on this path.
				PartyRoleVO toCreateIPORole = createIsPanelOfPartyRole(servicingPanelVO);
				PartyUtil.getRolePlayerManager().createPartyRole(
						new ApplicationContext(), toCreateIPORole);
				
				// Recorded last, so the agreement gets a new servicing panel role only when both
				// party roles were created.
				addAgmtRole(agreementDO, servicingPanelVO, isSalesPanel);
			} catch (Exception e) {
				throw new LogicExecutionException(
						"There was a system error when attempting to access the party system", 0, 0);
			}

		}
	}
	
	/**
	 * Same sequence as createServicingPanel, but the branch oid is found from the new consultant
	 * code before the party is formed, and the consultant agreement and party oid come from the
	 * transfer DTO.
	 */
	private void createServicingPanelForTransfer(CreateBranchTransferPanelDTO transferDTO, ApplicationContext appContext, RequestDO request, boolean isActivateFlow, boolean isSalesPanel)
			throws LogicExecutionException {

			PartyVO servicingPanelVO;
			try {
				
				// new consultant branch this is needed for rules
		    	branchNameAndIDFLO = new PartyNameAndIDFLO();
		    	if(transferDTO.getNewConsultantCode() != null){
		    		// The code is left-padded to 13 characters and its first three characters are
		    		// used as the branch reference; for example 1234567 becomes "0000001234567"
		    		// and the branch is looked up with "000".
		    		String consCode = make13Digit(transferDTO.getNewConsultantCode().toString());
		    		ISimpleAgreementHomeFLO flo = getPartyEntityManager().findBranchFromExtRef(consCode.substring(0,3));
		    	    branchNameAndIDFLO.setOid(flo.getPartyOID());
		    	}
		    	
				// The branch code lookup inside formOrganisationObject relies on the oid set just
				// above.
				servicingPanelVO = formOrganisationObject(transferDTO.getConsultantAgreement(),
						transferDTO.getConsultantPartyOID(), isActivateFlow, isSalesPanel);
				servicingPanelVO = partyManager.createParty(appContext, servicingPanelVO);
				servicingPanelVO
						.setObjectOid(servicingPanelVO.getDefaultPartyNameVO()
								.getRolePlayerAnchor());
				
				PartyRoleVO toCreateSCRole = createServicingConsPartyRole(transferDTO
						.getConsultantAgreement(), servicingPanelVO, transferDTO.getConsultantPartyOID(), isSalesPanel);
				PartyUtil.getRolePlayerManager().createPartyRole(
						new ApplicationContext(), toCreateSCRole);
				
				PartyRoleVO toCreateIPORole = createIsPanelOfPartyRole(servicingPanelVO);
				PartyUtil.getRolePlayerManager().createPartyRole(
						new ApplicationContext(), toCreateIPORole);
				
				addAgmtRole(agreementDO, servicingPanelVO, isSalesPanel);
			} catch (Exception e) {
				throw new LogicExecutionException(
						"There was a system error when attempting to access the party system", 0, 0);
			}

	}
	
	/**
	 * Builds an unsaved organisation party for the panel: name, branch resolution, type, optional
	 * MCC code, created-by and active status. The branch must be resolved before generateMCCCode,
	 * which reads the branch code from branchNameAndIDFLO.
	 */
	private PartyVO formOrganisationObject(long agreementNumber, long partyOid, boolean isActivateFlow, boolean isSalesPanel)
			throws LogicExecutionException, DataNotFoundException {
		PartyVO servicingPanelVO = new OrganisationVO();
		
		// Creating the name to be assigned to the new consultant panel
		servicingPanelVO = createPanelName(servicingPanelVO, partyOid);

		// On the activate path the branch is found from the agreement through the ISPARTOF and
		// ISHOMETO relationships; a missing branch oid or branch code stops the request.
		if(isActivateFlow) {
			// Look up the parent branch of the agreement
			ISimpleAgreementHomeFLO flo = getPartyEntityManager().findBranchOIDandName(agreementNumber, SRSType.ISPARTOF,  SRSType.ISHOMETO);
			if (flo.getPartyOID() != null) {			
				branchNameAndIDFLO = new PartyNameAndIDFLO();
				branchNameAndIDFLO.setOid(flo.getPartyOID());
				String branchCode = getPartyEntityManager().getBranchCodeForPartyID(flo.getPartyOID());
				if (branchCode != null){
					branchNameAndIDFLO.setExternalReference(branchCode);
				} else {				
					throw new LogicExecutionException(
							"[ ERROR ] Create Servicing Panel behaviour logic failed. Unable to obtain Branch Code for the Parent Branch.",
							0, ExceptionUtils.ERROR);
				}				
			} else {
				throw new LogicExecutionException(
						"[ ERROR ] Create Servicing Panel behaviour logic failed. Unable to obtain Branch Details for the agreement.",
						0, ExceptionUtils.ERROR);
			}		

		} else {
			// On the transfer path the branch oid was already set from the consultant code, so
			// only its branch code is fetched here.
			String branchCode = getPartyEntityManager().getBranchCodeForPartyID(branchNameAndIDFLO.getOid());
			if (branchCode != null){
				branchNameAndIDFLO.setExternalReference(branchCode);
			} else {				
				throw new LogicExecutionException(
						"[ ERROR ] Create Servicing Panel behaviour logic failed. Unable to obtain Branch Code for the Parent Branch.",
						0, ExceptionUtils.ERROR);
			}	
		}
		 		
		// The panel is effective from the moment it is formed.
		servicingPanelVO.setEffectiveFrom(new Date(System.currentTimeMillis()));
		if (isSalesPanel) {
			servicingPanelVO.setTypeOid(SRSType.SALES_SERVICING_PANEL);
		} else {
			servicingPanelVO.setTypeOid(SRSType.SUPPORT_SERVICING_PANEL);
		}
		
		// Support panels keep a null external reference; a sales panel's external reference is the
		// MCC code claimed for it.
		String newMCCCode = null;
		if (isSalesPanel) {		
			//this is a NEW sales panel so Create MCC Code is called
			newMCCCode = generateMCCCode(agreementNumber, String.valueOf(getSessionUserProfile(logicContext).getUacfId()));
		}
		servicingPanelVO.setExternalReference(newMCCCode);
		servicingPanelVO.setCreatedBy(String.valueOf(getSessionUserProfile(logicContext).getUacfId()));

		// Every new panel starts active.
		StatusCodeVO status = new StatusCodeVO(
				(short) PartyStatusDBEnumDTO.PartyStatus.ACTIVE.getId());
		status.setName(PartyStatusType.ACTIVE.getDescription());
		servicingPanelVO.setStatusCodeVO(status);

		return servicingPanelVO;
	}

	/**
	 * Ends a panel on behalf of a consultant agreement: finds the latest ISSERVICEDBYPANEL link
	 * end, and either just marks the panel pending termination when a link runs to 31 December
	 * 9999, or ends consultant and branch links, the agreement role and the MCC code and marks the
	 * panel terminated. The party update at the end runs in both cases.
	 */
	private void alterPanelStatus(PartyRoleVO pRoleVO, long bcAgmtNo) throws LogicExecutionException {
		DateUtil datUtil = DateUtil.getInstance();
		long panelOID = pRoleVO.getContextId();
		PartyVO panelPartyVO = getPartyVO(panelOID);
		ApplicationContext context = new ApplicationContext();
        // This context carries the panel's own effective-from date and is the one used by the role
        // deletions further down.
        context.setEffectiveDate(panelPartyVO.getEffectiveFrom());
        ObjectReference ref = new ObjectReference();
        ref.setObjectOid(panelPartyVO.getId());
        PartyRoleBPOLocal partyRoleLocal = PartyEJBLookupUtils.getInstance()
                .getLocalPartyRoleBPO();
        Collection<PartyRoleVO> partyRoles = (Collection<PartyRoleVO>) partyRoleLocal
                .findPartyRole(new ApplicationContext(), ref,
                        SRSType.ISSERVICEDBYPANEL, (short) 1);
        Date lastEndDate = null;
		
		// Keeps the greatest effective-to among the links; the first link always seeds the value.
		if (partyRoles != null && partyRoles.size() > 0) {
			for (PartyRoleVO prole: partyRoles) {
				Date effectiveTo = (Date) prole.getEffectiveTo();
				if (lastEndDate == null || datUtil.compareDatePart(effectiveTo,lastEndDate) > 0) lastEndDate = effectiveTo;
			}
		}
		
    	Calendar cal = Calendar.getInstance();
    	cal.set(9999, 11, 31);
    	Date endOfTime = new Date(cal.getTime().getTime());
    	
    	// An open-ended link means the panel stays in use, so only the status changes to pending
    	// termination.
    	if (partyRoles != null && partyRoles.size() > 0 && lastEndDate != null && datUtil.compareDatePart(lastEndDate,endOfTime) == 0) {
    		// if any link exists which has an end of 31-12-9999 that means the panel is not to become terminated
    		StatusCodeVO status = new StatusCodeVO(
    				(short) PartyStatusDBEnumDTO.PartyStatus.PENDING_TERMINATION.getId());
    		status.setName(PartyStatusType.PENDING_TERMINATION.getDescription());
    		panelPartyVO.setStatusCodeVO(status);
    	} else {
		
//		check all active links pointing toward this panel from consultants, if any 
		List<PartyRoleRolePlayerFLO> activeRoles = getPartyEntityManager().findActivePartyRolesWherePartyIsContextWithRolePlayerType(panelOID, SRSType.ISSERVICINGCONSULTANTOF);
		if (activeRoles != null && activeRoles.size() > 0) {
			
			
			for (PartyRoleRolePlayerFLO roleFLO : activeRoles) {
				try {
					ApplicationContext bcContext = new ApplicationContext();
	                bcContext.setEffectiveDate(lastEndDate);
	        		ObjectReference bcRef = new ObjectReference();
	        		bcRef.setObjectOid(roleFLO.getRolePlayerAnchor()); // consultant
	        		bcRef.setTypeOid(SRSType.INTERMEDIARY); // consultant
	        		
	        		Collection<Long> type = new ArrayList<Long>(1);
	        		type.add(SRSType.ISSERVICINGCONSULTANTOF);
	        		// Reads the consultant's own ISSERVICINGCONSULTANTOF roles; a null result
	        		// stops the method with an error.
	        		Collection<PartyRoleVO> bcPartyRoles = getRolePlayerManager().getPartyRole(new ApplicationContext(), bcRef, type);
	        		
	                if (bcPartyRoles == null) {
	                	throw new LogicExecutionException(
	                			"There was a system error when attempting to access the party system. No active role of type ISSERVICINGCONSULTANTOF found for the consultant.",
	                			0, 0);
	                }
	                	for (PartyRoleVO bcRoleVO : bcPartyRoles) {
	                		// Only the role whose root party anchor equals this panel is
	                		// processed.
	                		if (bcRoleVO.getRootPartyAnchor() == panelOID) {
		                		// so continue turning things off as necessary
		                		List<PartyRoleRolePlayerFLO> bcRoleListWithAgmt = getPartyEntityManager().findActivePartyRolesWhereOID(bcRoleVO.getRolePlayerAnchor());
		                		if (bcRoleListWithAgmt != null ) {
		                			if (bcRoleListWithAgmt.size() > 1) {
		                				//dont end agreement links, assume they will be ended when branch is
		                			} else if (bcRoleListWithAgmt.size() == 1) { // end agreement links
		                				PartyRoleRolePlayerFLO bcRoleWithAgmt = bcRoleListWithAgmt.get(0);
		                				if(bcRoleWithAgmt.getContextId() != null && bcRoleWithAgmt.getContextId().equals(bcAgmtNo)){				                			
		                					PartyUtil.getRolePlayerManager().deletePartyRole(context,bcRoleVO.getObjectReference());
		                				}
		                			}
		                		}
	                		}
	                	}
				} catch (Exception e) {
					// Any failure inside the loop, including the one raised above, is rethrown
					// with only its message.
					throw new LogicExecutionException(e.getMessage(), 0, 0);
				}
			}
		}		
		try {
			ApplicationContext isPanelOfContext = new ApplicationContext();
			isPanelOfContext.setEffectiveDate(lastEndDate);
    		ObjectReference isPanelOfRef = new ObjectReference();
    		isPanelOfRef.setObjectOid(panelOID);
    		isPanelOfRef.setTypeOid(SRSType.INTERMEDIARY);
    		
    		Collection<Long> type = new ArrayList<Long>(1);
    		type.add(SRSType.ISPANELOF);
    		// ISPANELOF roles found for the panel; each whose root party anchor is this panel is
    		// ended.
    		Collection<PartyRoleVO> isPanelOfPartyRoles = getRolePlayerManager().getPartyRole(new ApplicationContext(), isPanelOfRef, type);
    		
            if (isPanelOfPartyRoles != null) {
            	for (PartyRoleVO isPanelOfRoleVO : isPanelOfPartyRoles) {
            		// End the links that belong to this panel
		    		if (isPanelOfRoleVO.getRootPartyAnchor() == panelOID) {
		        		PartyUtil.getRolePlayerManager().deletePartyRole(context,isPanelOfRoleVO.getObjectReference());
		    		}               		
	    		}
            }
		} catch (Exception e) {
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		}
		// Ends the agreement's servicing panel role at the latest link date, which is null when
		// the panel had no links.
		endPanelAgmtRole(bcAgmtNo, lastEndDate);
		
		// release MCCCode
		MCCCodeEntity mccEntity = null;
		try{ 
			// A missing MCC record is not an error, but a DataNotFoundException from the lookup
			// stops the method.
			mccEntity = getRatingEntityManager().getMCCCodeDetails(panelPartyVO.getExternalReference());
		}
		catch(DataNotFoundException e){
			throw new LogicExecutionException(
					"The party could not be saved because mandatory data is missing", 0, 0);
		}
		if (mccEntity != null){
			// The utilised MCC code ends at the latest link date, or today when there is none.
			getRatingEntityManager().updateUtilisedMCCCode(mccEntity.getMccCode(),mccEntity.getBranchCode(),
				String.valueOf(getSessionUserProfile(logicContext).getUacfId()), mccEntity.getEffectiveFrom(), lastEndDate != null ? lastEndDate : new Date(Calendar.getInstance().getTime().getTime()));
		}
		
		
		// now set status to terminated
		StatusCodeVO status = new StatusCodeVO(
				(short) PartyStatusDBEnumDTO.PartyStatus.TERMINATED.getId());
		status.setName(PartyStatusType.TERMINATED.getDescription());
		panelPartyVO.setStatusCodeVO(status);
    	}
		
        // The status change takes effect at the latest link date, or today when no link was found.
        context = new ApplicationContext();
        context.setEffectiveDate(
        		(lastEndDate != null ? lastEndDate : new Date(Calendar.getInstance().getTime().getTime())));
        try {

            PartyUtil.getPartyManager().updateParty(context, panelPartyVO);

        } catch (RemoteException e) {
            throw new LogicExecutionException(
                    "There was a system error when attempting to access the party system", 0, 0);
        } catch (InvalidPartyException e) {
            throw new LogicExecutionException(
                    "There was an error saving the party: " + e.getMessage(), 0, 0);
        } catch (InvalidDataException e) {
            throw new LogicExecutionException(
                    "There was an error saving the party: " + e.getMessage(), 0, 0);
        } catch (InvalidOrganisationException e) {
            throw new LogicExecutionException(
                    "The party could not be saved because the organisation data was not correct", 0, 0);
        } catch (InvalidPartyRegException e) {
            throw new LogicExecutionException(
                    "The party could not be saved because the party registration details are not correct", 0, 0);
        } catch (InvalidPartyNameException e) {
            throw new LogicExecutionException(
                    "The party could not be saved because the party's name date was not correct", 0, 0);
        } catch (DuplicateDataException e) {
            throw new LogicExecutionException(
                    "The party could not be saved because is exists already", 0, 0);
        } catch (InvalidRolePlayerException e) {
            throw new LogicExecutionException(
                    "The party could not be saved because the roleplayer data was not correct", 0, 0);
        } catch (MissingDataException e) {
            throw new LogicExecutionException(
                    "The party could not be saved because mandatory data is missing", 0, 0);
        } catch (ContactPrefNotFoundException e) {
            throw new LogicExecutionException(
                    "The party could not be saved because mandatory data is missing", 0, 0);
        }
    }		

	/**
	 * Ends the servicing panel role of the given agreement.
	 * 
	 * @param agmtNumber
	 * @param endDate
	 * @return the ended role
	 * @throws LogicExecutionException
	 */
	private AgreementRoleDO endPanelAgmtRole(long agmtNumber,
			Date endDate) throws LogicExecutionException {
		
		// Loads the agreement by number, reads its HASSERVICINGPANEL role list and sets the end
		// date on the first role whose context oid equals the agreement number, returning that
		// role. A missing agreement, missing role kind or no matching role all throw the same
		// message naming the role, agreement number and end date.
		AgreementDO bcAgmtDO = null;
		AgreementRoleDO[] agreementRoleDOs = null;
		RoleKindEnumeration role = RoleKindEnumeration.HASSERVICINGPANEL;
		
		AgreementObjectReference agmtObjRef = new AgreementObjectReference(
				ComponentEnum._AGREEMENT, -1L, agmtNumber);
			RoleListDO roleList;
			try {
				bcAgmtDO = AgreementHomeFactory.getInstance()
						.getAgreementDOLocalHome().findByObjectReference(
								agmtObjRef);
			} catch (FinderException e1) {
				throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: "
                        + agmtNumber + " with id " + role.getValue() + " and ending: " + endDate, 0, ExceptionUtils.ERROR);
			}
			
			try {
				roleList = bcAgmtDO.getRoleListOfKind(role.getValue());
			} catch (KindNotFoundException e) {
				throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: "
                        + agmtNumber + " with id " + role.getValue() + " and ending: " + endDate, 0, ExceptionUtils.ERROR);
			}
			
			agreementRoleDOs = roleList.getRoles();

			if (agreementRoleDOs.length != 0 && agreementRoleDOs.length >= 1) {
				for (AgreementRoleDO agmtRole : agreementRoleDOs) {
					if (agmtRole.getContext() != null && 
							agmtRole.getContext().getObjectOid() == agmtNumber) {
						
						// terminate it now
						agmtRole.setEndDate(endDate);
						// Returns on the first match, so any later matching roles keep their end
						// dates.
						return agmtRole;
					}
				}
				
			}

		throw new LogicExecutionException("Couldn't remove role: " + role.getDescription() + " for Agreement: "
                + agmtNumber + " with id " + role.getValue() + " and ending: " + endDate, 0, ExceptionUtils.ERROR);
	}
	
	/**
	 * Claims an MCC code for a new sales panel from the branch code in branchNameAndIDFLO: a
	 * never-used code for that branch is preferred, then a reusable one. The claim runs from today
	 * to 31 December 9999 and is recorded as captured by capturedBy.
	 */
	private String generateMCCCode(Long agreementNumber, String capturedBy) throws LogicExecutionException {
		String firstThreeDigits = null;
		String newMCCCode = null;		
    	if (branchNameAndIDFLO != null && branchNameAndIDFLO.getExternalReference() != null) {
    		// get branch code of parent branch
    		firstThreeDigits = String.valueOf(branchNameAndIDFLO.getExternalReference());
    		// gets first available MCCCode related to the branchCode
    		newMCCCode = getRatingEntityManager().getAvailableMCCCode(firstThreeDigits);
    		// A reusable code is only tried when no unused code remains.
    		if(newMCCCode == null){
    			newMCCCode = getRatingEntityManager().getReusableMCCCode(firstThreeDigits);
    		}
    		if (newMCCCode != null) {
    			// claims the MCC Code by inserting in into UTILISEDMCCCODE
    			Date effectiveFrom = new Date(Calendar.getInstance().getTime().getTime());
    			
    	    	Calendar calendar  = Calendar.getInstance();
    	    	// Month 11 is December, so the claim stays open until 31 December 9999.
    	    	calendar.set(9999, 11, 31);
    	    	Date effectiveTo = new Date(calendar.getTime().getTime());
    			
				getRatingEntityManager().updateUtilisedMCCCode(newMCCCode,firstThreeDigits, capturedBy, 
						effectiveFrom, effectiveTo);
			} else {
				// No free or reusable code for the branch stops panel creation.
				throw new LogicExecutionException("[ ERROR ] System error occured. System cannot find an available MCC value for the branch code:" 
						+ firstThreeDigits + "." , 0, ExceptionUtils.ERROR);
			}
    	} else {
    		// Reached when formOrganisationObject did not fill in a branch code.
    		throw new LogicExecutionException("[ ERROR ] System error occured. System cannot find the Branch Code value for the agreement number " 
    				+ agreementNumber + "." , 0, ExceptionUtils.ERROR);
    	}
		return newMCCCode;
	}
	
	/**
	 * This method is to create the name to be assigned to the new panel
	 * @param partyVO
	 * @param partyOid
	 * @return
	 * @throws DataNotFoundException 
	 */
	 private PartyVO createPanelName(PartyVO partyVO, long partyOid) throws DataNotFoundException {
        	
		 	// The name comes from constructPanelName; it becomes the party's only name and its
		 	// default name, effective from today and created by the session user's UACF id.
		 	String panelName = constructPanelName(partyOid);
		 			 	
			UnstructuredNameVO partyNameVO = new UnstructuredNameVO();
			partyNameVO.setEffectiveFrom(new Date(System.currentTimeMillis()));
	        partyNameVO.setFullName(panelName);
			partyNameVO.setCreatedBy(String.valueOf(getSessionUserProfile(logicContext).getUacfId()));
			partyNameVO.setTypeOid(SRSType.UNSTRUCTUREDNAME);

			List<UnstructuredNameVO> partyNameCollection = new ArrayList<UnstructuredNameVO>();
			partyNameCollection.add(partyNameVO);
			partyVO.setPartyNames(partyNameCollection);
			partyVO.setDefaultPartyNameVO(partyNameVO);

			return partyVO;
		}
	
	/**
	 * Reads the activate DTO from the logic context; on failure it checks whether the request
	 * predates conversion.
	 */
	private ActivateAgreementDTO getActivateAgreementDTOFromRequest(
			RequestDO request, LogicContext logicContext) throws LogicExecutionException {

		ActivateAgreementDTO ret = null;
		try {
			ret = getGuiRequestObject(logicContext,
					ActivateAgreementDTO.class);
		} catch (LogicExecutionException ex) {
			// if ActivateAgreementDTO not found check if is an old request 
			// if so raise new exception
			// else rethrow previous exception
			
			try {
				// A request not marked as converted for its kind and request date counts as old;
				// this exception passes through because the surrounding catch handles only
				// NamingException.
				boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
				if (oldRequest) {
					throw new LogicExecutionException(
							"Old activate agreement requests are no longer supported in SRS, please raise a new create agreement request", 0, 0, ex);
				}
			} catch (NamingException e) {
				throw new LogicExecutionException(
						"An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
			} 
			
			
			// For a converted request the original failure is rethrown unchanged.
			throw ex;
			
		}
		return ret;
	}
	
	/**
	 * Reads the transfer DTO and turns both a lookup failure and a null result into the same
	 * support-call message.
	 */
	private CreateBranchTransferPanelDTO getCreateBranchTransferPanelDTOFromRequest(
			RequestDO request, LogicContext logicContext) throws LogicExecutionException {

		CreateBranchTransferPanelDTO ret = null;
		try {
			ret = (CreateBranchTransferPanelDTO) getGuiRequestObject(logicContext,
					CreateBranchTransferPanelDTO.class);
		} catch (LogicExecutionException ex) {
			throw new LogicExecutionException(
					"An error occured when trying to get CreateBranchTransferPanelDTO bean, please call support", 0, 0, ex);
		}

		if (ret == null) {
			throw new LogicExecutionException(
					"An error occured when trying to get CreateBranchTransferPanelDTO bean, please call support", 0, 0);
		}
		return ret;
	}
	
	/**
	 * Adds a new HASSERVICINGPANEL role to the agreement whose role player is the panel party,
	 * typed as sales or support panel, starting today.
	 */
	private void addAgmtRole(AgreementDO agreementDO,
			PartyVO panelObject, boolean isSalesPanel) throws LogicExecutionException {

		AgreementRoleDO agreementRoleDO = null;
		AgreementObjectReference rolePlayerRef = new AgreementObjectReference(
				ProjectBaseType.PARTY.getType(), isSalesPanel ? SRSType.SALES_SERVICING_PANEL : SRSType.SUPPORT_SERVICING_PANEL, panelObject
						.getObjectOid());
			
		AgreementRoleDO[] agreementRoleDOs = AgreementUtil
		.getRoleOfKind(agreementDO, RoleKindEnumeration._HASSERVICINGPANEL);
		List<AgreementRoleDO> agreementRoles = new ArrayList<AgreementRoleDO>();
		
		DateUtil datUtil = DateUtil.getInstance();
		
		for (AgreementRoleDO role : agreementRoleDOs) {
			if (((role.getStartDate() == null || role.getEndDate() == null || datUtil.compareDatePart(role
					.getStartDate(), role.getEndDate()) != 0) &&
					(role.getEndDate() == null || datUtil.compareDatePart(role
							.getEndDate(), new java.util.Date()) > 0)) 
							&& role.getComponentOid() != -1
							&& role.getRolePlayerRef().getComponentOid() != -1) {
				agreementRoles.add(role);
			}
		}		

		// The role is added with the panel reference built above and its start date is set right
		// after.
		agreementRoleDO = AgreementUtil.addRoleOfKind(agreementDO,
				RoleKindEnumeration._HASSERVICINGPANEL, rolePlayerRef);
		agreementRoleDO.setStartDate(new Date(new java.util.Date().getTime()));
	}

	/**
	 * Ends the agreement's single current servicing panel role at endDate. A role counts as
	 * current when its start and end are not on the same day, its end is null or after today, and
	 * neither its component oid nor its role player's component oid is -1. For example a role that
	 * started and ended on one day, or one that ended yesterday, is ignored.
	 */
	private void deleteAgmtRole(AgreementDO agreementDO, long panelOid, boolean isSalesPanel, Date endDate)
			throws LogicExecutionException {

		AgreementRoleDO agreementRoleDO = null;
		AgreementObjectReference rolePlayerRef = new AgreementObjectReference(
				ProjectBaseType.PARTY.getType(), isSalesPanel ? SRSType.SALES_SERVICING_PANEL : SRSType.SUPPORT_SERVICING_PANEL, panelOid);
			
		AgreementRoleDO[] agreementRoleDOs = AgreementUtil
		.getRoleOfKind(agreementDO, RoleKindEnumeration._HASSERVICINGPANEL);
		List<AgreementRoleDO> agreementRoles = new ArrayList<AgreementRoleDO>();
		
		DateUtil datUtil = DateUtil.getInstance();
		
		for (AgreementRoleDO role : agreementRoleDOs) {
			if (((role.getStartDate() == null || role.getEndDate() == null || datUtil.compareDatePart(role
					.getStartDate(), role.getEndDate()) != 0) &&
					(role.getEndDate() == null || datUtil.compareDatePart(role
							.getEndDate(), new java.util.Date()) > 0)) 
							&& role.getComponentOid() != -1
							&& role.getRolePlayerRef().getComponentOid() != -1) {
				agreementRoles.add(role);
			}
		}		
	
		// No current role leaves the agreement untouched; exactly one gets the end date; more than
		// one raises a specification violation wrapped as a LogicExecutionException.
		if (agreementRoles.size() != 0) {
			if (agreementRoles.size() == 1) {
				agreementRoleDO = agreementRoles.get(0);
				agreementRoleDO.setEndDate(endDate);
			} else if (agreementRoles.size() > 1) {
				throw (LogicExecutionException) ExceptionUtils.getInstance()
						.add(
								new SpecificationViolationException(),
								"More than One Active Role Of Kind "
										+ RoleKindEnumeration._HASSERVICINGPANEL
										+ " Exists for Agreement",
								0, ExceptionUtils.ERROR,
								LogicExecutionException.class);
			}
		}
		
	}
	
	/**
	 * Reads a party by oid under the caller's context, with component oid 1 and the short argument
	 * 1; party exceptions become LogicExecutionException with the original message.
	 */
	protected PartyVO getPartyVO(long oid, ApplicationContext appContext) throws LogicExecutionException {
		ObjectReference objectReference = new ObjectReference();
		objectReference.setComponentOid(1);		
		objectReference.setObjectOid(oid);
		
		PartyVO partyVO = null;
		
		try {
			partyVO = PartyUtil.getPartyManager().getParty(appContext,
					objectReference, (short) 1);
		} catch (NumberFormatException e) {
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		} catch (RemoteException e) {
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		} catch (InvalidPartyRegException e) {
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		}
		return partyVO;
	}
	
	/**
	 * Builds the ISSERVICINGCONSULTANTOF role linking the consultant to the panel: the panel is
	 * the context, typed sales or support, the role player is the consultant's intermediary party
	 * role found from the agreement number, and the consultant party oid is the root anchor.
	 */
	private PartyRoleVO createServicingConsPartyRole(
			long consultantAgreementNumber, PartyVO panelObject, long consutlantPartyOID, boolean isSalesPanel)
			throws NumberFormatException, LogicExecutionException {
		
		//  create servicing panel role
		PartyRoleVO toCreate = new PartyRoleVO();
		toCreate.setContextId(panelObject.getObjectOid());
		if (isSalesPanel) {
			toCreate.setContextType(SRSType.SALES_SERVICING_PANEL);
		} else {
			toCreate.setContextType(SRSType.SUPPORT_SERVICING_PANEL);
		}
		
		// Uses the field directly, so getPartyEntityManager must have run earlier in the flow;
		// constructPanelName does this before this method is reached.
		long partyOID = partyEntityManager
				.getPartyRoleForAgmtNumber(consultantAgreementNumber,
						SRSType.INTERMEDIARY);
		
		toCreate.setRolePlayerAnchor(partyOID);
		toCreate.setRootPartyAnchor(consutlantPartyOID);
		toCreate.setTypeOid(SRSType.ISSERVICINGCONSULTANTOF);
		// Both new roles take the request's requested date as their start, not the time of
		// creation.
		toCreate.setEffectiveFrom(request.getRequestedDate());
		toCreate.setCreationTime(new Timestamp(Calendar.getInstance().getTime().getTime()));
		toCreate.setCreatedBy(getSessionUserProfile(logicContext).getUacfId());
		
		return toCreate;
	}
	
	/**
	 * Builds the ISPANELOF role linking the panel to its branch; branchNameAndIDFLO must already
	 * hold the branch oid.
	 */
	private PartyRoleVO createIsPanelOfPartyRole(PartyVO panelObject)
			throws NumberFormatException, LogicExecutionException {
		
		//  create is panel of role
		PartyRoleVO toCreate = new PartyRoleVO();
        toCreate.setContextId(branchNameAndIDFLO.getOid());
		toCreate.setContextType(SRSType.BRANCH);
		toCreate.setRolePlayerAnchor(panelObject.getObjectOid());
		toCreate.setTypeOid(SRSType.ISPANELOF);
		toCreate.setEffectiveFrom(request.getRequestedDate());
		toCreate.setCreationTime(new Timestamp(Calendar.getInstance().getTime().getTime()));
		toCreate.setCreatedBy(getSessionUserProfile(logicContext).getUacfId());
		
		return toCreate;
	}
	/**
	 * This method is to create the name to be assigned to the new panel
	 *
	 * @param partyOid
	 * @return the panel name
	 * @throws DataNotFoundException 
	 */
	 private String constructPanelName(Long partyOid) throws DataNotFoundException {
        	
		    // Builds the panel name from the consultant's party name and UACF id; for example a
		    // party named "N" with UACF id "U1" gives "N(U1)", and with no UACF id it gives "N(No
		    // UACF-ID)".
		    String panelName = null;
		    String partyName = null;
		    String uacfID = null;
		    
			List<Long> partyOidList = new ArrayList<Long>();
			partyOidList.add(partyOid);
	    	List<IPartyNameAndIdFLO> partyNameAndIdFlos = getPartyEntityManager().findPartyNamesForIds(partyOidList);
			if (partyNameAndIdFlos != null && partyNameAndIdFlos.size() != 0){
				// When several names come back, the last one in the list is used.
				for(IPartyNameAndIdFLO flo : partyNameAndIdFlos){
					partyName = flo.getName();
				}
				
				uacfID = getPartyEntityManager().findUacfIdForPartyOid(partyOid);
				
				if(uacfID != null){
					panelName = partyName + "(" + uacfID + ")";
				}
				else{
					panelName = partyName + "(No UACF-ID)";
				}			
			}
			else{
				// An empty or null name list stops panel creation with a DataNotFoundException.
				throw new DataNotFoundException("Severe Error ! Party Names for Ids not found");
			}	
			
		
			return panelName;
		}
	
/**
 * Reads a party by oid with a fresh context, component oid 1, the fixed type oid 1611 and the
 * short argument 2; getLatestLinkDate and alterPanelStatus use this variant.
 */
protected PartyVO getPartyVO(long oid) throws LogicExecutionException {
	ObjectReference objectReference = new ObjectReference();
	objectReference.setComponentOid(1);
	objectReference.setTypeOid(1611L);
	objectReference.setObjectOid(oid);
	
	PartyVO partyVO = null;
	
	try {
		partyVO = PartyUtil.getPartyManager().getParty(new ApplicationContext(),
				objectReference, (short) 2);
	} catch (NumberFormatException e) {
		throw new LogicExecutionException(e.getMessage(), 0, 0);
	} catch (RemoteException e) {
		throw new LogicExecutionException(e.getMessage(), 0, 0);
	} catch (InvalidPartyRegException e) {
		throw new LogicExecutionException(e.getMessage(), 0, 0);
	}
	return partyVO;
}

	/**
	 * Wraps a type oid in a TypeVO with only the oid set.
	 */
	protected TypeVO getTypeVO(long type) {
		TypeVO vo = new TypeVO();
		vo.setOid(type);
		return vo;
	}
	
	/**
	 * @throws SystemException
	 */
	protected IPartyEntityManager getPartyEntityManager() {
		// Looks the manager up on first use and caches it; a failed lookup is thrown as an
		// unchecked SystemException that keeps the NamingException as its cause.
		if (partyEntityManager == null) {

			try {
				partyEntityManager = (IPartyEntityManager) ServiceLocator
						.lookupService(IPartyEntityManager.class);
			} catch (NamingException e) {
				throw new SystemException(
						"Could not find the PartyEntityManager, msg "
								+ e.getMessage(), 0, 0, e);
			}
		}
		return partyEntityManager;
	}
	
    /**
     * Gets the role player manager bean.
     * 
     * @return the role player manager bean
     */
    protected RolePlayerManager getRolePlayerManager()
            throws LogicExecutionException {
        // Looks the home up by JNDI name and creates the bean once, caching it; any failure
        // becomes a LogicExecutionException without the original cause.
        if (rolePlayerManager == null) {
            try {
                RolePlayerManagerHome rolePlayerManagerHome = (RolePlayerManagerHome) new InitialContext()
                        .lookup("ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager");
                rolePlayerManager = rolePlayerManagerHome.create();
            } catch (Exception e) {
                throw new LogicExecutionException(
                        "There was a problem getting the RolePlayerManager bean", 0, 0);
            }
        }
        return rolePlayerManager;
    }
    
    /**
	 * @return the number made up to 13 digits
	 */
	private String make13Digit(String consultantCode) {
		
		// Left-pads with zeros to 13 characters; for example "12345" gets eight zeros in front,
		// and a code of 13 or more characters is returned unchanged. A null code throws, which is
		// why the caller checks for null first.
		int length = consultantCode.length();
		if (length < 13) {
			for(int cnt = length; cnt < 13; cnt++) {
				consultantCode = "0" + consultantCode;
			}
			return consultantCode;
		} else {
			return consultantCode;
		}
	
	}
    
    /**
     * Cached after the first lookup; a failed lookup becomes an unchecked CommunicationException.
     */
    private IRatingEntityManager getRatingEntityManager() {
        try{
            if (ratingEntityManager == null) {
            	ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
            }
            return ratingEntityManager;
        } catch (NamingException e) {
            throw new CommunicationException("Could not find the IRatingEntityManager", e);
        }
    }

	private ISalesCategoriesMapEntityManager getSalesCategoriesMapEntityManager() throws LogicExecutionException {
		// Cached after the first lookup; a failed lookup becomes a LogicExecutionException that
		// asks for support and drops the cause.
		if (salesCategoriesMapEntityManager == null ) {
			try {
				salesCategoriesMapEntityManager = (ISalesCategoriesMapEntityManager) ServiceLocator.lookupService(ISalesCategoriesMapEntityManager.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not find the SalesCategoriesMapEntityManager bean, please call support", 0, 0);
			}
		}

		return salesCategoriesMapEntityManager;
	}	
}
