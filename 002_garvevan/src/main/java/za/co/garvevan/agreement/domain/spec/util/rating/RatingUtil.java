/*
 * Static front over the rating delegate in za.co.garvevan.srs.util.rating. Each public method
 * builds a fresh delegate through getRatingUtil and asks it for a table or map. It then returns
 * that result as is, or copies selected rows into value objects. Tax year lookups scan for the row
 * whose date range covers a date, while tax percentage lookups read row 0 of a table the delegate
 * has already filtered. Account mapping lookups either fall back to a default or insist on exactly
 * one row. The class keeps no state between calls apart from its public int constants.
 */
package za.co.garvevan.agreement.domain.spec.util.rating;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.TaxUtils;
import za.co.garvevan.agreement.domain.spec.util.ftx.EarlyDebitsVO;
import za.co.garvevan.agreement.domain.spec.util.ftx.RebateThresholdVO;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxPercentageVO;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.account.AccountMappingUsageTypes;
import za.co.garvevan.srs.util.exceptions.AccountMappingNotFoundException;
import za.co.garvevan.srs.util.rating.AccountMappingTable;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.EarlyDebitsThresholdTable;
import za.co.garvevan.srs.util.rating.TaxPercentageTable;
import za.co.garvevan.srs.util.rating.TaxRebateThresholdTable;
import za.co.garvevan.srs.util.rating.TaxYearTable;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;

/**
 * <pre>
 * Static helpers for rating table lookups.
 * </pre>
 *
 */
public final class RatingUtil {

    public static int                DATE_CALC_ROLLING_12_MONTHS  = 4;

    public static int                DATE_CALC_MONTH_OPEN         = 2;

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private RatingUtil() {
        super();
    }

    public static TreeMap getCompanyCodes(ApplicationContext appContext)
                                                                        throws LogicExecutionException {

        // The delegate's sorted map is returned unchanged, so its key and value types are whatever
        // the delegate puts in it.
        final TreeMap result = getRatingUtil().getCompanyCodes(appContext);
        return result;
    }

    public static TreeMap getCompanyProductMap(ApplicationContext appContext)
                                                                             throws LogicExecutionException {
        final TreeMap result = getRatingUtil().getCompanyProductMap(appContext);
        return result;
    }

    /**
     * @param appContext
     * @param effectiveDate
     * @return Map in which SARS and Liberty Tax year VOs are set for The input
     *         effective Date with key 1 and 2 respectively.
     *         Ex: result.get(1) --> SARS Tax year , result.get(2) --> Liberty
     *         Tax Year
     */
    public static Map getTaxYears(ApplicationContext appContext, Date effectiveDate)
                                                                                    throws LogicExecutionException {
        // The delegate's map holds TaxYearTable objects under Integer keys 1 and 2. Both entries
        // are read and cast before either is overwritten, because a cast on an entry already
        // replaced by a TaxYearVO would fail. The same map object is returned, its values changed
        // from tables to VOs built from row 0 of each table.
        final Map result = getRatingUtil().getTaxYear(appContext, effectiveDate);
        final TaxYearVO liberty = getTaxYearVO((TaxYearTable) result.get(new Integer(2)), 0);
        final TaxYearVO sars = getTaxYearVO((TaxYearTable) result.get(new Integer(1)), 0);

        result.put(new Integer(2), liberty);
        result.put(new Integer(1), sars);
        return result;
    }

    public static TaxYearVO getTaxYear(ApplicationContext appContext, Date effectiveDate, int taxYearType)
                                                                                                         throws LogicExecutionException {

        // The method walks the table in row order and returns the first row whose range contains
        // effectiveDate, as judged by TaxYearVO.checkRange. An empty table, or no row in range,
        // leaves the result null.
        TaxYearVO taxYearVO = null;
        TaxYearVO result = null;
        final TaxYearTable taxTable = getRatingUtil().getTaxYearTable(appContext, new Integer(taxYearType), effectiveDate);
        for (int i = 0; i < taxTable.getRowCount(); i++) {
            taxYearVO = getTaxYearVO(taxTable, i);
            final boolean range = taxYearVO.checkRange(effectiveDate);
            if (range) {
                result = taxYearVO;
                break;
            }
        }
        return result;
    }

