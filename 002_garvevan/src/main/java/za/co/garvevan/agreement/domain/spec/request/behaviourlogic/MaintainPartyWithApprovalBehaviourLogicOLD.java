/*
 * Applies a party-maintenance request whose new values come from a RequestValuesVO stored in the
 * logic context. It finds the single intermediary role on the request's target agreement and loads
 * that party. For a person it sets the birth date and creates or updates the preferred national
 * registration; for an organisation it creates, edits or deletes the company registration. It then
 * looks up the profile management bean and updates the party's user profile with the external
 * reference the party had before any change. Failures surface as LogicExecutionException, most of
 * them built through ExceptionUtils.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.userprofiles.IProfileManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.exceptions.security.InvalidUserIdException;
import za.co.garvevan.party.vo.NationalRegistrationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.namevalue.CountryCodeVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.party.PartyComponentUtil;

/**
 * Updates the party and registration details of the intermediary on the target agreement
 * from the request values and updates the party's user profile.
 *
 */
public class MaintainPartyWithApprovalBehaviourLogicOLD extends BasicBehaviourLogic {

    /** Logger */
    private Logger logger = Logger.getLogger(this.getClass());
    /**
     * Starts at -1 and is set by updatePartyRegistrationForPersonOfType to the registration type
     * it last updated.
     */
    private long registrationType = -1;

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {

        logger.info("Starting maintain party with approval behaviour logic");

        LogicContext logicContext = (LogicContext)getLogicContext();


        // Every new value below is read from this object by its attribute key, with a cast to the
        // expected type.
        RequestValuesVO requestValuesVO = (RequestValuesVO)logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");

        AgreementDO agreement = null;

        try
        {
            // The target actual must be an AgreementDO; otherwise a LogicExecutionException
            // wrapping a new OnlyActualNotFoundException is thrown. An OnlyActualNotFoundException
            // raised by getTargetActual itself is caught below, and its message is appended.
            if(!(request.getTargetActual() instanceof AgreementDO)) {
                throw (LogicExecutionException)ExceptionUtils
                        .getInstance()
                        .add(new OnlyActualNotFoundException(), "AgreementNotFoundException while trying to Get Agreement Target Actual From Request ", 0,
                                ExceptionUtils.ERROR,
                                LogicExecutionException.class);
            }

            agreement = (AgreementDO) request.getTargetActual();

        }
        catch (OnlyActualNotFoundException e) {
            throw (LogicExecutionException)ExceptionUtils
                    .getInstance()
                    .add(e, "AgreementNotFoundException while trying to Get Agreement Target Actual From Request "+e.getMessage(), 0,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
        }

        //Get the Intermediary from the Agreement and get its Party Details
        AgreementRoleDO intermediaryRoleDO = getRoleOfKind(agreement,RoleKindEnumeration.INTERMEDIARY.getValue());

        // The role player reference is copied field by field into an ObjectReference, which is the
        // form PartyUtil.getParty takes and which the organisation branch reuses.
        AgreementObjectReference intermediaryRolePlayerRef = intermediaryRoleDO.getRolePlayerRef();

        ObjectReference intermediaryPartyObjectReference = new ObjectReference();

        intermediaryPartyObjectReference.setComponentOid(intermediaryRolePlayerRef.getComponentOid());
        intermediaryPartyObjectReference.setTypeOid(intermediaryRolePlayerRef.getTypeOid());
        intermediaryPartyObjectReference.setObjectOid(intermediaryRolePlayerRef.getObjectOid());

        // The short argument is passed through as given, and a null result is turned into an
        // exception just below.
        PartyVO intermediaryPartyVO =  PartyUtil.getParty(appContext,intermediaryPartyObjectReference, (short) 9);

        if(intermediaryPartyVO == null) {
            throw (LogicExecutionException)ExceptionUtils
                    .getInstance()
                    .add(new Exception(), "Intermediary Party Not Found ", 0,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
        }

        // Cache the old external reference before the party is updated
        String oldUACFID = intermediaryPartyVO.getExternalReference();

        // The branch is chosen by type oid, so a PERSON type oid on a VO that is not a PersonVO is
        // an error. A party that is neither person nor organisation gets no registration change,
        // but its profile is still updated.
        if (intermediaryPartyVO.getTypeOid() == SRSType.PERSON) {
            PersonVO personVO=null;
            if (intermediaryPartyVO instanceof PersonVO)
                personVO = (PersonVO)intermediaryPartyVO;
            else {
                throw (LogicExecutionException)ExceptionUtils
                        .getInstance()
                        .add(new Exception(), "Intermediary is wrong type, expecting person", 0, ExceptionUtils.ERROR, LogicExecutionException.class);
            }

            // The birth date must be stored in the request values as a java.sql.Date.
            personVO.setBirthDate((Date)requestValuesVO.getProperty("attributekey.party.dateofbirth"));
            intermediaryPartyVO=personVO;

            // Update party VO
            try {
                PartyUtil.updateParty(appContext,intermediaryPartyVO);
            } catch (LogicExecutionException e) {
                throw e;
            }

            PartyRegistrationVO partyRegistrationVO = PartyComponentUtil.getPreferredNationalRegistration(intermediaryPartyVO);
            String idNumber = (String)requestValuesVO.getProperty("attributekey.party.identificationnumber");

            // The id type is unboxed from a Long, so it must be present in the request values.
            long idType = (Long) requestValuesVO.getProperty("attributekey.party.identificationtype");
            PartyRegistrationVO nationalRegistrationVO = null;
            String createdBy = (String) requestValuesVO.getProperty("attributekey.party.createdby");
            // The authoriser comes from the application context's custom properties, not from the
            // request values.
            String authorisedBy = (String) appContext.getCustomProperty("attributekey.party.authorisedby");

            logger.info("Party Registration idType=" + requestValuesVO.getProperty("attributekey.party.identificationtype")
                    + "  ,idNumber=" + (String)requestValuesVO.getProperty("attributekey.party.identificationnumber")
                    + "  ,createdBy=" + createdBy
                    + "  ,authorizedBy=" + authorisedBy
                    );

            // The creator becomes the context's user id before the registration writes below,
            // which all receive this context.
            appContext.setUserid(createdBy);
            if (partyRegistrationVO == null) {
                logger.info("Previous NationalRegistrationVO is null. Create another one.");
                nationalRegistrationVO = PartyComponentUtil.createRegistrationVO(idNumber, idType, 1L, createdBy,null);
                nationalRegistrationVO.setPartyAnchor(intermediaryPartyVO.getObjectOid());
                nationalRegistrationVO.setAuthorisedBy(authorisedBy);
                PartyUtil.createPartyRegistration(appContext,nationalRegistrationVO);
            } else {
                // The anchor is read before the update so that it can be set back on whatever
                // registration object is returned.
                long partyAnchor = partyRegistrationVO.getPartyAnchor();

                try {
                    if (logger.isDebugEnabled()) logger.debug("Update registration number");

                    // The reference and type are captured first because updatePartyRegistrationVO
                    // may change the existing object in place, and the later check compares
                    // against these captured values.
                    String externalRefBefore = partyRegistrationVO.getExternalReference();
                    long typeOidBefore = partyRegistrationVO.getTypeOid();
                    nationalRegistrationVO = PartyComponentUtil.updatePartyRegistrationVO(PartyUtil.getPartyInterface(), idNumber, idType, 1L, partyRegistrationVO,createdBy,null);
                    nationalRegistrationVO.setPartyAnchor(partyAnchor);
                    nationalRegistrationVO.setAuthorisedBy(authorisedBy);
                    // A different id type always leads to a create of the returned registration.
                    // With the same type, nothing is written when the same instance came back with
                    // an unchanged type and a case-insensitively equal reference, or when a
                    // different instance compares equal as an identity card. For example, "abc1"
                    // stored and "ABC1" requested on the same instance writes nothing.
                    if (partyRegistrationVO.getTypeOid()==idType) {
                        if ((nationalRegistrationVO==partyRegistrationVO && externalRefBefore.equalsIgnoreCase(nationalRegistrationVO.getExternalReference()) && typeOidBefore == nationalRegistrationVO.getTypeOid())
                                || (nationalRegistrationVO!=partyRegistrationVO && PartyUtil.comparePartyRegistration(nationalRegistrationVO,partyRegistrationVO, SRSType.IDENTITYCARD))) {
                            logger.warn("Old and new registration values match, do nothing");
                        } else {
                            if (logger.isDebugEnabled()) logger.debug("Updated registration number");
                            PartyUtil.updatePartyRegistration(appContext, nationalRegistrationVO);
                        }
                    } else {
                        if (logger.isDebugEnabled()) logger.debug("Created registration number");
                        PartyUtil.createPartyRegistration(appContext, nationalRegistrationVO);
                    }

                } catch (LogicExecutionException e) {
                    logger.error("Unable to update registration number", e);
                    throw e;
                }

            }
        }
        else if (intermediaryPartyVO.getTypeOid() == SRSType.ORGANISATION) {
            //company registration update
            PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationOfType(appContext,intermediaryPartyObjectReference,SRSType.COMPANYREGISTRATION);

            // An existing company registration is deleted when the new number is null or empty or
            // no effective-from date is given; otherwise it is edited.
            if(partyRegistrationVO!=null) {
                //existing Company registration type
                //need to update it or delete it
                String companyRegistrationNumber = (String)requestValuesVO.getProperty("attributekey.party.registrationnumber");
                Date effectiveFrom = (Date)requestValuesVO.getProperty("attributekey.party.registrationnumbereffectivefromdate");
                Date effectiveTo = (Date)requestValuesVO.getProperty("attributekey.party.registrationnumbereffectivetodate");
                if(companyRegistrationNumber==null || companyRegistrationNumber.length()==0 || effectiveFrom==null) {
                    //DELETE
                    partyRegistrationVO.setEffectiveTo(new Date(System.currentTimeMillis()));
                    PartyUtil.deletePartyRegistration(appContext, partyRegistrationVO);
                } else {
                    //EDIT
                    partyRegistrationVO.setExternalReference(companyRegistrationNumber);
                    if(effectiveFrom!=null) {
                      partyRegistrationVO.setEffectiveFrom(effectiveFrom);
                    }
                    // Effective-to is overwritten even when the request gives none, which clears
                    // any previous end date.
                    partyRegistrationVO.setEffectiveTo(effectiveTo);
                    PartyUtil.updatePartyRegistration(appContext,partyRegistrationVO);
                }


            } else {
                //create new one
                String companyRegistrationNumber = (String)requestValuesVO.getProperty("attributekey.party.registrationnumber");

                // A new company registration is created whenever the number is non-null, even if
                // it is empty; a null number creates nothing.
                if(companyRegistrationNumber!=null) {
                    partyRegistrationVO = new PartyRegistrationVO();
                    partyRegistrationVO.setPartyAnchor(intermediaryPartyVO.getObjectOid());

                    partyRegistrationVO.setRegAuthorityAnchor(3L);
                    partyRegistrationVO.setTypeOid(SRSType.COMPANYREGISTRATION);

                    Date effectiveFrom = (Date)requestValuesVO.getProperty("attributekey.party.registrationnumbereffectivefromdate");
                    Date effectiveTo = (Date)requestValuesVO.getProperty("attributekey.party.registrationnumbereffectivetodate");

                    // Each effective date is set only when the request gives one.
                    if(effectiveFrom != null) {
                        partyRegistrationVO.setEffectiveFrom(effectiveFrom);
                    }
                    if(effectiveTo != null) {
                        partyRegistrationVO.setEffectiveTo(effectiveTo);
                    }



                    partyRegistrationVO.setExternalReference(companyRegistrationNumber);

                    PartyUtil.createPartyRegistration(appContext, partyRegistrationVO);
                }

            }
        }

        try {
            InitialContext ctx = new InitialContext();
            // A new InitialContext is created on each run, and the bean is looked up by its local
            // EJB name built from the interface's full name.
            IProfileManagement profManagement = (IProfileManagement) ctx.lookup("ejblocal:" + "za.co.garvevan.business.userprofiles.IProfileManagement");

            // Update the user profile of the party
            profManagement.updatePartyProfile(intermediaryPartyVO, oldUACFID, "");
        }
        catch (NamingException e) {
            // Naming and communication failures are logged as warnings and replaced by a generic
            // message without their cause, while user-id and data-not-found failures pass on their
            // user error message.
            logger.warn(e);
            throw new LogicExecutionException("There was a system error when attempting to access system functions", 0, 0);
        } catch (CommunicationException e) {
            logger.warn(e);
            throw new LogicExecutionException("There was a system error when attempting to access system functions", 0, 0);
        } catch (InvalidUserIdException e) {
            throw new LogicExecutionException(e.getUserErrorMessage(), 0, 0);
        } catch (DataNotFoundException e) {
            throw new LogicExecutionException(e.getUserErrorMessage(), 0, 0);
        }

        logger.info("Ending maintain party with approval behaviour logic");
    }

    /**
     * Fetches the registration of the given type. Only when it is a NationalRegistrationVO does
     * the method record the type in registrationType, set the requested id number as its external
     * reference and save it; any other result leaves everything unchanged.
     */
    private void updatePartyRegistrationForPersonOfType(ApplicationContext applicationContext, ObjectReference objectReference, long type, RequestValuesVO requestValuesVO) throws LogicExecutionException {
        NationalRegistrationVO nationalRegistrationVO = null;
        PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationOfType(applicationContext,objectReference,type);

        if (partyRegistrationVO instanceof NationalRegistrationVO) {
            nationalRegistrationVO = (NationalRegistrationVO)partyRegistrationVO;
            registrationType = type;
            String idNumber = (String)requestValuesVO.getProperty("attributekey.party.identificationnumber");

            nationalRegistrationVO.setExternalReference(idNumber);
            logger.info("Update party registration: " + nationalRegistrationVO.getObjectOid() + ", type: " + type);
            PartyUtil.updatePartyRegistration(applicationContext, nationalRegistrationVO);
        }
    }

    /**
     * Replaces a national registration of the given type. The old one is marked dirty and deleted,
     * then a new one is created with the requested id type and number, country code value "ZA",
     * effective from now and the old party anchor. Nothing happens when no national registration
     * of that type exists.
     */
    private void updatePartyRegistrationType(ApplicationContext applicationContext, ObjectReference objectReference, long type, RequestValuesVO requestValuesVO) throws LogicExecutionException {
        PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationOfType(applicationContext,objectReference,type);

        if (partyRegistrationVO instanceof NationalRegistrationVO) {

            long partyAnchor = partyRegistrationVO.getPartyAnchor();
            logger.info("Delete party registration: " + partyRegistrationVO.getObjectOid() + ", type: " + type);

            partyRegistrationVO.setDirty(true);
            PartyUtil.deletePartyRegistration(applicationContext, partyRegistrationVO);

            Long idType = (Long) requestValuesVO.getProperty("attributekey.party.identificationtype");
            String idNumber = (String) requestValuesVO.getProperty("attributekey.party.identificationnumber");

            NationalRegistrationVO nationalRegistrationVO = new NationalRegistrationVO();
            CountryCodeVO countryCodeVO = new CountryCodeVO();
            countryCodeVO.setValue("ZA");
            nationalRegistrationVO.setCountryCodeVO(countryCodeVO);

            nationalRegistrationVO.setPartyAnchor(partyAnchor);
            nationalRegistrationVO.setEffectiveFrom(new java.sql.Date(System.currentTimeMillis()));
            nationalRegistrationVO.setExternalReference(idNumber);
			nationalRegistrationVO.setRegAuthorityAnchor(1L);
            nationalRegistrationVO.setTypeOid(idType);
            // The object oid is logged before creation, so it is whatever a new
            // NationalRegistrationVO holds by default.
            logger.info("Create party registration: " + nationalRegistrationVO.getObjectOid() + ", type: " + idType);
            PartyUtil.createPartyRegistration(applicationContext, nationalRegistrationVO);
        }
    }

    /**
     * Exactly one role of the kind is required. Zero or several matches throw an exception whose
     * message includes the kind.
     */
    private AgreementRoleDO getRoleOfKind(AgreementDO agreementDO, int kind) throws LogicExecutionException {
        AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(agreementDO,kind);
        if(agreementRoleDOs.length==1)
            return agreementRoleDOs[0];
        else
            throw (LogicExecutionException)ExceptionUtils
                    .getInstance()
                    .add(new LogicExecutionException(),"Invalid Number of Roles Of Kind " + kind + "Found on Agreement ", 0,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
    }


}
