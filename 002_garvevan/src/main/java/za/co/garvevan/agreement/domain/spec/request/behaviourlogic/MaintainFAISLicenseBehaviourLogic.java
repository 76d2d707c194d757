/*
 * Stores or refreshes a party's FAIS licence registration for an agreement from a GUI request,
 * then triggers FSB registration and schedules a fit-and-proper broadcast. The licence DTO comes
 * from the request object, and the party and agreement oids come from the logic context. When both
 * a licence number and an effective date are present, an existing FAIS registration is updated
 * with its status kept. Otherwise a new one is created, anchored on the party's INTERMEDIARY role
 * for the agreement and set to AUTHORIZED. If either value is missing the registration step is
 * skipped, but FSB registration and the broadcast still run.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.broadcast.IAstuteIntegrationController;
import za.co.garvevan.business.broadcast.IFitAndProperIntegrationController;
import za.co.garvevan.business.broadcast.IScheduledCommunicationController;
import za.co.garvevan.business.converter.IPartyConverter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainFAISLicenseDTO;
import za.co.garvevan.dto.agreement.properties.FAISLicenseDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.broadcast.CommunicationType;
import za.co.garvevan.interfaces.broadcast.ScheduleBroadcastData;
import za.co.garvevan.interfaces.party.PartyStatusType;
import za.co.garvevan.party.vo.AgentLicenceVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;
import za.co.garvevan.srs.type.SRSType;

public class MaintainFAISLicenseBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

    /**
     * Instance logger used for the registration messages; the rest of the code logs through
     * getLogger instead.
     */
    Logger logger = Logger.getLogger(this.getClass());

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)
            throws LogicExecutionException {
        try {

            LogicContext logicContext = (LogicContext) getLogicContext();;
            StatusCodeVO statusCodeVO = new StatusCodeVO();

            // Read before the oid lookups, but checked for null only after them, so a missing
            // party is reported ahead of missing licence details.
            FAISLicenseDTO faisLicense = getFAISLicenseDTOFromRequest(request, logicContext);
            Long partyOid = null;
            try {
                // A DataNotFoundException here means the party does not exist yet; it is
                // rewrapped, with the original attached through initCause.
                partyOid = getGuiRequestPartyOid(logicContext);
            } catch (DataNotFoundException e1) {
                LogicExecutionException lee = new LogicExecutionException("Create agreement cannot run before the party has been created", 0, 0);
                lee.initCause(e1);
                throw lee;
            }
            Long agreementOid = getGuiRequestAgreementId(logicContext);

            if (faisLicense == null)
                throw new LogicExecutionException("FAIS License Details must be populated", 0, 0);

            String faisLicenseNumber = faisLicense.getLicenseNumber();
            // getSQLDateFromDate is inherited; the registration step needs this date and the
            // licence number to be non-null.
            java.sql.Date faisLicenceNumberEffectiveDate = getSQLDateFromDate(faisLicense.getEffectiveFrom());
            if (faisLicenseNumber != null && faisLicenceNumberEffectiveDate != null) {
                // Check if a party registration already exist for the agreement
                PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationForAgreementNumber(appContext,
                        partyOid,
                        agreementOid,
                        SRSType.FAIS_LICENSE);

                if (partyRegistrationVO != null) {
                    AgentLicenceVO agentLicenceVO = null;

                    // A registration of any other VO type is rejected rather than overwritten.
                    if (partyRegistrationVO instanceof AgentLicenceVO) {
                        agentLicenceVO = (AgentLicenceVO) partyRegistrationVO;
                    } else {
                        throw new LogicExecutionException("The does not represent FAIS License data ", 0, 0);
                    }
                    // The stored status is copied into a separate StatusCodeVO before the
                    // converter runs and set back afterwards, so whatever status the converter
                    // writes from the DTO is replaced by the one already stored.
                    statusCodeVO.setName(agentLicenceVO.getStatusCodeVO().getName());
                    statusCodeVO.setValue(agentLicenceVO.getStatusCodeVO().getValue());
                    logger.info("Updating party registration details for FAIS " + agreementOid);
                    agentLicenceVO = setupFAISAgentLicenceVO(agentLicenceVO, faisLicense);
                    agentLicenceVO.setStatusCodeVO(statusCodeVO);
                    PartyUtil.updatePartyRegistration(appContext, agentLicenceVO);
                } else {
                    logger.info("Adding party registration details for FAIS " + agreementOid);
                    AgentLicenceVO agentLicenceVO = new AgentLicenceVO();
                    // Get INTERMEDIARY role for AgreementId
                    ObjectReference rolePlayerRef = new ObjectReference();
                    rolePlayerRef.setComponentOid(ComponentEnum._PARTY);
                    rolePlayerRef.setObjectOid(partyOid);
                    ObjectReference contextRef = new ObjectReference();
                    contextRef.setComponentOid(ComponentEnum._AGREEMENT);
                    contextRef.setObjectOid(agreementOid);
                    TypeVO type = new TypeVO();
                    type.setOid(SRSType.INTERMEDIARY);
                    PartyRoleVO role = PartyUtil.getPartyRoleManager().getPartyRole(appContext,
                            rolePlayerRef,
                            type,
                            contextRef,
                            (short) 1);
                    if (role == null) {
                        throw new LogicExecutionException(
                                "Could not find INTERMEDIARY role for agreement " + agreementOid + " and party" +
                                        "id " +
                                        partyOid, 0, 0);
                    }
                    // The new licence is anchored on the role's object oid, not directly on the
                    // party oid.
                    agentLicenceVO.setPartyAnchor(role.getObjectOid());
                    agentLicenceVO.setRegAuthorityAnchor(3L);

                    // Populate the licence details from the FAIS licence DTO
                    agentLicenceVO = setupFAISAgentLicenceVO(agentLicenceVO, faisLicense);

                    // New registrations always start as AUTHORIZED; the status code is narrowed
                    // through int to short.
                    statusCodeVO.setName(PartyStatusType.AUTHORIZED.getDescription());
                    statusCodeVO.setValue((short) (int) PartyStatusType.AUTHORIZED.getStatusCode());
                    agentLicenceVO.setStatusCodeVO(statusCodeVO);
                    agentLicenceVO.setTypeOid(SRSType.FAIS_LICENSE);
                    PartyUtil.createPartyRegistration(appContext, agentLicenceVO);
                }
            }
            // Runs for every request that reaches this point, whether or not a registration was
            // written above.
            getAstuteIntegrationController().registerWithFSB(agreementOid);
            System.out.println("RequestId Fit&Proper-------"+request.getObjectOid());
            // The request id is handed to the communication controller before the broadcast is
            // scheduled.
            getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());

            ScheduleBroadcastData scheduleBroadcast = new ScheduleBroadcastData();
            scheduleBroadcast.setPartyId(partyOid);
            // The requestor is the party of the current session user, while the subject is the
            // party on the request.
            scheduleBroadcast.setRequestorPartyId(getSessionUserProfile(logicContext).getPartyOid());
            scheduleBroadcast.setAgreementNumber(agreementOid);
            scheduleBroadcast.setScheduledDate(new java.util.Date());
            scheduleBroadcast.setBroadcastType(CommunicationType.FITANDPROPER_BROADCAST);
            getLogger().info("Scheduling broadcast for " + scheduleBroadcast);
            // The controller is looked up again on each call; a NamingException from any lookup is
            // handled by the catch below.
            getBlueprintProfessionalIntegrationController().scheduleFitAndProperBroadcast(scheduleBroadcast);

        } catch (Throwable e) {
            // Catches Throwable, so errors as well as exceptions are logged as fatal and rewrapped
            // with the message appended to a fixed prefix.
            getLogger().fatal("Exception in processing MaintainFAISLicense", e);
            throw ExceptionUtils.getInstance().add(
                    e,
                    "LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed " +
                            e.getMessage(),
                    0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }

    }

    /**
     * Looks up the converter on every call and returns the VO it produces, which callers assign
     * back over their own reference; a lookup failure becomes a LogicExecutionException.
     */
    private AgentLicenceVO setupFAISAgentLicenceVO(AgentLicenceVO agentLicenceVO, FAISLicenseDTO faisLicense)
            throws LogicExecutionException {
        try {
            IPartyConverter partyConverter = (IPartyConverter) ServiceLocator.lookupService(IPartyConverter.class);
            agentLicenceVO = partyConverter.faisLicenseDTOToAgentLicenseVO(agentLicenceVO, faisLicense);
        } catch (NamingException e) {
            throw new LogicExecutionException("There was a problem getting the PartyManagement bean", 0, 0);
        }
        return agentLicenceVO;
    }

    /*	 This method gets the FAIS License data from the DTO saved on request
     *
     * @param request
     * @return FAISLicenseDTO
     * @throws LogicExecutionException
     */
    @SuppressWarnings("unchecked")
    private FAISLicenseDTO getFAISLicenseDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        // Stays null when the request holds no MaintainFAISLicenseDTO; execute treats that as
        // missing licence details.
        FAISLicenseDTO ret = null;

        MaintainFAISLicenseDTO maintainFAISLicenseDTO = getGuiRequestObject(logicContext, MaintainFAISLicenseDTO.class);
        if (maintainFAISLicenseDTO != null)
            ret = (FAISLicenseDTO) maintainFAISLicenseDTO.getRequestDTO();
        return ret;
    }

    /**
     * Resolves a logger for the runtime class on every call.
     */
    @Override
    protected Logger getLogger() {
        return Logger.getLogger(this.getClass());
    }

    /*
     *  Is the agreement tied
     */
    private boolean isTied(long agreementOID) throws LogicExecutionException {

        boolean isTied = false;

        try {
            // Asks the agreement service whether the agreement is tied; a failed lookup or an
            // unknown agreement becomes a LogicExecutionException.
            IAgreementManagement am = (IAgreementManagement) ServiceLocator.lookupService(IAgreementManagement.class);
            isTied = am.isTiedAgreement(agreementOID);
        } catch (NamingException e) {
            throw new LogicExecutionException("There was a problem getting the AgreementManagement bean", 0, 0);
        } catch (DataNotFoundException e) {
            throw new LogicExecutionException(
                    "There was a problem finding agreement with id = " + agreementOID, 0, 0);
        }

        return isTied;
    }

    /**
     * A failed lookup is only logged at info level, and the method then returns null.
     */
    private IAstuteIntegrationController getAstuteIntegrationController() {

        IAstuteIntegrationController astuteIntegrationController = null;

        try {
            astuteIntegrationController = (IAstuteIntegrationController) ServiceLocator.lookupService(
                    IAstuteIntegrationController.class);
        } catch (NamingException e) {
            getLogger().info("FSB Reg Error", e);
        }
        return astuteIntegrationController;
    }

    /**
     * Not cached, so each call performs a fresh lookup, and a NamingException propagates to the
     * caller.
     */
    private IFitAndProperIntegrationController getBlueprintProfessionalIntegrationController() throws NamingException {
        return (IFitAndProperIntegrationController) ServiceLocator.lookupService(
                IFitAndProperIntegrationController.class);
    }

    /**
     * Like the broadcast controller lookup, this resolves the service anew each time it is called.
     */
    private IScheduledCommunicationController getScheduledCommunicationController() throws NamingException {
        return (IScheduledCommunicationController) ServiceLocator.lookupService(
                IScheduledCommunicationController.class);
    }

}
