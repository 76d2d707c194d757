/*
 * Works out how much additional tax credit is still due for the current tax period and posts that
 * amount as a payment between the PAYE account and the current account. It reads PAYE-to-date and
 * the current account from the logic context. It reads the ordinary credit due and the additional
 * entitlement from request properties; AdditionalTaxCreditEntitlementCalculationLogic writes that
 * entitlement, so it must already be on the request. The capped cumulative amount due is stored
 * first. Payments of the same type already made this period are then aggregated, and the
 * difference is stored and paid by createPayment, whose direction follows the sign.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.AggregationParamVO;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class AdditionalTaxCreditDueCalculationLogic extends BasicCalculationLogic {

    private static final Logger logger = Logger.getLogger(AdditionalTaxCreditDueCalculationLogic.class);

    private static final Long TAX_CREDITS_COMPANY_ID = 6L;

    /**
     * compareTo ignores scale, so this constant serves both as the zero to compare against and as
     * a stored "0.00" result with two decimals.
     */
    public static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);

    public Object execute(final ApplicationContext appContext, final RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
        // The caller must have placed this attribute in the logic context; if it is null, the
        // subtract two lines down throws a NullPointerException.
        final BigDecimal payeTaxPeriodToDate = (BigDecimal) logicContext.getAttribute(LogicContextValue.PAYE_FOR_TAX_PERIOD_TO_DATE);
        CurrencyAmount taxCreditToDateDue = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, requestDO, PropertyKindEnumeration.TAXCREDITTODATEDUE
                .getValue());
        CurrencyAmount addCreditToDateEntitled = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, requestDO,
                PropertyKindEnumeration.ADDITIONALTAXCREDITTODATEENTITLED.getValue());
        // Rule #1 - The additional credit due should not be greater than either the paye docs or entitlement
        BigDecimal addTaxCreditToDateDue = null;
        // PAYE left after the ordinary credit: PAYE 1000.00 less credit due 300.00 gives 700.00.
        // It is negative when the credit due exceeds PAYE.
        BigDecimal tempPaye = payeTaxPeriodToDate.subtract(taxCreditToDateDue.getValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
        // With no PAYE deducted to date nothing is due, whatever the entitlement.
        if (payeTaxPeriodToDate.compareTo(ZERO) <= 0) {
            addTaxCreditToDateDue = ZERO;
        } else if (addCreditToDateEntitled.getValue().compareTo(tempPaye) >= 0) {
            // The entitlement covers the remaining PAYE, so the remaining PAYE caps the result:
            // entitled 900.00 against 700.00 gives 700.00, while entitled 500.00 takes the else
            // branch and gives 500.00.
            addTaxCreditToDateDue = tempPaye;
        } else {
            addTaxCreditToDateDue = addCreditToDateEntitled.getValue();
        }
        // This is the cumulative amount due for the period, before subtracting what was already
        // paid.
        PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.ADDITIONALTAXCREDITTODATEDUE.getValue(), CurrencyAmountUtil
                .create(addTaxCreditToDateDue));
        final AccountVO currentAccount = (AccountVO) logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
        final ObjectReference currentAccountObjRef = currentAccount.getObjectReference();
        PaymentFilterVO paymentFilter = null;
        try {
            // A missing target actual becomes a fatal LogicExecutionException, and no payment is
            // attempted.
            paymentFilter = setupAggregateFilter(appContext, currentAccount, requestDO);
        } catch (OnlyActualNotFoundException e) {
            throw new LogicExecutionException("Target Actual not found for PAYEPaidToDateRequest", 0, ExceptionUtils.FATAL);
        }
        // Sums the additional-credit payments already posted to this account between the tax
        // period start and the requested date.
        final AggregatePaymentVO aggregate = FtxUtil.aggregatePayments(appContext, paymentFilter, new AggregationParamVO());
        BigDecimal additionalCreditsPaid = aggregate.monthlyAggregate.getValue();
        // Positive means more must go to the current account and negative means too much was paid:
        // due 700.00 against 750.00 already paid gives -50.00.
        BigDecimal amtDue = addTaxCreditToDateDue.subtract(additionalCreditsPaid); // At this stage this is the amount of additional credit to be payed out
        logger.info("Additional tax credits calc for agreement " + requestDO.getTopLevelAgreementId() + "\n  PAYE taxPeriod  =" + payeTaxPeriodToDate
                + "\n  TaxCreditToDateDue  =" + taxCreditToDateDue + "\n  AdditionalTaxCreditToDateEntitled  =" + addCreditToDateEntitled
                + "\n  AdditionalTaxCreditToDateDue  =" + addTaxCreditToDateDue + "\n  AdditionalTaxCredit AlreadyPaid  =" + additionalCreditsPaid
                + "\n  AdditionalTaxCreditDue  =" + amtDue);
        PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.ADDITIONALTAXCREDITDUE.getValue(), CurrencyAmountUtil.create(amtDue));
        // Now create the payment between the PAYE account and the current account
        ObjectReference taxAccountObjRef = new ObjectReference();
        // Resolves the id of the account used as the PAYE side of the payment.
        Long payeAccountId = RatingUtil.getLibertyAccountForAccountType(appContext, 142L);
        taxAccountObjRef.setComponentOid(ComponentEnum.ACCOUNT.getValue());
        taxAccountObjRef.setTypeOid(SRSType.PAYEACCOUNT);
        taxAccountObjRef.setObjectOid(payeAccountId);
        // By default the credit flows from the PAYE account into the current account.
        ObjectReference source = taxAccountObjRef;
        ObjectReference target = currentAccountObjRef;
        // A negative difference reverses the direction and pays the absolute value, so the payment
        // amount is never negative: -50.00 becomes 50.00 from the current account back to the PAYE
        // account.
        if (amtDue.compareTo(BigDecimal.ZERO) < 0) {
            source = currentAccountObjRef;
            target = taxAccountObjRef;
            amtDue = amtDue.abs();
        }
        // A zero difference posts nothing because createPayment returns early.
        createPayment(appContext, source, target, amtDue, requestDO, SRSType.LIBERTYLIFEPAYEADDCREDIT);
        // The results travel through the request properties set above, not through the return
        // value.
        return null;
    }

    /**
     * Posts one payment of the given type and links it to the request. A zero amount returns at
     * once. The posted date is the system date and the payment date is the request's requested
     * date. After the payment is created and accounted for, it is added to the request as a PAYE
     * payment role player, and an FTX role ties it to the request's agreement.
     */
    private void createPayment(ApplicationContext appContext, ObjectReference sourceAccountObjRef, ObjectReference targetAccountObjRef, BigDecimal amount,
            RequestDO requestDO, long paymentType) throws LogicExecutionException {
        // compareTo treats 0.00 and 0 as equal, so a zero of any scale skips the payment.
        if (amount.compareTo(new BigDecimal(0)) == 0)
            return;
        PaymentVO payePayment = new PaymentVO();
        RequestDO settleReq = null;
        try {
            // Fetching the target actual here makes a request without one fail before any payment
            // is created; the failure is logged with the request id.
            settleReq = (RequestDO) requestDO.getTargetActual();
            payePayment.setPostedDate(appContext.getSystemDate());
        } catch (OnlyActualNotFoundException e) {
            logger.error("Tax Credit settle request target actual not found for:" + requestDO.getObjectOid());
            throw new LogicExecutionException();
        }
        payePayment.setPaymentDate(requestDO.getRequestedDate());
        payePayment.setTypeOid(paymentType);
        // The account entry type passed on is the payment type itself.
        long accountEntryType = paymentType;
        payePayment.setAmount(new CurrencyAmount(amount, CurrencyEnum.ZAR));
        payePayment.setSourceAccountObjRef(sourceAccountObjRef);
        payePayment.setTargetAccountObjRef(targetAccountObjRef);
        payePayment.setAuthorisationId("SRS TAX CREDIT PMT");
        // The returned payment carries the object reference used for both links below.
        payePayment = FtxUtil.createAndAccountForPayment(appContext, payePayment, accountEntryType);

        // Now create the relationship between this payment an the request
        ObjectReference payePaymentObjRef = payePayment.getObjectReference();
        OnlyActualUtil.addRolePlayerOfKind(appContext, requestDO, payePaymentObjRef, RoleKind.PAYEPAYMENT);
        FtxRoleVO ftxRole = new FtxRoleVO();
        ftxRole.setContext(payePayment.getObjectReference());
        ftxRole.setRolePlayer(requestDO.getAgreementObjectReference());
        ftxRole.setTypeOid(SRSType.PAYEFINANCIALTRANSACTIONROLE);
        ftxRole = FtxUtil.createFTXRole(appContext, ftxRole);
    }

    /**
     * Builds the filter used to aggregate the additional tax credit payments made to the current account
     * from the tax period start date up to the requested date.
     */
    private PaymentFilterVO setupAggregateFilter(ApplicationContext appContext, AccountVO currentAcc, RequestDO taxRequest)
            throws OnlyActualNotFoundException {
        // Restricts the aggregate to the additional-credit payment type that execute posts, so
        // earlier runs' payments count as already paid.
        final ArrayList<Long> includedTypes = new ArrayList<Long>();
        includedTypes.add(new Long(SRSType.LIBERTYLIFEPAYEADDCREDIT));
        includedTypes.add(new Long(SRSType.LIBERTYLIFEPAYEADDCREDIT));
        // find out what the taxPeriod is:
        final PaymentFilterVO aggregateFilter = new PaymentFilterVO();
        try {
            // An OnlyActualNotFoundException here propagates to execute, which turns it into a
            // fatal error.
            final Date taxPeriodStartDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, taxRequest, PropertyKind.TAXPERIODSTARTDATE);
            aggregateFilter.set("REFERENCE_ACCOUNT_OBJ_REF", currentAcc.getObjectReference());
            aggregateFilter.set("END_DATE", taxRequest.getRequestedDate());
            aggregateFilter.set("START_DATE", taxPeriodStartDate);
            aggregateFilter.set("INCLUDED_PAYMENT_TYPES", includedTypes);
        } catch (NotSerializableException nse) {
            // A NotSerializableException from the filter's set calls is rethrown as a
            // SystemException.
            throw (SystemException) ExceptionUtils.getInstance().add(nse, "Object to be added is not serialized:", 0, ExceptionUtils.ERROR, SystemException.class);
        }
        return aggregateFilter;
    }

    /**
     * The context must be a RequestDO; any other type fails the cast with a ClassCastException.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        RequestDO requestDO = (RequestDO) context;
        execute(appContext, requestDO, logicContext);
        return null;
    }

}
