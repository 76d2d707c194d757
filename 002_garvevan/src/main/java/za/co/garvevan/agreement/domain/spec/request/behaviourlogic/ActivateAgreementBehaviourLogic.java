/*
 * Activates an agreement as the logic of a GUI request. execute reads the ActivateAgreementDTO and
 * checks that the target actual is an agreement with a HasHome role and a template property. It
 * then steps the agreement through its lifecycle transitions and sets an external reference built
 * from a sequence number. It also opens the surplus and shortfall account and scheduler, updates
 * component statuses, and runs the pays-to, pool account and payment scheduler behaviours. It then
 * schedules a fit and proper broadcast and raises primary agreement, servicing panel and incentive
 * requests; the incentive request is fed by entries collected in the incentiveList field.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountSchedulerVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.account.domain.vo.InterestBearingAccountVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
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
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicFactory;
import za.co.garvevan.agreement.srslogic.config.SRSLogicResourceFactory;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.agreement.IConsCodeManagement;
import za.co.garvevan.business.agreement.ISpecManagment;
import za.co.garvevan.business.broadcast.IFitAndProperIntegrationController;
import za.co.garvevan.business.converter.IAgreementConverter;
import za.co.garvevan.business.converter.agreement.PoolInterestPropertyConverter;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.request.IGuiRequestManagement;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeFactory;
import za.co.garvevan.common.type.bd.TypeManager;
import za.co.garvevan.domain.ejb.IdentityServiceHomeLocal;
import za.co.garvevan.domain.ejb.IdentityServiceLocal;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.ConsCodeGenerationDTO;
import za.co.garvevan.dto.agreement.IncentiveDetailDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ActivateAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementIncentivesRequestConfigurationDTO;
import za.co.garvevan.dto.agreement.maintainagreement.WorkflowDTO;
import za.co.garvevan.dto.agreement.properties.PaysToDTO;
import za.co.garvevan.dto.agreement.properties.PrimaryAgreementDTO;
import za.co.garvevan.dto.agreement.properties.TemporalPropertyDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleRolePlayerFLO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.error.request.RequestConfigurationException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.ftx.domain.exception.MoneySchedulerNotFoundException;
import za.co.garvevan.ftx.domain.vo.AccountBasedProvisionVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.RateVO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.interfaces.agreements.ConsCodeType;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.broadcast.CommunicationType;
import za.co.garvevan.interfaces.broadcast.ScheduleBroadcastData;
import za.co.garvevan.interfaces.gui.GuiRequestKindType;
import za.co.garvevan.interfaces.salesCategory.SalesCategoryType;
import za.co.garvevan.persistence.rating.IElectronicCommStatementEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.ElectronicCommStatementEntity;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.common.ObjectReferenceFactory;

/**
 * When an Agreement is created, it does not have an Agreement Number, The Agreement Number is generated when the
 * Agreement is activated. The ‘Activate Agreement’ process will do this, by assigning the numbers.
 */