    /**
     * Method to set the value Object elements with data in Tax year Table.
     *
     * @param taxTable
     * @return taxYearVO
     */
    private static TaxYearVO getTaxYearVO(TaxYearTable taxTable, int row) {

        // Copies start date, end date, tax year and type from a single row into a new VO. The row
        // index must lie below the table's row count.
        final TaxYearVO taxYearVO = new TaxYearVO();

        taxYearVO.setStartDate(taxTable.getStartDate(row));
        taxYearVO.setEndDate(taxTable.getEndDate(row));
        taxYearVO.setTaxYear(taxTable.getTaxYear(row));
        taxYearVO.setTaxYearType(taxTable.getType(row));
        return taxYearVO;

    }

    public static Map getAnnualFreqMap(ApplicationContext appContext)
                                                                     throws LogicExecutionException {
        final Map annualFreqMap = getRatingUtil().getAnnualFreqMap(appContext);
        return annualFreqMap;
    }

    public static ObjectReference getCommissionAccount(ApplicationContext appContext,
                                                       long mpeTypeOid,
                                                       int productReference,
                                                       int contIncrInd) {
        // Only the object OID is set on the returned reference.
        final ObjectReference srcAccRef = new ObjectReference();
        // The lookup is keyed by commission usage, mpeTypeOid, productReference and contIncrInd,
        // with account type 0. When several rows match, row 0 alone supplies the account.
        final AccountMappingTable accMappingTable = getRatingUtil().getSourceAccount(appContext, AccountMappingUsageTypes.COMMISSION_ACCOUNT_USAGE, 0L, mpeTypeOid, productReference,
                contIncrInd);

        // If no source account is found, default to account 78
        if (accMappingTable.getRowCount() == 0) {
            srcAccRef.setObjectOid(78L);
        }
        else {
            srcAccRef.setObjectOid(accMappingTable.getAccountOID(0));
        }
        return srcAccRef;
    }

    public static ObjectReference getNonCommissionAccount(ApplicationContext appContext, long mpeTypeOid)
                                                                                                          throws LogicExecutionException {
        final ObjectReference srcAccRef = new ObjectReference();
        // Unlike the commission lookup, this mapping must resolve to exactly one row. Zero rows
        // and several rows both raise a fatal AccountMappingNotFoundException, so callers cannot
        // tell the two cases apart by exception type.
        final AccountMappingTable accMappingTable = getRatingUtil().getSourceAccount(appContext, AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, 0L, mpeTypeOid, 0, 0);
        if (accMappingTable.getRowCount() == 0) {
            throw new AccountMappingNotFoundException("record not found in AccountMappingTable with mpeTypeOid:" + mpeTypeOid + "usage:" + AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, -1, ExceptionUtils.FATAL);
        }
        else if (accMappingTable.getRowCount() > 1) {
            throw new AccountMappingNotFoundException("multiple records found in AccountMappingTable with mpeTypeOid:" + mpeTypeOid + "usage:" + AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, -1, ExceptionUtils.FATAL);
        }
        srcAccRef.setObjectOid(accMappingTable.getAccountOID(0));
        return srcAccRef;
    }

    public static CalculationDateViewTable getCalculationDateViewTable(ApplicationContext context, Date effectiveDate, Long versionId) {
        // The call passes straight through to the delegate, with versionId handed on unchanged.
        return getRatingUtil().getCalculationDateViewTable(context, effectiveDate, versionId);
    }

    /**
     * Every static lookup in this class goes through here, so each call builds a new delegate.
     * That delegate wraps a CachingRatingBPOFactory over the SRS logic context and the rating BPO
     * metadata, and no instance is held between calls.
     */
    public static za.co.garvevan.srs.util.rating.RatingUtil getRatingUtil() {
        return new za.co.garvevan.srs.util.rating.RatingUtil(new CachingRatingBPOFactory(SRSLogicContext.getSRSLogicContext(), SRSLogicHomeMetaDataFactory.RATING_BPO));
    }

