/*
 * Carries out a create-agreement GUI request. It reads a MaintainAgreementDTO from the logic
 * context, copies the workflow number and comment onto the request, and commits any reserved cons
 * code parts. It then builds an empty agreement of the DTO's kind and links it to an already
 * existing party through a newly created intermediary party role. Finally it makes the agreement
 * the request's target actual, writes the agreement number onto the request and records the
 * agreement id on the GUI request. A missing GUI party id or party aborts with
 * LogicExecutionException. The cons code management service is looked up once and cached in a
 * field.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.sql.Timestamp;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.RequestUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.IConsCodeManagement;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.WorkflowDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.party.vo.NationalRegistrationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 * Create new agreements with this logic, including the initialisation of the Intermediary role.
 */
public class CreateAgreementBehaviourLogic extends AgreementGUIRequestBehaviourLogic
{

    /**
     * The consistency code management interface
     */
    private IConsCodeManagement consCodeManagement;

    /**
     * Gets the logger for this class
     */
    @Override
    protected Logger getLogger()
    {
        // The logger is named after the runtime class, so a subclass logs under its own name.
        if (logger == null)
        {
            logger = Logger.getLogger(getClass());
        }
        return logger;
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
    {
        // The executed date is stamped first, before any step below that can throw.
        request.setExecutedDate(new Date(System.currentTimeMillis()));

        LogicContext logicContext = (LogicContext) getLogicContext();

        //Read the values from the request.
        MaintainAgreementDTO maintainAgreementDTO = getAgreementDTOFromRequest(request, logicContext);

        // If the DTO cannot be read, getAgreementDTOFromRequest throws and nothing below runs.
        AgreementDTO agreementDTO = maintainAgreementDTO.getAgreementDTO();
        WorkflowDTO workflowDTO = maintainAgreementDTO.getWorkflowDTO();
        // A null WorkflowDTO is skipped inside setWorkFlowNumberOnRequest, as is an empty workflow
        // number or comment.
        setWorkFlowNumberOnRequest(workflowDTO, request);

        // Each reserved cons code part is committed on its own. A DataNotFoundException becomes a
        // LogicExecutionException that keeps the original as its cause, and any failure stops the
        // run before the agreement is created.
        if (agreementDTO.isLastFourReserved())
        {
            try
            {
                getConsCodeManagement().commitLastFour(agreementDTO);
            }
            catch (DataNotFoundException e)
            {
                LogicExecutionException lee = new LogicExecutionException(
                        "Unable to commit last four of new cons code - " + e.getMessage(), 0, 0);
                lee.initCause(e);
                throw lee;
            }
        }
        if (agreementDTO.isMiddleSixReserved())
        {
            try
            {
                getConsCodeManagement().commitMiddleSix(agreementDTO);
            }
            catch (DataNotFoundException e)
            {
                LogicExecutionException lee = new LogicExecutionException(
                        "Unable to commit middle six of new cons code - " + e.getMessage(), 0, 0);
                lee.initCause(e);
                throw lee;
            }
        }

        //Use the request kind to create the agreement.
        AgreementDO agreementDO = AgreementUtil.createEmptyAgreement(appContext, agreementDTO.getKind());

        // The agreement kind comes from the DTO, while the property step below is driven by the
        // request's own kind.
        setAgreementDates(agreementDTO, agreementDO);
        setAgreementProperties(request.getKind(), maintainAgreementDTO, agreementDO);

        // Initialise the intermediary agreement role.

        Long partyOid = null;
        PartyVO existingPartyVO = null;
        try
        {
            // No party id on the GUI request means the party-creation step has not run, which is
            // reported with its own message.
            partyOid = getGuiRequestPartyOid(logicContext);
        }
        catch (DataNotFoundException e1)
        {
            LogicExecutionException lee = new LogicExecutionException("Create agreement cannot run before the party has been created", 0, 0);
            lee.initCause(e1);
            throw lee;
        }
        
        try
        {
            // The party is read with a new, empty ApplicationContext rather than the caller's
            // appContext.
            ApplicationContext applicationContext = new ApplicationContext();
            ObjectReference reference = new ObjectReference(ComponentEnum.PARTY.getValue(), -1L, partyOid.longValue());
            existingPartyVO = PartyUtil.getPartyWithPartyOID(applicationContext, reference, (short) 1);
        }
        catch (Exception e)
        {
            // Any exception from the lookup, runtime ones included, is printed and turned into a
            // LogicExecutionException that carries only the message text.
            e.printStackTrace();
            throw new LogicExecutionException("[ ERROR ] Cannot Get Party: " + e.getMessage(), 0, ExceptionUtils.ERROR);
        }

        // A lookup that returns null fails too, so the code below can rely on a non-null party.
        if (existingPartyVO == null)
        {
            throw new LogicExecutionException("[ ERROR ] Cannot find existing Party with OID: " + partyOid, 0,
                    ExceptionUtils.ERROR);
        }

        AgreementRoleDO agreementRoleDO = null;

        long intermediaryRolePartyID = 0;
        long intermediaryRoleComponentID = 0;
        long intermediaryPartyRoleOID = 0;
        ObjectReference objectReference = null;

        // The existing party is the role player, and its object oid becomes the anchor of the new
        // party role.
        PartyVO newPartyVO = existingPartyVO;
        intermediaryRoleComponentID = newPartyVO.getComponentOid();
        intermediaryRolePartyID = newPartyVO.getObjectOid();
        getLogger().info("[ DEBUG ] Typeoid: " + newPartyVO.getObjectReference().getTypeOid());
        PartyRoleVO partyRoleVO = new PartyRoleVO();

        partyRoleVO.setRolePlayerAnchor(intermediaryRolePartyID);
        getLogger().info("[ DEBUG ]RolePlayer: Anchor: " + intermediaryRolePartyID);
        // The party role's context is set from the agreement's object oid, type oid and component
        // oid, so the agreement must already have its reference here.
        partyRoleVO.setContextId(agreementDO.getAgreementObjectReference().getObjectOid());
        getLogger().info(
                "[ DEBUG ]RolePlayer: ContextID: " + agreementDO.getAgreementObjectReference().getObjectOid());
        partyRoleVO.setContextType(agreementDO.getTypeOid());
        getLogger().info("[ DEBUG ]RolePlayer: Context Type: " + agreementDO.getTypeOid());
        partyRoleVO.setComponentId(agreementDO.getComponentOid());
        partyRoleVO.setEffectiveFrom(new Date(System.currentTimeMillis()));

        // The role's own reference holds only component 1 and the INTERMEDIARY type;
        // createPartyRole returns the VO that carries the assigned object oid.
        ObjectReference agreementReference = new ObjectReference();
        agreementReference.setComponentOid(1L);
        agreementReference.setTypeOid(SRSType.INTERMEDIARY);
        partyRoleVO.setObjectReference(agreementReference);

        // These calls overwrite the effective and knowledge dates on the caller's appContext with
        // the current time, and the change persists after this method returns.
        appContext.setEffectiveDate(new Date(System.currentTimeMillis()));
        appContext.setKnowledgeDate(new Timestamp(System.currentTimeMillis()));

        // The returned VO replaces the local one so that its object reference is used below.
        partyRoleVO = PartyUtil.createPartyRole(appContext, partyRoleVO);

        intermediaryPartyRoleOID = partyRoleVO.getObjectOid();
        objectReference = partyRoleVO.getObjectReference();

        // The party role reference is copied field by field into an AgreementObjectReference, the
        // type that setRolePlayerRef receives.
        AgreementObjectReference objRefAgreementRef = new AgreementObjectReference();
        objRefAgreementRef.setComponentOid(objectReference.getComponentOid());
        objRefAgreementRef.setObjectOid(objectReference.getObjectOid());
        objRefAgreementRef.setTypeOid(objectReference.getTypeOid());

        AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(agreementDO,
                RoleKindEnumeration.INTERMEDIARY.getValue());
        // If the new agreement has no intermediary role yet, one is added with a null player and
        // the roles are read again, so index 0 always exists.
        if (agreementRoleDOs.length == 0)
        {
            AgreementUtil.addRoleOfKind(agreementDO, RoleKindEnumeration.INTERMEDIARY.getValue(), null);
            agreementRoleDOs = AgreementUtil.getRoleOfKind(agreementDO, RoleKindEnumeration.INTERMEDIARY.getValue());
        }
        agreementRoleDO = agreementRoleDOs[0];

        // The intermediary role points at the new party role, starts on the agreement's start date
        // and has its end date set to null.
        agreementRoleDO.setRolePlayerRef(objRefAgreementRef);
        agreementRoleDO.setStartDate(agreementDO.getStartDate());
        agreementRoleDO.setEndDate(null);

        //Set the agreement as the target actual.
        request.setTargetActual(agreementDO);

        System.out.println("[ DEBUG ] Attempting to set agreement no to CREATE request ");
        // The agreement number written on the request is the agreement's object oid.
        RequestUtil.setValueOfPropertyOfKind(request, PropertyKindEnumeration.AGREEMENTNUMBER.getValue(), new Long(
                agreementDO.getAgreementObjectReference().getObjectOid()));

        getLogger().info("[ DEBUG ] Ended White Box Create Agreement Behaviour");
        
        try {
            // A DataNotFoundException here means the GUI request is missing. A DataUpdateException
            // means its agreement number was already set, so a second run for the same GUI request
            // fails at this last step after the party role has been created.
            updateGuiRequestAgreementId(logicContext, agreementDO.getAgreementObjectReference().getObjectOid());
        } catch (DataNotFoundException e) {
            throw new LogicExecutionException("GuiRequest not found.  Unable to update target agreement number.", 0, 0, e);
        } catch (DataUpdateException e) {
            throw new LogicExecutionException("Unable to update target agreement number as the value has already been set..", 0, 0, e);
        }
        
       
    }
    
    /**
     * The DTO is read from the GUI request object. If that fails, the request kind and date are
     * checked: an unconverted request gets a specific error, a failed bean lookup gets a support
     * error, and otherwise the original exception is rethrown.
     */
    private MaintainAgreementDTO getAgreementDTOFromRequest(RequestDO request,LogicContext logicContext) throws LogicExecutionException{
        MaintainAgreementDTO agreementDTO = null;
        
        try { //Try to read the DTO from the new DTO style.
            
            agreementDTO = getGuiRequestObject(logicContext, MaintainAgreementDTO.class);
            return agreementDTO;
            
        }
        catch (LogicExecutionException ex){
            
           //Create requests that have not been converted are no longer supported
           try 
           { 
               boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
                 
               if( oldRequest )
               {
                    // This exception is not caught by the NamingException handler below, so it
                    // leaves the method directly.
                    throw new LogicExecutionException("Old create agreement requests are no longer supported in SRS, please raise a new create agreement request", 0, 0, ex);
               }
           } catch (NamingException e) {
               throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
           }
           
           //Rethrow the original exception
           throw ex;
       }
    }

    /**
     * Sets the agreement dates on the agreement using the date from the GUI object
     * @param agreementDTO The GUI Agreement object
     * @param agreementDO The agreement DO
     */
    private void setAgreementDates(AgreementDTO agreementDTO, AgreementDO agreementDO)
    {
        // A start date is required, since a null one throws NullPointerException here; the end
        // date is set only when present. Both are converted to java.sql.Date through getTime.
        agreementDO.setStartDate(new Date(agreementDTO.getStartDate().getTime()));
    
        if (agreementDTO.getEndDate() != null)
        {
            agreementDO.setEndDate(new Date(agreementDTO.getEndDate().getTime()));
        }
    }
    @SuppressWarnings({ "unused", "unchecked" })
    private void updatePartyRegistrationForPersonOfType(ApplicationContext applicationContext,
            ObjectReference objectReference, long type, RequestValuesVO requestValuesVO) throws LogicExecutionException
    {

        //Get the party's registration of the given type
        NationalRegistrationVO nationalRegistrationVO = null;
        PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationOfType(applicationContext,
                objectReference, type);

        if (partyRegistrationVO instanceof NationalRegistrationVO)
        {

            nationalRegistrationVO = (NationalRegistrationVO) partyRegistrationVO;
            String idNumber = ((String) requestValuesVO
                    .getProperty("attributekey.party.identificationnumber"));
            nationalRegistrationVO.setExternalReference(idNumber);

            //Do a single update
            PartyUtil.updatePartyRegistration(applicationContext, nationalRegistrationVO);

        }

    }

    /**
     * Sets the workflow number, if any, on the the request as a property.
     * @param workflowDTO The workflow details
     * @param requestDO The request to add it too
     * @throws LogicExecutionException 
     */
    private void setWorkFlowNumberOnRequest(WorkflowDTO workflowDTO, RequestDO requestDO) throws LogicExecutionException
    {
        if (workflowDTO == null)
        {
            return;
        }
        String workFlowNumberPropertyValue = workflowDTO.getWorkflowNumber();
        String workFlowDescPropertyValue = workflowDTO.getWorkflowComment();
        try
        {
            // Only non-null, non-empty values are written, so blank workflow fields leave the
            // request untouched.
            if (workFlowNumberPropertyValue != null && workFlowNumberPropertyValue.length() > 0)
            {
                requestDO.setValueOfPropertyOfKind(PropertyKindEnumeration.WORKFLOWNUMBER.getValue(),
                        workFlowNumberPropertyValue);
            }
            if (workFlowDescPropertyValue != null && workFlowDescPropertyValue.length() > 0)
            {

                requestDO.setValueOfPropertyOfKind(PropertyKindEnumeration.COMMENT.getValue(),
                        workFlowDescPropertyValue);
            }
        }
        catch (KindNotFoundException e)
        {

            // Both property errors are wrapped by ExceptionUtils into a LogicExecutionException at
            // ERROR level.
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "KindNotFoundException - Create Agreement Execute Behaviour Logic " + e.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class);

        }
        catch (ConformanceTypeViolationException e)
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "ConformanceTypeViolationException - Create Agreement Execute Behaviour Logic " + e.getMessage(),
                    0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }

    }

    /**
     * Get the consistency code management interface
     * @return
     * @throws LogicExecutionException 
     */
    private IConsCodeManagement getConsCodeManagement() throws LogicExecutionException
    {
        // The service is looked up once and cached in the field; a failed lookup throws a
        // LogicExecutionException without the NamingException attached as its cause.
        if (consCodeManagement == null)
        {
            try
            {
                consCodeManagement = (IConsCodeManagement) ServiceLocator.lookupService(IConsCodeManagement.class);

            }
            catch (NamingException e)
            {
                throw new LogicExecutionException("Could not find the ConsCodeManagement bean, please call support", 0,
                        0);
            }
        }
        return consCodeManagement;
    }

}
