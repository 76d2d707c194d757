/*
 * Works out and books one consultant finance repayment for an intermediary agreement. The
 * request's target chain leads to the funding component, and nothing happens once the requested
 * date falls outside the funding period. Otherwise it sums this month's earlier repayments and the
 * advances booked over a trailing window, then derives the repayment as the month's recoveries
 * plus one sixtieth of those advances. That value is stored on the request and moved between the
 * consultant finance account and the current account by a transfer request that is executed at
 * once. If the net account balance is then zero and the component's end date has passed, the
 * component moves to its terminated status.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.RatingUtil;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;

public class RecoverConsultantFinanceBehaviourLogic extends BasicBehaviourLogic
{

    protected void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException
    {
        // The intermediary agreement owns the accounts that every later lookup and transfer uses,
        // while the consultant finance component supplies the funding end date, the start date and
        // the lifecycle status.
        AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(request);
        AgreementDO consultantFinance = findConsultantComponent(request);

        System.out.println("[Consultant Finance] Starting recovery process for " + agreement.getObjectOid());

        // Returning here leaves the request without an amount property and raises no transfer.
        if( !isInValidPeriod(appContext, consultantFinance, request)){
            System.out.println("[Consultant Finance] End of funding for agreement" + agreement.getObjectOid());
            return;
        }

        // The month-to-date window runs from the first day of the requested month to the last
        // millisecond of the requested day, so repayments booked earlier in the same month count
        // toward this one.
        Date repaymentAggregationStartDate = CalculateIncentivesUtil.getFirstdayOfMonth(appContext, request.getRequestedDate());
        Date repaymentAggregationEndDate = setEndOfDay(request.getRequestedDate());

        BigDecimal aggregatePriorConsultantFinanceRecoveries = getTotalAccountEntries(appContext, logicContext, request, agreement, repaymentAggregationStartDate, repaymentAggregationEndDate, "ConsultantFinanceRepayment");

        // The advance window runs from the first day of the month 61 months back (never before the
        // component start) to the end of the last day of the previous month, which is 61 whole
        // months when the component is old enough.
        Date advanceAggregationPeriodStart = getAdvanceAggregationPeriodStart(appContext, consultantFinance, request);
        Date advanceAggregationPeriodEnd = setEndOfDay(getAdvanceAggregationPeriodEnd(appContext, request));

        BigDecimal rollingAggregatedAdvance = getTotalAccountEntries(appContext, logicContext, request, agreement, advanceAggregationPeriodStart, advanceAggregationPeriodEnd, "ConsultantFinanceAdvance");

        // Spreads the window's advances over 60 instalments at two decimals with banker's rounding
        // and negates the result; for example, 6000.00 of advances gives 100.00, negated to
        // -100.00.
        BigDecimal consultantFinanceRepaymentAdjustment = rollingAggregatedAdvance.divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_EVEN).negate();

        // Subtracting the negated share adds it back: with 0.00 recovered so far this month and
        // the adjustment at -100.00, the repayment is 100.00, and that value is both stored on the
        // request and transferred.
        BigDecimal consultantFinanceRepayment = aggregatePriorConsultantFinanceRecoveries.subtract(consultantFinanceRepaymentAdjustment);

        CurrencyAmount cur = new CurrencyAmount(consultantFinanceRepayment, CurrencyEnum.ZAR);

        PropertyUtil.setCurrencyAmountPropertyOfKind(request, PropertyKind.AMOUNT, cur);

        transferMoney(appContext, logicContext, agreement, request, consultantFinanceRepayment);

        // The balance sums advances, repayments and adjustments from the advance window start
        // through the end of the requested day, so it already includes the transfer just executed.
        BigDecimal balance = getAccountBalance(appContext, logicContext, request, agreement, advanceAggregationPeriodStart, setEndOfDay(request.getRequestedDate()));
        // Termination needs both a zero balance and an end date on or before the requested date; a
        // settled balance before the end date leaves the status unchanged.
        if(balance.compareTo(BigDecimal.ZERO) == 0 && consultantFinance.getEndDate().getTime() <= request.getRequestedDate().getTime()){
            ActualLifecycleStatus ls = consultantFinance.getCurrentStatus();
            ActualLifecycleStatus terminate = getIncativeStatus(ls);
            consultantFinance.setCurrentStatus(terminate);
        }

        System.out.println(consultantFinanceRepayment);
    }

    /**
     * Searches only the transitions the current status allows, and returns null when none of them
     * is named "Component Terminated".
     */
    private ActualLifecycleStatus getIncativeStatus(ActualLifecycleStatus ls){
        for(ActualLifecycleStatus status : ls.getValidTransitions()){
            if(status.getName().equals("Component Terminated")) return status;
        }
        return null;
    }

    /**
     * Two-argument entry point: fetches the logic context from the base class and delegates to the
     * three-argument execute.
     */
    protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException, LogicExecutionException {
        execute(appContext, payeRequest, (LogicContext)getLogicContext());
    }

    /**
     * Resolves two levels of targets, because the request's target is itself a request whose
     * target is the consultant finance agreement.
     */
    protected AgreementDO findConsultantComponent(RequestDO request) throws LogicExecutionException{
        AgreementDO agm = null;

        try{
            RequestDO requestTarget= (RequestDO)request.getTargetActual();
            agm = (AgreementDO) requestTarget.getTargetActual();

            return agm;
        }
        catch (OnlyActualNotFoundException e){
            // A missing target anywhere in the chain ends up here, with one message for both
            // levels.
            throw new LogicExecutionException("The request is not attached to a Funding Component", 0, 0);
        }
    }

    /**
     * Returns true while the requested date stays before the funding end period, and false once it
     * reaches that period.
     */
    private boolean isInValidPeriod(ApplicationContext appContext, AgreementDO consultFinance, RequestDO request){
        Date fundingEndDate = PropertyUtil.getDatePropertyOfKind(appContext, consultFinance, (PropertyKindEnumeration.CONSULTANTFINANCEADVANCEENDDATE).getValue());
        Date requestedDate = request.getRequestedDate();
        // Dropping the time part lets the requested date be compared with the date-only funding
        // end property.
        requestedDate = DateUtil.getInstance().getDatePart(requestedDate);

        RatingUtil rating = getRatingUtil();
        // Any requested year earlier than the funding end year is valid right away, without
        // querying the rating calculation rows.
        if(getYear(requestedDate) < getYear(fundingEndDate)){
            return true;
        }

        CalculationDateViewRow fundingRow = rating.getCalculationDateRow(appContext, fundingEndDate, 2);
        CalculationDateViewRow requestedRow = rating.getCalculationDateRow(appContext, requestedDate, 2);

        // In the same year or a later one, the date is valid only when the requested date's
        // calculation row ends strictly before the funding end date's row begins.
        return requestedRow.getLastDayOf().getTime() < fundingRow.getFirstDayOf().getTime();
    }

    private int getYear(Date date){
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);

    }
    /**
     * Builds a new rating utility on each call, backed by a caching rating factory for the
     * agreement context.
     */
    public RatingUtil getRatingUtil() {
        return new RatingUtil(new CachingRatingBPOFactory(
                AgreementContext.getAgreementContext(),
                AgreementHomeMetaDataFactory.RATING_BPO));
    }

    /**
     * Sums the entries of one type on the agreement's consultant finance account between the two
     * dates and returns the plain decimal value, without the currency.
     */
    private BigDecimal getTotalAccountEntries(ApplicationContext appContext, LogicContext logicContext, RequestDO request, AgreementDO agreement, Date startDate, Date endDate, String entryType)
            throws LogicExecutionException {
        AccountVO currentAccountVO = AccountUtil.getAccount(appContext, request, agreement, RoleKind.CONSULTANT_FINANCE_ACCOUNT);
        AccountSearchCriteriaVO searchCriteria;

        try {
            searchCriteria = setupSearchCriteria(appContext, currentAccountVO, startDate, endDate, entryType);
        } catch (OnlyActualNotFoundException e) {
            throw new LogicExecutionException("Target Actual not found for request", 0, ExceptionUtils.FATAL);
        }

        CurrencyAmount aggregate = AccountUtil.aggregateAccountEntries(appContext, searchCriteria);

        return aggregate.getValue();
    }

    /**
     * Same as the single-type total, except that it nets all three consultant finance entry types,
     * so the result is the running balance of that account over the window.
     */
    private BigDecimal getAccountBalance(ApplicationContext appContext, LogicContext logicContext, RequestDO request, AgreementDO agreement, Date startDate, Date endDate)
            throws LogicExecutionException {
        AccountVO currentAccountVO = AccountUtil.getAccount(appContext, request, agreement, RoleKind.CONSULTANT_FINANCE_ACCOUNT);
        AccountSearchCriteriaVO searchCriteria;

        try {
            List accountEntryList = new ArrayList();
            accountEntryList.add("ConsultantFinanceAdvance");
            accountEntryList.add("ConsultantFinanceRepayment");
            accountEntryList.add("ConsultantFinanceAdjustment");
            searchCriteria = setupSearchCriteria(appContext, currentAccountVO, startDate, endDate, accountEntryList);
        } catch (OnlyActualNotFoundException e) {
            throw new LogicExecutionException("Target Actual not found for request", 0, ExceptionUtils.FATAL);
        }

        CurrencyAmount aggregate = AccountUtil.aggregateAccountEntries(appContext, searchCriteria);

        return aggregate.getValue();
    }

    /**
     * Steps back 61 months from the requested date and snaps to the first day of that month, but
     * clamps to the agreement start so that entries from before the component started never count.
     */
    private Date getAdvanceAggregationPeriodStart(ApplicationContext appContext, AgreementDO agreement, RequestDO request){
        Calendar cal = new GregorianCalendar();
        cal.setTime(request.getRequestedDate());
        cal.add(Calendar.MONTH, -61);
        Date startDate = CalculateIncentivesUtil.getFirstdayOfMonth(appContext, cal.getTime());

        Date agreementStartDate = agreement.getStartDate();

        if(startDate.getTime() < agreementStartDate.getTime()){
            startDate = agreementStartDate;
        }

        return startDate;
    }

    /**
     * Gives the day before the first of the requested month, the previous month's last day;
     * callers stretch it to 23:59:59.999.
     */
    private Date getAdvanceAggregationPeriodEnd(ApplicationContext appContext, RequestDO request){
        Date requestedDate = CalculateIncentivesUtil.getFirstdayOfMonth(appContext, request.getRequestedDate());
        Calendar cal = new GregorianCalendar();
        cal.setTime(requestedDate);
        cal.add(Calendar.DAY_OF_MONTH, -1);

        return cal.getTime();
    }

    /**
     * Wraps one entry type in a list and runs it through the type-list preparation before setting
     * the account reference, both date bounds and the types on the criteria.
     */
    private AccountSearchCriteriaVO setupSearchCriteria(ApplicationContext appContext, AccountVO currentAcc,
                                                        Date startDate, Date endDate, String entryType) throws OnlyActualNotFoundException {

        AccountSearchCriteriaVO searchCriteria = new AccountSearchCriteriaVO();

        List accountEntryList = new ArrayList();
        accountEntryList.add(entryType);

        // The prepared list replaces the raw one, so the search uses whatever form the preparation
        // step returns.
        accountEntryList = FtxUtil.prepareTypeList(appContext, accountEntryList);

        try {
            searchCriteria.set("ACCOUNT_OBJ_REF", currentAcc.getObjectReference());

            searchCriteria.set("DATE_TO", endDate);
            searchCriteria.set("DATE_FROM", startDate);
            searchCriteria.set("ACCOUNT_ENTRY_TYPES_LIST", accountEntryList);
        }
        catch(NotSerializableException e) {
            throw (SystemException) ExceptionUtils.getInstance().add(e,
                    "Not Serializable Exception in AccountSearchCriteriaVO.",
                    0,
                    ExceptionUtils.FATAL,
                    SystemException.class);
        }
        catch(IllegalArgumentException e) {
            throw (SystemException) ExceptionUtils.getInstance().add(e,
                    "Illegal Argument Exception in AccountSearchCriteriaVO.",
                    0,
                    ExceptionUtils.FATAL,
                    SystemException.class);
        }

        return searchCriteria;
    }

    /**
     * Moves the repayment between the agreement's first consultant finance account role and its
     * first current account role; a zero amount raises no transfer.
     */
    private void transferMoney(ApplicationContext appContext, LogicContext logicContext, AgreementDO agreement, RequestDO request, BigDecimal amount) throws NumberFormatException, LogicExecutionException {

        if(amount.compareTo(BigDecimal.ZERO) == 0) return;

        AgreementRoleDO cfAccountrole;
        AgreementRoleDO currentAccountrole;

        try
        {
            cfAccountrole = agreement.getRolesOfKind(RoleKind.CONSULTANT_FINANCE_ACCOUNT)[0];
            currentAccountrole = agreement.getRolesOfKind(RoleKind.CURRENT_ACCOUNT)[0];
        }
        catch (KindNotFoundException e)
        {
            LogicExecutionException lee = new LogicExecutionException();
            lee.add(e, "Could not find the accounts for " + agreement.getObjectOid(), 0, 0);
            throw lee;
        }

        long srcAccountOID = cfAccountrole.getRolePlayerRef().getObjectOid();
        long trgAccountOID = currentAccountrole.getRolePlayerRef().getObjectOid();

        // By default money goes from the consultant finance account to the current account; a
        // positive amount swaps source and target, so 100.00 is paid from the current account into
        // the consultant finance account.
        if(amount.compareTo(BigDecimal.ZERO) == 1){
            trgAccountOID =  cfAccountrole.getRolePlayerRef().getObjectOid();
            srcAccountOID = currentAccountrole.getRolePlayerRef().getObjectOid();
            amount = amount.abs();
        }

        // The transfer request carries the requested date as both of its dates and reuses the
        // original request's description.
        RequestDO accountTransfer = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext,
                request,
                SRSType.CONSULTANTFINANCEREPAYMENT,
                request.getRequestedDate(),
                request.getRequestedDate(),
                new CurrencyAmount(amount, CurrencyEnum.ZAR),
                0,
                srcAccountOID,
                trgAccountOID,
                request.getDescription());

        // Executes the transfer at once within the same logic context, so the balance query that
        // follows sees it.
        OnlyActualUtil.execute(appContext, accountTransfer, logicContext);
    }

    /**
     * List variant used for the balance; the caller's types pass through the same preparation and
     * are set under the same criteria keys.
     */
    private AccountSearchCriteriaVO setupSearchCriteria(ApplicationContext appContext, AccountVO currentAcc,
                                                        Date startDate, Date endDate, List accountEntryList) throws OnlyActualNotFoundException {

        AccountSearchCriteriaVO searchCriteria = new AccountSearchCriteriaVO();

        accountEntryList = FtxUtil.prepareTypeList(appContext, accountEntryList);

        try {
            searchCriteria.set("ACCOUNT_OBJ_REF", currentAcc.getObjectReference());

            searchCriteria.set("DATE_TO", endDate);
            searchCriteria.set("DATE_FROM", startDate);
            searchCriteria.set("ACCOUNT_ENTRY_TYPES_LIST", accountEntryList);
        }
        catch(NotSerializableException e) {
            throw (SystemException) ExceptionUtils.getInstance().add(e,
                    "Not Serializable Exception in AccountSearchCriteriaVO.",
                    0,
                    ExceptionUtils.FATAL,
                    SystemException.class);
        }
        catch(IllegalArgumentException e) {
            throw (SystemException) ExceptionUtils.getInstance().add(e,
                    "Illegal Argument Exception in AccountSearchCriteriaVO.",
                    0,
                    ExceptionUtils.FATAL,
                    SystemException.class);
        }

        return searchCriteria;
    }

    /**
     * Moves the date to 23:59:59.999 in the default time zone, so an inclusive upper bound also
     * covers entries booked late on that day.
     */
    private Date setEndOfDay(Date src){
        Calendar cal = new GregorianCalendar();
        cal.setTime(src);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTime();
    }
}
