package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Collection;

import javax.naming.NamingException;

import org.apache.commons.lang.SerializationUtils;
import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ActivateAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.agreement.properties.PrimaryAgreementDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.PrimaryAgreementDivisionType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.process.partyrole.PartyRoleBPOLocal;
import za.co.garvevan.party.process.partyrole.PartyRoleEJBLocal;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;

/**
 * Applies primary agreement role changes to the party system for an agreement maintained or
 * activated through the GUI.
 */
public class MaintainPrimaryAgreementBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

    /**
     * Entry point for BuildingBlocks; the actual must be a RequestDO and the logic context a
     * LogicContext, or the casts throw ClassCastException.
     */
    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
        //make this available as an entry point for BuildingBlocks
        execute(appContext, (RequestDO)onlyActual, (LogicContext)getLogicContext());
    }
    /**
     * For maintaining primary agreement properties.  Can come from the maintain or activate agreement flows,
     * so we need to take different paths based on request type.
     * @param appContext
     * @param request
     * @param logicContext
     * @throws LogicExecutionException
     */
    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
            throws LogicExecutionException {

        // if GuiRequestDTO is MaintainAgreementDTO
        if( logicContext.getAttribute("GuiRequestDTO") instanceof MaintainAgreementDTO) {

            // If the DTO can't be read, the helper rejects unconverted old requests with their own
            // message and otherwise rethrows the original failure.
            MaintainAgreementDTO maintainAgreementDTO = getMaintainAgreementDTOFromRequest(request,logicContext);

            AgreementDTO agmtDTO = maintainAgreementDTO.getAgreementDTO();

            // The maintain flow passes false for isActivateFlow; processPrimaryAgmt takes the same
            // paths either way.
            processPrimaryAgmt(agmtDTO, appContext, request, false);

        }// if GuiRequestDTO is ActivateAgreementDTO
        else if( logicContext.getAttribute("GuiRequestDTO") instanceof ActivateAgreementDTO){

            ActivateAgreementDTO actAgmtDTO = getActivateAgreementDTOFromRequest(request,logicContext);

            AgreementDTO agmtDTO = actAgmtDTO.getAgreementDTO();

            processPrimaryAgmt(agmtDTO, appContext, request, true);

        }
        // we received neither, something is wrong
        else{
            // Reached when the GuiRequestDTO attribute is missing, null or of another type, so
            // nothing is written to the party system.
            throw new LogicExecutionException("[ ERROR ] Maintain Primary Agreement behaviour logic failed. " +
                    "Unable to obtain approprate DTO from the Request.", 0, ExceptionUtils.ERROR);
        }
    }

    /**
     *  For updating OR creating a new Local/International Primary Agreement Role for the party
     * if applicable
     * @param agmtDTO
     * @param appContext
     * @param request
     * @throws LogicExecutionException
     */
    public void processPrimaryAgmt(AgreementDTO agmtDTO, ApplicationContext appContext, RequestDO request, boolean isActivateFlow) throws LogicExecutionException{

        // don't need to continue if somehow the agreementDTO is null
        if (agmtDTO != null){

            // Unboxed below without a null check, so an agreement with no party OID fails with a
            // NullPointerException.
            Long partyOID = agmtDTO.getPartyOid();

            PartyVO existingPartyVO = null;

            boolean isBrokerDivision = false;
            PrimaryAgreementDTO primaryAgreementDTO = agmtDTO.getPrimaryAgreementDTO();

            // clone the DTO so the primary agreement values can be applied without changing the original
            AgreementDTO clonedAgmtDTO = (AgreementDTO) SerializationUtils.clone(agmtDTO);
            // An agreement ID of 0 is treated as unset, so it never matches; only a primary
            // agreement that names this agreement marks it as a broker division.
            if(primaryAgreementDTO != null && primaryAgreementDTO.getAgreementID() !=0 && primaryAgreementDTO.getAgreementID() == agmtDTO.getId()){
                // the primary agreement refers to this agreement

                // needed to Cleanly set the params - want to use a clone of a real DTO.
                isBrokerDivision = true;
                // The clone carries the primary agreement's ID, kind and primary flag, so a role
                // built from it reflects those values while agmtDTO stays unchanged.
                clonedAgmtDTO.setId(primaryAgreementDTO.getAgreementID());
                clonedAgmtDTO.setKind(primaryAgreementDTO.getKind());
                clonedAgmtDTO.setPrimaryAgreement(primaryAgreementDTO.isPrimaryAgreement());
            }

            // get the party object from party manager
            try{
                // Any lookup failure, checked or not, is turned into a LogicExecutionException
                // carrying the cause's message.
                existingPartyVO = PartyUtil.getPartyWithPartyOID(appContext, new ObjectReference(ComponentEnum.PARTY.getValue(), 
                						-1L, partyOID.longValue()), (short) 1);

            }catch(Exception e){
                throw new  LogicExecutionException("[ ERROR ] Cannot Get Party: "+e.getMessage(),0,ExceptionUtils.ERROR);
            }

            // if we don't find the party, fail
            if(existingPartyVO == null){
                // A missing party is treated as an error rather than skipped, since a role needs a
                // role player.
                throw new LogicExecutionException("[ ERROR ] Cannot find existing Party with OID: "+partyOID,0,ExceptionUtils.ERROR);
            }

            try {
                // try to get instance of PartyRoleBPOLocal
                PartyRoleBPOLocal partyRoleBPOBean = getPartyRoleBPOLocal();


                Collection<PartyRoleEJBLocal> resultList = null;

                // Fetches the ISPRIMARYAGREEMENT roles for the party; the loop below assumes a
                // non-null collection.
                resultList = partyRoleBPOBean.getRolePlayers(appContext, getTypeVO(SRSType.ISPRIMARYAGREEMENT), partyOID, (short) 1);

                boolean isUpdate = false;

                // A match means a role already exists for the agreement kind's primary division,
                // so the role is replaced rather than added; the first match is enough.
                for (PartyRoleEJBLocal foundObj : resultList) {
                    /** Determines whether an existing role is for the same primary agreement division
                     *  as the agreement's kind */
                    if (foundObj.getSubType() == AgreementKindType.getAgreementKindType(agmtDTO.getKind()).getPrimaryAgreementDivisionType().getKind()) {
                        isUpdate = true;
                        break;
                    }
                }
                
                // get the object reference of the primary agreement role
                ObjectReference primaryAgmtObjRef = PartyUtil.getPartyRoleManager().getContext(appContext, existingPartyVO.getObjectReference(),
				 											getTypeVO(SRSType.ISPRIMARYAGREEMENT));
                
                // For a broker division the update uses the clone so the primary agreement's
                // values are applied.
                if (isBrokerDivision && isUpdate) {
                    updateExistingRole(primaryAgmtObjRef, existingPartyVO, clonedAgmtDTO, request, appContext);
                    return;
                }
                // else if role was retrieved update it - then we don't care what type of division it is.

                if (isUpdate && !Boolean.FALSE.equals(agmtDTO.isPrimaryAgreement())) {
                    // Otherwise the role is replaced from the agreement as received, unless it is
                    // flagged as not primary.
                    updateExistingRole(primaryAgmtObjRef, existingPartyVO, agmtDTO, request, appContext);
                    return;
                }

                else {
                	PartyRoleVO toCreate;
                    // A broker division always gets a role, even if the primary flag on agmtDTO is
                    // false.
                    if (isBrokerDivision) {
                    	toCreate = createNewPartyRole(clonedAgmtDTO, partyOID.longValue());
                    	// This role is created under a fresh ApplicationContext, not the caller's
                    	// appContext.
                    	PartyUtil.getRolePlayerManager().createPartyRole(new ApplicationContext(), toCreate);
                        return;
                    }
                    // create only when primary is true
                    if (agmtDTO.isPrimaryAgreement()) {
	                    toCreate = createNewPartyRole(agmtDTO, partyOID.longValue());
	                	PartyUtil.getRolePlayerManager().createPartyRole(new ApplicationContext(), toCreate);
                    }
                	return;
                }

            } catch (Exception e) {
                // Every failure in this block, including a LogicExecutionException from role
                // creation, is reported as a party system error, so the original message is lost.
                e.printStackTrace();
                throw new LogicExecutionException("There was a system error when "+
                        "attempting to access the party system", 0, 0);
            }

        }
    }
    
    /**
     * Gets the MaintainAgreementDTO from the logic context, rejecting old unconverted requests
     * @param request
     * @return the maintain agreement DTO
     */
    private MaintainAgreementDTO getMaintainAgreementDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        MaintainAgreementDTO ret = null;
        try {
            ret = getGuiRequestObject(logicContext, MaintainAgreementDTO.class);
        } catch (LogicExecutionException ex) {
            try {
                // An unconverted request is one raised before its kind was converted; such
                // requests fail with a message asking for a new create request.
                boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()),request.getRequestDate());
                if (oldRequest) {
                    throw new LogicExecutionException("Old activate agreement requests are no longer supported in SRS, please raise a new create agreement request", 0, 0, ex);
                }
            } catch (NamingException e) {
                throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
            }

            // else, throw original exception
            throw ex;
        }

        return ret;
    }

    /**
     * Gets the ActivateAgreementDTO from the logic context, rejecting old unconverted requests
     * @param request
     * @return the activate agreement DTO
     */
    private ActivateAgreementDTO getActivateAgreementDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        ActivateAgreementDTO ret = null;
        try {
            ret = getGuiRequestObject(logicContext, ActivateAgreementDTO.class);
        } catch (LogicExecutionException ex) {
            try {
                boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()),request.getRequestDate());
                if (oldRequest) {
                    throw new LogicExecutionException("Old activate agreement requests are no longer supported in SRS, please raise a new create agreement request", 0, 0, ex);
                }
            } catch (NamingException e) {
                throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
            }

            // else, throw original exception
            throw ex;
        }

        return ret;
    }

    /**
     * Replaces a role by ending the current one and creating a new one that keeps the old object
     * reference.
     */
    private void updateExistingRole(ObjectReference runByObjRef, PartyVO partyVO, AgreementDTO agmtDTO, RequestDO request, ApplicationContext appContext)
            throws SystemException{

        // get the existing primary agreement role.
        try {
            PartyRoleVO currentPartyRoleVO = PartyUtil.getPartyRoleManager().
        			getPartyRole(appContext, partyVO.getObjectReference(),
        					getTypeVO(SRSType.ISPRIMARYAGREEMENT),
        					runByObjRef,(short) 1);

            // compare the existing role creation date with the request raised date; no adjustment is made
            if (currentPartyRoleVO.getCreationTime() != null) {
                // This comparison has no effect; its result is discarded.
                Date existingRoleCreationDate = new Date(currentPartyRoleVO.getCreationTime().getTime());
                Date requestRaisedDate = request.getRequestDate();
                if (requestRaisedDate != null && existingRoleCreationDate.after(requestRaisedDate)) {}
            }

            // lets create the new role - entry we use to prove role validity
            PartyRoleVO newPartyRole = createNewPartyRole(agmtDTO, agmtDTO.getPartyOid());
            
            // reuse the existing role's object reference
            newPartyRole.setObjectReference(currentPartyRoleVO.getObjectReference());
            
            // end the old role at the new role's effective from date
            currentPartyRoleVO.setEffectiveTo(newPartyRole.getEffectiveFrom());
            
            // delete the existing party role
            ApplicationContext deleteContext = ApplicationContextCopier.getInstance().copy(appContext);
            // The delete runs on a copy of the context dated at the old role's end, so the
            // caller's effective date is left unchanged.
            deleteContext.setEffectiveDate(currentPartyRoleVO.getEffectiveTo());
            PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext, currentPartyRoleVO.getObjectReference());
            // create the new party role
            PartyUtil.getRolePlayerManager().createPartyRole(appContext, newPartyRole);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is wrapped as a SystemException with the cause's message.
            throw (SystemException)ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }

    protected PartyVO getPartyVO(long oid, ApplicationContext appContext) throws LogicExecutionException{
        ObjectReference objectReference = new ObjectReference();
        // Component OID 1 is fixed here rather than taken from ComponentEnum as in
        // processPrimaryAgmt.
        objectReference.setComponentOid(1L);
        objectReference.setObjectOid(oid);

        PartyVO partyVO = null;
        try {
            partyVO = PartyUtil.getPartyManager().getParty(appContext, objectReference, (short) 1);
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
     * Created a party role
     * @param agmtDTO
     * @param partyOid
     * @return
     * @throws NumberFormatException
     * @throws LogicExecutionException
     */
    private PartyRoleVO createNewPartyRole(AgreementDTO agmtDTO, long partyOid) throws NumberFormatException, LogicExecutionException {

        // new party role
        PartyRoleVO toCreate = new PartyRoleVO();

        int kind = agmtDTO.getKind();

        // The sub type comes from the agreement kind's division, the same value the existing-role
        // check in processPrimaryAgmt compares against.
        PrimaryAgreementDivisionType divisionType = AgreementKindType.getAgreementKindType(kind).getPrimaryAgreementDivisionType();

        // set the entries required to make party role valid
        // the role's context is the agreement
        toCreate.setContextId(agmtDTO.getId());
        toCreate.setContextType(agmtDTO.getTypeId());
        toCreate.setRolePlayerAnchor(partyOid);
        toCreate.setTypeOid(SRSType.ISPRIMARYAGREEMENT);
        // Both dates are taken from the current clock, so the role is effective from the day it is
        // created.
        toCreate.setEffectiveFrom(new java.sql.Date(System.currentTimeMillis()));
        toCreate.setCreationTime(new java.sql.Timestamp(System.currentTimeMillis()));

        // the sub type depends on the primary agreement division
        toCreate.setSubType(divisionType.getKind());
        return toCreate;
    }


    /**
     * Creates a TypeVO for the given type oid
     * @return the type VO
     */
    protected TypeVO getTypeVO(long type) {
        TypeVO vo = new TypeVO();
        vo.setOid(type);
        return vo;
    }

    /**
     * Logger will be set when necessary via this method
     * @return
     */
    @Override
    protected Logger getLogger(){
        // Lazily creates one logger per instance, named after the runtime class.
        if(logger == null)
            logger = Logger.getLogger(this.getClass());

        return logger;
    }

    /**
     * Makes a call to the JNDI service and attempts to return a
     * PartyRoleBPOLocal
     * @return  the party role bpo local
     */
    private PartyRoleBPOLocal getPartyRoleBPOLocal()
    {
        // Looks up a new local bean reference through JNDI on every call.
        PartyRoleBPOLocal partyRoleBPOLocal = new PartyEJBLookupUtils().getLocalPartyRoleBPO();
        return partyRoleBPOLocal;
    }
}
