/*
 * Carries out a maintain-intermediary-agreement request. It reads the MaintainAgreementDTO from
 * the logic context and checks the employee number. It then applies the DTO's properties, status
 * transition, medical-aid tax-credit periods, waiver end periods and sole-proprietor role to the
 * target AgreementDO, raising and executing follow-on requests where rules return TRUE, and
 * finally schedules a fit-and-proper broadcast. Private helpers create or reuse accounts, money
 * schedulers, money provisions and agreement roles through AccountUtil, FtxUtil and AgreementUtil,
 * and addRole keeps at most one role of each kind by repointing a single existing role. Services
 * come from ServiceLocator, two of them cached in transient fields, and execute wraps every
 * failure in a LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import org.apache.commons.lang.SerializationUtils;
import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountSchedulerVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.account.domain.vo.InterestBearingAccountVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleEvaluationStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.PropertyDOImpl;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDOImpl;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.business.broadcast.IFitAndProperIntegrationController;
import za.co.garvevan.business.broadcast.IScheduledCommunicationController;
import za.co.garvevan.business.converter.agreement.PoolInterestPropertyConverter;
import za.co.garvevan.business.guicontrollers.agreement.IAgreementGUIController;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.agreement.properties.PaysToDTO;
import za.co.garvevan.dto.agreement.properties.PropertyDTO;
import za.co.garvevan.dto.agreement.properties.TemporalPropertyDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.exceptions.data.ValidationException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.ftx.domain.exception.MPENotFoundException;
import za.co.garvevan.ftx.domain.exception.MoneyProvisionNotFoundException;
import za.co.garvevan.ftx.domain.exception.MoneySchedulerNotFoundException;
import za.co.garvevan.ftx.domain.vo.AccountBasedProvisionVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.RateVO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.AgreementStatusReasonType;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.broadcast.BroadcastSecondaryType;
import za.co.garvevan.interfaces.broadcast.CommunicationType;
import za.co.garvevan.interfaces.broadcast.ScheduleBroadcastData;
import za.co.garvevan.persistence.agreement.entity.DateRange;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.common.ObjectReferenceFactory;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 * Request behaviour for maintaining an intermediary agreement; execute is the entry point and
 * every other member serves it or builds pay-to, pool-account and money-scheduler structures
 * around the agreement.
 */
public class MaintainIntermediaryAgreementBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

    /**
     * Lazily filled by getGuiController; being transient it is null again after deserialization,
     * and the getter then looks the service up afresh.
     */
    private transient IAgreementGUIController guiController;
    /**
     * Lazily filled by getRatingEntityManager and used only for tax-year dates; transient, so it
     * is looked up again after deserialization.
     */
    private transient IRatingEntityManager ratingEntityManager;

    /**
     * Looks the GUI controller up once and caches it. A NamingException is logged as fatal and
     * rethrown as CommunicationException, which needs no throws clause here, so callers get an
     * unchecked failure rather than a null.
     */
    private IAgreementGUIController getGuiController() {
        if(guiController == null) {
            try {
                guiController = (IAgreementGUIController) ServiceLocator.lookupService(IAgreementGUIController.class);
            } catch (NamingException e) {
                getLogger().fatal("Could not lookup AgreementGUIController", e);
                throw new CommunicationException("Could not lookup AgreementGUIController", e);
            }
        }
        return guiController;
    }

    /**
     * Same lazy lookup pattern as getGuiController, for the rating entity manager; the first
     * successful lookup is reused by later calls on this instance.
     */
    private IRatingEntityManager getRatingEntityManager() {
        if (ratingEntityManager == null) {
            try {
                ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
            } catch (NamingException e) {
                getLogger().fatal("Could not lookup Rating Manager", e);
                throw new CommunicationException("Could not lookup Rating Manager", e);
            }
        }
        return ratingEntityManager;
    }

    /**
     * Executes the behaviour associated with a request.
     *
     * @param appContext The application context.
     * @param request    The calling request.
     * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException
     *          Thrown if an error occurs when the logic is executed.
     */
    protected void execute(ApplicationContext appContext, RequestDO request)
            throws LogicExecutionException {

        // Everything below runs inside one try whose catch takes any Throwable, so validation
        // failures, lookup failures and runtime errors alike leave execute as a
        // LogicExecutionException with the original as cause.
        try {
            // getMaintainAgreementDTOFromRequest turns a missing GUI object into a specific error
            // for old unconverted requests, so a LogicExecutionException here can carry either
            // message.
            LogicContext logicContext = (LogicContext) getLogicContext();
            MaintainAgreementDTO maintainAgreementDTO =
                    getMaintainAgreementDTOFromRequest(request, logicContext);

            AgreementDTO agreementDTO = maintainAgreementDTO.getAgreementDTO();

            // The DTO is stored under the AgreementDTO class name in the shared logicContext; the
            // rule evaluations and follow-on requests below receive that same context and so can
            // read it.
            logicContext.setAttribute(AgreementDTO.class.getName(), agreementDTO);

            System.out.println("[ DEBUG ] Executing Maintain Agreement Behaviour Logic");

            AgreementDO agreement = null;

            // Any ValidationException from the employee-number check is replaced by one with a
            // fixed message, dropping the original; the outer catch then wraps it again.
            try {
                getGuiController().validateEmployeeNumber(agreementDTO);
            } catch (ValidationException val) {
                throw new ValidationException("Employee Number was already captured for different agreement.");
            }
            try {
                // A null target also fails instanceof, so both a missing and a non-agreement
                // target end here. The catch below covers an OnlyActualNotFoundException thrown by
                // getTargetActual itself.
                if (!(request.getTargetActual() instanceof AgreementDO)) {
                    throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                            new OnlyActualNotFoundException(),
                            "AgreementNotFoundException while trying to Get Agreement Target Actual From Request ",
                            0,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
                }

                agreement = (AgreementDO) request.getTargetActual();
            } catch (OnlyActualNotFoundException e) {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                        "AgreementNotFoundException while trying to Get Agreement Target Actual From Request " + e.getMessage(),
                        0,
                        ExceptionUtils.ERROR,
                        LogicExecutionException.class);
            }

            // Party oid of the GUI request; used only for the broadcast scheduled at the end.
            long partyoid = getGuiRequestPartyOid(logicContext);

            RuleResultEnumeration terminateCFRuleResult = null;
            // Both rules are evaluated before any property or status change below is applied, so
            // they see the agreement as it stood before this request. The result may be null,
            // which the checks at 187 and 247 treat as not TRUE.
            terminateCFRuleResult = request.evaluateRuleOfKind(appContext, RuleKindEnumeration.ISTERMINATECONSULTANTFINANCEREQUIREDRULE.getValue(),
                    RuleEvaluationStrategyEnumeration._EVALUATE_ALL,
                    -1,
                    logicContext);

            RequestDO terminateCFRequestDO = null;

            if (terminateCFRuleResult != null && terminateCFRuleResult.equals(RuleResultEnumeration.TRUE)) {
                getLogger().info("Raising empty request of kind TERMINATECONSULTANTFINANCE");
                // The follow-on request is only created here; it is raised and executed further
                // down, after status and medical properties have been updated.
                terminateCFRequestDO = OnlyActualUtil.raiseEmptyRequestOfKind(appContext, agreement, RequestKindEnumeration.TERMINATECONSULTANTFINANCE.getValue());
            }

            RuleResultEnumeration manpowerRuleResult = request.evaluateRuleOfKind(appContext, RuleKindEnumeration.ISMANPOWERUPDATEREQUIREDRULE.getValue(),
                    RuleEvaluationStrategyEnumeration._EVALUATE_ALL,
                    -1,
                    logicContext);
            RequestDO setManpowerRequest = null;

            if (manpowerRuleResult.equals(RuleResultEnumeration.TRUE)) {
                // Created now, raised and executed only after the end date has been settled below.
                setManpowerRequest = agreement.raiseEmptyRequestOfKind(appContext, RequestKindEnumeration.SETMANPOWER.getValue(), true);
            }


            AgreementObjectReference agreementObjectReference = agreement.getAgreementObjectReference();

            System.out.println("[ DEBUG ] MAINTAIN INTERMEDIARY AGREEMENT - For agreement: " + agreementObjectReference);

            System.out.println("PRE AUTHORISATION LIMIT CATEGORY AMOUNT IN MaintainIntermediaryAgreementBehavoiurLogic: " + agreementDTO.getPreauthLimitCategory()
                    .getPreauthLimit());

            ObjectReference accountRolePlayerRefToAgreement = new ObjectReference();
            accountRolePlayerRefToAgreement.setComponentOid(agreementObjectReference.getComponentOid());
            accountRolePlayerRefToAgreement.setTypeOid(agreementObjectReference.getTypeOid());
            accountRolePlayerRefToAgreement.setObjectOid(agreementObjectReference.getObjectOid());


            // Wanted status name taken from the DTO before properties are applied; it is matched
            // by name against the valid transitions.
            String status = agreementDTO.getCurrentStatus().getName();

            // Applies the DTO's properties to the agreement through the inherited
            // setAgreementProperties.
            setAgreementProperties(request.getKind(), maintainAgreementDTO, agreement);

            // Read after the properties are applied, so the check below only detects a status
            // change made by the transition loop.
            String statusBefore = agreement.getCurrentStatus().getName();

            ActualLifecycleStatus lifeCycle[] = agreement.getCurrentStatus().getValidTransitions();

            // Moves the agreement to the status named in the DTO only if that name is among the
            // current status's valid transitions; otherwise the status stays as it is. For
            // example, with current status Active and DTO status Retired listed as a transition,
            // status becomes Retired and the STATUS property gets Retired from now with no end.
            // There is no break, so if several transitions share the name each is applied and the
            // last wins.
            for (int i = 0; i < lifeCycle.length; i++) {
                ActualLifecycleStatus lifeSt = lifeCycle[i];
                if (status.equals(lifeSt.getName())) {
                    agreement.setCurrentStatus(lifeSt);
                    agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.STATUS.getValue(),
                            new Date(System.currentTimeMillis()), null, lifeSt.getName());
                    // Runs only when a transition actually happens, so the stop-statement flag is
                    // set only on entering one of its triggering statuses.
                    updateStopStatementDistributionProperty(status, agreementDTO, agreement);
                }
            }

            ActualLifecycleStatus actualLifecycleStatus = agreement.getCurrentStatus();

            /*
             *  Cannot change status to Terminated or Death via a Maintain Agreement Request !!
             */
            if (!actualLifecycleStatus.getName().equals(statusBefore) && (
                    actualLifecycleStatus.getName().equalsIgnoreCase("Terminated") ||
                            actualLifecycleStatus.getName().equalsIgnoreCase("Death"))) {
                throw new LogicExecutionException("Cannot change agreement status to Terminate using Maintain Agreement request", 0, 0);
            }

            // Medical-aid tax-credit periods are fixed after the status work and before any
            // follow-on request runs.
            updateHasMedicalProperty(maintainAgreementDTO, agreement, request);

            // The parent's request dates are copied both before raising and again right before
            // executing, so the executed request carries them whatever raiseRequest does; it runs
            // with the same logicContext.
            if (terminateCFRuleResult != null && terminateCFRuleResult.equals(RuleResultEnumeration.TRUE) && terminateCFRequestDO != null) {
                getLogger().info("*** Terminate Consultant Finance request is being raised");
                terminateCFRequestDO.setRequestDate(request.getRequestDate());
                terminateCFRequestDO.setRequestedDate(request.getRequestedDate());
                OnlyActualUtil.raiseRequest(agreement, appContext, terminateCFRequestDO);
                terminateCFRequestDO.setRequestDate(request.getRequestDate());
                terminateCFRequestDO.setRequestedDate(request.getRequestedDate());
                OnlyActualUtil.execute(appContext, terminateCFRequestDO, logicContext);
                getLogger().info("*** Terminate Consultant Finance request has been executed");
            }

            // A DTO end date is applied only when present, but the Active check below runs
            // afterwards and clears it, so an Active agreement never keeps an end date. Example:
            // status Active with a DTO end date gives no end date; status Retired with one keeps
            // it.
            Date agreementEndDate = getSQLDateFromDate(agreementDTO.getEndDate());

            if (agreementEndDate != null) {
                agreement.setEndDate(agreementEndDate);
            }

            if (actualLifecycleStatus.getName().equals("Active")) {
                agreement.setEndDate(null);
            }

            // Raised and executed only when the rule returned TRUE and the request was created; it
            // runs after the status and end-date changes, with the parent's request dates.
            if (manpowerRuleResult != null && manpowerRuleResult.equals(RuleResultEnumeration.TRUE) && setManpowerRequest != null) {
                agreement.raiseRequest(appContext, setManpowerRequest, true);
                setManpowerRequest.setRequestDate(request.getRequestDate());
                setManpowerRequest.setRequestedDate(request.getRequestedDate());
                setManpowerRequest.execute(appContext, logicContext);
            } else {
                System.out.println("[ jsmith ] Intermediary Agreement kind and status has been found and doesnt evaluate to true");
            }

            // For each listed fit-and-proper waiver property modified to true, a false value is
            // added from that waiver's end onward, so each waiver lapses after its period.
            fixUpWaiversTemporality(maintainAgreementDTO, new PropertyKindType[]{
                    PropertyKindType.FitPropWaiverAdviceCheck,
                    PropertyKindType.FitPropWaiverCPDCheck,
                    PropertyKindType.FitPropWaiverFAISAdviserCheck,
                    PropertyKindType.FitPropWaiverFAISFSPCheck,
                    PropertyKindType.FitPropWaiverIntermediaryServiceCheck,
                    PropertyKindType.FitPropWaiverProductAccreditationCheck,
                    PropertyKindType.FitPropWaiverRECheck
            }, agreement);

            // Adds the sole-proprietor role only for broker and stop-order-broker agreements
            // flagged as sole proprietor.
            maintainSoleProprietor(appContext, request, agreement, agreementDTO);

            getLogger().info("Scheduling broadcast for party " + partyoid + " , agreement number: " + agreementDTO.getId());


            // Request id is handed to the scheduled-communication controller before the broadcast
            // itself is scheduled; a lookup failure here aborts execute through the outer catch.
            getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());

            // Broadcast data: party of the request, the session user as requestor, agreement
            // number, current time and the fit-and-proper communication type.
            ScheduleBroadcastData scheduleBroadcast = new ScheduleBroadcastData();

            scheduleBroadcast.setPartyId(partyoid);
            scheduleBroadcast.setRequestorPartyId(getSessionUserProfile(logicContext).getPartyOid());
            scheduleBroadcast.setAgreementNumber(agreementDTO.getId());
            scheduleBroadcast.setScheduledDate(new java.util.Date());
            scheduleBroadcast.setBroadcastType(CommunicationType.FITANDPROPER_BROADCAST);
            scheduleBroadcast.setRequestId(request.getObjectOid());

            //Check the type of Party
            if (isOrgAndAddendumChanged(maintainAgreementDTO) == true) {
                scheduleBroadcast.setBroadcastSecondaryType(BroadcastSecondaryType.ORGANISATION);
            }

            getLogger().info("Scheduling broadcast for " + scheduleBroadcast);

            getBlueprintProfessionalIntegrationController().scheduleFitAndProperBroadcast(scheduleBroadcast);

            getLogger().info("[ DEBUG ] Maintain Intermediary Agreement Behaviour Executed");

        } catch (Throwable e) {
            e.printStackTrace();
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed " + e.getMessage(),
                    0,
                    ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        }
    }

    /**
     * Only acts when the DTO has a modified HasMedicalAidTaxCredits value. A true value takes
     * effect from the DTO's effective-from date; a false or null value takes effect from its
     * effective-to date, unless the stored value is null, which is treated as equal and ends the
     * method. The value in force on the request date is then cut at the tax-year start and at the
     * new date, and the new value is written from that date with no end.
     */
    protected void updateHasMedicalProperty(MaintainAgreementDTO maintainAgreementDTO, AgreementDO agreement, RequestDO request) throws KindNotFoundException, ConformanceTypeViolationException {

        TemporalPropertyDTO hasMedicalPropDto = (TemporalPropertyDTO) maintainAgreementDTO.getModifiedPropertyOfKind(PropertyKindType.HasMedicalAidTaxCredits);

        if (hasMedicalPropDto != null) {

            TemporalPropertyDO hasMedicalPropDO = null;
            try {
                // An agreement without this property kind leaves the DO null, so no existing range
                // is cut and only the final write happens.
                hasMedicalPropDO = (TemporalPropertyDO) agreement.getPropertyOfKind(PropertyKindType.HasMedicalAidTaxCredits.getPropertyKind());
            } catch (KindNotFoundException e) {
            }
            java.sql.Date dte = null;
            // Boolean.TRUE.equals treats a null DTO value as not true, so it goes down the false
            // path.
            if (Boolean.TRUE.equals(hasMedicalPropDto.getValue())) {
                dte = new java.sql.Date(hasMedicalPropDto.getEffectiveFrom().getTime());
            } else {
                // an existing null value and a new false value are considered equal
                if (hasMedicalPropDO != null &&
                        hasMedicalPropDO.getValue() == null) {
                    getLogger().warn("Ignore medical prop (null && false considered equal), agreement " + agreement.getObjectOid() +
                            "  newProp=" + hasMedicalPropDto.getValue() +
                            "  ,oldProp=" + hasMedicalPropDO.getValue());
                    return;

                } else {
                    dte = new java.sql.Date(hasMedicalPropDto.getEffectiveTo().getTime());
                }
            }

            if (hasMedicalPropDO != null) {
                // Value in force on the request date; its range is what the steps below cut.
                TemporalPropertyValue val = hasMedicalPropDO.getTemporalValue(new java.sql.Date(request.getRequestDate().getTime()));

                // Logging only: the current value and then every value up to today, at debug
                // level.
                if (getLogger().isDebugEnabled()) {
                    getLogger().debug("current   version=" + val.getVersion() +
                            "  ,create=" + val.getCreationTime() +
                            "  ,replace=" + val.getReplacementTime() +
                            "  ,effFrom=" + val.getEffectiveFrom() +
                            "  ,effTo=" + val.getEffectiveTo() +
                            "  ,val=" + val.getValue());
                }
                if (getLogger().isDebugEnabled()) {
                    TemporalPropertyValue[] values = (TemporalPropertyValue[]) hasMedicalPropDO.getTemporalValues(
                            new java.sql.Date(DateUtilities.getDateFromString("2000-01-01").getTime()),
                            new java.sql.Date(DateUtilities.today().getTime()));

                    for (TemporalPropertyValue v : values) {
                        getLogger().debug("   --all  version=" + v.getVersion() +
                                "  ,create=" + v.getCreationTime() +
                                "  ,replace=" + v.getReplacementTime() +
                                "  ,effFrom=" + v.getEffectiveFrom() +
                                "  ,effTo=" + v.getEffectiveTo() +
                                "  ,val=" + v.getValue());
                    }
                }

                DateUtil dateUtil = DateUtil.getInstance();

                // Tax-year dates around the request date from the rating manager; only the start
                // date is used.
                DateRange libertyTaxDates = getRatingEntityManager().getTaxYearDates(new Date(request.getRequestDate().getTime()), 2);
                java.util.Date taxYearStartDate = libertyTaxDates.getStartDate();

                // Compares date parts only. Example with days D1 before tax-year start T before
                // new date D2: an old value from D1 is rewritten as D1 to T and T to D2, and the
                // new value follows from D2. With the old value starting after T but before D2, it
                // is rewritten as its start to D2.
                if (dateUtil.compareDatePart(val.getEffectiveFrom(), taxYearStartDate) < 0) {
                    // split the range at the tax year start date
                    agreement.setValueOfPropertyOfKind(hasMedicalPropDto.getPropertyKind().getPropertyKind(), val.getEffectiveFrom(), new java.sql.Date(taxYearStartDate.getTime()), val.getValue());
                    agreement.setValueOfPropertyOfKind(hasMedicalPropDto.getPropertyKind().getPropertyKind(), new java.sql.Date(taxYearStartDate.getTime()), dte, val.getValue());
                } else if (dateUtil.compareDatePart(val.getEffectiveFrom(), dte) < 0) {
                    //fixup range
                    agreement.setValueOfPropertyOfKind(hasMedicalPropDto.getPropertyKind().getPropertyKind(), val.getEffectiveFrom(), dte, val.getValue());
                }

            }

            // New value from the chosen date with no end, written whether or not an older value
            // existed.
            agreement.setValueOfPropertyOfKind(hasMedicalPropDto.getPropertyKind().getPropertyKind(), dte, null, hasMedicalPropDto.getValue());

            // Debug-only dump of all values after the update, to compare with the dump above.
            if (getLogger().isDebugEnabled() && hasMedicalPropDO != null) {

                getLogger().debug(" ------------------------------ after update -------------------------");
                TemporalPropertyValue[] values = (TemporalPropertyValue[]) hasMedicalPropDO.getTemporalValues(
                        new java.sql.Date(DateUtilities.getDateFromString("2000-01-01").getTime()),
                        new java.sql.Date(DateUtilities.today().getTime()));

                for (TemporalPropertyValue v : values) {
                    getLogger().debug("   --all  version=" + v.getVersion() +
                            "  ,create=" + v.getCreationTime() +
                            "  ,replace=" + v.getReplacementTime() +
                            "  ,effFrom=" + v.getEffectiveFrom() +
                            "  ,effTo=" + v.getEffectiveTo() +
                            "  ,val=" + v.getValue());
                }
            }
        }
    }

    /**
     * Checks whether the party is an organisation and its addendum property was modified
     *
     * @param maintainAgreementDTO
     * @return
     */
    private boolean isOrgAndAddendumChanged(MaintainAgreementDTO maintainAgreementDTO) {
        // Any exception, including a party-lookup failure, is logged and yields false, so this
        // check can never stop the broadcast; it only leaves the secondary type unset.
        try {
            long agreementNumber = maintainAgreementDTO.getAgreementDTO().getId();
            ResultPartyDTO partyDTO = getPartyManager().findPartyIntermediaryWithAgreementNr(agreementNumber);
            // No party found, or a party whose type oid is not ORGANISATION, gives false without
            // looking at the properties.
            if (partyDTO != null && partyDTO.getTypeOid() == SRSType.ORGANISATION) {
                List<PropertyDTO> modifiedproperties = maintainAgreementDTO.getModifiedProperties();
                for (PropertyDTO propertyDTO : modifiedproperties) {
                    // Returns at the first modified property whose kind is CorpAddendumSigned; the
                    // kinds are compared by reference.
                    if (PropertyKindType.CorpAddendumSigned == propertyDTO.getPropertyKind()) {
                        getLogger().info("Agreement " + agreementNumber + " is an Organization and its Addendum achanged");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            getLogger().error("Error in isOrgAndAddendumChanged: " + e.getMessage());
        }
        return false;
    }

    private void maintainSoleProprietor(ApplicationContext appContext, RequestDO requestDO, AgreementDO agreement,
                                        AgreementDTO agmtDTO) throws LogicExecutionException {
        // Agreements of any other kind return at once with no change.
        if (agreement.getKind() != AgreementKindType.BROKER.getKind() && agreement.getKind() != AgreementKindType.STOP_ORDER_BROKER.getKind()) {
            return;
        }
        if (agmtDTO.getSoleProprietor() == false) {
            return;
        }
        // getRoleOfKind throws unless exactly one BELONGSTO role exists, so the null check below
        // only catches a single null entry.
        AgreementRoleDO belongsToRole = getRoleOfKind(agreement,
                RoleKindEnumeration.BELONGSTO.getValue());

        if (belongsToRole == null) {
            throw new LogicExecutionException("Belongs to Role is Null while Sole Proprietor is True ! Invalid", 0, 0);
        }
        // addRole reuses a single existing sole-proprietor role by repointing it, so repeated
        // requests keep one role; it gets the BELONGSTO role player, starts on the request date
        // and has no end.
        AgreementRoleDO agreementSolePropRoleDO = addRole(
                agreement,
                belongsToRole.getRolePlayerRef(),
                RoleKindEnumeration.ISSOLEPROPRIETOR.getValue());
        agreementSolePropRoleDO.setStartDate(requestDO.getRequestDate());
        agreementSolePropRoleDO.setEndDate(null);
    }

    private void fixUpWaiversTemporality(MaintainAgreementDTO maintainAgreementDTO, PropertyKindType[] waiverKinds, AgreementDO agreementDO) throws LogicExecutionException {

        // Only modified properties whose value is true and that are temporal are handled. Example:
        // a waiver true from A to B gains a copy with value false from B and no end; the DTO's own
        // true entry is left as it is.
        for (PropertyKindType type : waiverKinds) {
            PropertyDTO property = maintainAgreementDTO.getModifiedPropertyOfKind(type);
            if (property != null && (Boolean) property.getValue() && property instanceof TemporalPropertyDTO) {
                TemporalPropertyDTO prop = (TemporalPropertyDTO) property;
                // SerializationUtils.clone makes a deep copy, so changing value and dates on the
                // copy leaves the DTO's original property untouched.
                TemporalPropertyDTO<Boolean> propNew = (TemporalPropertyDTO<Boolean>) SerializationUtils.clone(prop);

                propNew.setValue(false);
                propNew.setEffectiveFrom(prop.getEffectiveTo());
                propNew.setEffectiveTo(null);

                storeTemporalProperty(propNew, agreementDO);
            }
        }
    }

    private void maintainPoolAccount(ApplicationContext appContext, AgreementDTO agreementDTO, AgreementDO agreement, ObjectReference accountRolePlayerRefToAgreement) throws LogicExecutionException, ValidationChainedException, MPENotFoundException, MoneyProvisionNotFoundException, RemoteException, CreateException, KindNotFoundException, ConformanceTypeViolationException {

        // Pay-to effective date; in this method it is used only as the start date of the new pool
        // account's scheduler.
        java.sql.Date payToEffectiveDate = getSQLDateFromDate(agreementDTO.getPaymentDetails().getEffectiveFrom());
        InterestBearingAccountVO poolAccountInterestBearingAccVO = null;
        ObjectReference futureEarningsObjectReference = new ObjectReference();

        // Acts only for franchise intermediary agreements whose DTO asks for a pool account; every
        // other agreement passes through with no change.
        if (agreement.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYAGREEMENT.getValue()
                && agreementDTO.getFranchisePoolAccount() != null
                && agreementDTO.getFranchisePoolAccount().isCreatePoolAccount()) {
            Date poolAccountEffectiveDate = getSQLDateFromDate(agreementDTO.getFranchisePoolAccount().getPoolAccountEffectiveDate());

            AgreementRoleDO poolAccountAgreementRoles[] = null;

            // A missing role kind leaves the array null, and zero or several roles leave the role
            // null too; both cases take the create branch further down.
            try {
                poolAccountAgreementRoles = agreement.getRolesOfKind(RoleKindEnumeration.POOLACCOUNT.getValue());

            } catch (KindNotFoundException e) {
            }

            AgreementRoleDO poolAccountAgreementRole = null;

            if (poolAccountAgreementRoles != null && poolAccountAgreementRoles.length == 1) {
                poolAccountAgreementRole = poolAccountAgreementRoles[0];
            }

            // With exactly one pool account role, the account is kept and only its interest rate
            // and transfer provision are updated.
            if (poolAccountAgreementRole != null) {
                TemporalPropertyDTO<Percentage> poolAccountInterest = new PoolInterestPropertyConverter().getPropertyFromTargetDTO(agreementDTO);
                Percentage poolAccountInterestRate = poolAccountInterest.getValue();

                String dateKey = "temporal.property.from.date_"
                        + PropertyKindEnumeration.POOLINTERESTRATE.getValue();

                Date poolAccountInterestRateEffectiveDate = getSQLDateFromDate(poolAccountInterest.getEffectiveFrom());
                Percentage currentPoolAccountInterestRate =
                        (Percentage) AgreementUtil.getValueOfPropertyOfKind(appContext,
                                agreement,
                                PropertyKindEnumeration.POOLINTERESTRATE.getValue());

                // Reduces to: a non-null new rate that differs from the stored one. Example:
                // stored 4% and new 5% writes 5% from the rate's effective date with no end; a
                // null new rate changes nothing.
                if ((poolAccountInterestRate == null || !poolAccountInterestRate.equals(currentPoolAccountInterestRate)) && poolAccountInterestRate != null) {
                    System.err.println("[DEBUG] Pool Account Interest Rate Effective Date: " + poolAccountInterestRateEffectiveDate);
                    AgreementUtil.setValueOfPropertyOfKind(agreement,
                            PropertyKindEnumeration.POOLINTERESTRATE.getValue(),
                            poolAccountInterestRateEffectiveDate,
                            null,
                            poolAccountInterestRate
                    );
                }

                Percentage poolTransferPercentage = agreementDTO.getFranchisePoolAccount().getPoolTransferPercentage();
                Date poolTransferPercentageEffectiveDate = getSQLDateFromDate(agreementDTO.getFranchisePoolAccount().getPoolTransferPercentageEffectiveDate());

                AgreementRoleDO agreementRoleDOs[] = null;

                try {
                    agreementRoleDOs = agreement.getRolesOfKind(RoleKindEnumeration.POOLMONEYPROVISION.getValue());
                } catch (KindNotFoundException e) {
                }

                // Exactly one pool money provision role: a rate is added to that provision from
                // the transfer effective date. A null transfer percentage is sent as 0%, so
                // clearing the field records a zero rate rather than skipping.
                if (agreementRoleDOs != null && agreementRoleDOs.length == 1) {
                    ObjectReference moneyprovisionObjectReference = new ObjectReference();
                    moneyprovisionObjectReference.setComponentOid(agreementRoleDOs[0].getRolePlayerRef().getComponentOid());
                    moneyprovisionObjectReference.setTypeOid(agreementRoleDOs[0].getRolePlayerRef().getTypeOid());
                    moneyprovisionObjectReference.setObjectOid(agreementRoleDOs[0].getRolePlayerRef().getObjectOid());

                    // Looked up by the role player's oids; when no provision comes back, no rate
                    // is added.
                    AccountBasedProvisionVO accountBasedProvisionVO = FtxUtil.getFtxManagerBPO().getAccountBasedMoneyProvisionByObjRef(appContext, moneyprovisionObjectReference);

                    if (accountBasedProvisionVO != null) {
                        RateVO rateVO = new RateVO();
                        rateVO.setStartDate(poolTransferPercentageEffectiveDate);

                        if (poolTransferPercentage == null)
                            poolTransferPercentage = new Percentage(new BigDecimal(0));

                        System.err.println("[ DEBUG ] Pool Transfer Percentage: " + poolTransferPercentage);
                        rateVO.setRate(poolTransferPercentage);

                        rateVO.setGenericMoneyProvision(accountBasedProvisionVO);
                        FtxUtil.getMoneyProvisionBPO().addRateToGenericMoneyProvision(appContext, rateVO);
                    }
                } else {
                    // No single provision yet: a new one is built only when both the transfer
                    // percentage and its date are given.
                    if (poolTransferPercentage != null && poolTransferPercentageEffectiveDate != null) {
                        ObjectReference poolAccountObjRef = new ObjectReference();
                        poolAccountObjRef.setComponentOid(poolAccountAgreementRole.getRolePlayerRef().getComponentOid());
                        poolAccountObjRef.setTypeOid(poolAccountAgreementRole.getRolePlayerRef().getTypeOid());
                        poolAccountObjRef.setObjectOid(poolAccountAgreementRole.getRolePlayerRef().getObjectOid());

                        // getRoleOfKind throws unless the agreement has exactly one
                        // future-earnings account role; its reference becomes the scheduler's
                        // target.
                        AgreementRoleDO furtureEarningsRole = getRoleOfKind(agreement,
                                RoleKindEnumeration.FEACCOUNT.getValue());
                        AgreementObjectReference futureEarningsAgreementRef = furtureEarningsRole.getRolePlayerRef();

                        futureEarningsObjectReference.setComponentOid(futureEarningsAgreementRef.getComponentOid());
                        futureEarningsObjectReference.setTypeOid(futureEarningsAgreementRef.getTypeOid());
                        futureEarningsObjectReference.setObjectOid(futureEarningsAgreementRef.getObjectOid());

                        MoneySchedulerVO poolMoneyScheduler = null;
                        try {
                            // Daily scheduler from the pool account to the future-earnings account
                            // starting on the pool date; createMoneyScheduler sets its anniversary
                            // date to that start because the frequency is DAILY, and records it as
                            // the agreement's pool scheduler role.
                            poolMoneyScheduler = createMoneyScheduler(
                                    appContext,
                                    agreement,
                                    poolAccountEffectiveDate,
                                    Frequency.DAILY,
                                    SRSType.POOLMONEYSCHEDULER,
                                    SRSType.POOLMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
                                    RoleKindEnumeration.POOLMONEYSCHEDULER.getValue(),
                                    poolAccountObjRef,
                                    futureEarningsObjectReference);

                            // Provision over the pool account, starting on the pool date and
                            // driven by the scheduler just created; the SRS types set its entry,
                            // provision, element and payment kinds.
                            AccountBasedProvisionVO poolAccountBasedProvisionVO = null;
                            AccountBasedProvisionVO accountBasedProvisionVO = null;
                            accountBasedProvisionVO = new AccountBasedProvisionVO();
                            accountBasedProvisionVO.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
                            accountBasedProvisionVO.setAccountEntryType(SRSType.POOLACCOUNTENTRY);
                            accountBasedProvisionVO.setMoneyProvisionType(SRSType.POOLMONEYPROVISION);
                            accountBasedProvisionVO.setMoneyProvisionElementType(SRSType.OUTOFPOOL);
                            accountBasedProvisionVO.setPaymentType(SRSType.POOLPAYMENT);
                            accountBasedProvisionVO.setBaseAccount(poolAccountObjRef);
                            accountBasedProvisionVO.setStartDate(poolAccountEffectiveDate);
                            accountBasedProvisionVO.setMoneySchedulerObjRef(poolMoneyScheduler.getObjectReference());
                            poolAccountBasedProvisionVO =
                                    FtxUtil.createAccountBasedMoneyProvision(appContext, accountBasedProvisionVO);

                            // Links the new provision to the agreement on the money-provision
                            // side.
                            MoneyProvisionRoleVO moneyProvisionRoleVO = null;
                            moneyProvisionRoleVO = new MoneyProvisionRoleVO();
                            moneyProvisionRoleVO.setContextRef(poolAccountBasedProvisionVO.getObjectReference());
                            moneyProvisionRoleVO.setRoleplayerRef(accountRolePlayerRefToAgreement);
                            moneyProvisionRoleVO.setTypeOid(SRSType.ACCOUNTBASEDMONEYPROVISIONROLE);

                            FtxUtil.createMoneyProvisionRole(appContext, moneyProvisionRoleVO);

                            //add role of kind pool money provision to agreement
                            AgreementObjectReference moneyProvisionRoleObjectRef = new AgreementObjectReference();
                            moneyProvisionRoleObjectRef.setComponentOid(ComponentEnum.FTX.getValue());
                            moneyProvisionRoleObjectRef.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
                            moneyProvisionRoleObjectRef.setObjectOid(poolAccountBasedProvisionVO.getObjectReference()
                                    .getObjectOid());

                            AgreementRoleDO moneyProvisionAgreementRole =
                                    addRole(agreement, moneyProvisionRoleObjectRef, RoleKindEnumeration.POOLMONEYPROVISION.getValue());
                            moneyProvisionAgreementRole.setStartDate(poolTransferPercentageEffectiveDate);

                            // Transfer percentage recorded as a rate on the new provision from the
                            // transfer date.
                            RateVO rateVO = new RateVO();
                            rateVO.setStartDate(poolTransferPercentageEffectiveDate);
                            rateVO.setRate(poolTransferPercentage);

                            rateVO.setGenericMoneyProvision(poolAccountBasedProvisionVO);
                            FtxUtil.AddRateToGenericMoneyProvision(appContext, rateVO);
                        } catch (LogicExecutionException te) {
                            te.printStackTrace();
                            throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
                                    "LogicExecutionException: Cannot Create Pool Money Provision Role " + te.getMessage(),
                                    0,
                                    ExceptionUtils.ERROR,
                                    LogicExecutionException.class);
                        }
                    }
                }
            } else {
                // Create branch; it still needs exactly one future-earnings account role, else
                // getRoleOfKind throws before anything is created.
                AgreementRoleDO furtureEarningsRole = getRoleOfKind(agreement,
                        RoleKindEnumeration.FEACCOUNT.getValue());
                AgreementObjectReference futureEarningsAgreementRef = furtureEarningsRole.getRolePlayerRef();

                futureEarningsObjectReference.setComponentOid(futureEarningsAgreementRef.getComponentOid());
                futureEarningsObjectReference.setTypeOid(futureEarningsAgreementRef.getTypeOid());
                futureEarningsObjectReference.setObjectOid(futureEarningsAgreementRef.getObjectOid());

                try {

                    // New interest-bearing pool account opened on the pool date; its returned
                    // reference is the base for everything created below.
                    InterestBearingAccountVO interestBearingAccountVO = new InterestBearingAccountVO();
                    interestBearingAccountVO.setOpeningDate(poolAccountEffectiveDate);
                    interestBearingAccountVO.setTypeOid(SRSType.POOLACCOUNT);

                    poolAccountInterestBearingAccVO = AccountUtil.createInterestBearingAccount(appContext, interestBearingAccountVO);
                    ObjectReference interestBearingAccObjectRef = poolAccountInterestBearingAccVO.getObjectReference();

                    long interestReceivableAccOID = 76;
                    long interestPayableAccOID = 75;

                    AccountSchedulerVO accountSchedulerVO = new AccountSchedulerVO();

                    // Dates come from the current clock: the interest-bearing date is the first of
                    // this month, and the next calculation date is the first of next month. The
                    // calendar is lenient, so December rolls over to January of the next year; the
                    // time of day is kept.
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(new java.util.Date(System.currentTimeMillis()));
                    calendar.set(Calendar.DATE, 1);

                    accountSchedulerVO.setInterestBearingDate(calendar.getTime());
                    // Scheduler start uses the pay-to effective date, not the pool date.
                    accountSchedulerVO.setStartDate(payToEffectiveDate);
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                    accountSchedulerVO.setNextCalculationDate(calendar.getTime());
                    accountSchedulerVO.setAccountId(interestBearingAccObjectRef.getObjectOid());
                    accountSchedulerVO.setFrequency(Frequency.MONTHLY);

                    AccountUtil.createAccountScheduler(appContext, accountSchedulerVO);

                    // Account-side role tying the pool account to the agreement.
                    AccountRoleVO accountRoleVO = new AccountRoleVO();
                    accountRoleVO.setContext(interestBearingAccObjectRef);
                    accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                    accountRoleVO.setTypeOid(SRSType.POOLACCOUNTROLE);

                    AccountUtil.createAccountRole(appContext, accountRoleVO);

                    // Agreement-side POOLACCOUNT role, created or repointed, starting on the pool
                    // date with no end.
                    addAccountRoleOnAgreementSetStartDate(poolAccountInterestBearingAccVO,
                            agreement,
                            RoleKindEnumeration.POOLACCOUNT.getValue(),
                            poolAccountEffectiveDate);

                    TemporalPropertyDTO<Percentage> poolAccountInterest = new PoolInterestPropertyConverter().getPropertyFromTargetDTO(agreementDTO);
                    Object poolAccountInterestRate = poolAccountInterest.getValue();
                    poolAccountInterest.getEffectiveFrom();

                    // The interest rate is written without effective dates through the
                    // two-argument overload, and only when the DTO supplies one.
                    if (poolAccountInterestRate != null) {
                        agreement.setValueOfPropertyOfKind(
                                PropertyKindEnumeration.POOLINTERESTRATE.getValue(),
                                poolAccountInterestRate);
                    }
                } catch (LogicExecutionException te) {
                    te.printStackTrace();
                    throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
                            "LogicExecutionException: Cannot Create Surplus & ShortFall MoneyScheduler " + te.getMessage(),
                            0,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
                }

                Percentage poolTransferPercentage = agreementDTO.getFranchisePoolAccount().getPoolTransferPercentage();
                Date poolTransferPercentageEffectiveDate = getSQLDateFromDate(agreementDTO.getFranchisePoolAccount().getPoolTransferPercentageEffectiveDate());

                // Provision and scheduler for the new pool account are created only when both the
                // transfer percentage and its date are given.
                if (poolTransferPercentage != null && poolTransferPercentageEffectiveDate != null) {
                    MoneySchedulerVO poolMoneyScheduler = null;
                    try {
                        if (poolTransferPercentage != null && poolTransferPercentageEffectiveDate != null) {
                            // Same construction as the update branch, but with the newly created
                            // pool account as source and base account.
                            poolMoneyScheduler = createMoneyScheduler(
                                    appContext,
                                    agreement,
                                    poolAccountEffectiveDate,
                                    Frequency.DAILY,
                                    SRSType.POOLMONEYSCHEDULER,
                                    SRSType.POOLMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
                                    RoleKindEnumeration.POOLMONEYSCHEDULER.getValue(),
                                    poolAccountInterestBearingAccVO.getObjectReference(),
                                    futureEarningsObjectReference);

                            AccountBasedProvisionVO poolAccountBasedProvisionVO = null;
                            AccountBasedProvisionVO accountBasedProvisionVO = null;
                            accountBasedProvisionVO = new AccountBasedProvisionVO();
                            accountBasedProvisionVO.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
                            accountBasedProvisionVO.setAccountEntryType(SRSType.POOLACCOUNTENTRY);
                            accountBasedProvisionVO.setMoneyProvisionType(SRSType.POOLMONEYPROVISION);
                            accountBasedProvisionVO.setMoneyProvisionElementType(SRSType.OUTOFPOOL);
                            accountBasedProvisionVO.setPaymentType(SRSType.POOLPAYMENT);
                            accountBasedProvisionVO.setBaseAccount(poolAccountInterestBearingAccVO.getObjectReference());
                            accountBasedProvisionVO.setStartDate(poolAccountEffectiveDate);
                            accountBasedProvisionVO.setMoneySchedulerObjRef(poolMoneyScheduler.getObjectReference());

                            poolAccountBasedProvisionVO =
                                    FtxUtil.createAccountBasedMoneyProvision(appContext, accountBasedProvisionVO);

                            MoneyProvisionRoleVO moneyProvisionRoleVO = null;
                            moneyProvisionRoleVO = new MoneyProvisionRoleVO();
                            moneyProvisionRoleVO.setContextRef(poolAccountBasedProvisionVO.getObjectReference());
                            moneyProvisionRoleVO.setRoleplayerRef(accountRolePlayerRefToAgreement);
                            moneyProvisionRoleVO.setTypeOid(SRSType.ACCOUNTBASEDMONEYPROVISIONROLE);

                            FtxUtil.createMoneyProvisionRole(appContext, moneyProvisionRoleVO);

                            //add role of kind pool money provision to agreement
                            AgreementObjectReference moneyProvisionRoleObjectRef = new AgreementObjectReference();
                            moneyProvisionRoleObjectRef.setComponentOid(ComponentEnum.FTX.getValue());
                            moneyProvisionRoleObjectRef.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
                            moneyProvisionRoleObjectRef.setObjectOid(poolAccountBasedProvisionVO.getObjectReference()
                                    .getObjectOid());

                            AgreementRoleDO moneyProvisionAgreementRole =
                                    addRole(agreement, moneyProvisionRoleObjectRef, RoleKindEnumeration.POOLMONEYPROVISION.getValue());
                            moneyProvisionAgreementRole.setStartDate(poolTransferPercentageEffectiveDate);

                            RateVO rateVO = new RateVO();
                            rateVO.setStartDate(poolTransferPercentageEffectiveDate);
                            rateVO.setRate(poolTransferPercentage);

                            rateVO.setGenericMoneyProvision(poolAccountBasedProvisionVO);
                            FtxUtil.AddRateToGenericMoneyProvision(appContext, rateVO);
                        }
                    } catch (LogicExecutionException te) {
                        te.printStackTrace();
                        throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
                                "LogicExecutionException: Cannot Create Pool Money Provision Role " + te.getMessage(),
                                0,
                                ExceptionUtils.ERROR,
                                LogicExecutionException.class);
                    }
                }
            }
        }
    }

    /**
     * Moves where the agreement pays to. With the pay-to type unchanged, only references and start
     * dates are adjusted. With a new type the change takes effect today: the old arrangement ends
     * the day before, and the new one is opened or created, with the future-earnings scheduler
     * retargeted at the account that now receives payments.
     */
    private void maintainPaysToDetails(ApplicationContext appContext, MaintainAgreementDTO maintainAgreementDTO, AgreementDTO agreementDTO, AgreementDO agreement, ObjectReference accountRolePlayerRefToAgreement) throws LogicExecutionException {
        //Update end date of PAYS TO if pays to different
        //Create/reuse Current Account, if different add new Currently to new start date, no EBC no stop order
        //Update Future Earnings Money Scheduler

        PaysToDTO.PayToType payToType = agreementDTO.getPaymentDetails().getPayto();
        PaysToDTO.PayToType payToPreviousType = maintainAgreementDTO.getPreviousPayToType();
        java.sql.Date payToEffectiveDate = getSQLDateFromDate(agreementDTO.getPaymentDetails().getEffectiveFrom());

        // A null previous type counts as changed, since equals on the current type then returns
        // false.
        if (payToType.equals(payToPreviousType)) {
            //pays to type unchanged

            if (payToType.equals("za.co.garvevan.paytotype.organisation")) {
                AgreementRoleDO agreementRoleDOs[] = AgreementUtil.checkForRolesOfKind(agreement,
                        RoleKindEnumeration.PAYSTO.getValue());
                AgreementRoleDO payToAccountRoleDO = null;

                // Only the first PAYSTO role is used; with none the organisation path does
                // nothing.
                if (agreementRoleDOs != null) {
                    payToAccountRoleDO = agreementRoleDOs[0];
                }

                if (payToAccountRoleDO != null) {
                    Long conglomerateAgreementNumber = agreementDTO.getPaymentDetails().getOrgAgreementNumber();

                    // Reference to the organisation's agreement holds the AGREEMENT component and
                    // the agreement number as object oid; no type oid is set.
                    AgreementObjectReference conglomerateRolePlayerRef = new AgreementObjectReference();
                    conglomerateRolePlayerRef.setComponentOid(ComponentEnum.AGREEMENT.getValue());
                    conglomerateRolePlayerRef.setObjectOid(conglomerateAgreementNumber);

                    //pays to
                    payToAccountRoleDO.setStartDate(payToEffectiveDate);
                    payToAccountRoleDO.setRolePlayerRef(conglomerateRolePlayerRef);

                    AgreementDO conglomerateAgreement =
                            AgreementUtil.getAgreementDOByObjectReference(conglomerateRolePlayerRef);

                    AgreementRoleDO conglomerateAgreementCurrentAccRoleDO = null;
                    // The organisation's agreement must have exactly one current account role;
                    // otherwise getRoleOfKind throws and the scheduler is not retargeted.
                    conglomerateAgreementCurrentAccRoleDO = getRoleOfKind(conglomerateAgreement, RoleKindEnumeration.CURRENTACCOUNT.getValue());

                    ObjectReference conglomerateCurrentAccObjectReference = new ObjectReference();
                    conglomerateCurrentAccObjectReference.setComponentOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getComponentOid());
                    conglomerateCurrentAccObjectReference.setTypeOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getTypeOid());
                    conglomerateCurrentAccObjectReference.setObjectOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getObjectOid());

                    //change Future Earning Money Scheduler target account to Consolidator Current account
                    updateFEMoneyScheduler(appContext, agreement, conglomerateCurrentAccObjectReference);
                }
            } else if (payToType.equals("za.co.garvevan.paytotype.ownaccount")) {

                // Own account unchanged: only the start date of the first current account role
                // moves to the effective date.
                AgreementRoleDO[] agRoles = AgreementUtil.getRoleOfKind(agreement, RoleKindEnumeration.CURRENTACCOUNT.getValue());
                if (agRoles.length > 0) {
                    AgreementRoleDO payToAccountRoleDO = agRoles[0];
                    //update pays to effective date
                    payToAccountRoleDO.setStartDate(payToEffectiveDate);
                }
            }
        } else {
            // A changed type ignores the DTO date and takes effect today.
            payToEffectiveDate = new java.sql.Date(DateUtilities.today().getTime());
            if (payToType.equals("za.co.garvevan.paytotype.ownaccount")) {
                AgreementRoleDO agreementRoleDOs[] = AgreementUtil.checkForRolesOfKind(agreement,
                        RoleKindEnumeration.PAYSTO.getValue());
                AgreementRoleDO payToAccountRoleDO = null;

                if (agreementRoleDOs != null) {
                    payToAccountRoleDO = agreementRoleDOs[0];
                }

                if (payToAccountRoleDO != null) {

                    //payToEffectiveDate -1
                    java.sql.Date endDate = new java.sql.Date(za.co.garvevan.srs.util.DateUtil.substractDays(payToEffectiveDate, 1).getTime());
                    payToAccountRoleDO.setEndDate(endDate);
                }

                /*Invalid if no current account role exists or the account is null
                Create a new current account if invalid,
                else reopen the current account from the effective date*/
                boolean validCurrAcc = true;

                AccountVO currentAccount = null;

                AgreementRoleDO[] agRoles = AgreementUtil.getRoleOfKind(agreement, RoleKindEnumeration.CURRENTACCOUNT.getValue());
                if (agRoles.length > 0) {
                    // An existing current account role is reopened: end date cleared and start
                    // moved to today.
                    AgreementRoleDO newPayToAccountRoleDO = agRoles[0];
                    newPayToAccountRoleDO.setEndDate(null);
                    newPayToAccountRoleDO.setStartDate(payToEffectiveDate);

                    AgreementObjectReference currentAccAgreementRef = newPayToAccountRoleDO.getRolePlayerRef();

                    ObjectReference currentAccountObjectRef = new ObjectReference();
                    currentAccountObjectRef.setComponentOid(currentAccAgreementRef.getComponentOid());
                    currentAccountObjectRef.setTypeOid(currentAccAgreementRef.getTypeOid());
                    currentAccountObjectRef.setObjectOid(currentAccAgreementRef.getObjectOid());

                    // A found account is reopened too: inactive and closing dates cleared and
                    // opening date set to today. A missing account marks it invalid so a new one
                    // is created below.
                    currentAccount = AccountUtil.getAccount(appContext, currentAccountObjectRef);
                    System.out.println("Getting current account " + currentAccount);

                    if (currentAccount != null) {
                        System.out.println("Current account not NUll!!!");
                        currentAccount.setInactiveStatusDate(null);
                        currentAccount.setClosingDate(null);
                        currentAccount.setOpeningDate(payToEffectiveDate);
                        AccountUtil.updateAccount(appContext, currentAccount);
                        System.out.println("Current account updated!");
                    } else {
                        validCurrAcc = false;
                    }
                } else {
                    validCurrAcc = false;
                }

                if (!validCurrAcc) {
                    AgreementRoleDO agreementCurrentAccRoleDO = null;
                    try {

                        // New account named Current, opened today, given a current account role on
                        // the agreement and an account-side role with the agreement as role
                        // player.
                        currentAccount =
                                createAccount(appContext, "Current", payToEffectiveDate, SRSType.CURRENTACCOUNT);

                        agreementCurrentAccRoleDO =
                                addAccountRoleOnAgreementSetStartDate(currentAccount,
                                        agreement, RoleKindEnumeration.CURRENTACCOUNT.getValue(),
                                        payToEffectiveDate);

                        AccountRoleVO accountRoleVO = new AccountRoleVO();
                        accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                        accountRoleVO.setContext(currentAccount.getObjectReference());
                        accountRoleVO.setTypeOid(SRSType.ACCOUNT);
                        AccountUtil.createAccountRole(appContext, accountRoleVO);

                    } catch (LogicExecutionException te) {
                        te.printStackTrace();
                        throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
                                "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                                0,
                                ExceptionUtils.ERROR,
                                LogicExecutionException.class);
                    }
                }

                AgreementRoleDO futureEarnMoneySchedRoleDO = null;
                try {
                    // Zero or several scheduler roles both make getRoleOfKind throw; the exception
                    // is swallowed, so either case is treated as no scheduler and a new one is
                    // built.
                    futureEarnMoneySchedRoleDO = getRoleOfKind(agreement, RoleKindEnumeration.FEMONEYSCHEDULER.getValue());
                } catch (LogicExecutionException e) {

                }

                if (futureEarnMoneySchedRoleDO == null) {

                    AccountVO futureEarningAccount = null;
                    try {

                        // New future-earnings account opened today, with agreement and account
                        // roles set up the same way as the current account.
                        futureEarningAccount = createAccount(appContext, "Future Earnings", payToEffectiveDate, SRSType.FUTUREEARNINGSACCOUNT);

                        addAccountRoleOnAgreementSetStartDate(futureEarningAccount,
                                agreement, RoleKindEnumeration.FEACCOUNT.getValue(),
                                payToEffectiveDate);

                        AccountRoleVO accountRoleVO = new AccountRoleVO();
                        accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                        accountRoleVO.setContext(futureEarningAccount.getObjectReference());
                        accountRoleVO.setTypeOid(SRSType.ACCOUNT);
                        AccountUtil.createAccountRole(appContext, accountRoleVO);
                    } catch (LogicExecutionException te) {
                        throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
                                "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                                0,
                                ExceptionUtils.ERROR,
                                LogicExecutionException.class);
                    }

                    try {
                        // Future-earnings scheduler from the future-earnings account to the
                        // current account; frequency UNKNOWN means no anniversary date is set.
                        createMoneyScheduler(appContext,
                                agreement,
                                payToEffectiveDate,
                                Frequency.UNKNOWN,
                                SRSType.FUTUREEARNINGSMONEYSCHEDULER,
                                SRSType.FUTUREEARNINGMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
                                RoleKindEnumeration.FEMONEYSCHEDULER.getValue(),
                                futureEarningAccount.getObjectReference(),
                                currentAccount.getObjectReference());
                    } catch (LogicExecutionException te) {
                        throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
                                "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                                0,
                                ExceptionUtils.ERROR,
                                LogicExecutionException.class);
                    }
                } else {
                    //Find Future Earnings money scheduler target account current account
                    //change target account to new current account
                    updateFEMoneyScheduler(appContext, agreement, currentAccount.getObjectReference());
                }
            } else if (payToType.equals("za.co.garvevan.paytotype.organisation")) {

                // Switching to an organisation needs exactly one current account role, else
                // getRoleOfKind throws.
                AgreementRoleDO payToAccountRoleDO = getRoleOfKind(agreement, RoleKindEnumeration.CURRENTACCOUNT.getValue());

                // Role and account both end the day before today, so the own account stops
                // receiving payments from today.
                java.sql.Date endDate = new java.sql.Date(za.co.garvevan.srs.util.DateUtil.substractDays(payToEffectiveDate, 1).getTime());
                payToAccountRoleDO.setEndDate(endDate);

                AgreementObjectReference currentAccAgreementRef = payToAccountRoleDO.getRolePlayerRef();

                ObjectReference currentAccountObjectRef = new ObjectReference();
                currentAccountObjectRef.setComponentOid(currentAccAgreementRef.getComponentOid());
                currentAccountObjectRef.setTypeOid(currentAccAgreementRef.getTypeOid());
                currentAccountObjectRef.setObjectOid(currentAccAgreementRef.getObjectOid());

                AccountVO currentAccountVO = AccountUtil.getAccount(appContext, currentAccountObjectRef);

                currentAccountVO.setClosingDate(endDate);
                AccountUtil.updateAccount(appContext, currentAccountVO);

                Long conglomerateAgreementNumber = agreementDTO.getPaymentDetails().getOrgAgreementNumber();

                AgreementObjectReference conglomerateRolePlayerRef = new AgreementObjectReference();
                conglomerateRolePlayerRef.setComponentOid(ComponentEnum.AGREEMENT.getValue());
                conglomerateRolePlayerRef.setObjectOid(conglomerateAgreementNumber);

                // PAYSTO role to the organisation's agreement, reused if one exists, starting
                // today with no end.
                AgreementRoleDO agreementPaysToRoleDO =
                        addRole(agreement, conglomerateRolePlayerRef, RoleKindEnumeration.PAYSTO.getValue());
                agreementPaysToRoleDO.setStartDate(payToEffectiveDate);
                agreementPaysToRoleDO.setEndDate(null);

                AgreementDO conglomerateAgreement =
                        AgreementUtil.getAgreementDOByObjectReference(conglomerateRolePlayerRef);

                AgreementRoleDO conglomerateAgreementCurrentAccRoleDO = null;
                conglomerateAgreementCurrentAccRoleDO = getRoleOfKind(conglomerateAgreement, RoleKindEnumeration.CURRENTACCOUNT.getValue());

                ObjectReference conglomerateCurrentAccObjectReference = new ObjectReference();
                conglomerateCurrentAccObjectReference.setComponentOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getComponentOid());
                conglomerateCurrentAccObjectReference.setTypeOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getTypeOid());
                conglomerateCurrentAccObjectReference.setObjectOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getObjectOid());

                //change Future Earning Money Scheduler target account to Consolidator Current account
                updateFEMoneyScheduler(appContext, agreement, conglomerateCurrentAccObjectReference);

                try {
                    // The payment scheduler gets today's date as end date, and so does every
                    // PAYMENTSCHEDULER role; any failure in this block is wrapped with a
                    // payment-scheduler message.
                    PaymentSchedulerVO paymentScheduler = getPaymentScheduler(appContext, agreement);
                    System.err.println("SETTING END DATE FOR PS " + paymentScheduler.getObjectOid());

                    paymentScheduler.setEndDate(new java.sql.Date(new java.util.Date().getTime()));

                    AgreementRoleDO[] roles = agreement.getRolesOfKind(RoleKindEnumeration.PAYMENTSCHEDULER.getValue());
                    for (int i = 0; i < roles.length; i++) {
                        AgreementRoleDO roleDO = roles[i];
                        roleDO.setEndDate(new java.sql.Date(new java.util.Date().getTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                            "LogicExecutionException: Cannot Remove Payment Scheduler: " + e.getMessage(),
                            0,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
                }
            } else {
                // An unknown pay-to type only prints a message; no role or account is changed.
                System.out.println("[ DEBUG ] Should throw error here - received invalid payto type from GUI");
            }
        }
    }


    //Updates Future Earning Money Scheduler targeting Target account of money scheduler
    private void updateFEMoneyScheduler(ApplicationContext applicationContext, AgreementDO agreementDO, ObjectReference objectReference) throws LogicExecutionException {
        // Needs exactly one future-earnings scheduler role, else getRoleOfKind throws. The
        // scheduler is loaded through FTX, its target account replaced and saved; the source
        // account is not changed.
        AgreementRoleDO futureEarnMoneySchedRoleDO = getRoleOfKind(agreementDO, RoleKindEnumeration.FEMONEYSCHEDULER.getValue());

        AgreementObjectReference feMoneySchedAgreementObjectRef = futureEarnMoneySchedRoleDO.getRolePlayerRef();

        ObjectReference futureEarningMoneySchedObjectRef = new ObjectReference();
        futureEarningMoneySchedObjectRef.setComponentOid(feMoneySchedAgreementObjectRef.getComponentOid());
        futureEarningMoneySchedObjectRef.setTypeOid(feMoneySchedAgreementObjectRef.getTypeOid());
        futureEarningMoneySchedObjectRef.setObjectOid(feMoneySchedAgreementObjectRef.getObjectOid());

        MoneySchedulerVO moneySchedulerVO =
                FtxUtil.getMoneyScheduler(applicationContext, futureEarningMoneySchedObjectRef);

        moneySchedulerVO.setTargetAccount(objectReference);
        FtxUtil.updateMoneyScheduler(applicationContext, moneySchedulerVO);
    }


    /**
     * A null array is a no-op, matching the null that getComponentsOfKind returns for an unknown
     * kind. Each element is cast to AgreementDO and given the same end date.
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
     * Turns KindNotFoundException into null, so callers can tell an unknown kind from an empty
     * result.
     */
    private OnlyActualDO[] getComponentsOfKind(AgreementDO agreementDO, int kind) {
        try {
            return agreementDO.getComponentsOfKind(kind);
        } catch (KindNotFoundException e) {
            return null;
        }
    }


    /**
     * Returns the role only when exactly one exists; zero or several roles both throw a
     * LogicExecutionException naming the kind.
     */
    private AgreementRoleDO getRoleOfKind(AgreementDO agreementDO, int kind) throws LogicExecutionException {
        AgreementRoleDO agreementRoleDOs[] =
                AgreementUtil.getRoleOfKind(agreementDO, kind);

        if (agreementRoleDOs.length == 1) {
            return agreementRoleDOs[0];
        }

        throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                new LogicExecutionException(),
                "Invalid Number of Roles Of Kind " + kind + "Found on Agreement ",
                0,
                ExceptionUtils.ERROR,
                LogicExecutionException.class);

    }

    /**
     * Builds an account value with the given name, opening date and type, and returns the account
     * that AccountUtil creates.
     */
    private AccountVO createAccount(
            ApplicationContext context,
            String AccountName,
            Date openingDate,
            long accountType)
            throws LogicExecutionException {
        AccountVO accountVO = new AccountVO();
        accountVO.setName(AccountName);
        accountVO.setOpeningDate(openingDate);
        accountVO.setTypeOid(accountType);

        return AccountUtil.createAccount(context, accountVO);
    }

    /**
     * Role player reference is built from the account's component, type and object oids; the role,
     * new or repointed by addRole, starts on the given date with no end.
     */
    private AgreementRoleDO addAccountRoleOnAgreementSetStartDate(AccountVO accountVO,
                                                                  AgreementDO agreementDO,
                                                                  int accountTypeRole,
                                                                  Date roleStartDate) throws LogicExecutionException {
        AgreementRoleDO agreementRoleDO = null;

        AgreementObjectReference accRolePlayerRef = new AgreementObjectReference(accountVO.getComponentOid(), accountVO.getTypeOid(), accountVO.getObjectOid());
        agreementRoleDO = addRole(agreementDO, accRolePlayerRef, accountTypeRole);
        agreementRoleDO.setStartDate(roleStartDate);
        agreementRoleDO.setEndDate(null);

        return agreementRoleDO;
    }

    /**
     * Keeps at most one role per kind: none creates it, one is repointed to the new player, and
     * more than one throws a wrapped SpecificationViolationException. A repointed role keeps its
     * old dates unless the caller sets them.
     */
    private AgreementRoleDO addRole(AgreementDO agreementDO,
                                    AgreementObjectReference rolePlayerRef,
                                    int kind) throws LogicExecutionException {
        AgreementRoleDO agreementRoleDO = null;

        AgreementRoleDO[] agreementRoleDOs =
                AgreementUtil.checkForRolesOfKind(agreementDO, kind);

        if (agreementRoleDOs == null || agreementRoleDOs.length == 0) {
            agreementRoleDO = AgreementUtil.addRoleOfKind(agreementDO, kind, rolePlayerRef);
        } else if (agreementRoleDOs.length == 1) {
            agreementRoleDO = agreementRoleDOs[0];
            agreementRoleDO.setRolePlayerRef(rolePlayerRef);
        } else if (agreementRoleDOs.length > 1) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                    new SpecificationViolationException(),
                    "More than One Active Role Of Kind " + kind + " Exists for Agreement",
                    0,
                    ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        }

        return agreementRoleDO;
    }


    private MoneySchedulerVO createMoneyScheduler(
            ApplicationContext context,
            AgreementDO agreementDO,
            Date startDate,
            Frequency frequency,
            long moneySchedulerType,
            long moneySchedulerRoleType,
            int moneySchedulerRoleKind,
            ObjectReference sourceAccount,
            ObjectReference targetAccount)
            throws LogicExecutionException {

        // Daily schedulers get the start date as anniversary date; other frequencies leave it
        // unset.
        MoneySchedulerVO moneySchedulerVO = new MoneySchedulerVO();
        moneySchedulerVO.setTypeOid(moneySchedulerType);
        moneySchedulerVO.setStartDate(startDate);
        moneySchedulerVO.setFrequency(frequency);

        if (frequency == Frequency.DAILY) {
            moneySchedulerVO.setAnniversaryDate(startDate);
        }

        moneySchedulerVO.setSourceAccount(sourceAccount);
        moneySchedulerVO.setTargetAccount(targetAccount);

        // The returned scheduler carries the oids that the agreement role and the FTX-side role
        // below point at.
        MoneySchedulerVO newMoneyScheduler =
                FtxUtil.createMoneyScheduler(FtxUtil.getFtxManagerBPO(), context, moneySchedulerVO);

        AgreementObjectReference moneySchudulerRolePlayerRef = new AgreementObjectReference();
        moneySchudulerRolePlayerRef.setComponentOid(newMoneyScheduler.getComponentOid());
        moneySchudulerRolePlayerRef.setTypeOid(newMoneyScheduler.getTypeOid());
        moneySchudulerRolePlayerRef.setObjectOid(newMoneyScheduler.getObjectOid());

        AgreementUtil.getRoleOfKind(agreementDO, moneySchedulerRoleKind);
        AgreementRoleDO moneySchedulerRoleDO = null;
        // Agreement-side scheduler role of the requested kind, created or repointed, starting on
        // the scheduler's start date.
        moneySchedulerRoleDO = addRole(agreementDO, moneySchudulerRolePlayerRef, moneySchedulerRoleKind);
        moneySchedulerRoleDO.setStartDate(startDate);

        // FTX-side role linking the new scheduler back to the agreement's reference.
        FtxUtil.createMoneySchedulerRole(FtxUtil.getFtxBPO(), context, moneySchedulerRoleType, newMoneyScheduler.getObjectReference(), ObjectReferenceFactory.getInstance().createByObjectReference(agreementDO.getAgreementObjectReference()));

        return newMoneyScheduler;
    }

    /**
     * Applies a request-values property map to the agreement. Keys that are Integers or numeric
     * strings are property kinds; other keys, such as the from and to date entries, fail to parse
     * and are skipped. Temporal properties are written only when the value differs, over the range
     * given by their date entries; plain properties are always written. Unknown kinds are skipped.
     */
    private AgreementDO setPropertiesOnAgreement(AgreementDO agreementDO, RequestValuesVO requestValuesVO) throws LogicExecutionException {

        PropertyDO propertyDO = null;

        Object propertyKind = null;

        int kind = 0;
        Integer kindObject = null;
        String kindFromDate = null;
        String kindToDate = null;
        Object value = null;
        List listValue = null;
        Date startDate = null;
        Date endDate = null;

        try {
            Iterator iter = requestValuesVO.getPropertyMap().keySet().iterator();
            while (iter.hasNext()) {
                kindObject = null;
                propertyKind = iter.next();

                if (propertyKind instanceof Integer) {
                    kindObject = (Integer) propertyKind;
                } else {
                    try {
                        // A non-numeric string key raises NumberFormatException and leaves
                        // kindObject null, so the key is skipped.
                        kindObject = Integer.valueOf((String) propertyKind);
                    } catch (NumberFormatException e) {
                        // Ignore, assume property map contains some other key
                    }
                }

                if (kindObject != null) {
                    kind = kindObject.intValue();

                    try {
                        propertyDO = agreementDO.getPropertyOfKind(kind);
                        value = requestValuesVO.getProperty(kind);

                        // The temporal check comes first, so a property class that is both
                        // temporal and plain takes the temporal path.
                        if (propertyDO instanceof TemporalPropertyDOImpl) {
                            // Date entries are keyed by a prefix and the kind. Example: key "42"
                            // with "temporal.property.from.date_42" set writes kind 42 from that
                            // date; without it the value starts now, and a missing to-date leaves
                            // no end.
                            kindFromDate = "temporal.property.from.date_" + kind;

                            kindToDate = "temporal.property.to.date_" + kind;
                            startDate = (Date) requestValuesVO.getProperty(kindFromDate);
                            endDate = (Date) requestValuesVO.getProperty(kindToDate);
                            if (startDate == null) {
                                startDate = new Date(System.currentTimeMillis());
                            }

                            // List properties wrap the single submitted value in a one-element
                            // list, so it is compared with and stored as a list.
                            if (propertyDO.getSpecification().isList()) {
                                listValue = new ArrayList();
                                listValue.add(value);

                                boolean equal = isEqual(
                                        agreementDO.getValueOfPropertyOfKind(new ApplicationContext(), kind),
                                        listValue);

                                System.out.println("[ DEBUG ] MAINTAIN INTERMEDIARY AGREEMENT - Is temporal list property of kind: " + kind + ", value: " + agreementDO.getValueOfPropertyOfKind(new ApplicationContext(), kind) + " equal to: " + listValue + " ? " + equal);

                                if (!equal) {
                                    System.out.println("[ DEBUG ] MAINTAIN INTERMEDIARY AGREEMENT - Set temporal list property of kind: " + kind + ", value: " + value + ", startDate: " + startDate + ", endDate=" + endDate);
                                    agreementDO.setValueOfPropertyOfKind(kind, startDate, endDate, listValue);
                                }
                            } else {
                                boolean equal = isEqual(
                                        agreementDO.getValueOfPropertyOfKind(new ApplicationContext(), kind),
                                        value);

                                System.out.println("[ DEBUG ] MAINTAIN INTERMEDIARY AGREEMENT - Is temporal property of kind: " + kind + ", value: " + agreementDO.getValueOfPropertyOfKind(new ApplicationContext(), kind) + " equal to: " + value + " ? " + equal);

                                if (!equal) {
                                    System.out.println("[ DEBUG ] MAINTAIN INTERMEDIARY AGREEMENT - Set temporal property of kind: " + kind + ", value: " + value + ", startDate: " + startDate + ", endDate=" + endDate);
                                    agreementDO.setValueOfPropertyOfKind(kind, startDate, endDate, value);
                                }
                            }
                        } else if (propertyDO instanceof PropertyDOImpl) {
                            System.out.println("[ DEBUG ] Set property of kind: " + kind + ", value: " + value);
                            // Plain properties are written without comparing to the stored value.
                            agreementDO.setValueOfPropertyOfKind(kind, value);
                        }
                    } catch (KindNotFoundException e) {
                        // Ignore, property kind does not exist
                    }
                }
            }
        } catch (ConformanceTypeViolationException ctve) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(ctve,
                    "ConformanceTypeViolationException - Create Agreement Execute Behaviour Logic " + ctve.getMessage(),
                    0,
                    ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        } catch (LogicNotFoundException lnfe) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(lnfe,
                    "ConformanceTypeViolationException - Create Agreement Execute Behaviour Logic " + lnfe.getMessage(),
                    0,
                    ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        }

        return agreementDO;
    }

    private void updateStopStatementDistributionProperty(String status, AgreementDTO agreementDTO, AgreementDO agreementDO) {


        String statusReason = agreementDTO.getStatusReason();
        String currentStatus = status;

        // && binds tighter than ||, so this means Retired with reason RETIRED_INACTIVE, or Death,
        // or Declined, all ignoring case. Example: Retired with reason RETIRED_INACTIVE sets the
        // flag; Retired with any other reason leaves it alone.
        if (currentStatus.equalsIgnoreCase(AgreementStatusType.RETIRED.name()) && statusReason.equalsIgnoreCase(AgreementStatusReasonType.RETIRED_INACTIVE.name())
                || currentStatus.equalsIgnoreCase(AgreementStatusType.DEATH.name())
                || currentStatus.equalsIgnoreCase(AgreementStatusType.DECLINED.name())) {
            // Only ever sets the flag to true; leaving those statuses never clears it.
            PropertyUtil
                    .setBooleanPropertyOfKind(agreementDO,
                            PropertyKindEnumeration.STOPSTATEMENTDISTRIBUTION
                                    .getValue(), Boolean.TRUE);
        }

    }


    /**
     * Null-safe equality: two nulls are equal, and null is never equal to a non-null value.
     */
    private boolean isEqual(Object o1, Object o2) {
        return (o1 == null ? o2 == null : o1.equals(o2));
    }

    private PaymentSchedulerVO getPaymentScheduler(ApplicationContext applCtx, AgreementDO agreement) throws ValidationChainedException, RemoteException {
        AgreementRoleDO agreementRoleVOs[];
        try {
            // Three outcomes: an unknown role kind gives null, no roles gives an empty
            // PaymentSchedulerVO, and otherwise the first role's scheduler is looked up, with null
            // when FTX cannot find it.
            agreementRoleVOs = agreement.getRolesOfKind(RoleKind.PAYMENTSCHEDULER);
        } catch (KindNotFoundException e) {
            return null;
        }

        if (agreementRoleVOs.length == 0) {
            return new PaymentSchedulerVO();

        }


        AgreementRoleDO agreementRoleVO = agreementRoleVOs[0];
        ObjectReference rolePlayerAgreeObjRef = agreementRoleVO.getRolePlayerRef();

        ObjectReference rolePlayerObjRef = new ObjectReference();
        rolePlayerObjRef.setObjectOid(rolePlayerAgreeObjRef.getObjectOid());
        rolePlayerObjRef.setComponentOid(rolePlayerAgreeObjRef.getComponentOid());
        rolePlayerObjRef.setTypeOid(rolePlayerAgreeObjRef.getTypeOid());


        try {
            return FtxUtil.getFtxManagerBPO().getPaymentScheduler(applCtx, rolePlayerObjRef);
        } catch (MoneySchedulerNotFoundException e1) {
            return null;
        }
    }

    private MaintainAgreementDTO getMaintainAgreementDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        MaintainAgreementDTO ret = null;
        try {
            // The GUI object stored in the logic context is the normal source of the DTO.
            ret = (MaintainAgreementDTO) getGuiRequestObject(logicContext, MaintainAgreementDTO.class);
        } catch (LogicExecutionException ex) {
            boolean oldRequest = false;
            //if there is no request converter, this is an old request that is no longer supported
            try {
                // When no GUI object exists, the request's kind and date decide whether it
                // predates request conversion; such requests get a specific unsupported message,
                // others rethrow the original failure.
                oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
            } catch (NamingException e) {
                throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
            }
            if (oldRequest) {
                throw new LogicExecutionException("Old activate agreement requests are no longer supported in SRS, please raise a new create agreement request",
                        0, 0, ex);
            } else {
                throw ex;
            }
        }

        return ret;
    }

    protected Logger getLogger() {
        // Creates the log4j logger keyed on the runtime class on first use and keeps it in the
        // logger field from the superclass.
        if (logger == null) {
            logger = Logger.getLogger(this.getClass());
        }

        return logger;
    }

    /**
     * Not cached: each call does a fresh lookup, and a NamingException propagates to execute's
     * outer catch.
     */
    private IFitAndProperIntegrationController getBlueprintProfessionalIntegrationController() throws NamingException {
        return (IFitAndProperIntegrationController) ServiceLocator.lookupService(IFitAndProperIntegrationController.class);
    }

    /**
     * Also looked up on every call; failure propagates as NamingException.
     */
    private IScheduledCommunicationController getScheduledCommunicationController() throws NamingException {
        return (IScheduledCommunicationController) ServiceLocator.lookupService(IScheduledCommunicationController.class);
    }

    /**
     * Lookup failure is logged and rethrown as LogicExecutionException; isOrgAndAddendumChanged
     * catches it and returns false.
     */
    private IPartyManagement getPartyManager() throws LogicExecutionException {
        try {
            return (IPartyManagement) ServiceLocator.lookupService(IPartyManagement.class);
        } catch (NamingException e) {
            getLogger().error("Could not find the IPartyManagement : " + e.getLocalizedMessage());
            throw new LogicExecutionException("Could not find the IPartyManagement. MSG: " + e.getMessage(), 0, 0, e);
        }
    }
}
