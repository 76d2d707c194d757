/*
 * Sums the current account's entries from the start of the effective date's month up to the
 * effective date, and stores the total in the logic context. The agreement is read from the
 * context and its current account is looked up. A search is then built from that account, the date
 * window, and the entry-type and product-reference lists taken from request properties.
 * AccountUtil aggregates the matching entries into a CurrencyAmount. Both StructuredActualDO
 * overloads return null; the three-argument one casts to RequestDO and delegates, and the
 * two-argument one does nothing.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.util.Date;
import java.util.List;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class AggregateRetirementFundingEarningsCalculationLogic
    extends BasicCalculationLogic
{
    public Object execute(ApplicationContext appContext,
            RequestDO requestDO,
          LogicContext logicContext)
          throws LogicExecutionException
    {
        // get current account of the agreement
        AgreementDO agreementDO =
            (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(
                        LogicContextValue.AGREEMENT)).getOnlyActualDO();
        // The account is picked from the agreement by the CURRENT_ACCOUNT role, so every entry
        // searched belongs to that single account.
        AccountVO currentAccountVO =
      AccountUtil.getAccount(appContext, requestDO,
                                            agreementDO,
                                            RoleKind.CURRENT_ACCOUNT );
        // setup account search criteria
        AccountSearchCriteriaVO searchCriteriaVO = null;
        // Only OnlyActualNotFoundException is caught here; the SystemException raised inside
        // setupSearchCriteria is not caught by this method and propagates.
        try
        {
            searchCriteriaVO = setupSearchCriteria(appContext,
                       currentAccountVO,
                       requestDO,
                       logicContext);
        }
        catch (OnlyActualNotFoundException e)
        {
            // The missing-actual case becomes a fatal LogicExecutionException with code 0, and the
            // original exception is not attached.
            throw new LogicExecutionException("Target Actual not found for request",
          0, ExceptionUtils.FATAL);
        }
        // aggregate account entries
        CurrencyAmount aggregate =
            AccountUtil.aggregateAccountEntries(appContext, searchCriteriaVO);
        // set value in context
        logicContext.setAttribute(LogicContextValue.AGGREGATED_RETIREMENT_FUND_EARNINGS,
      aggregate);

    // The result is delivered only through the context attribute, so callers must read
    // AGGREGATED_RETIREMENT_FUND_EARNINGS rather than the return value.
    return null;
    }

    /**
     * Builds the criteria object that AccountUtil.aggregateAccountEntries consumes, keyed by
     * string names; EFFECTIVE_DATE must already be a Date in the context.
     */
    private AccountSearchCriteriaVO setupSearchCriteria(
      ApplicationContext appContext,
            AccountVO currentAcc,
            RequestDO request,
            LogicContext logicContext)
            throws OnlyActualNotFoundException
    {
        AccountSearchCriteriaVO searchCriteria =
            new AccountSearchCriteriaVO();
        // determine effective date
        Date effectiveDate = (Date) logicContext.getAttribute(LogicContextValue.
                EFFECTIVE_DATE);
        // The lower bound of the window comes from RatingUtil.getMonthOpen, so an effective date
        // late in a month still starts the search at that month's opening date.
        Date startDate = calcStartDate(appContext,effectiveDate);
        // get acct entry types list
        List accountEntryList =
            PropertyUtil.getListPropertyOfKind(appContext, request,
                                               PropertyKind.RETIREMENTFUNDINGACCOUNTENTRYLIST);
        // Product references are passed to the search as fetched, without the prepareTypeList step
        // applied to entry types.
        List productReferenceList = PropertyUtil.getListPropertyOfKind(appContext, request,
              PropertyKind.RETIREMENTFUNDINGPRODUCTREFERENCELIST);
        // The prepared list replaces the raw property list, so only the prepared form reaches
        // ACCOUNT_ENTRY_TYPES_LIST.
        accountEntryList =
                FtxUtil.prepareTypeList(appContext, accountEntryList);
        // Every set call can throw NotSerializableException or IllegalArgumentException; either is
        // wrapped as a fatal SystemException with code 0 by ExceptionUtils.
        try
        {
            // set value for account search criteria
            searchCriteria.set("ACCOUNT_OBJ_REF",
                               currentAcc.getObjectReference());
            // DATE_TO is the effective date itself, so the window ends at the point the
            // calculation is being run for.
            searchCriteria.set("DATE_TO",
                               effectiveDate);
            // only entries from the beginning of the month are aggregated
            searchCriteria.set("DATE_FROM",
                        startDate);
            searchCriteria.set("PRODUCT_REFERENCE",
                    productReferenceList);
            searchCriteria.set("ACCOUNT_ENTRY_TYPES_LIST",
                               accountEntryList);
        }
        catch (NotSerializableException e)
        {
            throw (SystemException)ExceptionUtils.getInstance().add(e,
                    "Not Serializable Exception in AccountSearchCriteriaVO.",
                    0, ExceptionUtils.FATAL, SystemException.class);
        }
        catch (IllegalArgumentException e)
        {
            throw (SystemException)ExceptionUtils.getInstance().add(e,
                    "Illegal Argument Exception in AccountSearchCriteriaVO.",
                    0, ExceptionUtils.FATAL, SystemException.class);
        }
        // Only reached when all five criteria were set without exception.
        return searchCriteria;
    }

    /**
    * calculate start date
    * @param effectiveDate
    * @param appContext
    * @return start date
    */
   private Date calcStartDate(ApplicationContext appContext, Date effectiveDate)
   {
       // Delegates entirely to RatingUtil, so the month-opening rule is defined there and not in
       // this class.
       return RatingUtil.getMonthOpen(appContext, effectiveDate);
   }
   /** Creates a new instance of AggregateRetirementFundingEarningsCalculationLogic */
   public AggregateRetirementFundingEarningsCalculationLogic()
    {
    }

    public Object execute(ApplicationContext appContext,StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
    {
        // A context that is not a RequestDO fails with ClassCastException before any work is done.
        RequestDO requestDO = (RequestDO)context;
        execute(appContext, requestDO, logicContext);
        return null;
    }

    /**
     * This overload has no logic context to read the agreement from or store a result in, so it
     * returns null without acting.
     */
    public Object execute(ApplicationContext appContext,StructuredActualDO structuredActual) throws LogicExecutionException
    {
        return null;
    }
}
