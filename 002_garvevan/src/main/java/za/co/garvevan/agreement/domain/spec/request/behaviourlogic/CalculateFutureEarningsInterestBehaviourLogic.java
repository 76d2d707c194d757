/*
 * Adds a payout of the inherited franchise interest calculation's result through the
 * intermediary's FE money scheduler. After the inherited execute runs, the intermediary agreement
 * is searched for FEMONEYSCHEDULER roles. A payment is built only when exactly one role exists and
 * its scheduler can be loaded. The sign of the INTERESTRESULT property decides the payment type
 * and direction: an earning flows from a fixed account into the scheduler's target account, and a
 * deduction flows the other way with the amount made positive. The payment is dated at noon of the
 * current day and passed to FtxUtil to be created and accounted for.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.Calendar;

import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.ftx.util.FtxDateUtils;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class CalculateFutureEarningsInterestBehaviourLogic extends AbstractCalculateFranchiseInterestBehaviourLogic {

    @Override
    protected void execute(ApplicationContext appContext, RequestDO franchiseInterestRequest) throws LogicExecutionException, SystemException {

        // Runs first; the payment below reads the INTERESTRESULT property and the inherited
        // monthVal and yearVal only after it returns.
        super.execute(appContext, franchiseInterestRequest);

        // create payment
        AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(franchiseInterestRequest);
        AgreementRoleDO[] feMoneySchedRoles = null;
        try {
            feMoneySchedRoles = agreement.getRolesOfKind(RoleKindEnumeration.FEMONEYSCHEDULER.getValue());

        } catch (KindNotFoundException e) {
            // An agreement without the FEMONEYSCHEDULER role kind ends the logic quietly, with no
            // payment.
            return;
        }

        AgreementRoleDO feMoneySchedRole = null;
        // Zero or several scheduler roles also produce no payment; only a single role's player
        // reference is used.
        if (feMoneySchedRoles != null && feMoneySchedRoles.length == 1) {
            feMoneySchedRole = feMoneySchedRoles[0];
            createFEPayment(appContext, franchiseInterestRequest, feMoneySchedRole.getRolePlayerRef());
        }

    }

    /**
     * Builds and posts one interest payment for the given scheduler reference, or returns early
     * when FtxUtil finds no scheduler.
     */
    private void createFEPayment(ApplicationContext appContext, RequestDO franchiseInterestRequest, ObjectReference feMoneySchedulerRole) throws LogicExecutionException {

        ObjectReference sourceAccountObjRef = null;
        ObjectReference targetAccountObjRef = null;
        ObjectReference currAccountObjRef = null;

        long type = 0L;

        // Get the intermediary's FE money scheduler
        MoneySchedulerVO moneyProvisionVO = FtxUtil.getMoneyScheduler(appContext, feMoneySchedulerRole);
        if (moneyProvisionVO == null) {
            // no money scheduler available, nothing to pay
            return;
        }

        // The scheduler's target account receives earnings and pays deductions.
        currAccountObjRef = moneyProvisionVO.getTargetAccount();

        BigDecimal interestResultAmt = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, franchiseInterestRequest, PropertyKind.INTERESTRESULT);

        // A zero result counts as an earning, so a zero-amount payment of the earning type is
        // still created. For example, -12.50 takes the deduction branch: the current account pays,
        // the fixed account with oid 76 receives, and the amount becomes 12.50.
        if (BigDecimalUtil.isGreaterThanOrEqual(interestResultAmt, BigDecimal.ZERO)) {
            // positive amounts will be interest earned
            type = SRSType.VARIABLEEARNINGINTEREST;
            // The fixed account reference carries the payment type as its type oid, as does the
            // deduction's target below.
            sourceAccountObjRef = new ObjectReference(ComponentEnum.ACCOUNT.getValue(), type, 75L);
            targetAccountObjRef = currAccountObjRef;
        } else if (BigDecimalUtil.isLessThan(interestResultAmt, BigDecimal.ZERO)) {
            // negative amounts will be interest deductions
            type = SRSType.VARIABLEDEDUCTIONINTEREST;
            sourceAccountObjRef = currAccountObjRef;
            targetAccountObjRef = new ObjectReference(ComponentEnum.ACCOUNT.getValue(), type, 76L);
            // negative amounts must be turned to positive
            interestResultAmt = interestResultAmt.negate();
        }

        PropertyUtil.getDatePropertyOfKind(appContext, franchiseInterestRequest, PropertyKind.REQUESTEDDATE);

        PaymentVO payePayment = new PaymentVO();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // HOUR_OF_DAY is the 24-hour field, so this gives noon of the current day.
        // Milliseconds are not cleared.
        cal.set(java.util.Calendar.HOUR_OF_DAY, 12);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);

        // The posted date and the payment date are the same noon timestamp.
        payePayment.setPostedDate(cal.getTime());
        payePayment.setPaymentDate(cal.getTime());
        payePayment.setDescription("FE Interest " + monthVal + " " + yearVal);
        payePayment.setTypeOid(type);

        payePayment.setAmount(CurrencyAmountFactory.create(interestResultAmt));
        // The system and last-updated dates both come from the FTX system date, not from the
        // calendar used above.
        payePayment.setSystemDate(FtxDateUtils.getInstance().getSystemDate(appContext));
        payePayment.setLastUpdatedDate(FtxDateUtils.getInstance().getSystemDate(appContext));
        payePayment.setSourceAccountObjRef(sourceAccountObjRef);
        payePayment.setTargetAccountObjRef(targetAccountObjRef);

        payePayment.setAuthorisationId("SRS FE PMT");
        payePayment.setAuthorisationCount(0);

        // The payment type is passed again alongside the payment, matching the type oid already
        // set on it.
        payePayment = FtxUtil.createAndAccountForPayment(appContext, payePayment, type);

    }
}
