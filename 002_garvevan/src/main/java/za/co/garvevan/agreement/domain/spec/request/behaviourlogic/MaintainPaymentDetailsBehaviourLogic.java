/*
 * Saves the payment (banking) details sent from the GUI for one agreement request. execute reads
 * the BankingDetailsDTO from the logic context and sends it to the MQSI through
 * BankingDetailsIntegrationHelper. It then stores the returned bratlink on a
 * FinancialAccountDetailVO, either for the agreement's intermediary party or for the agreement's
 * own intermediary party role, and last schedules an agreement broadcast. If reading the GUI
 * object fails and the request kind is not converted for its date, the work goes to
 * MaintainPaymentDetailsBehaviourLogicOLD instead. The logger, party entity manager and
 * integration controller are looked up lazily and kept in fields that the helper methods share.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.party.bankingdetails.BankingDetailsIntegrationHelper;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.dto.party.bankingdetail.BankingDetailsDTO;
import za.co.garvevan.dto.party.bankingdetail.MaintainBankingDetailWrapperDTO;
import za.co.garvevan.dto.party.bankingdetail.type.AccountHolderRelType;
import za.co.garvevan.dto.party.bankingdetail.type.ActionType;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.ValidationException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.process.party.PartyBPOLocal;
import za.co.garvevan.party.process.roleplayer.FinancialAccountDetailEJBLocal;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * This behaviour logic is invoked by requests that affect the payment details.
 * <p/>
 * This logic is responsible for saving FinancialAccountDetailVO objects to the
 * MQSI and the Agreement Data Model.
 * <p/>
 * It follows the following flow:<br/>
 * 1) Get the GUI flow object from the attribute on the LogicContext<br/>
 * 2) Save the banking details to the MQSI, this is encapsulated in a temp
 *    BankingDetailsDTO object (parameter vs result) <br/>
 * 3) Remove data from the Agreement Data Model, if non-agreement specific<br/>
 * 4) Save the updated data to the Data Model<br/>
 * 5) Broadcast the agreements<br/>
 * <p/>
 * If the GUI flow object can not be obtained and the request was not yet
 * converted, the MaintainPaymentDetailsBehaviourLogicOLD behaviour logic is
 * run instead.
 */
public class MaintainPaymentDetailsBehaviourLogic extends DefaultGuiRequestBehaviourLogic {
    /**
     * Created on first use by getLogger; the direct uses of this field below all run after a
     * getLogger call on the same path (the calls in execute and addorUpdateFinancialAccountDetails
     * come first).
     */
    private transient Logger logger;

    /**
     * Cached by getAgreementIntegrationController so the service lookup happens once per instance.
     */
    private IAgreementIntegrationController agreementIntegrationController;

    /**
     * Shared by the two OID lookups and addorUpdateFinancialAccountDetails; each of them reassigns
     * it from getPartyEntityManager, which returns the cached instance once it is set.
     */
    private IPartyEntityManager partyEntityManager;

    public MaintainPaymentDetailsBehaviourLogic() {
    }

