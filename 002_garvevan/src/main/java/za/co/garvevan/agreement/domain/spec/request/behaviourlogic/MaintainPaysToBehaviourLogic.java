/*
 * Adds or changes where an agreement's earnings are paid: either to the agreement's own current
 * account or, through a PAYSTO role, to another (conglomerate) agreement's current account.
 * execute takes the GUI DTO from the logic context, and executeBehaviour then loads and checks the
 * target agreement and chooses the add path or the maintain path. The add path creates the current
 * account or the PAYSTO role, a future earnings account, and a future earnings money scheduler
 * that moves money from that account to the chosen current account. The maintain path either moves
 * start dates when the type is unchanged, or switches type: it ends the old roles the day before
 * today and points the future earnings scheduler at the new target. Shared helpers keep one role
 * per kind: addRole reuses a single existing role, and getRoleOfKind insists on exactly one.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainPaysToDTO;
import za.co.garvevan.dto.agreement.properties.PaysToDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.exception.MoneySchedulerNotFoundException;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.common.ObjectReferenceFactory;

/**
 * Behaviour logic that adds or maintains the Pays To details (own account or
 * organisation) of an agreement, together with its accounts, roles and money
 * schedulers.
 */
public class MaintainPaysToBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

    /*
     * @see
     * za.co.garvevan.agreement.domain.spec.request.behaviourlogic.AgreementRequestBehaviourLogic#getLogger()
     */
	@Override
    protected Logger getLogger() {
        // A logger is fetched for the runtime class on each call, so a subclass logs under its own
        // name.
        return Logger.getLogger(getClass());
    }

    /**
     * Execute the Behaviour Logic
     * 
     * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.AbstractRequestBehaviourLogic#execute(za.co.garvevan.common.domain.ApplicationContext,
     *      za.co.garvevan.agreement.domain.actual.RequestDO)
     */
	@Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        // Any Throwable, including the IllegalArgumentException from validate and runtime
        // exceptions from the helpers, is logged as fatal and rewrapped by ExceptionUtils, so
        // callers only ever see LogicExecutionException.
        try {
            // The cast assumes the context is a LogicContext; any other type throws
            // ClassCastException, which the catch below wraps.
            LogicContext logicContext = (LogicContext) getLogicContext();
            MaintainPaysToDTO maintainPaysTo = getMaintainPaysToDTO(request, logicContext);
            executeBehaviour(appContext, request, maintainPaysTo);
            return;
        } catch (Throwable e) {
            logger.fatal("Exception in processing MaintainFAISLicense", e); //$NON-NLS-1$
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                    e,
                    "LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed " + e.getMessage(),
                    0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    /**
     * Package-private step that runs once the DTO is resolved, and the path execute delegates to.
     * A null DTO makes isAdd false and is routed to the maintain path.
     */
    void executeBehaviour(ApplicationContext appContext, RequestDO request, MaintainPaysToDTO maintainPaysTo)
            throws LogicExecutionException {
        AgreementDO agreement = getAgreementDOFromRequestTargetActual(request);
        
        // validate that the agreement is present and not in a pre-activation status
        validate(agreement);
        
        
        // The agreement's component, type and object OIDs are copied into a plain ObjectReference;
        // this reference becomes the role player of every AccountRoleVO created later, which links
        // each new account back to this agreement.
        AgreementObjectReference agreementObjectReference = agreement.getAgreementObjectReference();
        ObjectReference accountRolePlayerRefToAgreement = new ObjectReference();
        accountRolePlayerRefToAgreement.setComponentOid(agreementObjectReference.getComponentOid());
        accountRolePlayerRefToAgreement.setTypeOid(agreementObjectReference.getTypeOid());
        accountRolePlayerRefToAgreement.setObjectOid(agreementObjectReference.getObjectOid());

        // Adding needs all three: a DTO, no previous pays-to type, and a request made during
        // agreement creation. For example, a new agreement whose previous type is null and
        // in-create flag is true is added; an agreement whose previous type is OWN_ACCOUNT is
        // maintained.
        boolean isAdd = (maintainPaysTo != null && maintainPaysTo.getPreviousPaysToType() == null && maintainPaysTo
                .isInCreateAgreementProcess());
        getLogger().info(
                "Maintain Pays To for agreement " + agreement.getObjectOid() + " - Action: "
                        + (isAdd ? "Adding" : "Maintaining"));
        if (isAdd) {
            addPaysToDetails(appContext, maintainPaysTo, agreement, accountRolePlayerRefToAgreement);
        } else {
            maintainPaysToDetails(appContext, maintainPaysTo, agreement, accountRolePlayerRefToAgreement);
        }
    }

    
    /**
     * Protected so subclasses can change the check. A null agreement throws
     * IllegalArgumentException, which execute converts into a LogicExecutionException.
     */
    protected void validate(AgreementDO agreement) throws LogicExecutionException {
    	
    	if (agreement == null) {
    		throw new IllegalArgumentException("Invalid argument - agreement is null");
    	}
        // Check that the target agreement status is not Pre Activation 
        final ActualLifecycleStatus currentStatus = agreement.getCurrentStatus();
        // The current status id is compared with the spec id of each pre-activation status, and
        // the first match rejects the request; the agreement must therefore have a current status.
        for (AgreementStatusType status : AgreementStatusType.getPreActivationStatus()) {
            if (currentStatus.getId() == status.getSpecId()) {
                throw new LogicExecutionException(
                        "Maintain Pays To - The agreement must not be declined or in progress to authorise this request",
                        0, 0);
            }

        }
	}

	private MaintainPaysToDTO getMaintainPaysToDTO(RequestDO request, LogicContext logicContext)
            throws LogicExecutionException {

        // Delegates to the superclass lookup, typed to MaintainPaysToDTO.
        MaintainPaysToDTO ret = super.getGuiRequestObject(logicContext, MaintainPaysToDTO.class);

        return ret;
    }

    
    /**
     * Maintains the Pays To details of an existing agreement, either updating
     * the start dates when the Pays To type is unchanged or switching between
     * own account and organisation.
     * @param appContext
     * @param maintainPaysToDTO
     * @param agreement
     * @param accountRolePlayerRefToAgreement
     * @throws LogicExecutionException
     */
    private void maintainPaysToDetails(ApplicationContext appContext, MaintainPaysToDTO maintainPaysToDTO,
            AgreementDO agreement, ObjectReference accountRolePlayerRefToAgreement) throws LogicExecutionException {

        // The request DTO must be a PaysToDTO; any other type throws ClassCastException, which
        // execute wraps.
        final PaysToDTO paysToDTO = (PaysToDTO) maintainPaysToDTO.getRequestDTO();
        final PaysToDTO.PayToType payToType = paysToDTO.getPayto();
        // The previous type is the one the GUI reports the agreement had before the edit;
        // comparing it with the new type picks Case 1 or Case 2 below.
        final PaysToDTO.PayToType payToPreviousType = maintainPaysToDTO.getPreviousPaysToType();

        // Case 1 keeps this GUI effective date, while Case 2 replaces it with today.
        Date payToEffectiveDate = getSQLDateFromDate(paysToDTO.getEffectiveFrom());
        // Case 1: Previous and Selected PaysTo Types are same - update start date - with exceptions
        if (payToType.equals(payToPreviousType)) {
            // Organisation to organisation: the existing PAYSTO role is pointed at the
            // conglomerate agreement number from the DTO (which may have changed) and restarted,
            // and the future earnings scheduler is redirected to that conglomerate's current
            // account.
            if (payToType.equals(PaysToDTO.PayToType.ORGANISATION)) {

                // A null or empty result means there is no PAYSTO role, and this branch then
                // changes nothing.
                AgreementRoleDO[] agreementRoleDOs = AgreementUtil.checkForRolesOfKind(agreement,
                        RoleKindEnumeration.PAYSTO.getValue());

                AgreementRoleDO payToAccountRoleDO = null;
                if (agreementRoleDOs != null && agreementRoleDOs.length > 0) {
                    // Only the first PAYSTO role is used when there are several.
                    payToAccountRoleDO = agreementRoleDOs[0];
                }
                if (payToAccountRoleDO != null) {
                    Long conglomerateAgreementNumber = paysToDTO.getOrgAgreementNumber();
                    // The reference carries the component and object OIDs; the type OID is left
                    // unset.
                    AgreementObjectReference conglomerateRolePlayerRef = new AgreementObjectReference();
                    conglomerateRolePlayerRef.setComponentOid(ComponentEnum.AGREEMENT.getValue());
                    conglomerateRolePlayerRef.setObjectOid(conglomerateAgreementNumber);

                    payToAccountRoleDO.setStartDate(payToEffectiveDate);
                    payToAccountRoleDO.setRolePlayerRef(conglomerateRolePlayerRef);

                    // Get conglomerate Agreement
                    AgreementDO conglomerateAgreement = AgreementUtil
                            .getAgreementDOByObjectReference(conglomerateRolePlayerRef);

                    // Extract Current Account from conglomerate Agreement
                    AgreementRoleDO conglomerateAgreementCurrentAccRoleDO = null;
                    // The conglomerate must have exactly one current account role; zero or several
                    // makes getRoleOfKind throw.
                    conglomerateAgreementCurrentAccRoleDO = getRoleOfKind(conglomerateAgreement,
                            RoleKindEnumeration.CURRENTACCOUNT.getValue());

                    // Convert it to Object Reference
                    ObjectReference conglomerateCurrentAccObjectReference = new ObjectReference();
                    // The role player reference of the conglomerate's current account is copied
                    // field by field into the plain ObjectReference that the scheduler API takes.
                    conglomerateCurrentAccObjectReference.setComponentOid(conglomerateAgreementCurrentAccRoleDO
                            .getRolePlayerRef().getComponentOid());
                    conglomerateCurrentAccObjectReference.setTypeOid(conglomerateAgreementCurrentAccRoleDO
                            .getRolePlayerRef().getTypeOid());
                    conglomerateCurrentAccObjectReference.setObjectOid(conglomerateAgreementCurrentAccRoleDO
                            .getRolePlayerRef().getObjectOid());

                    // Update FE money scheduler to use new account (updated in the conglomerate agreement)

                    updateFEMoneyScheduler(appContext, agreement, conglomerateCurrentAccObjectReference);

                }

            } else if (payToType.equals(PaysToDTO.PayToType.OWN_ACCOUNT)) {
                // Own account to own account: only the start date of the first current account
                // role moves; the account itself and the schedulers are left as they are.
                AgreementRoleDO[] agRoles = AgreementUtil.getRoleOfKind(agreement,
                        RoleKindEnumeration.CURRENTACCOUNT.getValue());

                // The array's length is read directly, so AgreementUtil.getRoleOfKind is relied on
                // to return an array, possibly empty.
                if (agRoles.length > 0) {
                    AgreementRoleDO payToAccountRoleDO = agRoles[0];
                    payToAccountRoleDO.setStartDate(payToEffectiveDate);
                }
            }
        } else {  // Case 2: PaysTo has changed type - now organization to own account or vice versa
            // A type switch always takes effect today, whatever effectiveFrom the GUI sent. A
            // switch made on the 10th starts new roles on the 10th and ends old ones on the 9th.
            payToEffectiveDate = new Date(DateUtilities.today().getTime());

            if (payToType.equals(PaysToDTO.PayToType.OWN_ACCOUNT)) {

                // if a pays to role is present, end it the day before the new effective date
                AgreementRoleDO[] agreementRoleDOs = AgreementUtil.checkForRolesOfKind(agreement,
                        RoleKindEnumeration.PAYSTO.getValue());
                // Ending the PAYSTO role rather than removing it keeps the history; addRole can
                // later reuse this same role if the agreement switches back to organisation.
                AgreementRoleDO payToAccountRoleDO = null;
                if (agreementRoleDOs != null && agreementRoleDOs.length > 0) {
                    payToAccountRoleDO = agreementRoleDOs[0];
                }
                if (payToAccountRoleDO != null) {
                    // substractDays returns a date one day earlier, converted to java.sql.Date for
                    // the role; with today the 10th the end date is the 9th.
                    Date endDate = new Date(DateUtil.substractDays(payToEffectiveDate, 1).getTime());
                    payToAccountRoleDO.setEndDate(endDate);
                }

                // Reuse the existing current account if there is one, otherwise create a new one
                boolean validCurrAcc = true;
                AccountVO currentAccount = null;

                AgreementRoleDO[] agRoles = AgreementUtil.getRoleOfKind(agreement,
                        RoleKindEnumeration.CURRENTACCOUNT.getValue());

                // An existing current account role is reused: clearing its end date makes it
                // open-ended again, and it restarts today.
                if (agRoles.length > 0) {
                    // Reactivate if it exists
                    AgreementRoleDO newPayToAccountRoleDO = agRoles[0];
                    newPayToAccountRoleDO.setEndDate(null);
                    newPayToAccountRoleDO.setStartDate(payToEffectiveDate);

                    // Find account which is associated with the agreement.
                    AgreementObjectReference currentAccAgreementRef = newPayToAccountRoleDO.getRolePlayerRef();
                    ObjectReference currentAccountObjectRef = new ObjectReference();
                    currentAccountObjectRef.setComponentOid(currentAccAgreementRef.getComponentOid());
                    currentAccountObjectRef.setTypeOid(currentAccAgreementRef.getTypeOid());
                    currentAccountObjectRef.setObjectOid(currentAccAgreementRef.getObjectOid());

                    // The account behind the role is fetched so it can be reopened: its inactive
                    // and closing dates are cleared, its opening date moves to today, and
                    // updateAccount saves it.
                    currentAccount = AccountUtil.getAccount(appContext, currentAccountObjectRef);
                    System.out.println("Getting current account " + currentAccount);
                    if (currentAccount != null) {
                        System.out.println("Current account not NUll!!!");
                        // Reset the inactive, closing status
                        currentAccount.setInactiveStatusDate(null);
                        currentAccount.setClosingDate(null);
                        currentAccount.setOpeningDate(payToEffectiveDate);
                        AccountUtil.updateAccount(appContext, currentAccount);
                        System.out.println("Current account updated!");
                    } else {
                        // The role exists but its account cannot be found, so a new account is
                        // created; addRole then repoints this existing role to the new account
                        // instead of adding a second one.
                        validCurrAcc = false;
                    }
                } else {
                    validCurrAcc = false;
                }

                // * not valid if the current account and role is not found
                if (!validCurrAcc) {
                    AgreementRoleDO agreementCurrentAccRoleDO = null;
                    // create current account
                    // if create account fails, do not try create the money schedulers

                    try {
                        // The new current account opens today, its agreement role starts today,
                        // and an account role links it back to this agreement; a failure here
                        // stops before any scheduler work.
                        currentAccount = createAccount(appContext, "Current", payToEffectiveDate,
                                SRSType.CURRENTACCOUNT);
                        agreementCurrentAccRoleDO = addAccountRoleOnAgreementSetStartDate(currentAccount, agreement,
                                RoleKindEnumeration.CURRENTACCOUNT.getValue(), payToEffectiveDate);

                        // create account role
                        AccountRoleVO accountRoleVO = new AccountRoleVO();
                        accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                        accountRoleVO.setContext(currentAccount.getObjectReference());
                        accountRoleVO.setTypeOid(SRSType.ACCOUNT);
                        AccountUtil.createAccountRole(appContext, accountRoleVO);
                    } catch (LogicExecutionException te) {
                        // The stack trace is printed, then the exception is rewrapped with a
                        // message that names the current account role.
                        te.printStackTrace();
                        throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                                te,
                                "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                                0, ExceptionUtils.ERROR, LogicExecutionException.class);
                    }
                }

                // If money scheduler exist, just reassign the account role
                AgreementRoleDO futureEarnMoneySchedRoleDO = null;
                // getRoleOfKind throws unless exactly one role exists; the exception is swallowed,
                // so the role stays null. With no role, a new account and scheduler are created.
                // With several roles, the addRole inside createMoneyScheduler later throws for the
                // duplicate kind.
                try {
                    futureEarnMoneySchedRoleDO = getRoleOfKind(agreement, RoleKindEnumeration.FEMONEYSCHEDULER
                            .getValue());
                } catch (LogicExecutionException e) {
                    // Do nothing;
                }

                if (futureEarnMoneySchedRoleDO == null) {
                    AccountVO futureEarningAccount = null;
                    // create future earnings account
                    try {
                        // With no future earnings scheduler yet, a future earnings account is
                        // opened today and linked to the agreement the same way as the current
                        // account.
                        futureEarningAccount = createAccount(appContext, "Future Earnings", payToEffectiveDate,
                                SRSType.FUTUREEARNINGSACCOUNT);

                        addAccountRoleOnAgreementSetStartDate(futureEarningAccount, agreement,
                                RoleKindEnumeration.FEACCOUNT.getValue(), payToEffectiveDate);

                        // create account role
                        AccountRoleVO accountRoleVO = new AccountRoleVO();
                        accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                        accountRoleVO.setContext(futureEarningAccount.getObjectReference());
                        accountRoleVO.setTypeOid(SRSType.ACCOUNT);
                        AccountUtil.createAccountRole(appContext, accountRoleVO);
                    } catch (LogicExecutionException te) {
                        throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                                te,
                                "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                                0, ExceptionUtils.ERROR, LogicExecutionException.class);
                    }

                    // create future earnings money scheduler
                    try {
                        // The new scheduler moves money from the future earnings account (source)
                        // to the current account found or created above (target). Frequency
                        // UNKNOWN means no anniversary date is set.
                        createMoneyScheduler(appContext, agreement, payToEffectiveDate, Frequency.UNKNOWN,
                                SRSType.FUTUREEARNINGSMONEYSCHEDULER,
                                SRSType.FUTUREEARNINGMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
                                RoleKindEnumeration.FEMONEYSCHEDULER.getValue(),
                                futureEarningAccount.getObjectReference(), currentAccount.getObjectReference());
                        // Money scheduler start on the effective from.
                    } catch (LogicExecutionException te) {
                        throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                                te,
                                "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                                0, ExceptionUtils.ERROR, LogicExecutionException.class);
                    }

                } else {
                    // re-assign future earnings
                    updateFEMoneyScheduler(appContext, agreement, currentAccount.getObjectReference());
                }

            } else if (payToType.equals(PaysToDTO.PayToType.ORGANISATION)) {

                // End the current account role
                AgreementRoleDO payToAccountRoleDO = getRoleOfKind(agreement,
                        RoleKindEnumeration.CURRENTACCOUNT.getValue());
                // The role ends yesterday, and the account's closing date below uses the same
                // value, so the own account stops the day before the PAYSTO role starts.
                Date endDate = new Date(DateUtil.substractDays(payToEffectiveDate, 1).getTime());
                payToAccountRoleDO.setEndDate(endDate);

                // Close the current account
                AgreementObjectReference currentAccAgreementRef = payToAccountRoleDO.getRolePlayerRef();
                ObjectReference currentAccountObjectRef = new ObjectReference();
                currentAccountObjectRef.setComponentOid(currentAccAgreementRef.getComponentOid());
                currentAccountObjectRef.setTypeOid(currentAccAgreementRef.getTypeOid());
                currentAccountObjectRef.setObjectOid(currentAccAgreementRef.getObjectOid());

                // The account is found through the role's role player reference, given the closing
                // date, and saved.
                AccountVO currentAccountVO = AccountUtil.getAccount(appContext, currentAccountObjectRef);
                currentAccountVO.setClosingDate(endDate);
                AccountUtil.updateAccount(appContext, currentAccountVO);

                Long conglomerateAgreementNumber = paysToDTO.getOrgAgreementNumber();
                AgreementObjectReference conglomerateRolePlayerRef = new AgreementObjectReference();
                conglomerateRolePlayerRef.setComponentOid(ComponentEnum.AGREEMENT.getValue());
                conglomerateRolePlayerRef.setObjectOid(conglomerateAgreementNumber);

                // addRole repoints a single existing PAYSTO role, such as one ended by an earlier
                // switch to own account, or adds a new one; clearing the end date reopens it from
                // today.
                AgreementRoleDO agreementPaysToRoleDO = addRole(agreement, conglomerateRolePlayerRef,
                        RoleKindEnumeration.PAYSTO.getValue());
                agreementPaysToRoleDO.setStartDate((payToEffectiveDate));
                agreementPaysToRoleDO.setEndDate(null);

                // Get conglomerate Agreement
                AgreementDO conglomerateAgreement = AgreementUtil
                        .getAgreementDOByObjectReference(conglomerateRolePlayerRef);

                // Extract Current Account from conglomerate Agreement
                AgreementRoleDO conglomerateAgreementCurrentAccRoleDO = null;
                conglomerateAgreementCurrentAccRoleDO = getRoleOfKind(conglomerateAgreement,
                        RoleKindEnumeration.CURRENTACCOUNT.getValue());

                // Convert it to Object Reference
                ObjectReference conglomerateCurrentAccObjectReference = new ObjectReference();
                conglomerateCurrentAccObjectReference.setComponentOid(conglomerateAgreementCurrentAccRoleDO
                        .getRolePlayerRef().getComponentOid());
                conglomerateCurrentAccObjectReference.setTypeOid(conglomerateAgreementCurrentAccRoleDO
                        .getRolePlayerRef().getTypeOid());
                conglomerateCurrentAccObjectReference.setObjectOid(conglomerateAgreementCurrentAccRoleDO
                        .getRolePlayerRef().getObjectOid());

                // Update FE money scheduler to use new account (updated in the conglomerate agreement)
                updateFEMoneyScheduler(appContext, agreement, conglomerateCurrentAccObjectReference);

                // The payment scheduler and each of its agreement roles are end-dated with the
                // current moment taken from a new java.util.Date, not with payToEffectiveDate.
                try {
                    //end payment scheduler
					PaymentSchedulerVO paymentScheduler = getPaymentScheduler(appContext, agreement);
					System.err.println("SETTING END DATE FOR PS " + paymentScheduler.getObjectOid());
					paymentScheduler.setEndDate(new Date(new java.util.Date().getTime()));
					//end payment scheduler roles
					AgreementRoleDO[] roles = agreement.getRolesOfKind(RoleKindEnumeration.PAYMENTSCHEDULER.getValue());
					for(int i = 0; i < roles.length;i++){
						AgreementRoleDO roleDO = roles[i];
						roleDO.setEndDate(new Date(new java.util.Date().getTime()));
					}
					// The scheduler is saved only when at least one payment scheduler role exists;
					// with none, getPaymentScheduler returned a blank VO and nothing is persisted.
					if (roles.length > 0) {
						FtxUtil.updateMoneyScheduler(appContext, paymentScheduler);
					}
                    
				} catch(Exception e){
					e.printStackTrace();
					throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                            e,
                            "LogicExecutionException: Cannot Remove Payment Scheduler: " + e.getMessage(),
                            0, ExceptionUtils.ERROR, LogicExecutionException.class);
				}
                
            } else {
                // A type that is neither own account nor organisation changes nothing, and the
                // method returns normally.
                System.out
                        .println("[ DEBUG ] Should throw error here - received invalid payto type from GUI");
            }

        }

    }

    /**
     * Adds the Pays To details during the create agreement process.
     * 
     * @param appContext
     * @param maintainPaysTo
     *            GUI Request DTO for add
     * @param agreement
     *            AgreementDO
     * @param accountRolePlayerRefToAgreement
     * @return the future earnings account
     * @throws LogicExecutionException
     */
    private AccountVO addPaysToDetails(ApplicationContext appContext, MaintainPaysToDTO maintainPaysTo,
            AgreementDO agreement, ObjectReference accountRolePlayerRefToAgreement) throws LogicExecutionException {

        // The add path uses the GUI effective date unchanged, unlike the maintain switch, which
        // uses today.
        PaysToDTO paysTo = (PaysToDTO) maintainPaysTo.getRequestDTO();
        Date payToEffectiveDate = new Date(paysTo.getEffectiveFrom().getTime());

        AgreementRoleDO agreementCurrentAccRoleDO = null;
        AgreementRoleDO agreementPayToRoleDO = null;

        AccountVO currentAccount = null;

        // Own account: a current account opens on the effective date, gets a CURRENTACCOUNT role
        // on the agreement, and gets an account role pointing back at the agreement.
        if (paysTo.getPayto().equals(PaysToDTO.PayToType.OWN_ACCOUNT)) {
            // create current account
            // if create account fails, do not try create the money schedulers

            try {
                currentAccount = createAccount(appContext, "Current", payToEffectiveDate, SRSType.CURRENTACCOUNT);

                agreementCurrentAccRoleDO = addAccountRoleOnAgreementSetStartDate(currentAccount, agreement,
                        RoleKindEnumeration.CURRENTACCOUNT.getValue(), payToEffectiveDate);

                // create account role
                AccountRoleVO accountRoleVO = new AccountRoleVO();
                accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                accountRoleVO.setContext(currentAccount.getObjectReference());
                accountRoleVO.setTypeOid(SRSType.ACCOUNT);
                AccountUtil.createAccountRole(appContext, accountRoleVO);
            } catch (LogicExecutionException te) {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                        te,
                        "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                        0, ExceptionUtils.ERROR, LogicExecutionException.class);
            }

        } else if (paysTo.getPayto().equals(PaysToDTO.PayToType.ORGANISATION)) {
            // create Pays To role (which relates to conglomerate agreement)
            try {
                // The conglomerate agreement is referenced only by its object OID, taken from the
                // organisation agreement number in the DTO.
                Long lConglomerateRolePlayerRef = paysTo.getOrgAgreementNumber();
                AgreementObjectReference conglomerateRolePlayerRef = new AgreementObjectReference();
                conglomerateRolePlayerRef.setObjectOid(lConglomerateRolePlayerRef);

                // addRole reuses a single existing PAYSTO role by repointing it; more than one
                // such role makes it throw.
                agreementPayToRoleDO = addRole(agreement, conglomerateRolePlayerRef, RoleKindEnumeration.PAYSTO
                        .getValue());
                agreementPayToRoleDO.setStartDate(payToEffectiveDate);
            } catch (LogicExecutionException te) {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                        te,
                        "LogicExecutionException: Cannot Create Belongs To Role: " + te.getMessage(),
                        0, ExceptionUtils.ERROR, LogicExecutionException.class);
            }
        }

        // create future earnings account
        // if create account fails, do not try add the account role

        AccountVO futureEarningAccount = null;

        try {
            // The future earnings account opens on the agreement start date, while its agreement
            // role starts on the pays-to effective date.
            futureEarningAccount = createAccount(appContext, "Future Earnings", agreement.getStartDate(),
                    SRSType.FUTUREEARNINGSACCOUNT);

            addAccountRoleOnAgreementSetStartDate(futureEarningAccount, agreement,
                    RoleKindEnumeration.FEACCOUNT.getValue(), payToEffectiveDate);

            // create account role
            AccountRoleVO accountRoleVO = new AccountRoleVO();
            accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
            accountRoleVO.setContext(futureEarningAccount.getObjectReference());
            accountRoleVO.setTypeOid(SRSType.ACCOUNT);
            AccountUtil.createAccountRole(appContext, accountRoleVO);
        } catch (LogicExecutionException te) {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                    te, "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                    0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }

        // Diagnostic log of the agreement's persistence flags and identifiers, written after the
        // accounts are created.
        Logger.getLogger(getClass()).info(
                "middle 1 behaviour - isToBePersisted=" + agreement.isToBePersisted() + " ,isDirty="
                        + agreement.isDirty() + " id=" + agreement.getObjectOid() + "  ,CURRENTSTATUS_ID="
                        + agreement.getCurrentStatus() + "  ,EXTERNALREFERENCE=" + agreement.getExternalReference()
                        + "  ,TYPE_ID=" + agreement.getTypeOid());

        // create future earnings money scheduler
        // if failed, don't create the others - propagate errors

        if (paysTo.getPayto().equals(PaysToDTO.PayToType.OWN_ACCOUNT)) {
            try {
                // The scheduler starts on the agreement start date and moves money from the future
                // earnings account to the new current account.
                createMoneyScheduler(appContext, agreement, agreement.getStartDate(), Frequency.UNKNOWN,
                        SRSType.FUTUREEARNINGSMONEYSCHEDULER,
                        SRSType.FUTUREEARNINGMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
                        RoleKindEnumeration.FEMONEYSCHEDULER.getValue(), futureEarningAccount.getObjectReference(),
                        currentAccount.getObjectReference());
                // Money scheduler start on the agreement start date.

                // create lapse suspense account if the agreement has a role list for it
                RoleListDO[] roles = agreement.getRoleLists();
                for (int i = 0; i < roles.length; i++) {
                    if (roles[i].getKind() == RoleKindEnumeration._LAPSESUSPENSEACCOUNT) {
                        AccountVO lapseSuspenseAccount = createAccount(appContext, "LaspseSuspense",
                                agreement.getStartDate(), SRSType.LAPSESUSPENSEACCOUNT);
                        addAccountRoleOnAgreementSetStartDate(lapseSuspenseAccount, agreement,
                                RoleKindEnumeration.LAPSESUSPENSEACCOUNT.getValue(), agreement.getStartDate());

                        // create account role
                        AccountRoleVO accountRoleVO = new AccountRoleVO();
                        accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
                        accountRoleVO.setContext(lapseSuspenseAccount.getObjectReference());
                        accountRoleVO.setTypeOid(SRSType.ACCOUNT);
                        AccountUtil.createAccountRole(appContext, accountRoleVO);

                        // The method returns after the first matching role list, so any later
                        // lists are not examined; both returns give the same future earnings
                        // account.
                        return futureEarningAccount;
                    }
                }

            } catch (LogicExecutionException te) {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                        te,
                        "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                        0, ExceptionUtils.ERROR, LogicExecutionException.class);
            }

        } else if (paysTo.getPayto().equals(PaysToDTO.PayToType.ORGANISATION)) {
            // money scheduler targets the current account of the conglomerate agreement
            try {
                // agreementPayToRoleDO was set in the organisation branch above; its role player
                // reference locates the conglomerate agreement, whose single current account
                // becomes the scheduler's target.
                AgreementObjectReference conglomerateObjectRef = agreementPayToRoleDO.getRolePlayerRef();
                AgreementDO conglomerateAgreement = AgreementUtil.getAgreementDOByObjectReference(conglomerateObjectRef);

                // Extract Current Account from conglomerate Agreement
                AgreementRoleDO conglomerateAgreementCurrentAccRoleDO = null;
                conglomerateAgreementCurrentAccRoleDO = getRoleOfKind(conglomerateAgreement,
                        RoleKindEnumeration.CURRENTACCOUNT.getValue());

                // Convert it to Object Reference
                ObjectReference conglomerateCurrentAccObjectReference = new ObjectReference();
                conglomerateCurrentAccObjectReference.setComponentOid(conglomerateAgreementCurrentAccRoleDO
                        .getRolePlayerRef().getComponentOid());
                conglomerateCurrentAccObjectReference.setTypeOid(conglomerateAgreementCurrentAccRoleDO
                        .getRolePlayerRef().getTypeOid());
                conglomerateCurrentAccObjectReference.setObjectOid(conglomerateAgreementCurrentAccRoleDO
                        .getRolePlayerRef().getObjectOid());

                createMoneyScheduler(appContext, agreement, agreement.getStartDate(), Frequency.UNKNOWN,
                        SRSType.FUTUREEARNINGSMONEYSCHEDULER,
                        SRSType.FUTUREEARNINGMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
                        RoleKindEnumeration.FEMONEYSCHEDULER.getValue(), futureEarningAccount.getObjectReference(),
                        conglomerateCurrentAccObjectReference);
            } catch (LogicExecutionException te) {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                        te,
                        "LogicExecutionException: Cannot Create Current Account Role: " + te.getMessage(),
                        0, ExceptionUtils.ERROR, LogicExecutionException.class);
            }
        }
        // If the type is neither own account nor organisation, the future earnings account is
        // still created and returned, but no scheduler is created.
        return futureEarningAccount;

    }

    /**
     * Builds a VO from the name, opening date and type OID; callers use the VO returned by
     * AccountUtil.createAccount, because its object reference is what roles and schedulers point
     * at.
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
     * Works in three steps, in this order: create the scheduler in FTX, add an agreement role
     * pointing at it, and create an FT role tying it back to the agreement. The order matters
     * because both roles need the OIDs assigned at creation.
     */
    private MoneySchedulerVO createMoneyScheduler(ApplicationContext context, AgreementDO agreementDO, Date startDate,
            Frequency frequency, long moneySchedulerType, long moneySchedulerRoleType, int moneySchedulerRoleKind,
            ObjectReference sourceAccount, ObjectReference targetAccount) throws LogicExecutionException {

        // create money scheduler
        MoneySchedulerVO moneySchedulerVO = new MoneySchedulerVO();
        moneySchedulerVO.setTypeOid(moneySchedulerType);
        moneySchedulerVO.setStartDate(startDate);
        moneySchedulerVO.setFrequency(frequency);
        // An anniversary date is set only for DAILY frequency; every caller in this class passes
        // UNKNOWN.
        if (frequency == Frequency.DAILY) {
            moneySchedulerVO.setAnniversaryDate(startDate);
        }
        moneySchedulerVO.setSourceAccount(sourceAccount);
        moneySchedulerVO.setTargetAccount(targetAccount);

        MoneySchedulerVO newMoneyScheduler = FtxUtil.createMoneyScheduler(FtxUtil.getFtxManagerBPO(), context,
                moneySchedulerVO);

        // create money scheduler role
        AgreementObjectReference moneySchudulerRolePlayerRef = new AgreementObjectReference();
        // The agreement role's player reference is built from the OIDs of the newly created
        // scheduler, not from the input VO.
        moneySchudulerRolePlayerRef.setComponentOid(newMoneyScheduler.getComponentOid());
        moneySchudulerRolePlayerRef.setTypeOid(newMoneyScheduler.getTypeOid());
        moneySchudulerRolePlayerRef.setObjectOid(newMoneyScheduler.getObjectOid());

        AgreementUtil.getRoleOfKind(agreementDO, moneySchedulerRoleKind);
        AgreementRoleDO moneySchedulerRoleDO = null;
        // addRole repoints a single existing role of this kind or adds one; if several already
        // exist it throws, after the scheduler has already been created.
        moneySchedulerRoleDO = addRole(agreementDO, moneySchudulerRolePlayerRef, moneySchedulerRoleKind);
        moneySchedulerRoleDO.setStartDate(startDate);

        // Create FT Role for money scheduler
        FtxUtil.createMoneySchedulerRole(FtxUtil.getFtxBPO(), context, moneySchedulerRoleType, newMoneyScheduler
                .getObjectReference(), ObjectReferenceFactory.getInstance().createByObjectReference(
                agreementDO.getAgreementObjectReference()));

        return newMoneyScheduler;

    }

    /**
     * Finds the single FEMONEYSCHEDULER role, loads the scheduler it points to, replaces only the
     * target account and saves it; the source account and dates stay as they were.
     */
    private void updateFEMoneyScheduler(ApplicationContext applicationContext, AgreementDO agreementDO,
            ObjectReference objectReference) throws LogicExecutionException {
        //Get future earnings money scheduler reference
        AgreementRoleDO futureEarnMoneySchedRoleDO = getRoleOfKind(agreementDO,
                RoleKindEnumeration.FEMONEYSCHEDULER.getValue());

        AgreementObjectReference feMoneySchedAgreementObjectRef = futureEarnMoneySchedRoleDO.getRolePlayerRef();
        ObjectReference futureEarningMoneySchedObjectRef = new ObjectReference();
        futureEarningMoneySchedObjectRef.setComponentOid(feMoneySchedAgreementObjectRef.getComponentOid());
        futureEarningMoneySchedObjectRef.setTypeOid(feMoneySchedAgreementObjectRef.getTypeOid());
        futureEarningMoneySchedObjectRef.setObjectOid(feMoneySchedAgreementObjectRef.getObjectOid());

        MoneySchedulerVO moneySchedulerVO = FtxUtil.getMoneyScheduler(applicationContext,
                futureEarningMoneySchedObjectRef);
        moneySchedulerVO.setTargetAccount(objectReference);
        FtxUtil.updateMoneyScheduler(applicationContext, moneySchedulerVO);
    }

    /**
     * Stricter than AgreementUtil.getRoleOfKind: exactly one role must exist, so zero and two both
     * throw a LogicExecutionException whose message includes the kind.
     */
    private AgreementRoleDO getRoleOfKind(AgreementDO agreementDO, int kind) throws LogicExecutionException {
        AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(agreementDO, kind);
        if (agreementRoleDOs.length == 1) {
            return agreementRoleDOs[0];
        } else {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                    new LogicExecutionException(), "Invalid Number of Roles Of Kind " + kind + "Found on Agreement ",
                    0, ExceptionUtils.ERROR, LogicExecutionException.class);

        }

    }

    private AgreementRoleDO addAccountRoleOnAgreementSetStartDate(AccountVO accountVO, AgreementDO agreementDO,
            int accountTypeRole, Date roleStartDate) throws LogicExecutionException {
        AgreementRoleDO agreementRoleDO = null;
        // The role player reference is built from the account's component, type and object OIDs.
        AgreementObjectReference accRolePlayerRef = new AgreementObjectReference(accountVO.getComponentOid(), accountVO
                .getTypeOid(), accountVO.getObjectOid());

        agreementRoleDO = addRole(agreementDO, accRolePlayerRef, accountTypeRole);
        // Setting the start date and clearing the end date also reopens a reused role that an
        // earlier switch had ended.
        agreementRoleDO.setStartDate(roleStartDate);
        agreementRoleDO.setEndDate(null);
        return agreementRoleDO;
    }

    /**
     * With no role of the kind, a new one is added; with exactly one, its role player is replaced;
     * with more than one, a SpecificationViolationException wrapped as LogicExecutionException is
     * thrown.
     */
    private AgreementRoleDO addRole(AgreementDO agreementDO, AgreementObjectReference rolePlayerRef, int kind)
            throws LogicExecutionException {
        AgreementRoleDO agreementRoleDO = null;

        // If agreementRoleDO of kind already exists, just replace RolePlayerRef
        AgreementRoleDO[] agreementRoleDOs = AgreementUtil.checkForRolesOfKind(agreementDO, kind);
        if (agreementRoleDOs == null || agreementRoleDOs.length == 0) {
            agreementRoleDO = AgreementUtil.addRoleOfKind(agreementDO, kind, rolePlayerRef);
        } else {
            if (agreementRoleDOs.length == 1) {
                agreementRoleDO = agreementRoleDOs[0];
                agreementRoleDO.setRolePlayerRef(rolePlayerRef);
            } else if (agreementRoleDOs.length > 1) {
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                        new SpecificationViolationException(),
                        "More than One Active Role Of Kind " + kind + " Exists for Agreement", 0, ExceptionUtils.ERROR,
                        LogicExecutionException.class);

            }
        }
        return agreementRoleDO;
    }
    
    /**
     * Returns null when the agreement has no payment scheduler role list or FTX finds no
     * scheduler, and a new empty VO when the list exists but holds no roles.
     */
    private PaymentSchedulerVO getPaymentScheduler(ApplicationContext applCtx, AgreementDO agreement) throws ValidationChainedException,
    RemoteException {
	AgreementRoleDO[] agreementRoleVOs;
	try {
		// KindNotFoundException means the agreement has no role list for this kind at all.
		agreementRoleVOs = agreement.getRolesOfKind(RoleKind.PAYMENTSCHEDULER);
	} catch (KindNotFoundException e) {
		return null;
	}
	
	if (agreementRoleVOs.length == 0) {
		return new PaymentSchedulerVO();
	}
	
	// Only the first payment scheduler role is used; its role player reference is copied into a
	// plain ObjectReference for the FTX call.
	AgreementRoleDO agreementRoleVO = agreementRoleVOs[0];
	ObjectReference rolePlayerAgreeObjRef = agreementRoleVO.getRolePlayerRef();
	ObjectReference rolePlayerObjRef = new ObjectReference();
	rolePlayerObjRef.setObjectOid(rolePlayerAgreeObjRef.getObjectOid());
	rolePlayerObjRef.setComponentOid(rolePlayerAgreeObjRef.getComponentOid());
	rolePlayerObjRef.setTypeOid(rolePlayerAgreeObjRef.getTypeOid());
	
	try {
		// The manager BPO is looked up on each call and queried for the scheduler the role points
		// at.
		return FtxUtil.getFtxManagerBPO().getPaymentScheduler(applCtx, rolePlayerObjRef);
	} catch (MoneySchedulerNotFoundException e1) {
		// No money scheduler exists for this agreement
		return null;
	}
}

}
