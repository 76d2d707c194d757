package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.CalculatePAYERuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.UseStandardTaxTablesRuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LifeLicenseLookup;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleKind;
import za.co.garvevan.srs.util.vo.LifeLicenceVO;

/**
 * This is the supplementary behaviour logic for PAYE2 requests
 */
public class PAYE2BehaviourLogic extends PAYEBehaviourLogic {

    private LoggerTemplate loggerTemplate;

    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * Shared by all instances, so these rule logic objects must not hold per-request state.
     */
    private static final RuleLogic CALC_PAYE_RULE = new CalculatePAYERuleLogic();
    private static final RuleLogic USE_STANDARD_TAX_RULE = new UseStandardTaxTablesRuleLogic();


    /**
     * Create and run a PAYE2 request if the agreement is PAYE registered.
     *
     * @param settleBalanceRequest
     * @param logicContext
     * @throws LogicExecutionException
     */
    @Override
    public RequestDO createAndExecutePAYERequest(ApplicationContext appContext, RequestDO settleBalanceRequest, LogicContext logicContext) throws LogicExecutionException {
        // check if PAYE REGISTERED
        if ( ! OnlyActualUtil.evaluateRuleOfKind(appContext,logicContext,settleBalanceRequest,RuleKind.PAYEREGISTEREDRULE)) {
            // no
            return null;
        }
        // yes - spawn only one PAYE request to cover current month
            RequestDO payeRequestDO = createSecondaryRequest(appContext, settleBalanceRequest, settleBalanceRequest.getRequestedDate(), RequestKind.PAYE2);
            // run the request
            OnlyActualUtil.execute(appContext, payeRequestDO, logicContext);
            // Returns the executed request, or null when the agreement is not PAYE registered, so
            // callers must handle null.
            return payeRequestDO;
    }

    /**
     * Create an AGGREGATION request
     *
     * @param payeRequest the PAYE request being executed
     * @param logicContext
     * @throws LogicExecutionException
     */
    @Override
    public void createAndExecuteAggregateTaxableEarningsRequest(ApplicationContext appContext, RequestDO payeRequest, LogicContext logicContext) throws LogicExecutionException {
        // The aggregation request uses the PAYE request's requested date, so both cover the same
        // period.
        RequestDO aggregateTaxableEarningsRequest = createSecondaryRequest(appContext, payeRequest, payeRequest.getRequestedDate(), RequestKind.AGGREGATETAXABLEEARNINGS);

        // Set the flag so the Aggregation request only REsets the prior year values.  This works in conjunction with
        // the execute() behaviour of the AggregateTaxableEarnings request
        logicContext.setAttribute(LogicContextValue.PRIOR_YEAR_EXCLUDE_TDAY, Boolean.TRUE);
        // The flag must be set before this runs, because the aggregation reads it during
        // execution.
        OnlyActualUtil.execute(appContext, aggregateTaxableEarningsRequest, logicContext);

        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        // run PriorYearEarnings calc
        OnlyActualUtil.performCalculationOfKind(payeRequest, appContext, CalculationKind.AGGREGATEPRIORYEAREARNINGSCALCULATION, payeRequest.getAgreementObjectReference(), logicContext);

        // get monthly aggregation which is the sum of all monthly aggregate taxable earnings paid to date,
        // including the one to be paid today
        BigDecimal monthlyAggregate = (BigDecimal) logicContext.getAttribute(LogicContextValue.AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE);
        // Read by a literal key rather than a LogicContextValue constant; it must match the name
        // the prior year calculation stores under.
        BigDecimal priorYearEarnings = (BigDecimal) logicContext.getAttribute("PriorYearEarnings");

        // add the Prior Year Earnings as these are also paid today
        logger.info("PriorYear   add priorYearEarnings= " + priorYearEarnings + "   to monthlyAggregate=" + monthlyAggregate);
        // Fails with a NullPointerException if either the monthly aggregate or the prior year
        // earnings is missing from the context.
        monthlyAggregate = monthlyAggregate.add(priorYearEarnings);
        // Written back so that createPAYEPayment sees a total that includes the prior year
        // earnings.
        logicContext.setAttribute(LogicContextValue.AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE, monthlyAggregate);


        // now adjust the primary company aggregate in the context
        long primaryContractedTo = LifeLicenseLookup.getPrimaryContractedTo(agreementDO, payeRequest.getRequestDate());
        // Keyed by company code as Long; the primary company's entry receives the prior year
        // earnings.
        TreeMap companyAggregates = (TreeMap) logicContext.getAttribute(LogicContextValue.AGGREGATES_PER_COMPANY);
        AggregatePaymentVO primaryAggregate = (AggregatePaymentVO) companyAggregates.get(new Long(primaryContractedTo));
        // If the primary company has no aggregate, the total still includes the prior year
        // earnings but no single company does, so the portions sum to less than one.
        if (primaryAggregate != null) {
            BigDecimal monthly = primaryAggregate.getMonthlyAggregate().getValue();
            monthly = monthly.add(priorYearEarnings);
            CurrencyAmount amount = new CurrencyAmount(monthly, CurrencyEnum.ZAR);
            primaryAggregate.setMonthlyAggregate(amount);
            // The same object was changed in place; put keeps the map entry explicit.
            companyAggregates.put(new Long(primaryContractedTo), primaryAggregate);
        }

    }

