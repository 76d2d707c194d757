/*
 * Applies a party-maintenance request by reading the PartyDTO carried as the request's gui object
 * and loading the stored party. For a person it copies the birth date and then creates or updates
 * the preferred national registration, and for any party it schedules a broadcast of the request's
 * target agreement. Requests without the gui object that predate conversion are handed to
 * MaintainPartyDetailsBehaviourLogic instead. The integration controller is looked up on first use
 * and cached, and remote, registration and number-format failures are rethrown as
 * LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.dto.party.PersonDTO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.ComparatorUtil;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.vo.NationalRegistrationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.namevalue.CountryCodeVO;
import za.co.garvevan.srs.util.party.PartyComponentUtil;

/**
 * Updates the party and registration details from the gui request object of the request
 * and schedules a broadcast of the target agreement.
 *
 */
public class MaintainPartyWithApprovalBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

    /** Logger */
    private static final Logger logger = Logger.getLogger(MaintainPartyBehaviourLogic.class);
    /**
     * Filled by getAgreementIntegrationController on its first call and reused by later calls on
     * the same instance.
     */
    private IAgreementIntegrationController agreementIntegrationController;

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        logger.info("**************************************************");
        logger.info("***Start - MaintainPartyWithApprovalBehaviourLogic**");
        logger.info("**************************************************");
        LogicContext logicContext = (LogicContext) getLogicContext();

        PartyDTO partyTostore = null;
        try{
            try {
                // getGuiRequestObject signals a missing gui object by throwing
                // LogicExecutionException, so the catch below decides whether the request is an
                // old one.
                partyTostore = getGuiRequestObject(logicContext, PartyDTO.class);
            } catch (LogicExecutionException ex){
                // An old request without the gui request object is handled by the old party details logic.
                try {
                    // A request counts as old when RequestManagement reports it as not converted
                    // for its kind and request date. Such a request is run by
                    // MaintainPartyDetailsBehaviourLogic with the same logic context, and this
                    // method then returns without a broadcast; the finally block still logs the
                    // finish banner.
                    boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()),request.getRequestDate());
                    if(oldRequest) {
                        MaintainPartyDetailsBehaviourLogic logic = new MaintainPartyDetailsBehaviourLogic();
                        logic.execute(appContext, request, logicContext);
                        return;
                    }
                } catch (NamingException ne) {
                        throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, ne);
                }
                // A converted request without a gui object is an error, so the original exception
                // propagates.
                throw ex;
            }

            if (partyTostore == null || !(partyTostore instanceof PartyDTO)) {
                throw new LogicExecutionException("Can only execute MaintainPartyBehaviourLogic using partyDTO that is not null", 0, 0);
            }

            PartyManager partyManager = PartyUtil.getPartyManager();
            Long oid = partyTostore.getOid();
            // The party is fetched by a reference built from fixed component and type oids, with
            // the DTO's oid as the object oid.
            ObjectReference objectReference = new ObjectReference();
            objectReference.setComponentOid(1L);
            objectReference.setTypeOid(1611L);
            objectReference.setObjectOid(oid);
            PartyVO partyVO = null;
            try {

                partyVO = partyManager.getParty(appContext, objectReference, (short) 2);
                // Birth date and registration are only changed when both the stored party and the
                // requested one are persons; in every other combination the party is left as
                // stored and only the broadcast runs.
                if (partyVO instanceof PersonVO && partyTostore instanceof PersonDTO) {
                    PersonDTO newPerson = (PersonDTO) partyTostore;
                    PersonVO person = (PersonVO) partyVO;
                    person.setDirty(false);
                    person.setBirthDate(newPerson.getDateOfBirth());
                    PartyUtil.updateParty(appContext, person);

                    // Null means the person has no preferred national registration, so a new one
                    // is created and anchored to the DTO's oid.
                    PartyRegistrationVO partyRegistrationVO = PartyComponentUtil.getPreferredNationalRegistration(person);
                    logger.info("Party Registration idType=" + newPerson.getIdentificationNumberType().getKey()
                            + "  ,idNumber=" + newPerson.getIdentificationNumber()
                            + "  ,createdBy=" + newPerson.getCreatedByPartyID()
                    );
                    PartyRegistrationVO nationalRegistrationVO = null;

                    if (partyRegistrationVO == null) {
                        logger.info("Previous NationalRegistrationVO is null. Create another one.");
                        // A passport country is passed only when the DTO has one with a non-null
                        // key; otherwise the registration gets no country code.
                        nationalRegistrationVO = PartyComponentUtil.createRegistrationVO(newPerson.getIdentificationNumber(),
                                newPerson.getIdentificationNumberType().getKey(), 1L,
                                newPerson.getCreatedByPartyID()+"",
                                (newPerson.getPassportCountry()!=null && newPerson.getPassportCountry().getKey()!=null) ? new CountryCodeVO(newPerson.getPassportCountry().getKey(), newPerson.getPassportCountry().getName()) : null);
                        nationalRegistrationVO.setPartyAnchor(newPerson.getOid());
                        PartyUtil.createPartyRegistration(appContext, nationalRegistrationVO);
                    } else {
                        try {
                            if (logger.isDebugEnabled()) {
                                logger.debug("Update registration number");
                            }
                            // The registration the request asks for, compared with the existing one
                            // on its id type, id number and passport country.
                            nationalRegistrationVO = PartyComponentUtil.createRegistrationVO(newPerson.getIdentificationNumber(),
                                    newPerson.getIdentificationNumberType().getKey(), 1L,
                                    newPerson.getCreatedByPartyID()+"",
                                    (newPerson.getPassportCountry()!=null && newPerson.getPassportCountry().getKey()!=null) ? new CountryCodeVO(newPerson.getPassportCountry().getKey(), newPerson.getPassportCountry().getName()) : null);
                            // compareObjects returns a collection of differences, so size 0 means
                            // equal. Both registrations are cast to NationalRegistrationVO to
                            // compare their country codes. For example, with the same id type, the
                            // same id number and no passport country on either side, nothing is
                            // written.
                            if (nationalRegistrationVO.getTypeOid() == partyRegistrationVO.getTypeOid()
                                    && ComparatorUtil.compareObjects(nationalRegistrationVO.getExternalReference(), partyRegistrationVO.getExternalReference()).size() == 0
                                    && ComparatorUtil.compareObjects(((NationalRegistrationVO) nationalRegistrationVO).getCountryCodeVO(),
                                            ((NationalRegistrationVO) partyRegistrationVO).getCountryCodeVO()).size() == 0) {
                                logger.warn("Old and new registration values match, do nothing");
                            } else {
                                // The existing registration is passed in, and the result keeps the
                                // existing party anchor.
                                nationalRegistrationVO = PartyComponentUtil.updatePartyRegistrationVO(PartyUtil.getPartyInterface(),
                                        newPerson.getIdentificationNumber(), newPerson.getIdentificationNumberType().getKey(), 1L,
                                        partyRegistrationVO,
                                        newPerson.getCreatedByPartyID()+"",
                                        (newPerson.getPassportCountry()!=null && newPerson.getPassportCountry().getKey()!=null) ? new CountryCodeVO(newPerson.getPassportCountry().getKey(), newPerson.getPassportCountry().getName()) : null
                                    );
                                nationalRegistrationVO.setPartyAnchor(partyRegistrationVO.getPartyAnchor());

                                if (logger.isDebugEnabled()) {
                                    logger.debug("Updated registration number");
                                }
                                // A new id type comes back as a new registration, to be created.
                                if (nationalRegistrationVO == partyRegistrationVO) {
                                    // When the same instance comes back, the existing registration
                                    // was changed in place, so it is saved as an update.
                                    PartyUtil.updatePartyRegistration(appContext, nationalRegistrationVO);
                                } else {
                                    PartyUtil.createPartyRegistration(appContext, nationalRegistrationVO);
                                }
                            }
                        } catch (LogicExecutionException e) {
                            // The failure is logged here and rethrown unchanged to the caller.
                            logger.error("Unable to update registration number", e);
                            throw e;
                        }
                    }

                }

                // Schedule a broadcast of the target agreement on behalf of the session user
                try {
                    // The broadcast uses the target actual's object oid, the session user's party
                    // oid and the NULL broadcast action. A missing target actual is reported
                    // without its cause.
                    getAgreementIntegrationController().scheduleAgreementBroadcast(
                            request.getTargetActual().getObjectOid(),
                            getSessionUserProfile(logicContext).getPartyOid(),
                            AgreementManagement.Broadcast_Action.NULL);

                } catch (OnlyActualNotFoundException e) {
                    throw new LogicExecutionException("Failed to get the target actual for this request, this request requires a target actual to do a broadcast", 0, 0);
                }

            } catch (NumberFormatException e) {
                // These three checked exceptions keep only their message when they are converted.
                throw new LogicExecutionException(e.getMessage(), 0, 0);
            } catch (RemoteException e) {
                throw new LogicExecutionException(e.getMessage(), 0, 0);
            } catch (InvalidPartyRegException e) {
                throw new LogicExecutionException(e.getMessage(), 0, 0);
            }
        }finally {
            // Because it is in finally, the finish banner is logged after the old-request return
            // and after any exception.
            logger.info("**************************************************");
            logger.info("***Finish - MaintainPartyWithApprovalBehaviourLogic**");
            logger.info("**************************************************");
        }
    }

    /**
     * The controller is looked up through ServiceLocator on the first call only, and a naming
     * failure is wrapped together with its cause.
     */
    protected IAgreementIntegrationController getAgreementIntegrationController() throws LogicExecutionException {
        if(agreementIntegrationController==null){
            try {
                agreementIntegrationController = (IAgreementIntegrationController) ServiceLocator.lookupService(IAgreementIntegrationController.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("Could not find the Agreement Integration Controller", 0, 0, e);
            }
        }
        return agreementIntegrationController;
    }
}
