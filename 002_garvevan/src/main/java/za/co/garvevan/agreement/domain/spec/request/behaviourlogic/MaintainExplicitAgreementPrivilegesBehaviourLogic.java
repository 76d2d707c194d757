/*
 * Applies a party's edited agreement privileges, taken from the business card details on the GUI
 * request, to the explicit agreements stored for that party. It loads the party and the explicit
 * agreements already linked to the party's own agreements. It then builds two lists from the
 * submitted privileges: stored records whose oid matches a submitted entry, stamped with new
 * values, and fresh records for entries that have no party profile oid. Both lists are written
 * through the privilege manager's updateExplicitAgreement, each gated on the converter producing a
 * non-empty collection for the matching flag, and any failure comes back as a
 * LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.converter.IPartyConverter;
import za.co.garvevan.business.userprofiles.IAgreementPrivilegeManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreementprivileges.AgreementPrivilegesDataDTO;
import za.co.garvevan.dto.businesscard.BusinessCardDetailsDTO;
import za.co.garvevan.dto.contracting.ResultAgreementDTO;
import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.party.vo.ExplicitAgreementVO;
import za.co.garvevan.party.vo.PartyVO;

public class MaintainExplicitAgreementPrivilegesBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

    /**
     * Static, so a single logger serves every instance of this logic.
     */
    public static final Logger logger = Logger.getLogger(MaintainExplicitAgreementPrivilegesBehaviourLogic.class);
    /**
     * Looked up lazily by getPartyConverter and cached for the life of this instance.
     */
    private IPartyConverter partyConverter;
    /**
     * Package-visible and filled lazily by getExplicitAgreementEntityManager on first use.
     */
    IAgreementPrivilegeManagement explicitAgreementEntityManager;
    /**
     * Captured once, when the instance is constructed, and reused as the creation, modification
     * and replacement time on every DTO this instance builds, so all records written by one
     * instance carry the same time.
     */
    Timestamp currentTimestamp = new Timestamp(new Date(System.currentTimeMillis()).getTime());

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)
            throws LogicExecutionException {

        logger.info("**************************************************");
        logger.info("***Start - MaintainExplicitAgreementPrivilegesBehaviourLogic**");
        logger.info("**************************************************");

        LogicContext logicContext = (LogicContext) getLogicContext();

        // get all contact details to store
        BusinessCardDetailsDTO businessCardDetailsDTO = null;

        try {
            // A failure to read the request object is rewrapped with a support message, keeping
            // the original exception as the cause.
            businessCardDetailsDTO = getGuiRequestObject(logicContext, BusinessCardDetailsDTO.class);
        } catch (LogicExecutionException ex) {
            throw new LogicExecutionException(
                    "An error occured when trying to get RequestManagement bean, please call support", 0, 0, ex);
        }
        // Without the business card DTO there is nothing to store, so processing stops before the
        // party is touched.
        if (businessCardDetailsDTO == null) {
            throw new LogicExecutionException(
                    "Could not get the contact details to store for the behaviour logic", 0, 0);
        }

        // This list is the only input for the converter calls and for both list builders below.
        List<AgreementPrivilegesDataDTO> agreementPrivilegeDTOs = businessCardDetailsDTO.
                getAgreementPriviledges();

        IPartyConverter converter = getPartyConverter();

        try {
            long partyID = getGuiRequestPartyOid(logicContext);
            ObjectReference rolePlayerObjectReference = new ObjectReference();
            rolePlayerObjectReference.setComponentOid(1L);
            rolePlayerObjectReference.setTypeOid(1611L);
            rolePlayerObjectReference.setTypeOid(partyID);

            PartyVO existingPartyVO = null;

            try {
                // Loads the party in the party component using a fresh ApplicationContext; any
                // failure becomes a "cannot find" error. The party's external reference is later
                // stamped as createdBy on every DTO written.
                existingPartyVO = PartyUtil.getPartyWithPartyOID(new ApplicationContext(), new ObjectReference(ComponentEnum.PARTY.getValue(), -1L, partyID), (short) 1);
            } catch (Exception ex) {
                throw new LogicExecutionException("[ ERROR ] Cannot find existing Party with OID: " + partyID, 0, ExceptionUtils.ERROR);
            }

            // The stored agreements serve both as the match set for updates and as input to the
            // converter.
            List<ExplicitAgreementDTO> oldExplicitAgreements = getExplicitAgreementEntityManager().findExplicitAgreementsLinkedToOwnAgreementOfParty(partyID);
            // The two converter calls differ only in the boolean flag; their results are used
            // solely for their sizes, which gate the two write loops below.
            Collection<ExplicitAgreementVO> newAgreementVOs = converter.createExplictiAgreementVOsFromDTOs(agreementPrivilegeDTOs, partyID, oldExplicitAgreements, true);
            Collection<ExplicitAgreementVO> oldAgreementVOs = converter.createExplictiAgreementVOsFromDTOs(agreementPrivilegeDTOs, partyID, oldExplicitAgreements, false);

            // This call changes the DTOs inside oldExplicitAgreements in place and returns the
            // matched ones.
            List<ExplicitAgreementDTO> existingExplicitAgreementsUpdate
                    = getExistingExplicitAgreementsDTOsToUpdate(agreementPrivilegeDTOs, existingPartyVO, oldExplicitAgreements);

            List<ExplicitAgreementDTO> newExplicitAgreements
                    = getNewExplicitAgreementsDTOsToCreate(agreementPrivilegeDTOs, existingPartyVO, oldExplicitAgreements);

            // The new records are written only when the converter produced at least one VO for the
            // true flag; if it returned an empty collection, the DTOs built for
            // newExplicitAgreements are not written at all.
            if (newAgreementVOs.size() > 0) {
                try {
                    for (ExplicitAgreementDTO agreementDTO : newExplicitAgreements) {
                        getExplicitAgreementEntityManager().updateExplicitAgreement(agreementDTO, existingPartyVO);
                    }
                } catch (Exception ex) {
                    // The inner LogicExecutionException carries only the original message, and the
                    // outer catch below wraps it once more.
                    throw ExceptionUtils.getInstance().add(
                            new LogicExecutionException(),
                            ex.getMessage(),
                            0,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
                }
            }

            if (oldAgreementVOs.size() > 0) {
                try {
                    for (ExplicitAgreementDTO explicitAgreementDTO : existingExplicitAgreementsUpdate) {
                        getExplicitAgreementEntityManager().updateExplicitAgreement(explicitAgreementDTO, existingPartyVO);
                    }
                } catch (Exception ex) {
                    throw ExceptionUtils.getInstance().add(
                            new LogicExecutionException(),
                            ex.getMessage(),
                            0,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
                }
            }

        } catch (Exception ex) {
            // Every exception from this block, including service lookups, the converter and the
            // inner rewraps, ends as a LogicExecutionException that carries the message.
            throw ExceptionUtils.getInstance().add(
                    new LogicExecutionException(),
                    ex.getMessage(),
                    0,
                    ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        }
    }

    /**
     * The ServiceLocator lookup runs only while the cached converter is null; any lookup exception
     * becomes a LogicExecutionException.
     */
    protected IPartyConverter getPartyConverter() throws LogicExecutionException {
        if (partyConverter == null) {
            try {
                partyConverter = (IPartyConverter) ServiceLocator.lookupService(IPartyConverter.class);
            } catch (Exception e) {
                throw new LogicExecutionException("There was a problem getting the PartyConverter bean", 0, 0);
            }
        }
        return partyConverter;
    }

    /**
     * Public and lazy: the first call looks up the service and caches it, and only a
     * NamingException is caught, wrapped with its cause.
     */
    public IAgreementPrivilegeManagement getExplicitAgreementEntityManager() throws LogicExecutionException {
        if (explicitAgreementEntityManager == null) {
            try {
                explicitAgreementEntityManager = (IAgreementPrivilegeManagement)
                        ServiceLocator.lookupService(IAgreementPrivilegeManagement.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("Could not find the Agreement Integration Controller", 0, 0, e);
            }
        }
        return explicitAgreementEntityManager;
    }

    /**
     * Compares every submitted entry with every stored record by oid. For each match it sets the
     * relationship id and effective-to from the entry, sets the replacement and modification
     * times, and replaces createdBy with the party's external reference, while effective-from and
     * version stay as stored. For example, entries with oids 5 and 7 against stored records 5 and
     * 9 return only record 5, updated from entry 5. A stored record is added again for every
     * further entry that shares its oid.
     */
    private List<ExplicitAgreementDTO> getExistingExplicitAgreementsDTOsToUpdate(List<AgreementPrivilegesDataDTO> newExplicitAgreements, PartyVO existingPartyVO, List<ExplicitAgreementDTO> oldExplicitAgreements) {
        List<ExplicitAgreementDTO> agreementDTOs = new ArrayList();

        for (AgreementPrivilegesDataDTO dataDTO : newExplicitAgreements) {
            for (ExplicitAgreementDTO dto : oldExplicitAgreements) {
                if (dataDTO.getOid() == dto.getOid()) {
                    dto.setReplacementTime(currentTimestamp);
                    dto.setModificationTime(currentTimestamp);
                    dto.setRelationshipId(dataDTO.getRelationshipId());
                    dto.setEffectiveTo(dataDTO.getEffectiveTo());
                    dto.setCreatedBy(existingPartyVO.getExternalReference());
                    agreementDTOs.add(dto);
                }

            }
        }

        return agreementDTOs;
    }

    /**
     * Only entries whose party profile oid is zero or negative yield records. For example, an
     * entry with profile oid 0 and three listed agreements yields three DTOs that share its dates,
     * relationship id, version and party oid, differing only in agreement oid.
     */
    private List<ExplicitAgreementDTO> getNewExplicitAgreementsDTOsToCreate(List<AgreementPrivilegesDataDTO> agreementPrivilegeDTOs, PartyVO existingPartyVO, List<ExplicitAgreementDTO> oldExplicitAgreements) {
        List<ExplicitAgreementDTO> agreementDTOs = new ArrayList();

        for (AgreementPrivilegesDataDTO dataDTO : agreementPrivilegeDTOs) {
            if (dataDTO.getPartyProfileOid() <= 0) {
                // getAllAgreementsList is dereferenced here, so it must be non-null for every
                // entry that reaches this point.
                if (!dataDTO.getAllAgreementsList().isEmpty()) {

                    for (ResultAgreementDTO agreementDTO : dataDTO.getAllAgreementsList()) {
                        ExplicitAgreementDTO explicitAgreementDTO = new ExplicitAgreementDTO();
                        Long explicitAgreementID = dataDTO.getExplicitAgreementID();
                        if (explicitAgreementID == null) {
                            explicitAgreementID = 0L;
                        }
                        explicitAgreementDTO.setAgreementOID(agreementDTO.getOid());

                        explicitAgreementDTO.setCreatedBy(existingPartyVO.getExternalReference());
                        explicitAgreementDTO.setCreationTime(currentTimestamp);
                        explicitAgreementDTO.setEffectiveFrom(dataDTO.getEffectiveFrom());
                        explicitAgreementDTO.setEffectiveTo(dataDTO.getEffectiveTo());
                        explicitAgreementDTO.setRelationshipId(dataDTO.getRelationshipId());
                        explicitAgreementDTO.setReplacementTime(currentTimestamp);
                        explicitAgreementDTO.setVersion(dataDTO.getVersion());
                        explicitAgreementDTO.setPartyOid(dataDTO.getPartyOid());
                        agreementDTOs.add(explicitAgreementDTO);
                    }
                } else {
                    ExplicitAgreementDTO explicitAgreementDTO = new ExplicitAgreementDTO();
                    Long explicitAgreementID = dataDTO.getExplicitAgreementID();
                    if (explicitAgreementID == null) {
                        explicitAgreementID = 0L;
                    }
                    // With no agreement list, the agreement oid is parsed from agmntNo, and
                    // Long.valueOf throws NumberFormatException for a null or non-numeric value.
                    explicitAgreementDTO.setAgreementOID(Long.valueOf(dataDTO.getAgmntNo()));

                    explicitAgreementDTO.setCreatedBy(existingPartyVO.getExternalReference());
                    explicitAgreementDTO.setCreationTime(currentTimestamp);
                    explicitAgreementDTO.setEffectiveFrom(dataDTO.getEffectiveFrom());
                    explicitAgreementDTO.setEffectiveTo(dataDTO.getEffectiveTo());
                    explicitAgreementDTO.setRelationshipId(dataDTO.getRelationshipId());
                    explicitAgreementDTO.setReplacementTime(currentTimestamp);
                    explicitAgreementDTO.setVersion(dataDTO.getVersion());
                    explicitAgreementDTO.setPartyOid(dataDTO.getPartyOid());
                    agreementDTOs.add(explicitAgreementDTO);
                }
            }

        }

        return agreementDTOs;
    }

}
