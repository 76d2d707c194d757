package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.bpo.AccountBPO;
import za.co.garvevan.account.domain.enumeration.DebitCreditEnumeration;
import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.account.exception.AccountEntryNotFoundException;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Behaviour logic for a request whose target actual is an agreement: moves a positive agency pool
 * balance into the current account, clears the transfer indicator and, if asked, ends the agency
 * pool account role.
 */
public class TransferAgencyPoolBalanceBehaviourLogic extends BasicBehaviourLogic
{

    private static Logger logger = Logger.getLogger(TransferAgencyPoolBalanceBehaviourLogic.class.getName());



    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException
    {
        // The only-actual passed in is cast to RequestDO, so this logic must only be attached to
        // requests.
        execute(appContext, (RequestDO) onlyActual, (LogicContext) getLogicContext());
    }

    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
            throws LogicExecutionException
    {

        /*
         * Step 1: Get the Agreement object from the Request object
         */
        AgreementDO agreement = null;

        agreement = (AgreementDO) OnlyActualUtil.getTargetActual(request);

        if (agreement == null) {
            throw new LogicExecutionException("Agreement object not found as the target actual for the request. Transfer Agency Pool balance failed.", 0, 0);
        }
        /*
         * Step 2: Confirm that the "Transfer Agency Pool balance indicator" property
         * is set to TRUE.
         */
        Boolean transferBalanceInd = (Boolean) AgreementUtil.getValueOfPropertyOfKind(appContext, agreement, PropertyKindEnumeration._TRANSFERAGENCYPOOLBALANCEIND);
        // Read before the transfer indicator is cleared; it is only acted on when the transfer
        // indicator is TRUE, so closing alone never happens.
        Boolean closeAgnecyPoolInd = (Boolean) AgreementUtil.getValueOfPropertyOfKind(appContext, agreement, PropertyKindEnumeration._CLOSEAGENCYPOOLIND);
        // A null indicator counts as FALSE, so agreements without the property are left untouched.
        if (transferBalanceInd != null && transferBalanceInd.booleanValue() == true) {
            /*
             * 2.1 Retrieve the current balance on the "Agency Pool Account" for
             * the agreement.
             */
            CurrencyAmount poolBalance = getAccountBalance(agreement);
            /*
             * 2.2 If the account balance is greater than 0.00, transfer the
             * money to the current account with a "transfer from agency pool"
             * type transfer request.
             */
            if (poolBalance != null && poolBalance.getValue().compareTo(new BigDecimal(0.0)) > 0)
            {
                // Only a strictly positive balance is moved; a zero or debit balance (which
                // arrives negated) skips the transfer but the indicator is still cleared.
                createPoolTransfer(appContext, agreement, poolBalance, request);
            }
            /*
             * 2.3 Update the "Transfer Agency Pool balance indicator" to FALSE.
             */
            transferBalanceInd = Boolean.FALSE;
            // The indicator is cleared even when no money moved, so the request does not repeat
            // the transfer on a later run; a failed transfer throws before this point.
            try {
                agreement.setValueOfPropertyOfKind(PropertyKindEnumeration._TRANSFERAGENCYPOOLBALANCEIND, transferBalanceInd);
            } catch (KindNotFoundException e) {
                throw new LogicExecutionException("Could not set the Transfer Agency Pool Balance indicator to false. Transfer Agency Pool balance failed for agreement " + agreement.getObjectOid() + ". " + e.getMessage(), 0, 0);
            } catch (ConformanceTypeViolationException e) {
                throw new LogicExecutionException("Could not set the Transfer Agency Pool Balance indicator to false. Transfer Agency Pool balance failed for agreement " + agreement.getObjectOid() + ". " + e.getMessage(), 0, 0);
            }
            /*
             * 2.4 Confirm if the "Close Agency Pool Account" property is set to
             * TRUE.
             */
            if (closeAgnecyPoolInd != null && closeAgnecyPoolInd) {
                /*
                 * Close the agreement role for the agency pool account with the
                 * current system date.
                 */
                endAgreementAccountRole(agreement);
            }
        }

    }


    /**
     * Concludes the first agreement role for the "Agency Pool Account" role
     * kind on the agreement.
     *
     * @param agreementDO
     */
    private void endAgreementAccountRole(AgreementDO agreementDO)
    {
        // Ends only the first role of the kind; any further agency pool roles stay open.
        AgreementRoleDO[] agreementAccountRoles = OnlyActualUtil.getRolesOfKind(agreementDO, RoleKind.AGENCY_POOL_ACCOUNT);
        if (agreementAccountRoles != null && agreementAccountRoles.length != 0) {
            // Should only be one role
            AgreementRoleDO agreementAccountRole = agreementAccountRoles[0];
            // Conclude the role
            Date roleEndDate = new java.sql.Date(new Date().getTime());
            // The end date is today's date as a java.sql.Date, taken at execution time.
            agreementAccountRole.setEndDate(roleEndDate);
        }
    }