    /**
     * Runs the whole save in a fixed order: first the GUI object or the fallback, then the two OID
     * lookups, then the MQSI call, then the data model write and broadcast. Every checked failure
     * reaches the caller as a LogicExecutionException.
     */
    @Override
    public void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        BankingDetailsDTO bankingDet = null;
        // Tells a null result from getGuiRequestObjectForPaymentDetails apart from an exception
        // thrown inside it; only the thrown case may fall back to the old logic.
        boolean invalid = false;
        try {
            bankingDet = getGuiRequestObjectForPaymentDetails(request, ((LogicContext) getLogicContext()));
            if (bankingDet == null) {
                invalid = true;
                throw new LogicExecutionException("Could not get the banking details to store for the behaviour logic",
                        0, 0);
            }
        } catch (LogicExecutionException ex) {
            // Here the GUI object could not be read. The request goes to the old logic only if
            // RequestManagement reports its kind as not converted for its request date; otherwise
            // the original exception is rethrown below.
            try {
                if (invalid) {
                    throw ex;
                }
                boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(
                        RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
                if (oldRequest) {
                    new MaintainPaymentDetailsBehaviourLogicOLD().execute(appContext, request, (LogicContext) getLogicContext());
                    return;
                }
            } catch (NamingException e) {
                // A NamingException here comes from getting the RequestManagement instance or
                // checking conversion.
                throw new LogicExecutionException(
                        "An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
            }
            throw ex;
        }
        // new changes require agreement party role oid
        long agreementPartyOID = getPartyRoleOIDForSelectedAgreement();
        // the link oid for the selected agreement
        long linkOID = getLinkOIDForSelectedAgreement();

        // The link oid goes in as the parameter named agreementPartyOID, so the MQSI call is keyed
        // by the link, not the role oid.
        BankingDetailsDTO bankingDetailsDTO = addorUpdateFinancialAccountDetails(bankingDet, linkOID);

        try {
            // The bratlink returned by the MQSI is stored below as the external reference of the
            // financial account detail.
            String newBratLink = String.valueOf(bankingDetailsDTO.getBratLinkNo());
            getLogger().debug("New Bratlink No. in MaintainPaymentDetailsBehaviourLogic - " + newBratLink);

            String surname = bankingDetailsDTO.getAccountHolderSurname();
            getLogger().debug("Surname in MaintainPaymentDetailsBehaviourLogic - " + surname);

            AccountHolderRelType accountHolderRelType = bankingDetailsDTO.getAccHolderRel();
            // When the GUI gives no account holder relationship, OWN is stored.
            if (accountHolderRelType == null) {
                accountHolderRelType = AccountHolderRelType.OWN;
            }

            AgreementDO agreementDO = null;
            // The request's target actual must be an agreement, because the intermediary party is
            // resolved from it.
            if (!(OnlyActualUtil.getTargetActual(request) instanceof AgreementDO)) {
                throw new LogicExecutionException("Target Actual not an instance of Agreement", 0, ExceptionUtils.ERROR);
            }
            agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(request);
            PartyVO partyVO = null;

            // For details that are not agreement specific, the agreement's intermediary party is
            // used; its old financial details were already deleted in
            // addorUpdateFinancialAccountDetails. For agreement-specific details, a bare PartyVO
            // keyed by the party role oid carries whatever detail already exists for that role.
            if (!bankingDetailsDTO.isAgreementSpecific()) {
                partyVO = PartyUtil.getParty(appContext, agreementDO, RoleKind.INTERMEDIARY);
            } else {
                // agreementSpecific values...need to instantiate partyvo
                partyVO = new PartyVO();
                partyVO.setObjectOid(agreementPartyOID);

                FinancialAccountDetailVO finAccDetailVO = getAgreementFinancialDetails(agreementPartyOID);
                partyVO.setFinancialAccountDetailVO(finAccDetailVO);
            }

            logger.debug("setting Financial account detail values");

            // Only the PartyUtil.getParty branch can leave partyVO null.
            if (partyVO == null) {
                throw new LogicExecutionException("PartyVO is null", 0, ExceptionUtils.ERROR);
            }

            FinancialAccountDetailVO financialAcountDetailVO = partyVO.getFinancialAccountDetailVO();

            // With no existing detail a new one is added, anchored to the party oid and typed
            // FINANCIALACCOUNTDETAIL. Otherwise the existing one is updated. Both paths record the
            // bratlink, the holder relationship type id and the request oid.
            if (financialAcountDetailVO == null) {
                financialAcountDetailVO = new FinancialAccountDetailVO();
                financialAcountDetailVO.setPartyAnchor(partyVO.getObjectOid());
                financialAcountDetailVO.setExternalReference(newBratLink);
                financialAcountDetailVO.setTypeOid(SRSType.FINANCIALACCOUNTDETAIL);
                financialAcountDetailVO.setAccHolderRel(accountHolderRelType.getTypeID());
                financialAcountDetailVO.setRequestOid(request.getObjectOid());
                PartyUtil.getPartyInterface().addFinancialAccountDetail(appContext, financialAcountDetailVO);
            } else {
                financialAcountDetailVO.setExternalReference(newBratLink);
                financialAcountDetailVO.setAccHolderRel(accountHolderRelType.getTypeID());
                financialAcountDetailVO.setRequestOid(request.getObjectOid());
                PartyUtil.getPartyInterface().updateFinancialAccountDetail(appContext, financialAcountDetailVO);
            }

            // The executed date is set only after the add or update has returned.
            request.setExecutedDate(DateUtil.getCurrentTimeSql());

            // The broadcast runs last, so it reflects the saved details.
            triggerBroadcast(request, partyVO, ((LogicContext) getLogicContext()));
        } catch (LogicExecutionException e) {
            throw e;
        } catch (RemoteException e) {
            throw new LogicExecutionException(e.getMessage(), 0, ExceptionUtils.ERROR, e);
        } catch (InvalidRolePlayerException e) {
            throw new LogicExecutionException(e.getMessage(), 0, ExceptionUtils.ERROR, e);
        } catch (InvalidPartyRegException e) {
            throw new LogicExecutionException(e.getMessage(), 0, ExceptionUtils.ERROR, e);
        }
    }

    /**
     * Returns the link oid of the first active INTERMEDIARY party role for the GUI agreement id.
     * An empty or null result throws, but the catch-all below also catches that exception and any
     * SystemException from getPartyEntityManager. Each is logged and rewrapped, so callers always
     * see the same message with the cause attached.
     */
    private long getLinkOIDForSelectedAgreement() throws LogicExecutionException {
        try {
            partyEntityManager = getPartyEntityManager();
            long agreementNumber = getGuiRequestAgreementId(((LogicContext) getLogicContext()));
            List<PartyRoleContextFLO> partyRoleContextList = partyEntityManager.findActivePartyRolesWithContextRoleType(
                    agreementNumber, PartyRoleType.INTERMEDIARY);
            if (partyRoleContextList != null && partyRoleContextList.size() > 0) {
                return partyRoleContextList.get(0).getLinkOid();
            } else {
                throw new LogicExecutionException("Could not find the agreement link oid for agreement -> "
                        + agreementNumber, 0, 0);
            }
        } catch (Exception e) {
            getLogger().error(e.getMessage());
            throw new LogicExecutionException("Error occured while retrieving agreement link oid ", 0, 0, e);

        }
    }

    private Logger getLogger() {
        if (logger == null) {
            logger = Logger.getLogger(this.getClass());
        }
        return logger;
    }

    /**
     * The integration controller is found through ServiceLocator by its interface class; a failed
     * lookup is not cached, so the next call tries again.
     */
    protected IAgreementIntegrationController getAgreementIntegrationController() throws LogicExecutionException {
        if (agreementIntegrationController == null) {
            try {
                agreementIntegrationController = (IAgreementIntegrationController) ServiceLocator
                        .lookupService(IAgreementIntegrationController.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("Could not find the Agreement Integration Controller", 0, 0, e);
            }
        }
        return agreementIntegrationController;
    }

    /**
     * Schedules a broadcast of the request's target actual for the session user's party. If
     * scheduling fails for any reason, it broadcasts the party's agreement straight away through
     * AgreementManagement and then still throws, so the request fails even though that broadcast
     * ran.
     */
    private void triggerBroadcast(RequestDO request, PartyVO partyVO, LogicContext logicContext)
            throws LogicExecutionException {
        long startTime = System.currentTimeMillis();
        try {
            try {
                getAgreementIntegrationController().scheduleAgreementBroadcast(
                        request.getTargetActual().getObjectOid(), getSessionUserProfile(logicContext).getPartyOid(),
                        AgreementManagement.Broadcast_Action.NULL);
            } catch (Exception e) {
                logger.warn("Could not find the selected agreement to broadcast so broadcasting the latest", e);
                IAgreementManagement managment = AgreementManagement.getInstance();
                managment.broadcastPartyAgreement(partyVO.getObjectOid(), getSessionUserProfile(logicContext)
                        .getPartyOid(), AgreementManagement.Broadcast_Action.NULL);
                e.printStackTrace();
                throw new LogicExecutionException(
                        "A problem occured while trying to schedule an agreement broadcast, Please call support for assistance",
                        0, 0, e);
            }
        } catch (NamingException e) {
            e.printStackTrace();
            throw new LogicExecutionException("Could not find the broadcast agreement controller", 0, 0, e);
        }
        // Logged only on success, because both failure paths throw before reaching this line.
        logger.info("Broadcast time = " + (System.currentTimeMillis() - startTime));

    }

    /**
     * Saves the banking details to the MQSI and, when the details are not
     * agreement specific, removes the existing financial details from the data
     * model.
     *
     * @param parameterBankingDetailsDTO
     * @param agreementPartyOID
     * @return the banking details returned by the MQSI
     * @throws LogicExecutionException
     */
    public BankingDetailsDTO addorUpdateFinancialAccountDetails(BankingDetailsDTO parameterBankingDetailsDTO,
            long agreementPartyOID) throws LogicExecutionException {
        BankingDetailsDTO resultantBankingDetailsDTO = null;
        try {
            // A null DTO can reach here only from outside execute, because execute already rejects
            // null.
            if (parameterBankingDetailsDTO == null) {
                throw new LogicExecutionException("BankingDetailsDTO in behaviourLogic is null", 0,
                        ExceptionUtils.ERROR);
            }

            // A bratlink that is null or 0 means the account is not yet known to the MQSI, so it
            // is sent as ADD (for example 0 gives ADD, 4711 gives UPDATE).
            if (parameterBankingDetailsDTO.getBratLinkNo() == null
                    || parameterBankingDetailsDTO.getBratLinkNo().longValue() == 0) {
                parameterBankingDetailsDTO.setActionType(ActionType.ADD);
            } else {
                parameterBankingDetailsDTO.setActionType(ActionType.UPDATE);
            }

            getLogger().debug("Old Bratlink No. in MaintainBankingDetailsBehaviourLogic - "
                    + parameterBankingDetailsDTO.getBratLinkNo());

            // The second argument is the link oid that execute passes in.
            resultantBankingDetailsDTO = BankingDetailsIntegrationHelper.getInstance().getBankingDetailsFromMQSI(
                    parameterBankingDetailsDTO, agreementPartyOID);

            // A non-blank error message from the MQSI stops the save before anything in the data
            // model is deleted.
            if (resultantBankingDetailsDTO != null) {
                if (resultantBankingDetailsDTO.getErrorMsgFromMQSI() != null
                        && !resultantBankingDetailsDTO.getErrorMsgFromMQSI().trim().equals("")) {
                    throw new LogicExecutionException(resultantBankingDetailsDTO.getErrorMsgFromMQSI(), 0,
                            ExceptionUtils.ERROR);
                }
            }

            // The agreement-specific flag is copied onto the result because execute branches on
            // the result, not on the GUI DTO.
            resultantBankingDetailsDTO.setAgreementSpecific(parameterBankingDetailsDTO.isAgreementSpecific());

           // The agreement number for the delete comes from the DTO itself, not from the GUI
           // agreement id used by the OID lookups.
           long selectedAgreementNumber = parameterBankingDetailsDTO.getSelectedAgreementNumber();
            // remove the data from the data model here if not
            // agreement specific.
            if (!parameterBankingDetailsDTO.isAgreementSpecific()) {
                partyEntityManager = getPartyEntityManager();
                long partAnchorOID = partyEntityManager.findPartyAnchorOID(selectedAgreementNumber);
                logger.info("*****CHECK VALUE FOR partyANCHOROID----->>> " + partAnchorOID);
                // A party anchor of 0 means none was found, so nothing is deleted.
                if(partAnchorOID!=0){
                    //remove data from the data model...
                    partyEntityManager.deleteFinancialDetails(partAnchorOID);
                }
                
            }

        } catch (ValidationException e) {
            throw new LogicExecutionException("ValidationException caused" + e.getMessage(), 0, ExceptionUtils.ERROR);
        } catch (CommunicationException e) {
            throw new LogicExecutionException("Communication exception caused" + e.getMessage(), 0,
                    ExceptionUtils.ERROR);
        } catch (DataNotFoundException e) {
            throw new LogicExecutionException("DataNotFoundException exception caused" + e.getMessage(), 0,
                    ExceptionUtils.ERROR);
        }
        return resultantBankingDetailsDTO;
    }

    /**
     * Get the banking details from the GuiRequestDTO attribute in the
     * LogicContext. The attribute may be a MaintainBankingDetailWrapperDTO, a
     * PartyDTO or the BankingDetailsDTO itself.
     */
    private BankingDetailsDTO getGuiRequestObjectForPaymentDetails(RequestDO request, LogicContext logicContext)
            throws LogicExecutionException {
        BankingDetailsDTO bankingDetailsDTO = null;
        // The attribute may hold one of three shapes, checked in this order: the wrapper, the
        // PartyDTO, then the bare BankingDetailsDTO.
        Object obj = logicContext.getAttribute("GuiRequestDTO");
        if (obj == null) {
            // Each LogicExecutionException thrown in this method lands in execute's catch block
            // with invalid still false, so any of them can lead to the old-logic fallback.
            throw new LogicExecutionException("Required GuiRequest object is not set.", 0, 0);
        } else if (obj instanceof MaintainBankingDetailWrapperDTO) {
            MaintainBankingDetailWrapperDTO bankingDetailWrapperDTO = (MaintainBankingDetailWrapperDTO) obj;
            if (bankingDetailWrapperDTO.getRequestDTO() == null) {
                throw new LogicExecutionException("Required GuiRequest object is not set on Create Agreement.", 0, 0);
            }
            // The wrapper's request DTO is cast without a type check, so a different type fails
            // with ClassCastException instead of a LogicExecutionException.
            bankingDetailsDTO = (BankingDetailsDTO) bankingDetailWrapperDTO.getRequestDTO();
        } else if (obj instanceof PartyDTO) {
            PartyDTO partyDTO = (PartyDTO) obj;
            if (partyDTO.getBankingDetailsDTO() == null) {
                throw new LogicExecutionException("Required  GuiRequest object is not set on Maintain Party.", 0, 0);
            }
            bankingDetailsDTO = partyDTO.getBankingDetailsDTO();
        } else if (obj instanceof BankingDetailsDTO) {
            bankingDetailsDTO = (BankingDetailsDTO) obj;
        } else {
            throw new LogicExecutionException("GuiRequest object has wrong type.", 0, 0);
        }
        return bankingDetailsDTO;
    }
    
    /**
     * Same query as getLinkOIDForSelectedAgreement, but returns the role oid of the first active
     * INTERMEDIARY role. Errors are wrapped in the same catch-all way.
     */
    private long getPartyRoleOIDForSelectedAgreement() throws LogicExecutionException {
        try {
            partyEntityManager = getPartyEntityManager();
            long agreementNumber = getGuiRequestAgreementId(((LogicContext) getLogicContext()));
            List<PartyRoleContextFLO> partyRoleContextList = partyEntityManager.findActivePartyRolesWithContextRoleType(
                    agreementNumber, PartyRoleType.INTERMEDIARY);
            if (partyRoleContextList != null && partyRoleContextList.size() > 0) {
                return partyRoleContextList.get(0).getRoleOid();
            } else {
                throw new LogicExecutionException("Could not find the agreement party role oid for agreement -> "
                        + agreementNumber, 0, 0);
            }
        } catch (Exception e) {
            getLogger().error(e.getMessage());
            throw new LogicExecutionException("Error occured while retrieving agreement party role oid ", 0, 0, e);
        }
    }

    /**
     * Finds the existing financial account detail for the given party role oid through the local
     * party BPO. A missing EJB gives null, which makes execute create a new detail.
     */
    private FinancialAccountDetailVO getAgreementFinancialDetails(long agreementPartyOID) throws LogicExecutionException {
        try {
            PartyBPOLocal partyBPO = PartyEJBLookupUtils.getInstance().getLocalPartyBPO();
            FinancialAccountDetailEJBLocal finAccDetail = partyBPO.getFinancialAccountDetail(agreementPartyOID);
            return finAccDetail == null ? null : finAccDetail.getFinancialAccountDetailVO();
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new LogicExecutionException(
                    "Error occured while retrieving agreement specific financial account details ", 0, 0, e);
        }
    }
    
    
    /**
     * The lookup runs once and is then cached. A NamingException becomes a SystemException, which
     * this method can throw without declaring it.
     */
    private IPartyEntityManager getPartyEntityManager() {
        try {
            if (partyEntityManager == null) {
                partyEntityManager = (IPartyEntityManager) ServiceLocator.lookupService(IPartyEntityManager.class);
            }
        } catch (NamingException e) {
            throw new SystemException("Party Entity Manager could not be found. MSG " + e.getMessage(), 0, 0, e);
        }
        return partyEntityManager;
    }
}