public class ActivateAgreementBehaviourLogic extends DefaultGuiRequestBehaviourLogic {
    /**
     * Runs the whole activation in a fixed order on the request's target agreement. Every step
     * works on the same in-memory AgreementDO, so a failure part way through is thrown after the
     * earlier statuses, roles and accounts have already been set or created. Nearly every checked
     * failure is rethrown as a LogicExecutionException built through ExceptionUtils. The exception
     * is the consultant code update at the end, whose failure is only recorded and does not stop
     * activation.
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        LogicContext logicContext = (LogicContext) getLogicContext();
        // Fails with a LogicExecutionException when the GUI request carries no
        // ActivateAgreementDTO. getActivateAgreementDTOFromRequest gives a distinct message when
        // the request predates conversion of its request kind.
        ActivateAgreementDTO activateAgreementDTO = getActivateAgreementDTOFromRequest(request, logicContext);
        AgreementDTO agreementDTO = activateAgreementDTO.getAgreementDTO();
        // The AgreementDTO is put into the shared logic context under its class name before any
        // other step. It is therefore already present for everything run later with this same
        // context, including the dependent behaviours.
        logicContext.setAttribute(AgreementDTO.class.getName(), agreementDTO);
        logger.info("[ DEBUG ] Executing Activate Agreement Behaviour Logic");

        AgreementDO agreement = null;
        try {
            // getTargetActual can itself throw OnlyActualNotFoundException, which the catch below
            // wraps. A target that is present but is not an AgreementDO is reported through the
            // same message from inside the try. In both cases agreement is never left null past
            // this block.
            if (!(request.getTargetActual() instanceof AgreementDO)) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add(new OnlyActualNotFoundException(),
                        "AgreementNotFoundException while trying to Get Agreement Target Actual From Request ", 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
            } else {
                agreement = (AgreementDO) request.getTargetActual();
            }
        } catch (OnlyActualNotFoundException e) {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "AgreementNotFoundException while trying to Get Agreement Target Actual From Request " + e.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        }

        // The same fields are logged again in the middle and at the end of execute. The log then
        // shows how the persistence flags, status and external reference change during activation.
        Logger.getLogger(getClass()).info("start behaviour - " +
                "isToBePersisted=" + agreement.isToBePersisted() + " ,isDirty=" + agreement.isDirty() +
                " id=" + agreement.getObjectOid() + "  ,CURRENTSTATUS_ID=" + agreement.getCurrentStatus() +
                "  ,EXTERNALREFERENCE=" + agreement.getExternalReference() + "  ,TYPE_ID=" + agreement.getTypeOid());

        // The DTO start date must be set. As a java.sql.Date it opens the surplus and shortfall
        // account, starts that account's agreement role and money scheduler, and is passed down
        // when component incentives are dated.
        Date agreementStartDate = new Date(agreementDTO.getStartDate().getTime());

        // The agreement's reference is copied field by field into a plain ObjectReference. This is
        // the role-player form the account side uses when an account role points back to this
        // agreement.
        AgreementObjectReference agreementObjectReference = agreement.getAgreementObjectReference();
        ObjectReference accountRolePlayerRefToAgreement = new ObjectReference();
        accountRolePlayerRefToAgreement.setComponentOid(agreementObjectReference.getComponentOid());
        accountRolePlayerRefToAgreement.setTypeOid(agreementObjectReference.getTypeOid());
        accountRolePlayerRefToAgreement.setObjectOid(agreementObjectReference.getObjectOid());

        // Transitions are read from the status the agreement holds before activation touches it.
        // The status loop further down works from this snapshot even after setCurrentStatus
        // changes the agreement.
        ActualLifecycleStatus[] lifeCycle = agreement.getCurrentStatus().getValidTransitions();
            // The template property is read here but only checked after the stop statement and
            // HasHome steps. A null value therefore fails activation only after the stop statement
            // property has already been written.
            Object templateValue = AgreementUtil.getValueOfPropertyOfKind(appContext, agreement,
                    PropertyKindEnumeration.TEMPLATE.getValue());

            // A true value from the DTO is kept as it is. A null or false value is recomputed: it
            // becomes true only when payment goes to an organisation, that organisation's
            // agreement number is set, and an electronic commission statement exists for that
            // number.
            Boolean stopPayDist = (Boolean) agreementDTO.getStopStatementDistribution().getValue();
            if (stopPayDist == null || stopPayDist == false) {
                PaysToDTO payToDto = agreementDTO.getPaymentDetails();
                stopPayDist = false;
                if (payToDto != null && payToDto.getPayto().equals(PaysToDTO.PayToType.ORGANISATION)
                        && payToDto.getOrgAgreementNumber() != null) {
                    IElectronicCommStatementEntityManager electronicComEntityManager = null;
                    try {
                        electronicComEntityManager = ServiceLocator
                                .lookupService(IElectronicCommStatementEntityManager.class);
                        ElectronicCommStatementEntity e = electronicComEntityManager
                                .findCommStatementsForAgreement(payToDto.getOrgAgreementNumber());
                        // Any statement entity found switches distribution off for this agreement.
                        // DataNotFoundException leaves the flag false, while a failed service
                        // lookup aborts activation.
                        if (e != null) {
                            stopPayDist = true;
                        }
                    } catch (NamingException e) {
                        throw new LogicExecutionException("A system error occured, please consult support msg:"
                                + e.getMessage(), 0, 0, e);
                    } catch (DataNotFoundException e) {
                        /* if not found leave stopPayDist to false */
                    }
                }
            }

            // Written on every run that reaches this line, so after activation the property is
            // explicitly true or false rather than absent.
            PropertyUtil.setBooleanPropertyOfKind(agreement,
                    PropertyKindEnumeration.STOPSTATEMENTDISTRIBUTION.getValue(), stopPayDist);

        try {
            // The returned role is not used; the call acts only as an existence check.
            // DataNotFoundException from it means the agreement has no HasHome role yet, and the
            // user is told to select one before activating.
            IAgreementManagement newAgmtManager = (IAgreementManagement) new InitialContext().lookup("ejblocal:"
                    + IAgreementManagement.class.getName());
            newAgmtManager.getAgreementRoleDTOForAgreement(agreement.getObjectOid(), RoleKindType.HASHOME);
        } catch (NamingException e1) {
            throw new LogicExecutionException("A system error occured, please consult support msg:" + e1.getMessage(),
                    0, 0, e1);
        } catch (DataNotFoundException e) {
            throw new LogicExecutionException(
                    "One Home organisation must be selected and authorised before the agreement can be made active, "
                            + "Please select the HasHome relationship on the hierarchy details screen", 0, 0);
        }

        // Checked only now, so the stop statement property above has already been written to the
        // agreement when this failure is thrown.
        if (templateValue == null) {
            logger.warn("[ DEBUG ] Template Value is Null - Throwing Exception");
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add(new KindNotFoundException(),
                    "KindNotFoundException while trying to Get Value Of Property Of Kind: Template ", 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        }

        RuleResultEnumeration manpowerRuleResult = null;
        RequestDO setManpowerRequest = null;

        try {
            String statusName = null;
            // A target status name is taken only when the DTO is of BROKER kind and carries a
            // current status. In every other case statusName stays null, and the loop below runs
            // through all remaining transitions.
            if (agreementDTO != null && agreementDTO.getCurrentStatus() != null && agreementDTO.getKind() == AgreementKindType.BROKER.getKind()) {
                statusName = agreementDTO.getCurrentStatus().getName();
            }
            // For broker consultant agreements, transitions whose id matches the ACTIVE spec id
            // are dropped from the local array. This means such an agreement cannot be moved into
            // that status here.
            if (agreement.getKind() == AgreementKindType.BROKER_CONSULTANT.getKind()) {
               // need to remove the active status
                for (int i = 0; i < lifeCycle.length; i++) {
                    ActualLifecycleStatus lifeSt = lifeCycle[i];
                    if (AgreementStatusType.ACTIVE.getSpecId() == lifeSt.getId()) {
                        lifeCycle = (ActualLifecycleStatus[]) ArrayUtils.removeElement(lifeCycle, lifeSt);
                    }
                }
            }else{
                // without a requested broker status, the closed to BN status is not allowed
                if (statusName == null) {
                    // Other kinds lose any CLOSED_TO_BN transition when no target status name was
                    // supplied. That status is then only reachable when a broker DTO explicitly
                    // asks for it.
                    for (int i = 0; i < lifeCycle.length; i++) {
                        ActualLifecycleStatus lifeSt = lifeCycle[i];
                        if (AgreementStatusType.CLOSED_TO_BN.getSpecId() == lifeSt.getId()) {
                            lifeCycle = (ActualLifecycleStatus[]) ArrayUtils.removeElement(lifeCycle, lifeSt);
                        }
                   }
                }
            }
            // Applies every remaining transition except one named Declined, in array order, and
            // records each in the STATUS property. Example with transitions A, Declined, B: when
            // statusName is null, the status becomes A then B and ends at B; when statusName is
            // "a", the match is case-insensitive, so the loop stops at A.
            for (int i = 0; i < lifeCycle.length; i++) {
                ActualLifecycleStatus lifeSt = lifeCycle[i];
                if (!("Declined".equals(lifeSt.getName()))) {
                    agreement.setCurrentStatus(lifeSt);
                    // Each applied transition also writes the STATUS property, effective now, with
                    // the transition's name as the value. This gives one entry per step taken.
                    agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.STATUS.getValue(), new Date(
                            System.currentTimeMillis()), null, lifeSt.getName());
                    // stop once the status requested on the agreement dto is reached
                    if (statusName != null && statusName.equalsIgnoreCase(lifeSt.getName())) {
                        break;
                    }
                }
            }
            // The current STATUSREASON value is read back and written again, effective now, so it
            // carries a fresh effective date alongside the new status.
            agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.STATUSREASON.getValue(), new Date(
                    System.currentTimeMillis()), null, agreement.getValueOfPropertyOfKind(appContext,
                    PropertyKindEnumeration.STATUSREASON.getValue()));
        } catch (KindNotFoundException e1) {
            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e1,
                    "KindNotFoundException while trying to Set Value Of Property Of Kind: "
                            + PropertyKindEnumeration.STATUS.getValue(), 0, ExceptionUtils.ERROR,
                    LogicExecutionException.class));
        } catch (ConformanceTypeViolationException e1) {
            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e1,
                    "ConformanceTypeViolationException while trying to Set Value Of Property Of Kind: ", 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        }
        catch (LogicNotFoundException e) {
            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "LogicNotFoundException while trying to Set Value Of Property Of Kind: "
                            + "Cannot Get Current Value Of Kind " + PropertyKindEnumeration.STATUSREASON.getValue(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        }

        try {
            logger.info("[ alex ] before manpower rule evaluation");
            // The manpower rule is evaluated against the request with the evaluate-all strategy
            // and this logic context. Its result decides whether a SETMANPOWER request is prepared
            // here and later executed.
            manpowerRuleResult = request.evaluateRuleOfKind(appContext,
                    RuleKindEnumeration.ISMANPOWERUPDATEREQUIREDRULE.getValue(),
                    RuleEvaluationStrategyEnumeration._EVALUATE_ALL, -1, logicContext);
            logger.info("[ alex ] after manpower rule evaluation " + manpowerRuleResult.toString());

            // When the rule holds, only an empty SETMANPOWER request is created at this point. It
            // is kept in setManpowerRequest and is attached and executed only after the accounts,
            // component statuses and external reference have been set.
            if (manpowerRuleResult.equals(RuleResultEnumeration.TRUE)) {

                boolean dirty = agreement.isDirty();

                // raise the set manpower request, keeping the agreement's dirty flag
                setManpowerRequest = (RequestDO) agreement.raiseEmptyRequestOfKind(appContext,
                        RequestKindEnumeration.SETMANPOWER.getValue(), true);

                // Writes back the flag captured before raiseEmptyRequestOfKind. Whatever that call
                // does to the flag, the agreement's dirty state afterwards is the one it had
                // before.
                agreement.setDirty(dirty);
            }
        } catch (SpecificationViolationException sdnsae) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add(sdnsae,
                        "exeception when trying to raise setManpower request in activateAgreement . " + sdnsae.getMessage(),
                        0, ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (KindNotFoundException sdnsae) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( sdnsae,
                        "exeception when trying to raise setManpower request in activateAgreement . "+sdnsae.getMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (SpecificationDoesNotSupportActualsException sdnsae) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( sdnsae,
                        "exeception when trying to raise setManpower request in activateAgreement . "+sdnsae.getMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (CreateChainedException cce) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( cce,
                        "exeception when trying to raise setManpower request in activateAgreement . "+cce.getMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
        }

        AccountVO surplusAndShortfallAccount = null;
        try {
            //Create Surplus and ShortFall Account and Account Role
            surplusAndShortfallAccount = createAccount(appContext, "Surplus and ShortFall", agreementStartDate,
                    SRSType.SURPLUSANDSHORTFALLACCOUNT);

            addAccountRoleOnAgreementSetStartDate(surplusAndShortfallAccount, agreement,
                    RoleKindEnumeration.SSFACCOUNT.getValue(), agreementStartDate);

            AccountRoleVO accountRoleVO = new AccountRoleVO();
            accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
            accountRoleVO.setContext(surplusAndShortfallAccount.getObjectReference());
            accountRoleVO.setTypeOid(SRSType.ACCOUNT);
            AccountUtil.createAccountRole(appContext, accountRoleVO);
        } catch (LogicExecutionException te) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
                    "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class);
        }

        try {
            // Create Surplus & ShortFall MoneyScheduler and SSFMoneyScheduler Role
            long writeOffAccountOID = 77; // fixed write-off account
            // A fixed reference in the account component with ACCOUNT type. It becomes the target
            // account of the surplus and shortfall money scheduler, whose source is the account
            // opened above.
            ObjectReference writeOffAccObjectReference = new ObjectReference();
            writeOffAccObjectReference.setObjectOid(writeOffAccountOID);
            writeOffAccObjectReference.setTypeOid(SRSType.ACCOUNT);
            writeOffAccObjectReference.setComponentOid(ComponentEnum.ACCOUNT.getValue());

            // UNKNOWN frequency means createMoneyScheduler sets no anniversary date. The
            // scheduler's agreement role is SSFMONEYSCHEDULER, and it starts on the agreement
            // start date.
            createMoneyScheduler(appContext, agreement,
                    agreementStartDate, Frequency.UNKNOWN, SRSType.SURPLUSANDSHORTFALLMONEYSCHEDULER,
                    SRSType.SSFMONEYSCHEDULERFINANCIALTRANSACTIONROLE, RoleKindEnumeration.SSFMONEYSCHEDULER.getValue(),
                    surplusAndShortfallAccount.getObjectReference(), writeOffAccObjectReference);
        } catch (LogicExecutionException te) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,
                    "LogicExecutionException: Cannot Create Surplus & ShortFall MoneyScheduler " + te.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class);
        }

        Logger.getLogger(getClass()).info("middle 2 behaviour - " +
                "isToBePersisted=" + agreement.isToBePersisted() + " ,isDirty=" + agreement.isDirty() +
                " id=" + agreement.getObjectOid() + "  ,CURRENTSTATUS_ID=" + agreement.getCurrentStatus() +
                "  ,EXTERNALREFERENCE=" + agreement.getExternalReference() + "  ,TYPE_ID=" + agreement.getTypeOid());

        // Set component lists Status
        ComponentListDO[] componentListDOs = agreement.getComponentLists();
        // An agreement without component lists skips this step. Otherwise each component, at any
        // depth, is moved to its first non-Declined transition before the external reference is
        // assigned.
        if (componentListDOs != null) {
            setStatusForComponents(componentListDOs, agreementStartDate);
        }

        // Get the next ProperAgreementCode from the identity service
        long properAgreementCode = getProperAgreementCode();
        // Builds the external reference by zero-padding the sequence number to at least eight
        // digits and appending "01". For example, 12345 becomes "0001234501", while a value with
        // more than eight digits is kept whole before the suffix.
        String stProperAgNumber = String.format("%1$08d", properAgreementCode) + "01";
        agreement.setExternalReference(stProperAgNumber);

        Logger.getLogger(getClass()).info("End behaviour - " +
                "isToBePersisted=" + agreement.isToBePersisted() + " ,isDirty=" + agreement.isDirty() +
                " id=" + agreement.getObjectOid() + "  ,CURRENTSTATUS_ID=" + agreement.getCurrentStatus() +
                "  ,EXTERNALREFERENCE=" + agreement.getExternalReference() + "  ,TYPE_ID=" + agreement.getTypeOid());

        try {
            // The prepared SETMANPOWER request is attached to the agreement and executed only when
            // the rule returned TRUE and the request was created. Otherwise only a log line is
            // written.
            if (manpowerRuleResult != null &&
                    manpowerRuleResult.equals(RuleResultEnumeration.TRUE) && setManpowerRequest != null) {
                logger.info("[ alex ] Intermediary Agreement kind and status has been found and evaluates to true");
                agreement.raiseRequest(appContext, (RequestDO) setManpowerRequest, true);
                setManpowerRequest.execute(appContext, logicContext);
            }else{
                logger.info("[ alex ] Intermediary Agreement kind and status has been found and doesnt evaluate to true");
            }
            // Pays-to details are mandatory. When they are missing, activation fails here, after
            // the status, accounts, scheduler and external reference above have already been set.
            if(activateAgreementDTO.getMaintainPaysTo() == null) {
                throw new LogicExecutionException("Maintain Pays To Details not set for activate agreement", 0, 0);
            }else {
                logger.info("Executing Dependant Behaviour Logic: Maintain Pays To");
                new MaintainPaysToBehaviourLogic().executeBehaviour(appContext, request, activateAgreementDTO.getMaintainPaysTo());
            }
            // Pool account maintenance is optional. It runs against the same request only when the
            // DTO carries pool account details.
            if(activateAgreementDTO.getMaintainPoolAccount() != null) {
                    logger.info("Executing Dependant Behaviour Logic: Maintain Pool Account");
                    new MaintainPoolAccountBehaviourLogic().executeBehaviour(appContext, request, activateAgreementDTO.getMaintainPoolAccount());
                }

            // The payment scheduler behaviour runs only when the product kind for the DTO's
            // agreement kind lists PAYMENTSCHEDULER among its role kinds. Kinds without that role
            // kind just log and skip it.
            if (activateAgreementDTO.getMaintainPaymentScheduler() != null) {
                ISpecManagment specManagement = ServiceLocator
                        .lookupService(ISpecManagment.class);
                List<RoleKindType> list = specManagement
                        .getRoleKindsForProductKind(ProductKindType
                                .getProductKindType(activateAgreementDTO
                                        .getAgreementDTO().getKind()));
                if (list
                        .contains(RoleKindType.PAYMENTSCHEDULER)) {
                    logger.info("Executing Dependant Behaviour Logic: Maintain Payment Scheduler");
                    new MaintainPaymentSchedulerDetailsBehaviourLogic()
                            .executeBehaviour(appContext, request,
                                    activateAgreementDTO
                                            .getMaintainPaymentScheduler());
                } else {
                    logger.info("Agreement kind does not have a payment scheduler, no need to execute payment scheduler");
                }
            }
        }catch(SpecificationViolationException sve){
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add( sve,
                    "spec violation when trying to raise setManpower request in activateAgreement. "+sve.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (RuleEvaluationException ree) {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add( ree,
                    "exception when trying to evaluate ISMANPOWERUPDATEREQUIREDRULE in activateAgreement. "+ree.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        }  catch (LogicNotFoundException lnfe) {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add( lnfe,
                    "exception when trying to setManpowerRequest.execute in activateAgreement . "+lnfe.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        }catch(SpecNotFoundException e){
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add( e,
                    "exception when trying to retrieve the spec in activateAgreement. "+e.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (NamingException e) {
            throw new CommunicationException(e);
        }
        // Schedules a fit and proper broadcast for the party on the GUI request. The requestor is
        // the session user, the agreement number is the DTO id, and the scheduled time is now. A
        // missing party id or a failed lookup of the controller aborts activation.
        try {
            IFitAndProperIntegrationController fitAndProperIntegrationController = ServiceLocator.lookupService(IFitAndProperIntegrationController.class);
            long partyoid = getGuiRequestPartyOid(logicContext);

            ScheduleBroadcastData scheduleBroadcast = new ScheduleBroadcastData();
            scheduleBroadcast.setPartyId(partyoid);
            scheduleBroadcast.setRequestorPartyId(getSessionUserProfile(logicContext).getPartyOid());
            scheduleBroadcast.setAgreementNumber(agreementDTO.getId());
            scheduleBroadcast.setScheduledDate(new java.util.Date());
            scheduleBroadcast.setBroadcastType(CommunicationType.FITANDPROPER_BROADCAST);

            logger.info("Scheduling broadcast for " + scheduleBroadcast);

            fitAndProperIntegrationController.scheduleFitAndProperBroadcast(scheduleBroadcast);

        } catch (NamingException e) {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add( e,
                    "Exception when trying to store fit and proper data, could not find the FitAndProperIntegrationController msg:"
                    + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (DataNotFoundException e) {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add( e,
                    "Exception when trying to store fit and proper data, could not find the partyoid on the request msg:"
                            + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class));
        }

        // raise primary agreement request
        try {
            raisePrimaryAgreementRequest(appContext, logicContext, activateAgreementDTO, agreement);
        } catch (RequestException e) {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add( e,
                    "Exception when trying to execute the Maintain Primary Agreement request during Activate Agreement. Msg:"
                            + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (RequestConfigurationException e) {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add( e,
            "Exception when trying to execute the Maintain Primary Agreement request during Activate Agreement. Msg:"
                    + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class));
        }
        // raise create servicing panel if the sales category is one of the allowed ones
        List<String> scList = getRatingEntityManager().getBCSalesCatAllowed();
        // The servicing panel request is raised only when the DTO has a sales category that
        // appears in the rating entity manager's allowed list. A null category skips it.
        if (activateAgreementDTO != null && activateAgreementDTO.getAgreementDTO() != null 
                && activateAgreementDTO.getAgreementDTO().getSalesCategory() != null
                && scList.contains(activateAgreementDTO.getAgreementDTO().getSalesCategory())) {
            try {
                raiseCreateServicingPanelRequest(appContext, logicContext, activateAgreementDTO,
                        agreement);
            } catch (RequestException e) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                        "Exception when trying to execute the Create Servicing Panel request during Activate Agreement. Msg:"
                                + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class));
            } catch (RequestConfigurationException e) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                        "Exception when trying to execute the Create Servicing Panel request during Activate Agreement. Msg:"
                                + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class));
            }
        }


        // The dirty flag is captured before the agency pool account and incentive steps. It is
        // restored after them, so those steps leave it as it was.
        boolean dirty = (boolean) agreement.isDirty();
        // create pool account check for sales category is Intermediary
        if (agreement.getKind() == ProductKindEnumeration.AGENTINTERMEDIARYAGREEMENT.getValue()) {
            try {
                PropertyDO property = agreement.getPropertyOfKind(PropertyKindEnumeration._SALESCATEGORY);
                if (property != null && property.getValue() != null && SalesCategoryType.AGENT.getTypeName().equalsIgnoreCase((String) property.getValue())) {
                    // create Agency pool account here
                    createAgencyPoolAccount(appContext, agreement, agreementStartDate, logicContext,
                            activateAgreementDTO.getWorkflowDTO());
                }
            } catch (KindNotFoundException e) {
                logger.error("Sales Category Property not set on the agreement",e);
            }
        }

        // incentiveList is filled by createAgencyPoolComponentList. An incentive request is
        // therefore raised only when entries were added, such as the two agency pool components
        // created just above.
        if (incentiveList != null && incentiveList.size() > 0) {
            raiseAddIncentiveRequest(agreement, appContext, activateAgreementDTO.getWorkflowDTO(), logicContext);
        }

        agreement.setDirty(dirty);

        //Update ConsCodeGenerator for Organisation
        try {
            // Get Party ID for the request
            long partyoid = getGuiRequestPartyOid(logicContext);
            // Party
            ResultPartyDTO partyDTO = getPartyManagement().findPartyWithObjectOid(partyoid);
            // Only for parties of type Organisation
            if(partyDTO.getTypeOid() == SRSType.ORGANISATION){
                // Only parties whose type is ORGANISATION have their consultant code's mid six
                // registered. Other party types skip this step.
                updateConsCodeGeneratorForNewOrg(agreementDTO);
            }
        } catch (DataNotFoundException | LogicExecutionException e) {
            // The wrapped exception is recorded through ExceptionUtils but not thrown. A missing
            // party, kind or malformed consultant code therefore leaves activation completed.
            ExceptionUtils.getInstance().add(e, "Exception when trying to update Mid Six for New Organisation during Activate Agreement. Msg:"
                    + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    /**
     * Does nothing unless the DTO marks the agreement as primary. It fills in any missing DTO
     * fields and then raises a MaintainAgreement GUI request, of the MaintainPrimaryAgreement
     * kind, against this agreement on behalf of the session user.
     */
    public void raisePrimaryAgreementRequest(ApplicationContext applicationContext, LogicContext logicContext, ActivateAgreementDTO requestDTO,
                                             AgreementDO agreement) throws RequestException, RequestConfigurationException, LogicExecutionException {

        if (requestDTO != null && requestDTO.getAgreementDTO() != null && requestDTO.getAgreementDTO().isPrimaryAgreement()) {
            try {
                requestDTO = populatePrimaryAgmtRequestValues(agreement, logicContext, requestDTO);

                // The populated DTO is stored under the "GuiRequestDTO" key before the GUI request
                // is raised, so the context holds the values that were filled in rather than the
                // originals.
                logicContext.setAttribute("GuiRequestDTO", requestDTO);
                getRequestManager().raiseGuiRequest(applicationContext, getSessionUserProfile(logicContext),
                        agreement.getAgreementObjectReference().getObjectOid(), getSessionUserProfile(logicContext).getPartyOid(),
                        GuiRequestKindType.MaintainAgreement,
                        new RequestKindType[] { RequestKindType.MaintainPrimaryAgreement }, requestDTO, null);
            } catch (RequestConfigurationException e) {
                throw e;
            } catch (RequestException e) {
                throw e;
            } catch (LogicExecutionException e) {
                throw e;
            }
        }
    }

    /**
     * Completes the DTO so the primary agreement request can be raised. Each field that is missing
     * or non-positive (party oid, id, kind, type id) is taken from the logic context or the
     * agreement, and a LogicExecutionException is thrown when no positive source value exists.
     */
    private ActivateAgreementDTO populatePrimaryAgmtRequestValues(AgreementDO agreement, LogicContext logicContext,
            ActivateAgreementDTO requestDTO) throws LogicExecutionException {
        AgreementDTO agmtDTO = requestDTO.getAgreementDTO();
        // A null or non-positive party oid is replaced by the GUI request's party. A returned
        // value of 0 is treated as not found and fails the request.
        if (agmtDTO.getPartyOid() == null || agmtDTO.getPartyOid() <= 0) {
            long partyoid = 0;
            try {
                partyoid = getGuiRequestPartyOid(logicContext);
            } catch (DataNotFoundException e) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( e,
                        "Exception when trying to execute the Maintain Primary Agreement request during Activate Agreement. Msg:"
                                + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class));
            }
            if (partyoid == 0) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( new Exception(),
                        "Exception when trying to execute the Maintain Primary Agreement request during Activate Agreement. Msg:Party ID not found", 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
            } else {
                agmtDTO.setPartyOid(partyoid);
            }
        }

        // A DTO id of 0 or less is replaced with the agreement's object oid, which must be
        // positive. Otherwise the "Agreement number not found" error is thrown.
        if (agmtDTO.getId() <= 0) {
            if (agreement != null && agreement.getAgreementObjectReference() != null
                    && agreement.getAgreementObjectReference().getObjectOid() > 0) {
                agmtDTO.setId(agreement.getAgreementObjectReference().getObjectOid());
            } else {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( new Exception(),
                        "Exception when trying to execute the Maintain Primary Agreement request during Activate Agreement. Msg:Agreement number not found.", 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
            }
        }

        // Kind and type id follow the same rule. The DTO value is kept when positive, otherwise
        // the agreement's positive value is copied in, and otherwise an error is thrown.
        if (agmtDTO.getKind() <= 0) {
            if (agreement != null && agreement.getKind() > 0) {
                agmtDTO.setKind(agreement.getKind());
            } else {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( new Exception(),
                        "Exception when trying to execute the Maintain Primary Agreement request during Activate Agreement. Msg:Agreement kind not found.", 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
            }
        }

        if (agmtDTO.getTypeId() == null || agmtDTO.getTypeId() <= 0) {
            if (agreement != null && agreement.getTypeOid() > 0) {
                agmtDTO.setTypeId(agreement.getTypeOid());
            } else {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( new Exception(),
                        "Exception when trying to execute the Maintain Primary Agreement request during Activate Agreement. Msg:Agreement type not found.", 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
            }
        }

        // A null or false primary flag is forced to true and given a new, empty
        // PrimaryAgreementDTO. A DTO that already says true keeps its existing primary agreement
        // details.
        if (agmtDTO.isPrimaryAgreement() == null || !agmtDTO.isPrimaryAgreement()) {
            agmtDTO.setPrimaryAgreement(Boolean.TRUE);
            agmtDTO.setPrimaryAgreementDTO(new PrimaryAgreementDTO());
        }

        requestDTO.setAgreementDTO(agmtDTO);
        return requestDTO;
    }

    /**
     * Looks the GUI request manager up through a new InitialContext on every call, without
     * caching. A naming failure is turned into a CommunicationException.
     */
    private IGuiRequestManagement getRequestManager() {
        InitialContext context = null;
        try {
            context = new InitialContext();
            return (IGuiRequestManagement) context.lookup("ejblocal:"
                    + IGuiRequestManagement.class.getName());
        } catch (NamingException e) {
            throw new CommunicationException(e);
        }
    }

    /**
     * Raises a CreateServicingPanel GUI request for the agreement's party unless that party
     * already has an active sales or support servicing panel role of the ISSERVICINGCONSULTANTOF
     * relationship type. This keeps a party from being added to a panel twice.
     */
    public void raiseCreateServicingPanelRequest(ApplicationContext applicationContext, LogicContext logicContext,
            ActivateAgreementDTO requestDTO, AgreementDO agreement) throws RequestException,
            RequestConfigurationException, LogicExecutionException {
        long partyoid = 0;
        AgreementDTO agmtDTO = requestDTO.getAgreementDTO();
        // The party oid comes from the DTO when it is positive. Otherwise it comes from the GUI
        // request and is written back into the DTO, and 0 fails the request.
        if (agmtDTO != null && (agmtDTO.getPartyOid() == null || agmtDTO.getPartyOid() <= 0)) {
            try {
                partyoid = getGuiRequestPartyOid(logicContext);
            } catch (DataNotFoundException e) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add( e,
                        "Exception when trying to execute the Create Servicing Panel request during Activate Agreement. Msg:"
                                + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class));
            }
            if (partyoid == 0) {
                throw ((LogicExecutionException) ExceptionUtils.getInstance().add(new Exception(),
                        "Exception when trying to execute the Create Servicing Panel request during Activate Agreement. Msg:Party ID not found", 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
            } else {
                agmtDTO.setPartyOid(partyoid);
                requestDTO.setAgreementDTO(agmtDTO);
            }
        } else {
            partyoid = agmtDTO.getPartyOid();
        }

        // check if party is not currently a servicing panel member
        List<Long> typeList = new ArrayList<Long>();
        typeList.add(Long.valueOf(SRSType.SALES_SERVICING_PANEL));
        typeList.add(Long.valueOf(SRSType.SUPPORT_SERVICING_PANEL));
        // Searches the party's active roles, as root party, across both servicing panel types. Any
        // result, even a single one, means nothing is raised.
        List<PartyRoleRolePlayerFLO> activeFlos = getPartyManagement().findActivePartyRolesWherePartyIsRootParty(
                partyoid, typeList, SRSType.ISSERVICINGCONSULTANTOF);
        if (activeFlos != null && activeFlos.size() > 0) {
            // already a servicing panel member, nothing to raise
        } else {
            try {
                logicContext.setAttribute("GuiRequestDTO", requestDTO);
                // The DTO id is overwritten with the agreement's object oid before raising, so the
                // servicing panel request always refers to this agreement.
                requestDTO.getAgreementDTO().setId(agreement.getAgreementObjectReference().getObjectOid());
                getRequestManager().raiseGuiRequest(applicationContext, getSessionUserProfile(logicContext),
                        agreement.getAgreementObjectReference().getObjectOid(),
                        getSessionUserProfile(logicContext).getPartyOid(),
                        GuiRequestKindType.MaintainServicingPanel,
                        new RequestKindType[] { RequestKindType.CreateServicingPanel }, requestDTO, null);

            } catch (RequestConfigurationException e) {
                throw e;
            } catch (RequestException e) {
                throw e;
            }
        }
    }

    /**
     * Applies only to franchise intermediary agreements whose DTO asks for a pool account. It
     * opens an interest-bearing pool account with a monthly account scheduler and links it to the
     * agreement both ways. It optionally sets the pool interest rate, and when a transfer
     * percentage and date are given it adds a pool money scheduler and an account-based provision
     * with its roles and rate.
     */
    private void createPoolAccount(ApplicationContext appContext, AgreementDTO agreementDTO, AgreementDO agreement, Date agreementStartDate, AccountVO futureEarningAccount, ObjectReference accountRolePlayerRefToAgreement) throws LogicExecutionException {
        if(agreement.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYAGREEMENT.getValue())
        {
            //Add Pool Account
            boolean createPoolAccount = agreementDTO.getFranchisePoolAccount() != null
                    && agreementDTO.getFranchisePoolAccount().isCreatePoolAccount();
            if(createPoolAccount){
            // A null effective date is raised inside the try. The catch below then wraps it again
            // using the chain message, so the caller sees "Cannot Create Pool Account".
            Date poolAccountEffectiveDate = getSQLDate(agreementDTO.getFranchisePoolAccount()
                    .getPoolAccountEffectiveDate());
            InterestBearingAccountVO poolAccountInterestBearingAccVO = null;
            try
            {
                if(poolAccountEffectiveDate == null){
                    throw new LogicExecutionException("[ ERROR ] Pool Account Effective Date Cannot be NULL", 0,
                            ExceptionUtils.ERROR);
                } else {
                    InterestBearingAccountVO interestBearingAccountVO = new InterestBearingAccountVO();
                    interestBearingAccountVO.setOpeningDate(poolAccountEffectiveDate);
                    interestBearingAccountVO.setTypeOid(SRSType.POOLACCOUNT);
                    poolAccountInterestBearingAccVO = AccountUtil.createInterestBearingAccount(appContext,interestBearingAccountVO);

                    ObjectReference interestBearingAccObjectRef = poolAccountInterestBearingAccVO.getObjectReference();

                    // Create account scheduler
                    AccountSchedulerVO accountSchedulerVO = new AccountSchedulerVO();
                    // The interest-bearing date is the first day of the current month, and the
                    // next calculation date is the first day of the following month. In the
                    // twelfth month, the month value 12 is normalised by the lenient calendar to
                    // the first month of the next year.
                    GregorianCalendar calendar = new GregorianCalendar();
                    calendar.setTime(new java.util.Date(System.currentTimeMillis()));
                    calendar.set(Calendar.DATE, 1);
                    accountSchedulerVO.setInterestBearingDate(calendar.getTime());
                    accountSchedulerVO.setStartDate(agreementStartDate);
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                    accountSchedulerVO.setNextCalculationDate(calendar.getTime());
                    accountSchedulerVO.setAccountId(poolAccountInterestBearingAccVO.getObjectOid());
                    accountSchedulerVO.setFrequency(Frequency.MONTHLY);
                    AccountUtil.createAccountScheduler(appContext,accountSchedulerVO );

                    // Create pool account role
                    AccountRoleVO accountRoleVO = new AccountRoleVO();
                    accountRoleVO.setContext(interestBearingAccObjectRef);
                    accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                    accountRoleVO.setTypeOid(SRSType.POOLACCOUNTROLE);
                    AccountUtil.createAccountRole(appContext,accountRoleVO);

                    // Create PoolACCOUNT Role
                    addAccountRoleOnAgreementSetStartDate(poolAccountInterestBearingAccVO, agreement, RoleKindEnumeration.POOLACCOUNT.getValue(), poolAccountEffectiveDate);


                    // Create Interest Rate Property if INTEREST RATE NOT NULL
                    TemporalPropertyDTO<Percentage> poolAccountInterest = new PoolInterestPropertyConverter().getPropertyFromTargetDTO(agreementDTO);
                    Object poolAccountInterestRate = poolAccountInterest.getValue();
                    Date poolAccountInterestRateEffectiveDate = getSQLDate(poolAccountInterest.getEffectiveFrom());

                    if (poolAccountInterestRate != null)
                    {
                        try
                        {
                            agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.POOLINTERESTRATE.getValue(), poolAccountInterestRateEffectiveDate,
                                    null, poolAccountInterestRate);
                        } catch (KindNotFoundException e)
                        {
                           throw((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                                   "KindNotFoundException: Cannot Set Pool Interest Rate Property On Agreement " + e.getMessage(), 0,
                                   ExceptionUtils.ERROR, LogicExecutionException.class));
                        } catch (ConformanceTypeViolationException e)
                        {
                            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                                    "ConformanceTypeViolationException: Cannot Set Pool Interest Rate Property On Agreement " + e.getMessage(), 0,
                                    ExceptionUtils.ERROR, LogicExecutionException.class));
                        }
                    }
                }
            }
            catch (LogicExecutionException te)
            {
                te.printStackTrace();
                throw((LogicExecutionException) ExceptionUtils.getInstance().add(te,"LogicExecutionException: Cannot Create Pool Account " + te.getChainMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
            }

            MoneySchedulerVO poolMoneyScheduler = null;
            try
            {
                Percentage poolTransferPercentage = agreementDTO.getFranchisePoolAccount().getPoolTransferPercentage();
                Date poolTransferPercentageEffectiveDate = getSQLDate(agreementDTO.getFranchisePoolAccount().getPoolTransferPercentageEffectiveDate());
                // The transfer scheduler and provision are created only when both the percentage
                // and its effective date are present. Without them, the pool account exists but no
                // money moves out of it by this route.
                if(poolTransferPercentage != null && poolTransferPercentageEffectiveDate != null)
                {
                    // A DAILY pool scheduler also gets the pool effective date as its anniversary
                    // date. Money flows from the pool account to the future earnings account
                    // passed in.
                    poolMoneyScheduler = createMoneyScheduler(appContext,
                            agreement, poolAccountEffectiveDate, Frequency.DAILY, SRSType.POOLMONEYSCHEDULER,
                            SRSType.POOLMONEYSCHEDULERFINANCIALTRANSACTIONROLE, RoleKindEnumeration.POOLMONEYSCHEDULER.getValue(), poolAccountInterestBearingAccVO.getObjectReference(), futureEarningAccount.getObjectReference());


                    // POOL Money Provision - Create Account Based Money Provision
                    AccountBasedProvisionVO poolAccountBasedProvisionVO = null;
                    // The provision is based on the pool account and tied to the pool scheduler.
                    // Its entry, provision, element and payment types are all pool-specific types.
                    AccountBasedProvisionVO accountBasedProvisionVO = new AccountBasedProvisionVO();
                    accountBasedProvisionVO.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
                    accountBasedProvisionVO.setAccountEntryType(SRSType.POOLACCOUNTENTRY);
                    accountBasedProvisionVO.setMoneyProvisionType(SRSType.POOLMONEYPROVISION);
                    accountBasedProvisionVO.setMoneyProvisionElementType(SRSType.OUTOFPOOL);
                    accountBasedProvisionVO.setPaymentType(SRSType.POOLPAYMENT);

                    accountBasedProvisionVO.setBaseAccount(poolAccountInterestBearingAccVO.getObjectReference());
                    accountBasedProvisionVO.setStartDate(poolAccountEffectiveDate);
                    accountBasedProvisionVO.setMoneySchedulerObjRef(poolMoneyScheduler.getObjectReference());

                    poolAccountBasedProvisionVO = FtxUtil.createAccountBasedMoneyProvision(appContext, accountBasedProvisionVO);

                    // Create MoneyProvisionRole
                    MoneyProvisionRoleVO moneyProvisionRoleVO = new MoneyProvisionRoleVO();
                    moneyProvisionRoleVO.setContextRef(poolAccountBasedProvisionVO.getObjectReference());
                    moneyProvisionRoleVO.setRoleplayerRef(accountRolePlayerRefToAgreement);
                    moneyProvisionRoleVO.setTypeOid(SRSType.ACCOUNTBASEDMONEYPROVISIONROLE);
                    FtxUtil.createMoneyProvisionRole(appContext, moneyProvisionRoleVO);

                    // Create source to POOLMOney Provision Role
                    AgreementObjectReference moneyProvisionRoleObjectRef = new AgreementObjectReference();
                    moneyProvisionRoleObjectRef.setComponentOid(ComponentEnum.FTX.getValue());
                    moneyProvisionRoleObjectRef.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
                    moneyProvisionRoleObjectRef.setObjectOid(poolAccountBasedProvisionVO.getObjectReference().getObjectOid());
                    // The agreement-side provision role starts on the transfer percentage date,
                    // not the pool account date. The rate added below starts on the same date.
                    AgreementRoleDO moneyProvisionAgreementRole = addRole(agreement, moneyProvisionRoleObjectRef, RoleKindEnumeration.POOLMONEYPROVISION.getValue());
                    moneyProvisionAgreementRole.setStartDate(poolTransferPercentageEffectiveDate);

                    // Create Rates in Account Based Money Provisions - POOL TRANSFER PERCENTAGE
                    RateVO rateVO = new RateVO();
                    rateVO.setStartDate(poolTransferPercentageEffectiveDate);
                    rateVO.setRate(poolTransferPercentage);
                    rateVO.setGenericMoneyProvision(poolAccountBasedProvisionVO);
                    FtxUtil.AddRateToGenericMoneyProvision(appContext,rateVO);
                }
            }
            catch (LogicExecutionException te)
            {
                throw((LogicExecutionException) ExceptionUtils.getInstance().add(te,"LogicExecutionException: Cannot Create Pool Money Provision Role " + te.getMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class));
            }
            }
        }
    }

    /**
     * Links payment accounts for the pays-to choice. OWN_ACCOUNT opens a current account;
     * ORGANISATION adds a PAYSTO role to the organisation's agreement. Both then open a future
     * earnings account and a scheduler that moves money from it to the payee's current account.
     * Other pays-to values only get the future earnings account, and that account is returned.
     */
    private AccountVO addPaysToDetails(ApplicationContext appContext, AgreementDTO agreementDTO, AgreementDO agreement, Date agreementStartDate, ObjectReference accountRolePlayerRefToAgreement) throws LogicExecutionException {

        // Payment details and their effective-from date must be set. This date starts the current
        // account, the PAYSTO role and the future earnings role.
        Date payToEffectiveDate = new Date(agreementDTO.getPaymentDetails().getEffectiveFrom().getTime());

        AgreementRoleDO agreementCurrentAccRoleDO = null;
        AgreementRoleDO agreementPayToRoleDO = null;
        AccountVO currentAccount = null;
        if(agreementDTO.getPaymentDetails().getPayto().equals(PaysToDTO.PayToType.OWN_ACCOUNT))
        {
            try
            {
                // Create Current Account
                currentAccount = createAccount(appContext, "Current", payToEffectiveDate, SRSType.CURRENTACCOUNT);

                // Create Current Account Role
                agreementCurrentAccRoleDO = addAccountRoleOnAgreementSetStartDate(currentAccount, agreement,
                        RoleKindEnumeration.CURRENTACCOUNT.getValue(), payToEffectiveDate);

                AccountRoleVO accountRoleVO = new AccountRoleVO();
                accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                accountRoleVO.setContext(currentAccount.getObjectReference());
                accountRoleVO.setTypeOid(SRSType.ACCOUNT);
                AccountUtil.createAccountRole(appContext,accountRoleVO);
            } catch (LogicExecutionException te)
            {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,"LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class);
            }
        }
        else if(agreementDTO.getPaymentDetails().getPayto().equals(PaysToDTO.PayToType.ORGANISATION))
        {
            try
            {
                Long lConglomerateRolePlayerRef = agreementDTO.getPaymentDetails().getOrgAgreementNumber();
                AgreementObjectReference conglomerateRolePlayerRef = new AgreementObjectReference();
                // Only the object oid of the organisation agreement is set on this reference. The
                // PAYSTO role is then added, or an existing one is repointed, by addRole.
                conglomerateRolePlayerRef.setObjectOid(lConglomerateRolePlayerRef);

                // Create PAYSTO AgreementRole
                agreementPayToRoleDO = addRole(agreement, conglomerateRolePlayerRef, RoleKindEnumeration.PAYSTO.getValue());
                agreementPayToRoleDO.setStartDate(payToEffectiveDate);
            } catch (LogicExecutionException te)
            {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,"LogicExecutionException: Cannot Create Belongs To Role: " + te.getMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class);
            }
        }

        // The future earnings account opens on the agreement start date, while its agreement role
        // starts on the pays-to effective date. The two dates can differ.
        AccountVO futureEarningAccount = null;
        try
        {
            // Create Future Earning Account
            futureEarningAccount = createAccount(appContext, "Future Earnings", agreementStartDate, SRSType.FUTUREEARNINGSACCOUNT);
            // Create Future  Earning Accounts Roles
            addAccountRoleOnAgreementSetStartDate(futureEarningAccount, agreement, RoleKindEnumeration.FEACCOUNT.getValue(), payToEffectiveDate);

            AccountRoleVO accountRoleVO = new AccountRoleVO();
            accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
            accountRoleVO.setContext(futureEarningAccount.getObjectReference());
            accountRoleVO.setTypeOid(SRSType.ACCOUNT);
            AccountUtil.createAccountRole(appContext,accountRoleVO);
        } catch (LogicExecutionException te)
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,"LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class);
        }

        Logger.getLogger(getClass()).info("middle 1 behaviour - " +
                "isToBePersisted=" + agreement.isToBePersisted() + " ,isDirty=" + agreement.isDirty() +
                " id=" + agreement.getObjectOid() + "  ,CURRENTSTATUS_ID=" + agreement.getCurrentStatus() +
                "  ,EXTERNALREFERENCE=" + agreement.getExternalReference() + "  ,TYPE_ID=" + agreement.getTypeOid());


        if(agreementDTO.getPaymentDetails().getPayto().equals(PaysToDTO.PayToType.OWN_ACCOUNT))
        {
            try
            {
                // For own-account payees the scheduler moves money from future earnings into the
                // current account opened above. That is why this branch depends on the earlier
                // OWN_ACCOUNT branch having run.
                createMoneyScheduler(appContext, agreement, agreementStartDate, Frequency.UNKNOWN, SRSType.FUTUREEARNINGSMONEYSCHEDULER,
                        SRSType.FUTUREEARNINGMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
                        RoleKindEnumeration.FEMONEYSCHEDULER.getValue(),
                        futureEarningAccount.getObjectReference(),
                        currentAccount.getObjectReference());

                RoleListDO[] roles = agreement.getRoleLists();
                // A lapse suspense account is opened and linked both ways on the agreement start
                // date as soon as a role list of the LAPSESUSPENSEACCOUNT kind is found. The
                // method then returns at once, so at most one such account is created.
                for (int i = 0; i < roles.length; i++) {
                    if(roles[i].getKind() == RoleKindEnumeration._LAPSESUSPENSEACCOUNT){
                        AccountVO lapseSuspenseAccount = createAccount(appContext, "LaspseSuspense", agreement.getStartDate(),
                                SRSType.LAPSESUSPENSEACCOUNT);

                        addAccountRoleOnAgreementSetStartDate(lapseSuspenseAccount, agreement, RoleKindEnumeration.LAPSESUSPENSEACCOUNT.getValue(), agreement.getStartDate());

                        AccountRoleVO accountRoleVO = new AccountRoleVO();
                        accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                        accountRoleVO.setContext(lapseSuspenseAccount.getObjectReference());
                        accountRoleVO.setTypeOid(SRSType.ACCOUNT);
                        AccountUtil.createAccountRole(appContext, accountRoleVO);
                        return futureEarningAccount;
                    }
                }
            } catch (LogicExecutionException te)
            {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,"LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class);
            }
        }
        else if (agreementDTO.getPaymentDetails().getPayto().equals(PaysToDTO.PayToType.ORGANISATION))
        {
            try
            {
                // Relies on the PAYSTO role added earlier in this method. The organisation
                // agreement is loaded from that role's player, and its current account becomes the
                // scheduler target.
                AgreementObjectReference conglomerateObjectRef = agreementPayToRoleDO.getRolePlayerRef();
                AgreementDO conglomerateAgreement = AgreementUtil.getAgreementDOByObjectReference(conglomerateObjectRef);
                AgreementRoleDO conglomerateAgreementCurrentAccRoleDO = null;

                // The organisation agreement must have exactly one CURRENTACCOUNT role. Zero or
                // several roles fail with the invalid-number-of-roles error.
                conglomerateAgreementCurrentAccRoleDO = getRole(conglomerateAgreement, RoleKindEnumeration.CURRENTACCOUNT.getValue());

                ObjectReference conglomerateCurrentAccObjectReference = new ObjectReference();

                conglomerateCurrentAccObjectReference.setComponentOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getComponentOid());
                conglomerateCurrentAccObjectReference.setTypeOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getTypeOid());
                conglomerateCurrentAccObjectReference.setObjectOid(conglomerateAgreementCurrentAccRoleDO.getRolePlayerRef().getObjectOid());

                createMoneyScheduler(appContext, agreement, agreementStartDate, Frequency.UNKNOWN, SRSType.FUTUREEARNINGSMONEYSCHEDULER,
                        SRSType.FUTUREEARNINGMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
                        RoleKindEnumeration.FEMONEYSCHEDULER.getValue(),
                        futureEarningAccount.getObjectReference(),
                        conglomerateCurrentAccObjectReference);
            } catch(LogicExecutionException te)
            {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(te,"LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(), 0,
                        ExceptionUtils.ERROR, LogicExecutionException.class);
            }
        }
        return futureEarningAccount;
    }

    /**
     * Converts to java.sql.Date while keeping null, so optional DTO dates can be tested for null
     * after conversion.
     */
    private Date getSQLDate(java.util.Date date)
    {
        if(date == null)
        {
            return null;
        }
        return new Date(date.getTime());
    }

    /**
     * Returns null when the agreement's spec has no PAYMENTSCHEDULER role kind or FTX finds no
     * scheduler. It returns an empty PaymentSchedulerVO when no such role exists. Otherwise it
     * looks up the scheduler for the first role's player.
     */
    private PaymentSchedulerVO getPaymentScheduler(ApplicationContext applCtx, AgreementDO agreement)
            throws ValidationChainedException, RemoteException {
        AgreementRoleDO[] agreementRoleVOs;
        try {
            agreementRoleVOs = agreement.getRolesOfKind(RoleKind.PAYMENTSCHEDULER);
        } catch (KindNotFoundException e) {
            return null;
        }
        if (agreementRoleVOs.length == 0) {
            return new PaymentSchedulerVO();
        } else {
            // use the first role for the payment scheduler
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
    }
    /**
     * Collects only the direct children, one level below the component, that are AgreementDOs of
     * Incentive type; deeper nesting is not searched. An empty component list gives an empty
     * array.
     */
    protected AgreementDO[] getIncentiveComponents(OnlyActualDO comp)
    {
        List retVals = new ArrayList();
        ComponentListDO[] lists =  comp.getComponentLists();
        for (int i = 0; i < lists.length; i++) {
            ComponentListDO listDO = lists[i];
            OnlyActualDO[] comps = listDO.getComponents();
            for (int j = 0; j < comps.length; j++) {
                OnlyActualDO actualDO = comps[j];
                if(actualDO instanceof AgreementDO){
                    if(isIncentive((AgreementDO) actualDO)){
                        retVals.add(actualDO);
                    }
                }
            }
        }
        return (AgreementDO[]) retVals.toArray(new AgreementDO[retVals.size()]) ;
    }

    /**
     * The match is on the exact type description text "Incentive". A type that cannot be found, or
     * an unavailable type service, counts as not an incentive.
     */
    protected boolean isIncentive(OnlyActualDO comp){
        TypeManager typeManager = SRSLogicFactory.getInstance().getTypeManager();
        try {
            if("Incentive".equals(typeManager.getType(comp.getTypeOid()).getDescription())) return true; else return false;
        } catch (TypeNotFoundException e) {
            return false;
        } catch (ServiceNotAvailableChainedException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same description test as isIncentive, matching the text "Manager Level".
     */
    protected boolean isManagerialLevel(OnlyActualDO comp){
        TypeManager typeManager = SRSLogicFactory.getInstance().getTypeManager();
        try {
            if("Manager Level".equals(typeManager.getType(comp.getTypeOid()).getDescription())) return true; else return false;
        } catch (TypeNotFoundException e) {
            return false;
        } catch (ServiceNotAvailableChainedException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same description test, matching the text "Intermediary Level".
     */
    protected boolean isIntermediaryLevel(OnlyActualDO comp){
        TypeManager typeManager = SRSLogicFactory.getInstance().getTypeManager();
        try {
            if("Intermediary Level".equals(typeManager.getType(comp.getTypeOid()).getDescription())) return true; else return false;
        } catch (TypeNotFoundException e) {
            return false;
        } catch (ServiceNotAvailableChainedException e) {
            e.printStackTrace();
            return false;
        }
    }
    // Constants

    private static final String	PROPERAGREEMENTCODE	= "PROPERAGREEMENTCODE";

    // Fields

    private IPartyManagement partyManagement;
    private IRatingEntityManager ratingEntityManager;
    private IAgreementConverter agreementConverter;
    /**
     * Incentive details gathered during one activation: createAgencyPoolComponentList appends to
     * it, and execute raises one incentive request when it is non-empty. Nothing in this class
     * clears it.
     */
    private List<IncentiveDetailDTO> incentiveList;
    private IConsCodeManagement consCodeManagement;

    /**
     * One logger per instance, named after the runtime class.
     */
    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * Obtains the identity service through its home and returns the next value of the
     * PROPERAGREEMENTCODE sequence. Lookup and create failures are printed to standard error and
     * wrapped into a LogicExecutionException.
     */
    private long getProperAgreementCode() throws LogicExecutionException {
        try {

            IdentityServiceHomeLocal identityServiceHomeLocal = (IdentityServiceHomeLocal) HomeFactory.getInstance()
                    .getHome(AgreementHomeMetaDataFactory.getInstance().getMetaData(
                            AgreementHomeMetaDataFactory.IDENTITY_SERVICE));

            IdentityServiceLocal identityServiceLocal = identityServiceHomeLocal.create();

            return identityServiceLocal.getNextSequenceNumber(PROPERAGREEMENTCODE,
                    SRSLogicResourceFactory.getInstance());

        } catch (ServiceNotFoundException e) {
            System.err.println("[ FATAL ] Cannot retrieve Identity Service: " + e.getMessage());
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "ServiceNotFoundException - Cannot Retrieve Identity Service", 0, ExceptionUtils.ERROR,
                    LogicExecutionException.class));
        } catch (CreateException e) {
            System.err.println("[ FATAL ] Cannot retrieve Identity Service: " + e.getMessage());
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "CreateException - Cannot Retrieve Identity Service", 0, ExceptionUtils.ERROR,
                    LogicExecutionException.class));
        }
    }

    /**
     * Creates a money scheduler in FTX from the source account to the target account. It then
     * makes the agreement play the given role kind toward the new scheduler and also creates the
     * matching FTX-side role with the agreement as role player. The new scheduler is returned so
     * callers can chain provisions to it.
     */
    private MoneySchedulerVO createMoneyScheduler(ApplicationContext context, AgreementDO agreementDO, Date startDate,
                                                  Frequency frequency, long moneySchedulerType, long moneySchedulerRoleType,
                                                  int moneySchedulerRoleKind, ObjectReference sourceAccount, ObjectReference targetAccount)
            throws LogicExecutionException {
        // create the money scheduler
        MoneySchedulerVO moneySchedulerVO = new MoneySchedulerVO();
        moneySchedulerVO.setTypeOid(moneySchedulerType);
        moneySchedulerVO.setStartDate(startDate);
        moneySchedulerVO.setFrequency(frequency);
        // Only DAILY schedulers get an anniversary date, equal to the start date. UNKNOWN and
        // other frequencies leave it unset.
        if (frequency == Frequency.DAILY)
        {
            moneySchedulerVO.setAnniversaryDate(startDate);
        }
        moneySchedulerVO.setSourceAccount(sourceAccount);
        moneySchedulerVO.setTargetAccount(targetAccount);
        MoneySchedulerVO newMoneyScheduler = FtxUtil.createMoneyScheduler(FtxUtil.getFtxManagerBPO(), context,
                moneySchedulerVO);

        AgreementObjectReference moneySchudulerRolePlayerRef = new AgreementObjectReference();
        moneySchudulerRolePlayerRef.setComponentOid(newMoneyScheduler.getComponentOid());
        moneySchudulerRolePlayerRef.setTypeOid(newMoneyScheduler.getTypeOid());
        moneySchudulerRolePlayerRef.setObjectOid(newMoneyScheduler.getObjectOid());

        // add the role if not already added, else reuse the existing role
        AgreementUtil.getRoleOfKind(agreementDO, moneySchedulerRoleKind);
        AgreementRoleDO moneySchedulerRoleDO = null;
        // When the role kind already exists once it is repointed to the new scheduler; more than
        // one existing role fails in addRole. The role's start date is always reset to the
        // scheduler start.
        moneySchedulerRoleDO = addRole(agreementDO, moneySchudulerRolePlayerRef, moneySchedulerRoleKind);
        moneySchedulerRoleDO.setStartDate(startDate);

        // create the money scheduler role in FTX
        FtxUtil.createMoneySchedulerRole(FtxUtil.getFtxBPO(), context, moneySchedulerRoleType,
                newMoneyScheduler.getObjectReference(),
                ObjectReferenceFactory.getInstance().createByObjectReference(agreementDO.getAgreementObjectReference()));
        return newMoneyScheduler;
    }

    /**
     * Ensures the agreement has exactly one role of the kind, played by rolePlayerRef. No role
     * means one is added; one role is repointed to the new player and reused. More than one is
     * treated as a specification violation and thrown.
     */
    private AgreementRoleDO addRole(AgreementDO agreementDO, AgreementObjectReference rolePlayerRef, int kind)
            throws LogicExecutionException {
        AgreementRoleDO agreementRoleDO = null;
        AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(agreementDO, kind);
        if (agreementRoleDOs.length == 0) {
            agreementRoleDO = AgreementUtil.addRoleOfKind(agreementDO, kind, rolePlayerRef);
        } else if (agreementRoleDOs.length == 1) {
            agreementRoleDO = agreementRoleDOs[0];
            agreementRoleDO.setRolePlayerRef(rolePlayerRef);
        } else if (agreementRoleDOs.length > 1) {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add(new SpecificationViolationException(),
                    "More than One Active Role Of Kind " + kind + " Exists for Agreement", 0, ExceptionUtils.ERROR,
                    LogicExecutionException.class));
        }
        return agreementRoleDO;
    }

    /**
     * Strictly expects a single role of the kind. An empty array, like several roles, fails with
     * the same error.
     */
    private AgreementRoleDO getRole(AgreementDO agreementDO, int kind) throws LogicExecutionException {
        AgreementRoleDO agreementRoleDO = null;
        AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(agreementDO, kind);
        if (agreementRoleDOs.length == 1) {
            agreementRoleDO = agreementRoleDOs[0];
        } else {
            throw ((LogicExecutionException) ExceptionUtils.getInstance().add(new SpecificationViolationException(),
                    "Invalid Number Of Roles Exist for Conglomerate Current Account", 0, ExceptionUtils.ERROR,
                    LogicExecutionException.class));
        }
        return agreementRoleDO;
    }

    /**
     * Builds an AccountVO with the given name, opening date and type, then returns whatever
     * AccountUtil.createAccount returns, normally the created account.
     */
    private AccountVO createAccount(ApplicationContext context, String AccountName, Date openingDate, long accountType)
            throws LogicExecutionException {
        AccountVO accountVO = new AccountVO();
        accountVO.setName(AccountName);
        accountVO.setOpeningDate(openingDate);
        accountVO.setTypeOid(accountType);
        return AccountUtil.createAccount(context, accountVO);
    }

    /**
     * Adds or repoints the agreement's role of the given kind so it points at the account, using
     * the account's component, type and object oids. It then sets the role's start date, which can
     * differ from the account's opening date.
     */
    private AgreementRoleDO addAccountRoleOnAgreementSetStartDate(AccountVO accountVO, AgreementDO agreementDO,
                                                                  int accountTypeRole, Date roleStartDate) throws LogicExecutionException {
        AgreementRoleDO agreementRoleDO = null;

        // attach the account to the agreement
        AgreementObjectReference accRolePlayerRef = new AgreementObjectReference(accountVO.getComponentOid(),
                accountVO.getTypeOid(), accountVO.getObjectOid());
        agreementRoleDO= addRole(agreementDO, accRolePlayerRef,
                accountTypeRole);
        agreementRoleDO.setStartDate(roleStartDate);

        return agreementRoleDO;
    }

    /**
     * This method is raised in order to appropriately then set the status of components.
     * @param componentListDOs
     */
    private void setStatusForComponents(ComponentListDO[] componentListDOs, Date agreementStartDate) {
        // Each component's own component lists are handled first, recursively. A child therefore
        // changes status before its parent does.
        for (int i = 0; i < componentListDOs.length; i++) {
            if(componentListDOs[i].getKind() == ProductKindEnumeration.AGENTINTERMEDIARYLEVELPRODUCT.getValue()){
                System.out.println("level product");
            }
            OnlyActualDO[] onlyActualDOs = componentListDOs[i].getComponents();
            for (int k = 0; k < onlyActualDOs.length; k++) {
                if(onlyActualDOs[k].getKind() == ProductKindEnumeration.AGENCYPOOLACCOUNTPRODUCT.getValue() ||
                        onlyActualDOs[k].getKind() == ProductKindEnumeration.AGENCYPOOLACCOUNTOUTPRODUCT.getValue()){
                    System.out.println("product");
                }
                ComponentListDO[] subComponentListDOs = onlyActualDOs[k].getComponentLists();
                if  (subComponentListDOs != null && subComponentListDOs.length != 0) {
                    setStatusForComponents(subComponentListDOs,agreementStartDate);
                }
                // The transitions come from each component's current status. The first one not
                // named Declined is applied and the rest ignored; when every transition is
                // Declined, or there are none, the status stays as it is.
                ActualLifecycleStatus[] compLifeCycle = onlyActualDOs[k].getCurrentStatus().getValidTransitions();

                    // take the first valid transition that is not Declined
                    for (int j = 0; j < compLifeCycle.length; j++) {
                        ActualLifecycleStatus lifeSt = compLifeCycle[j];
                        if (!"Declined".equals(lifeSt.getName()))
                        {
                            onlyActualDOs[k].setCurrentStatus(lifeSt);
                            break;
                        }
                    }

                // set start date for incentive
                OnlyActualDO comp = onlyActualDOs[k];
                // Runs after the status change for every component.
                // setStartDateForIncentiveComponents then decides whether this component is a
                // level that owns incentives.
                setStartDateForIncentiveComponents(comp,agreementStartDate);
            }
        }
    }
    /**
     * Only intermediary or managerial level components are processed. Their direct incentive
     * children start on the agreement start date, except provident fund incentives, which start
     * twelve calendar months later.
     */
    private void setStartDateForIncentiveComponents(OnlyActualDO onlyActualDO,Date agreementStartDate) {
        if (isIntermediaryLevel(onlyActualDO) || isManagerialLevel(onlyActualDO)) {
            AgreementDO[] incentives = getIncentiveComponents(onlyActualDO);
            for (int j = 0; j < incentives.length; j++) {

                // For example, a start on day 15 of a month becomes day 15 of the same month a
                // year later. Calendar.add clamps to the last valid day when that day does not
                // exist.
                if (ProductKindEnumeration.PROVIDENTFUNDPRODUCT.getValue() == incentives[j].getKind()) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(agreementStartDate);
                    cal.add(Calendar.MONTH,12); // start date for incetive must be added by 12 months
                    incentives[j].setStartDate(new Date(cal.getTime().getTime()));
                } else {
                    incentives[j].setStartDate(agreementStartDate);
                }
            }
        }
    }
    /**
     * Reads the DTO from the GUI request. When that fails, it checks whether the request was
     * raised before its request kind was converted, using the request date. Older requests get a
     * message asking for a new create agreement request; newer ones rethrow the original failure.
     */
    private ActivateAgreementDTO getActivateAgreementDTOFromRequest(RequestDO request, LogicContext logicContext)
            throws LogicExecutionException {
        ActivateAgreementDTO ret = null;
        try {
            ret = (ActivateAgreementDTO) getGuiRequestObject(logicContext, ActivateAgreementDTO.class);
            return ret;
        } catch (LogicExecutionException ex) {
            try {
                // Looks up whether the request kind counts as converted on the request's date. A
                // false answer marks the request as old.
                boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(
                        RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
                if (oldRequest) {
                    throw new LogicExecutionException(
                            "Old activate agreement requests are no longer supported in SRS, please raise a new create agreement request",
                            0, 0, ex);
                }
            } catch (NamingException e) {
                throw new LogicExecutionException(
                        "An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
            }
            throw ex;
        }
    }
    /**
     * create the Agency Pool Account and Account Scheme and set it to the Agreement
     * @param appContext
     * @param agreementDO
     * @param agreementStartDate
     * @param logicContext
     * @throws LogicExecutionException
     */
    private void createAgencyPoolAccount(ApplicationContext appContext, AgreementDO agreementDO, Date agreementStartDate, LogicContext logicContext, WorkflowDTO workflowDTO) throws LogicExecutionException {

        // Appends the two agency pool incentive entries to incentiveList before any account is
        // created. The entries remain in the list even when account creation below fails.
        createAgencyPoolComponentList(agreementStartDate);

        AgreementObjectReference agreementObjectReference = agreementDO.getAgreementObjectReference();
        ObjectReference accountRolePlayerRefToAgreement = new ObjectReference();
        accountRolePlayerRefToAgreement.setComponentOid(agreementObjectReference.getComponentOid());
        accountRolePlayerRefToAgreement.setTypeOid(agreementObjectReference.getTypeOid());
        accountRolePlayerRefToAgreement.setObjectOid(agreementObjectReference.getObjectOid());

        //Create Agency Pool Account
        AccountVO agencyPoolAccountVO = null;
        try
        {
            // A null result is turned into an exception. The catch then wraps it, so the caller
            // sees "Cannot Create Agency Pool Account" with the original message attached.
            agencyPoolAccountVO = createAccount(appContext,"Agency Pool Account",agreementDO.getStartDate(),SRSType.AGENCYPOOLACCOUNT);
            if(agencyPoolAccountVO == null) {
                throw new LogicExecutionException("LogicExecutionException: Cannot Create Agency Pool Account.", 0, 0);
            }
        }catch(LogicExecutionException e){
            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e,"LogicExecutionException: Cannot Create Agency Pool Account: "+e.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        }
        //Create Interest Entry
        InterestBearingAccountVO poolAccountInterestBearingAccVO = null;
        // A separate interest-bearing account of the same agency pool type opens on the
        // agreement's own start date. Both the account-side role and the agreement role point at
        // this interest-bearing account.
        InterestBearingAccountVO interestBearingAccountVO = new InterestBearingAccountVO();
        interestBearingAccountVO.setOpeningDate(agreementDO.getStartDate());
        interestBearingAccountVO.setTypeOid(SRSType.AGENCYPOOLACCOUNT);
        poolAccountInterestBearingAccVO = AccountUtil.createInterestBearingAccount(appContext,interestBearingAccountVO);

        ObjectReference interestBearingAccObjectRef = poolAccountInterestBearingAccVO.getObjectReference();

        // Create agency pool account role
        AccountRoleVO accountRoleVO = new AccountRoleVO();
        // The account-side AGENCYPOOLACCOUNTROLE has this account as context and the agreement as
        // role player. The agreement role added after it completes the two-way link.
        accountRoleVO.setContext(interestBearingAccObjectRef);
        accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
        accountRoleVO.setTypeOid(SRSType.AGENCYPOOLACCOUNTROLE);
        AccountUtil.createAccountRole(appContext,accountRoleVO);

        // Create agency pool account role on the agreement
        addAccountRoleOnAgreementSetStartDate(poolAccountInterestBearingAccVO, agreementDO, RoleKindEnumeration.AGENCYPOOLACCOUNT.getValue(), agreementDO.getStartDate());
    }
    
    /**
     * Create the Agency Pool Account component created
     * @param agreementStartDate
     * @throws LogicExecutionException
     */
    private void createAgencyPoolComponentList(Date agreementStartDate) throws LogicExecutionException {

        // Both entries sit under the agent intermediary level component kind, starting on the
        // agreement start date with no end date. One is for the pool "in" component and one for
        // the "out" component.
        IncentiveDetailDTO agencyPoolAccInComponent = new IncentiveDetailDTO();
        agencyPoolAccInComponent.setIncentiveLevelComponentKind((long) ComponentKindEnumeration.AGENTINTERMEDIARYLEVEL.getValue());
        agencyPoolAccInComponent.setComponentKind((long) ComponentKindEnumeration.AGENCYPOOLACCOUNTCOMPONENT.getValue());
        agencyPoolAccInComponent.setStartDate(agreementStartDate);
        agencyPoolAccInComponent.setEndDate(null);

        IncentiveDetailDTO agencyPoolAccOutComponent = new IncentiveDetailDTO();
        agencyPoolAccOutComponent.setIncentiveLevelComponentKind((long) ComponentKindEnumeration.AGENTINTERMEDIARYLEVEL.getValue());
        agencyPoolAccOutComponent.setComponentKind((long) ComponentKindEnumeration.AGENCYPOOLACCOUNTOUTCOMPONENT.getValue());
        agencyPoolAccOutComponent.setStartDate(agreementStartDate);
        agencyPoolAccOutComponent.setEndDate(null);

        // The list is created on first use and then only appended to. Two activations on the same
        // instance would both add entries to it.
        if (incentiveList == null) {
            incentiveList = new ArrayList<IncentiveDetailDTO>();
        }
        incentiveList.add(agencyPoolAccInComponent);
        incentiveList.add(agencyPoolAccOutComponent);
    }
    
    
    /**
     * Looks the party management service up once and caches it in the field. A failed lookup
     * throws without caching, so the next call tries again.
     */
    private IPartyManagement getPartyManagement() throws LogicExecutionException {
        if (partyManagement == null) {
            try {
                partyManagement = ServiceLocator.lookupService(IPartyManagement.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("Could not find the PartyManagement bean, please call support", 0, 0);
            }
        }
        return partyManagement;
    }

    /**
     * Cached in the same way as getPartyManagement; a failed lookup leaves the field null.
     */
    private IConsCodeManagement getConsCodeManagement() throws LogicExecutionException {
        if (consCodeManagement == null) {
            try {
                consCodeManagement = ServiceLocator.lookupService(IConsCodeManagement.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("Could not find the ConsCodeManagement bean, please call support", 0,
                        0);
            }
        }
        return consCodeManagement;
    }

    /**
     * Cached in the same way; a failed lookup leaves the field null.
     */
    private IRatingEntityManager getRatingEntityManager() throws LogicExecutionException {
        if (ratingEntityManager == null) {
            try {
                ratingEntityManager = ServiceLocator.lookupService(IRatingEntityManager.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("Could not find the ratingEntityManager bean, please call support", 0,
                        0);
            }
        }
        return ratingEntityManager;
    }

    /**
     * Cached in the same way. The naming exception is kept as the cause of the thrown
     * LogicExecutionException.
     */
    private IAgreementConverter getAgreementConverter() throws LogicExecutionException {
        if (agreementConverter == null) {
            try {
                agreementConverter = ServiceLocator.lookupService(IAgreementConverter.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("could not get the Agreement Converter", 0, 0, e);
            }
        }
        return agreementConverter;
    }

    /**
     * Wraps the workflow, the collected incentiveList and the session user's party oid into a
     * configuration DTO. It raises an empty MAINTAININCENTIVEDETAILS request on the agreement and
     * runs the incentive details behaviour on that request directly.
     */
    private void raiseAddIncentiveRequest(AgreementDO agreementDO, ApplicationContext appContext,
                                          WorkflowDTO workFlowDTO, LogicContext logicContext) throws LogicExecutionException {
        AgreementIncentivesRequestConfigurationDTO agreementIncentives = new AgreementIncentivesRequestConfigurationDTO(
                workFlowDTO, incentiveList, getSessionUserProfile(logicContext).getPartyOid());
        RequestDO maintainIncentiveDetailsRequest = null;

        try {
            maintainIncentiveDetailsRequest = (RequestDO) agreementDO.raiseEmptyRequestOfKind(appContext,
                    RequestKindEnumeration.MAINTAININCENTIVEDETAILS.getValue(), true);
        } catch (SpecificationViolationException e) {
            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "LogicExecutionException: Cannot Create Agency Pool Account: " + e.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (SpecificationDoesNotSupportActualsException e) {
            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "LogicExecutionException: Cannot Create Agency Pool Account: " + e.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (KindNotFoundException e) {
            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "LogicExecutionException: Cannot Create Agency Pool Account: " + e.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        } catch (CreateChainedException e) {
            throw((LogicExecutionException) ExceptionUtils.getInstance().add(e,
                    "LogicExecutionException: Cannot Create Agency Pool Account: " + e.getMessage(), 0,
                    ExceptionUtils.ERROR, LogicExecutionException.class));
        }
        // The behaviour gets a fresh LogicContext that holds only the configuration DTO under
        // "GuiRequestDTO", together with a new ApplicationContext. Attributes set in the caller's
        // context are not visible to it.
        LogicContext lContext = new LogicContext();
        lContext.setAttribute("GuiRequestDTO", agreementIncentives);
        ApplicationContext context = new ApplicationContext();
        MaintainIncentiveDetailsBehaviourLogic maintainIncentiveDetailsBehaviourLogic = new MaintainIncentiveDetailsBehaviourLogic();
        maintainIncentiveDetailsBehaviourLogic.execute(context, maintainIncentiveDetailsRequest, lContext);
    }

    /**
     * Saves the mid six and last four of the consultant code of a new organisation's agreement, so the mid six
     * is used with its running last four.
     * @param agreementDTO
     * @throws DataNotFoundException
     * @throws LogicExecutionException
     */
    private void updateConsCodeGeneratorForNewOrg(AgreementDTO agreementDTO) throws DataNotFoundException, LogicExecutionException {
        // An agreement kind with no AgreementKindType mapping is reported as
        // DataNotFoundException, which execute records without stopping activation.
        int kind = agreementDTO.getKind();
        AgreementKindType agreementKindType = AgreementKindType.getAgreementKindType(kind);

        if(Objects.isNull(agreementKindType)){
            throw new DataNotFoundException("Agreement Kind Type not found for " + kind);
        }
        String consCode = agreementDTO.getConsultantCode();
        // First 3 digits =  type for agreement , second 6 = mid six, last 4 = running number

        if(StringUtils.isBlank(consCode) || consCode.length() !=13){
            throw new DataNotFoundException("Consultant code is blank or not 13 digits");
        } else {
            // Works only on a 13-character code. For example, "1234567890123" gives the mid six
            // "456789" from positions 3 to 8 and the last four "0123" from position 9 onward.
            String midSix = consCode.substring(3,9);
            String lastFour = consCode.substring(9);
            ConsCodeGenerationDTO midSixDTO = new ConsCodeGenerationDTO(ConsCodeType.getMidSixTypeForAgreementKind(agreementKindType), midSix, null);
            ConsCodeGenerationDTO lastFourDTO = new ConsCodeGenerationDTO(ConsCodeType.getLastFourTypeForAgreementKind(agreementKindType), lastFour, null);

            // Each part is wrapped with the code type that matches the agreement kind. The two are
            // saved together so the last four continues from the newly registered mid six.
            getConsCodeManagement().saveLastFourForNewMidSix(midSixDTO, lastFourDTO);
        }
    }

}