    /**
     * Returns the "Agency Pool Account" balance, negated for a debit balance.
     *
     * @param agreement
     * @return the "Agency Pool Account" balance, or zero if there is no account or balance
     */
    private CurrencyAmount getAccountBalance(AgreementDO agreement) throws LogicExecutionException {
        // Initialise the return value
        CurrencyAmount zeroBalance = new CurrencyAmount(new BigDecimal(0.0),
                CurrencyEnum.ZAR);
        // Every lookup failure becomes a LogicExecutionException, while a missing account
        // reference or missing balance returns a zero ZAR amount.
        try {
            // Retrieve the account BPO
            AccountBPO accBPO = AccountUtil.getAccountBPO();
            // Retrieve the "Pool Account" object reference from the agreement
            ObjectReference anAccObjRef = null;
            try {
                // Any exception here, not only LogicExecutionException, is wrapped with the
                // agreement OID in the message.
                anAccObjRef = getRolePlayerReferenceForAgreement(agreement,
                        RoleKindEnumeration.AGENCYPOOLACCOUNT);
            } catch (Exception e) {
                throw new LogicExecutionException("Could not find an Agency Pool Account for the agreement: " + agreement.getObjectOid() + ". " + e.getMessage(), 0, 0, e);
            }
            // If the pool account reference is null then return 0.0
            if (anAccObjRef == null) {
                return zeroBalance;
            }
            // Retrieve the pool balance for the agreement
            ApplicationContext anApplCtx = new ApplicationContext();
            // Balance is taken as at the current moment, using a fresh ApplicationContext rather
            // than the caller's.
            BalanceVO balance = accBPO.getHistoricBalance(anApplCtx,
                    anAccObjRef, new Date());
            // If the balance is null then return 0.0
            if (balance == null) {
                return zeroBalance;
            }

            // Invert the balance value according to the debit/credit indicator
            CurrencyAmount returnAmount = null;
            // A debit balance is returned negated, so for example a debit of 150.00 becomes
            // -150.00 at scale 4 and is then not transferred.
            if (balance.getDebitCreditIndicator().getValue() == DebitCreditEnumeration._DEBIT) {
                returnAmount = new CurrencyAmount(balance.getAmount().getValue()
                        .negate(), CurrencyEnum.ZAR, 4);
            } else {
                returnAmount = balance.getAmount();
            }
            return returnAmount;
        } catch (RemoteException e) {
            throw new LogicExecutionException("Could not get the Pool Account Balance MSG: " + e.getMessage(), 0, 0, e);
        } catch (ValidationChainedException e) {
            throw new LogicExecutionException("Could not get the Pool Account Balance MSG: " + e.getMessage(), 0, 0, e);
        } catch (AccountEntryNotFoundException e) {
            throw new LogicExecutionException("Could not get the Pool Account Balance MSG: " + e.getMessage(), 0, 0, e);
        }
    }

    /**
     * Returns the role player of the first role of the given kind whose context is this agreement,
     * or null if there is none.
     */
    private AgreementObjectReference getRolePlayerReferenceForAgreement(
            AgreementDO agreementDO, RoleKindEnumeration role)
    throws LogicExecutionException {
        RoleListDO roleList = null;
        try {
            roleList = agreementDO.getRoleListOfKind(role.getValue());
        } catch (KindNotFoundException e) {
            throw new LogicExecutionException("Couldn't find role: " + role.getDescription() + " for Agreement: " + agreementDO.getObjectOid() + " with id " + role.getValue(), 0, ExceptionUtils.ERROR);
        }
        AgreementRoleDO[] agreementRoleDOs = roleList.getRoles();

        // An empty role list gives null, which the caller treats as a zero balance.
        if (agreementRoleDOs.length == 0) {
            return null;
        }
        // Find the first agreement role whose context is this agreement
        if (agreementRoleDOs.length < 1)
            return null;
        // OIDs are compared as primitive values, and roles with a null context are skipped.
        for (AgreementRoleDO agmtRole : agreementRoleDOs) {
            if ((agmtRole.getContext() != null)
                    && (agmtRole.getContext().getObjectOid() == agreementDO.getObjectOid()))
                return agmtRole.getRolePlayerRef();
        }

        return null;

    }





    /**
     * Creates a "transfer from agency pool" type transfer request.
     *
     * @param appContext
     * @param agreement
     * @param amount
     * @param requestDO
     */
    protected void createPoolTransfer(ApplicationContext appContext, AgreementDO agreement, CurrencyAmount amount, RequestDO requestDO)
    throws LogicExecutionException {

        // Get the agency pool account role
        AgreementRoleDO agencyPoolAccountRole = OnlyActualUtil.getRolesOfKind(agreement, RoleKindEnumeration.AGENCYPOOLACCOUNT.getValue())[0];
        // Get the current account role
        AgreementRoleDO currentAccountRole = OnlyActualUtil.getRolesOfKind(agreement, RoleKind.CURRENT_ACCOUNT)[0];

        // This check comes after the array index, so it only catches a null element, not an empty
        // role array.
        if (agencyPoolAccountRole == null) {
            logger.error("Agreement has no Agency Pool Account linked to it");
            throw new LogicExecutionException("Agreement has no Agency Pool Account linked to it", 0, 0);
        }

        // The source is the agency pool account and the target the current account, so money
        // always flows out of the pool.
        long sourceAccountOID = agencyPoolAccountRole.getRolePlayerRef().getObjectOid();
        long targetAccountOID = currentAccountRole.getRolePlayerRef().getObjectOid();

        // Create and execute the transfer request out of the agency pool account
        try {

            // The same timestamp is passed as both dates of the transfer request.
            Date date = new Date(System.currentTimeMillis());
            RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, requestDO, SRSType.AGENCYPOOLDRAWTRANSFER,
                    date, date, amount, 0, sourceAccountOID, targetAccountOID, "Out of Agency Pool");

            // The transfer runs inside the current logic context, in the same execution as the
            // parent request.
            OnlyActualUtil.execute(appContext, transferRequest, (LogicContext) getLogicContext());

        } catch (LogicExecutionException e) {
            // A failed transfer is logged and rethrown, so the caller leaves the transfer
            // indicator set.
            logger.error(e.getMessage(), e);
            throw e;

        }
    }
}