    /**
     * Get standard tax percentage based on Tax class (tax basis reside in request Vo), tax year,
     * and annualised earnings.
     *
     * @param appContext
     * @param request
     * @param logicContext
     * @return TaxPercentageVO
     */
    public static TaxPercentageVO getStandardTax(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
                                                                                                                 throws LogicExecutionException {

        // TAX_BASIS and ANNUALISED_EARNINGS must already be set in the logic context by earlier
        // logic. The tax year comes from the type 2 tax year covering the request's requested
        // date.
        final Integer taxBasis = (Integer) logicContext.getAttribute(LogicContextValue.TAX_BASIS);
        final Integer taxYear = TaxUtils.getTaxYear(appContext, request.getRequestedDate(), 2).getTaxYear();

        final BigDecimal amount = (BigDecimal) logicContext.getAttribute(LogicContextValue.ANNUALISED_EARNINGS);

        // Non-positive earnings need no table lookup; return zero tax.
        if (amount.longValue() <= 0) {
            // longValue drops the fraction, so earnings of 0.75 also count as non-positive here.
            // They get the all-zero VO instead of a table lookup.
            final TaxPercentageVO stdTax = new TaxPercentageVO();
            stdTax.setTaxBaseAmount(BigDecimal.ZERO);
            stdTax.setLowerBound(BigDecimal.ZERO);
            stdTax.setTaxPercentage(BigDecimal.ZERO);
            return stdTax;
        }

        // Only the first record is used.
        final TaxPercentageTable taxTable = getRatingUtil().getTaxPercentageTable(appContext, taxBasis, taxYear, amount);
        final TaxPercentageVO stdTax = new TaxPercentageVO();

        // Base amount, lower bound and percentage all come from the same row 0, so together they
        // describe one bracket chosen by basis, year and earnings.
        stdTax.setTaxBaseAmount(taxTable.getBaseTaxAmount(0));
        stdTax.setLowerBound(taxTable.getIncomeLow(0));
        stdTax.setTaxPercentage(taxTable.getTaxPercentage(0));

        return stdTax;
    }

    public static TaxPercentageVO getNonStandardTax(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
                                                                                                                                 throws LogicExecutionException {
        // Inputs are resolved exactly as in getStandardTax. There is no early return for
        // non-positive earnings, though, and only the percentage is copied, so base amount and
        // lower bound stay unset on the returned VO.
        final Integer taxBasis = (Integer) logicContext.getAttribute(LogicContextValue.TAX_BASIS);
        final Integer taxYear = TaxUtils.getTaxYear(appContext, request.getRequestedDate(), 2).getTaxYear();
        final BigDecimal amount = (BigDecimal) logicContext.getAttribute(LogicContextValue.ANNUALISED_EARNINGS);
        final TaxPercentageTable taxTable = getRatingUtil().getTaxPercentageTable(appContext, taxBasis, taxYear, amount);
        final TaxPercentageVO stdTax = new TaxPercentageVO();
        stdTax.setTaxPercentage(taxTable.getTaxPercentage(0));

        return stdTax;
    }

    /**
     * <pre>
     * Retrieves the rebates and thresholds from the <code>TaxRebateThresholdTable</code>
     * whose start age does not exceed the given age.
     * </pre>
     *
     * @param appContext
     * @param request
     * @param taxYear
     * @param age
     * @return
     * @throws LogicExecutionException
     */
    public static RebateThresholdVO[] getRebateAndThreshold(ApplicationContext appContext, RequestDO request, Integer taxYear, Integer age)
                                                                                                                                           throws LogicExecutionException {
        // A row is kept when age is at or above its start age. Example: age 70 against rows with
        // start ages 0, 65 and 75 keeps the first two. An age below every start age yields an
        // empty array.
        final TaxRebateThresholdTable rtTable = getRatingUtil().getTaxRebateThresholdTable(appContext, taxYear);
        final Collection list = new ArrayList();
        for (int i = 0; i < rtTable.getRowCount(); i++) {
            if (age.compareTo(rtTable.getStartAge(i)) >= 0) {
                final RebateThresholdVO rtVO = new RebateThresholdVO();
                rtVO.setRebate(rtTable.getRebate(i));
                rtVO.setStartAge(rtTable.getStartAge(i));
                rtVO.setTaxYear(rtTable.getTaxYear(i));
                rtVO.setThreshold(rtTable.getThreshold(i));
                list.add(rtVO);
            }
        }
        // The collected VOs are copied into a typed array of exactly the matched size, keeping the
        // table's row order.
        final RebateThresholdVO[] array = new RebateThresholdVO[list.size()];
        int i = 0;
        for (final Iterator it = list.iterator(); it.hasNext();) {
            final RebateThresholdVO vo = (RebateThresholdVO) it.next();
            array[i++] = vo;
        }
        return array;
    }

    public static Date getMonthOpen(ApplicationContext context, int year, int month, int version) {
        // The year, month and version are passed through to the delegate unchanged.
        return getRatingUtil().getMonthOpen(context, year, month, version);
    }

    public static Date getMonthOpen(ApplicationContext context, Date effectiveDate) {
        return getRatingUtil().getMonthOpen(context, effectiveDate);
    }

    /**
     * <pre>
     * Retrieves the correct Early DebitThreshold VO for the supplied months
     * </pre>
     * @param appContext the application context
     * @param agreementKind the agreement kind to look up
     * @param months the number of months which the percentage value should be looked up for.
     * @return <code>EarlyDebitsVO</code> containing percentage value for the
     * given months and agreementKind supplied, or an empty VO if no row matches.
     * @throws LogicExecutionException
     */
    public static EarlyDebitsVO getEarlyDebitThreshold(ApplicationContext appContext, Integer agreementKind, Integer months)
                                                                                                                            throws LogicExecutionException {
        final EarlyDebitsThresholdTable edtTable = getRatingUtil().getEarlyDebitThreshold(appContext, agreementKind, months);
        // Unboxing here requires months to be non-null. A row matches when min <= months < max, so
        // its bounds are half-open. With rows [0,12) and [12,24), a value of 12 months picks the
        // second row, and the first matching row in table order wins.
        final int iMonths = months;
        final EarlyDebitsVO edtVO = new EarlyDebitsVO();
        for (int i = 0; i < edtTable.getRowCount(); i++) {
            final int max = edtTable.getExclusiveMaxMonths(i);
            final int min = edtTable.getInclusiveMinMonths(i);
            if (iMonths >= min && iMonths < max) {
                edtVO.setAgreementKind(edtTable.getAgreementKind(i));
                edtVO.setMonthsMax(edtTable.getExclusiveMaxMonths(i));
                edtVO.setMonthsMin(edtTable.getInclusiveMinMonths(i));
                edtVO.setPercentage(new Percentage(edtTable.getPercentage(i)));
                break;
            }
        }

        // When no row matches, the VO is returned with none of its fields set, not null.
        return edtVO;
    }

    public static String getBankBrokerForAgmt(ApplicationContext appContext, Long agmtOID) {
        // The delegate's broker string for the agreement OID is returned unchanged.
        return getRatingUtil().getBankBroker(appContext, agmtOID);
    }

    public static Long getLibertyAccountForAccountType(ApplicationContext appContext, long accountType) {
        // This lookup is keyed only by account type, with mpeTypeOid, product reference and
        // increment indicator all zero. Exactly one mapping row is required, and zero or several
        // rows raise a fatal SystemException.
        final AccountMappingTable accMappingTable = getRatingUtil().getSourceAccount(appContext, AccountMappingUsageTypes.LIBERTY_ACCOUNT_USAGE, accountType, 0L, 0, 0);
        if (accMappingTable.getRowCount() == 0) {
            throw new SystemException("record not found in AccountMappingTable with accountType:" + accountType, -1, ExceptionUtils.FATAL);
        }
        else if (accMappingTable.getRowCount() > 1) {
            throw new SystemException("multiple records found in AccountMappingTable with accountType:" + accountType, -1, ExceptionUtils.FATAL);
        }
        return accMappingTable.getAccountOID(0);
    }
}