    /**
     * Creates the PAYE payments for the request.
     *
     * @param appContext
     * @param payeRequest  the PAYE request being executed
     * @param logicContext
     * @throws LogicExecutionException
     */
    @Override
    public void createAndExecutePAUEDueCalculations(ApplicationContext appContext, RequestDO payeRequest, LogicContext logicContext) throws LogicExecutionException {
        // Expects the agreement to be stored in the context as an OnlyActualDOSerialized.
        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        // now create payment
        createPAYEPayment(appContext, logicContext, agreementDO, payeRequest);
    }

    /**
     * No tax credits are raised for PAYE2 requests.
     *
     * @param payeRequest
     * @param logicContext
     * @throws LogicExecutionException
     */
    @Override
    protected void createAndExecuteTaxCredits(ApplicationContext appContext, RequestDO payeRequest, LogicContext logicContext, Integer age) throws LogicExecutionException {

    }

    private void createPAYEPayment(ApplicationContext appContext, LogicContext logicContext, AgreementDO agreementDO, RequestDO requestDO) throws LogicExecutionException {

        // get aggregate payment per company
        TreeMap earningsPerCompany = (TreeMap) logicContext.getAttribute(LogicContextValue.AGGREGATES_PER_COMPANY);
        // get paye paid to date into sum (PAYE to recover from employee)
        TreeMap paidToDatePerCompany = (TreeMap) logicContext.getAttribute(LogicContextValue.PAYE_PAID_TO_DATE_PER_COMPANY);
        // get monthly & anuual aggregation over all
        BigDecimal totalMonthly = (BigDecimal) logicContext.getAttribute(LogicContextValue.AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE);
        // The monthly and annual totals are added together to give the denominator for each
        // company's share.
        BigDecimal totalAnnual = (BigDecimal) logicContext.getAttribute(LogicContextValue.AGGREGATED_ANNUAL_TAXABLE_EARNINGS_PAID_TO_DATE);

        AccountVO currentAccount = (AccountVO) logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
        ObjectReference currentAccountObjRef = currentAccount.getObjectReference();


        // Calculate the percentage of each company aggregate to the overral total.
        // If we have a total monthly and annual of 100 and a per company aggregate of 40 per company, then the percentage
        // portion based on the company monthly aggregate would be 40%
        BigDecimal totalEarnings = totalMonthly.add(totalAnnual);
        // Store these percentages in a treemap
        Iterator it = earningsPerCompany.keySet().iterator();
        // Maps each company code to the fraction of total earnings that company holds.
        TreeMap portions;

        BigDecimal payeForPeriod = null;

        // Get the period PAYE value...this is always the full amount of PAYE due and is
        // what the employer pays over to SARS.
        payeForPeriod = (BigDecimal) logicContext.getAttribute(LogicContextValue.PAYE_FOR_TAX_PERIOD_TO_DATE);

        portions = new TreeMap();
        while (it.hasNext()) {
            Long key = (Long) it.next();
            AggregatePaymentVO payment = (AggregatePaymentVO) earningsPerCompany.get(key);
            BigDecimal companyTotal = payment.getMonthlyAggregate().getValue().add(payment.getAnnualAggregate().getValue());
            BigDecimal portion = null;
            // A zero total gives every company a zero portion, which avoids division by zero.
            if (totalEarnings.compareTo(BigDecimal.ZERO) == 0) {
                portion = new BigDecimal(0);
            } else {
                // Eight decimal places; for example, a company total of 40 out of 100 gives
                // 0.40000000.
                portion = companyTotal.divide(totalEarnings, 8, BigDecimal.ROUND_HALF_DOWN);
            }
            portions.put(key, portion);
        }


        ArrayList payeAmountsPerCompany = new ArrayList();

        ArrayList payeTaxPeriodPerCompany = new ArrayList();

        // Only company code 0 is processed below; every other code is skipped.
        TreeMap companyCodes = RatingUtil.getCompanyCodes(appContext);
        it = companyCodes.keySet().iterator();


        while (it.hasNext()) {
            Long key = (Long) it.next(); // company code

            // Only company code 0 gets a payment or an entry in the per-company lists.
            if (key.longValue() != 0) {
                continue;
            }
            LifeLicenceVO lifeLicense = (LifeLicenceVO) companyCodes.get(key);
            // find tax account objref for payment to be made
            ObjectReference taxAccountObjRef = new ObjectReference();
            // get the account for the PAYE account type
            Long payeAccountId = RatingUtil.getLibertyAccountForAccountType(appContext, lifeLicense.getPayeAccountType());
            taxAccountObjRef.setComponentOid(ComponentEnum.ACCOUNT.getValue());
            taxAccountObjRef.setTypeOid(SRSType.PAYEACCOUNT);
            taxAccountObjRef.setObjectOid(payeAccountId);

            // get paye paid to date per company
            BigDecimal paidToDate = (BigDecimal) paidToDatePerCompany.get(key);
            // not paid then assume zero value
            if (paidToDate == null) {
                // A company with no PAYE paid to date is treated as having paid zero.
                paidToDate = BigDecimal.ZERO;
            }
            BigDecimal portion = (BigDecimal) portions.get(key);
            if (portion == null) {
                portion = new BigDecimal(0);
            }
            // calculate paye portion due
            BigDecimal payePortion = payeForPeriod.multiply(portion);
            TaxInteremResults taxInteremResults = TaxInteremResults.fromContext(logicContext);
            // The unrounded portion is also recorded in the interim tax results held in the
            // context.
            taxInteremResults.addPAYEPortion(key, payePortion);

            payeTaxPeriodPerCompany.add(new CurrencyAmount(payePortion, CurrencyEnum.ZAR));
            // payee due must take into account what has been paid to date
            BigDecimal payeDue = payePortion.add(paidToDate).setScale(2, BigDecimal.ROUND_DOWN);

            ObjectReference sourceAccountObjRef = null;
            ObjectReference targetAccountObjRef = null;

            logger.info("Agreement=" + agreementDO.getTopLevelAgreementId() + "  Company:" + key + " PAYE: " + new CurrencyAmount(payePortion, CurrencyEnum.ZAR) + " Due: " + payeDue);

            // as payePortion has a negative value and paidToDate positive, this is normal
            // we just need to check if the portion is greater that that paid to date...
            if ((payePortion.compareTo(paidToDate.multiply(new BigDecimal(-1)))) == 1) {
                // yes: PAYE is due to the tax account
                sourceAccountObjRef = currentAccountObjRef;
                targetAccountObjRef = taxAccountObjRef;

            } else {
                // no:  refund to be paid
                targetAccountObjRef = currentAccountObjRef;
                // For a refund the money flows from the tax account back to the current account.
                sourceAccountObjRef = taxAccountObjRef;

                // now check if refund is not greater than paidToDate for that tax type, so check for Refund > Paid to date
                if ((payeDue.abs()).compareTo(paidToDate.abs()) == 1) {
                    // refund is greater that what has been paid today
                    payeDue = (paidToDate.abs()).negate();
                    logger.info("Agreement=" + agreementDO.getTopLevelAgreementId() + " Refund greater that paidToDate. Refunding PaidToDate: " + payeDue);
                } else {

                    logger.info("Agreement=" + agreementDO.getTopLevelAgreementId() + "  PAYE refund: " + payeDue);

                }
                // ensure we don't pay back more than has been paid, so we compare
            }

            // Inserts at the index given by the company code; this works here because only code 0
            // reaches this line.
            payeAmountsPerCompany.add((int) key.longValue(), new CurrencyAmount(payeDue, CurrencyEnum.ZAR));

            // now create payment
            createPAYEPayment(appContext, logicContext,
                    sourceAccountObjRef, targetAccountObjRef,
                    payeDue, key.longValue(), requestDO, lifeLicense.getPayeType()
            );


        }


        // store as properties
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYEAMOUNTPERCOMPANY, payeAmountsPerCompany);
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYETAXPERIODTODATEPERCOMPANY, payeTaxPeriodPerCompany);

    }

    /**
     * Creates a PAYE payment between the given accounts and links it to the request.
     *
     * @param appContext
     * @param sourceAccountObjRef
     * @param targetAccountObjRef
     * @param amount
     * @throws LogicExecutionException
     */
    private void createPAYEPayment(ApplicationContext appContext, LogicContext logicContext, ObjectReference sourceAccountObjRef, ObjectReference targetAccountObjRef, BigDecimal amount, long companyId, RequestDO requestDO, long paymentType) throws LogicExecutionException {

        logger.info("Agreement=" + requestDO.getTopLevelAgreementId() + " Create PAYE payment paymentId=" + companyId + "  amount=" + amount + "  type=" + paymentType);

        // the payment type is fixed per company code
        if (companyId == 0) {
            // The payment type passed in is replaced for company codes 0, 1 and 2, so the caller's
            // value only applies to other codes.
            paymentType = 11046;

        }
        if (companyId == 1) {
            paymentType = 11064;
        }
        if (companyId == 2) {
            paymentType = 11063;
        }


        // check amount not 0
        if (amount.compareTo(new BigDecimal(0)) == 0) {
            // No payment or role is created for a zero amount.
            return;
        }
        PaymentVO payePayment = new PaymentVO();
        payePayment.setPostedDate(new Date());
        payePayment.setPaymentDate(requestDO.getRequestedDate());    // effective date
        payePayment.setTypeOid(paymentType);

        // The accounting entry type is the same as the payment type.
        long accountEntryType = paymentType;

        // Stored as a positive amount; the source and target accounts carry the direction.
        payePayment.setAmount(new CurrencyAmount(amount.abs(), CurrencyEnum.ZAR));

        payePayment.setSourceAccountObjRef(sourceAccountObjRef);
        payePayment.setTargetAccountObjRef(targetAccountObjRef);
        payePayment.setAuthorisationId("SRS PAYE PMT");

        // create the payment and account for it
        payePayment = FtxUtil.createAndAccountForPayment(appContext, payePayment, accountEntryType);
        // set in logic context so that accounting logic can use when creating a PAYE Payment Role

        logicContext.setAttribute(LogicContextValue.PAYE_PAYMENT, payePayment);
        // store object ref in agreement
        ObjectReference payePaymentObjRef = payePayment.getObjectReference();
        // add role to agreement. So we can later find the payment
        OnlyActualUtil.addRolePlayerOfKind(appContext, requestDO, payePaymentObjRef, RoleKind.PAYEPAYMENT);
        // also add role to the payment back to agreement, for polymorphic calls
        FtxRoleVO ftxRole = new FtxRoleVO();
        // The role links the payment back to the agreement, so the agreement can be found from the
        // payment.
        ftxRole.setContext(payePayment.getObjectReference());
        ftxRole.setRolePlayer(requestDO.getAgreementObjectReference());
        ftxRole.setTypeOid(SRSType.PAYEFINANCIALTRANSACTIONROLE);
        // create role
        ftxRole = FtxUtil.createFTXRole(appContext, ftxRole);
    }


}
