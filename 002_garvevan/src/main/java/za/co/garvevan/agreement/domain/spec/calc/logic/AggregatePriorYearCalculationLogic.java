/*
 * Computes prior-year earnings as the sum of two monthly totals and stores it on the logic context
 * under PriorYearEarnings. The first is the monthly payment aggregate for two prior-tax-year
 * payment types, built from a tax filter and PAYE parameters with a zero car-allowance percentage
 * and passed to FtxUtil.aggregatePayments. The second is the monthly total of three prior-tax-year
 * fringe-benefit types, produced by a scoper and visitor. For that step the context's tax-period
 * start and effective dates are swapped for the request's dates and restored afterwards. The
 * agreement and current account must already be on the context.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.ExcludePreTaxDeductionsRule;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.EarningAndDeductionScoper;
import za.co.garvevan.agreement.logic.aggregation.FringeBenefitFilter;
import za.co.garvevan.agreement.logic.aggregation.FringeBenefitVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.AggregationParamVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates the prior year earnings, including the fringe benefits in
 * respect of the prior tax year, and stores them on the context.
 * 
 */
public class AggregatePriorYearCalculationLogic
extends BasicCalculationLogic
{

    /**
     * Instance logger named after the runtime class, so subclasses log under their own name.
     */
    Logger              logger          = Logger.getLogger(this.getClass());

    private static final ExcludePreTaxDeductionsRule EXCLUDE_PTD_RULE       = new ExcludePreTaxDeductionsRule();

    /**
     * Returns null: the result exists only as the PriorYearEarnings context attribute. Requires
     * AGREEMENT, wrapped in OnlyActualDOSerialized, and CURRENT_ACCOUNT on the context.
     */
    public Object execute( ApplicationContext appContext,
                           RequestDO requestDO,
                           LogicContext logicContext )
                                           throws LogicExecutionException
    {

        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        // setupTaxFilter stores this list under INCLUDED_PAYMENT_TYPES, so these two type codes
        // are passed to the filter as the included payment types.
        List excludedTypeList = new ArrayList();

        excludedTypeList.add(new Long(
                                      SRSType.VARIABLEEARNINGINRESPECTOFPRIORTAXYEAR));
        excludedTypeList.add(new Long(
                                      SRSType.CHEAPORFREESERVICEINRESPECTOFPRIORTAXYEAR));

        // setup PAYE parameters

        AccountVO currentAccountVO = (AccountVO) logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
        PaymentFilterVO taxFilter = setupTaxFilter(appContext,
                                                   currentAccountVO,
                                                   requestDO,
                                                   excludedTypeList);

        // Only NotSerializableException is translated here, into a fatal LogicExecutionException.
        // IllegalArgumentException and LogicExecutionException propagate unchanged.
        AggregationParamVO payeParameters = null;
        try
        {
            payeParameters = createPAYEAggregationParameters(appContext,
                                                             requestDO,
                                                             agreementDO);
        } catch (NotSerializableException e)
        {
            throw new LogicExecutionException("PAYE aggregation parameters could not be serialized",
                                              0,
                                              ExceptionUtils.FATAL);
        }

        // Only the monthly figure of this aggregate is used below.
        AggregatePaymentVO aggregate = FtxUtil.aggregatePayments(appContext,
                                                                 taxFilter,
                                                                 payeParameters);
        // get fringe benefits
        BigDecimal fringeBenefits = getFringeBenefits(appContext, logicContext, requestDO); 
        
        // add fringe benefits to aggregate
        BigDecimal total = fringeBenefits;
        // Example: fringe benefits of 1500 and a monthly payment aggregate of 30000 give 31500.
        total = total.add(aggregate.getMonthlyAggregate().getValue());
        
        // Stored under a plain string key rather than a LogicContextValue constant, so readers
        // must use the same literal.
        logicContext.setAttribute("PriorYearEarnings", total);
        logger.info( "AggregatePriorYearCalc:monthly:" + total+"   " +
        		"includes FB="+fringeBenefits+"  ,aggregate="+aggregate.getMonthlyAggregate().getValue());
        return null;
    }

    /**
     * Returns the monthly total of the three prior-tax-year fringe-benefit types. The context's
     * tax-period start and effective dates are overridden while scoping runs and put back
     * afterwards. The restore is not in a finally block, so it runs only if scoping returns
     * normally.
     */
    private BigDecimal getFringeBenefits( ApplicationContext appContext,
                                          LogicContext logicContext,
                                          RequestDO requestDO )
                                                          throws LogicExecutionException
    {
        
        // save the period date somewhere
        Date taxPeriodStartDate = (Date) logicContext.getAttribute(LogicContextValue.TAX_PERIOD_START_DATE);
        // Both original dates are saved first because the next steps overwrite them on the shared
        // context.
        Date effectiveDate = (Date) logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);

        // change the period date
        logicContext.setAttribute(LogicContextValue.TAX_PERIOD_START_DATE,
                                  requestDO.getRequestedDate());
        // The two replacements come from different request getters: getRequestedDate sets the
        // tax-period start and getRequestDate sets the effective date.
        logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE,
                                  requestDO.getRequestDate());
        
        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        FringeBenefitFilter fringeBenefitFilter = new FringeBenefitFilter(appContext,
                                                                          requestDO,
                                                                          agreementDO);
        FringeBenefitVisitor fringeBenefitVisitor = new FringeBenefitVisitor();
        // The scoper receives the logicContext itself, so the overridden dates are present on that
        // context while scope runs.
        EarningAndDeductionScoper scoper = new EarningAndDeductionScoper(fringeBenefitFilter,
                                                                         appContext,
                                                                         logicContext);

        // Unlike the payment list in execute, this list adds low or zero interest loans and
        // employer medical aid contributions and leaves out variable earnings. Cheap or free
        // services appear in both lists.
        List includedTypeList = new ArrayList();

        includedTypeList.add(new Long(
                                      SRSType.CHEAPORFREESERVICEINRESPECTOFPRIORTAXYEAR));
        includedTypeList.add(new Long(
                                      SRSType.LOWORZEROINTERESTLOANINRESPECTOFPRIORTAXYEAR));
        includedTypeList.add(new Long(
                                      SRSType.EMPLOYERMEDICALAIDCONTRIBUTIONINRESPECTOFPRIORTAXYEAR));
        scoper.setFringeBenefitTypeList(includedTypeList);
        scoper.scope(fringeBenefitVisitor);
        AggregatePaymentVO aggregatedPayments = fringeBenefitVisitor.getResult();

        CurrencyAmount monthlyAggregate = aggregatedPayments.getMonthlyAggregate();
        CurrencyAmount annualAggregate = aggregatedPayments.getAnnualAggregate();

        // reset back
        logicContext.setAttribute(LogicContextValue.TAX_PERIOD_START_DATE,
                                  taxPeriodStartDate);
        logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE,
                                  effectiveDate);
        // Only the monthly amount is returned, which matches the monthly payment aggregate it is
        // added to in execute.
        return monthlyAggregate.getValue();
    }

    /**
     * Sums the annual amount (isAnnual true) or the monthly amount over every company entry,
     * skipping key -1. Example: entries -1:500, 2:100 and 3:250 give 350.
     */
    private BigDecimal getTotalAggregate( TreeMap companyAggregates,
                                          boolean isAnnual )
    {

        BigDecimal total = BigDecimal.ZERO;
        Iterator it = companyAggregates.keySet().iterator();

        while (it.hasNext())
        {
            Long key = (Long) it.next();
            AggregatePaymentVO aggregate = (AggregatePaymentVO) companyAggregates.get(key);
            if ((key.longValue() == -1))
                continue;
            if (isAnnual)
                total = total.add(aggregate.getAnnualAggregate().getValue());
            else
                total = total.add(aggregate.getMonthlyAggregate().getValue());
        }

        return total;
    }

    /**
     * Adds the given aggregate's monthly and annual amounts into the entry for companyId, creating
     * a zero entry first if none exists. Example: an existing monthly amount of 1000 plus an
     * incoming 200 leaves 1200 ZAR. New CurrencyAmount objects replace the old ones rather than
     * changing them.
     */
    private void updateCompanyAggregate( TreeMap companyAggregates,
                                         Long companyId,
                                         AggregatePaymentVO aggregate )
    {
        AggregatePaymentVO companyAggregate = (AggregatePaymentVO) companyAggregates.get(companyId);
        if (companyAggregate == null)
        {
            companyAggregate = new AggregatePaymentVO();
            companyAggregate.setAnnualAggregate(new CurrencyAmount(BigDecimal.ZERO,
                                                                   CurrencyEnum.ZAR));
            companyAggregate.setMonthlyAggregate(new CurrencyAmount(BigDecimal.ZERO,
                                                                    CurrencyEnum.ZAR));
        }

        BigDecimal monthly = aggregate.getMonthlyAggregate().getValue();
        BigDecimal annual = aggregate.getAnnualAggregate().getValue();

        monthly = monthly.add(companyAggregate.getMonthlyAggregate().getValue());
        annual = annual.add(companyAggregate.getAnnualAggregate().getValue());

        if (companyId.longValue() == 4)
        {
            logger.info( "Monthly: " + aggregate.getMonthlyAggregate() +
                         " annual: " + aggregate.getAnnualAggregate());
        }
        companyAggregate.setMonthlyAggregate(new CurrencyAmount(monthly,
                                                                CurrencyEnum.ZAR));
        companyAggregate.setAnnualAggregate(new CurrencyAmount(annual,
                                                               CurrencyEnum.ZAR));
        // The put matters only for a newly created entry; an existing entry was already updated in
        // place.
        companyAggregates.put(companyId, companyAggregate);

    }

    /**
     * Context-less variant required by the base class. It does no work and returns null.
     */
    @Override
    public Object execute( ApplicationContext appContext,
                           StructuredActualDO structuredActual )
                                           throws LogicExecutionException
    {
        // Should never be called as the logicContext will be needed for the
        // others to work
        return null;
    }

    /**
     * Builds the filter for the current account, starting at the request's requested date, with
     * the given type codes as included payment types. Unlike the filter in
     * AggregatePaymentCalculationLogic, it sets no END_DATE.
     */
    private PaymentFilterVO setupTaxFilter( ApplicationContext appContext,
                                            AccountVO currentAcc,
                                            RequestDO taxRequest,
                                            List inclusions )
    {
        PaymentFilterVO taxFilter = new PaymentFilterVO();

        try
        {
            List payeIncl = inclusions;
            java.util.Date taxPeriodStartDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext,
                                                                                             taxRequest,
                                                                                             PropertyKind.TAXPERIODSTARTDATE);

            taxFilter.set("REFERENCE_ACCOUNT_OBJ_REF",
                          currentAcc.getObjectReference());
            taxFilter.set("START_DATE",
                          taxRequest.getRequestedDate());
            taxFilter.set("INCLUDED_PAYMENT_TYPES", payeIncl);
            return taxFilter;
        } catch (java.io.NotSerializableException nse)
        {
            // A NotSerializableException is rethrown as a SystemException with error severity.
            throw (SystemException) ExceptionUtils.getInstance().add(nse,
                                                                     "Object to be added is not serialized:",
                                                                     0,
                                                                     ExceptionUtils.ERROR,
                                                                     SystemException.class);
        }
    }

    /**
     * Builds parameters of the same shape as the PAYE parameters in
     * AggregatePaymentCalculationLogic. Here the car-allowance taxable percentage is fixed at zero
     * instead of being read from the request. The result is the single entry
     * FIXEDEARNINGCARALLOWANCE -> 0 under TAXABLEPERCENTAGEMAP.
     */
    public AggregationParamVO createPAYEAggregationParameters( ApplicationContext appContext,
                                                               RequestDO request,
                                                               AgreementDO agreementDO )
                                                                                                                     throws NotSerializableException,
                                                                                                                     IllegalArgumentException,
                                                                                                                     LogicExecutionException
    {
        AggregationParamVO payeAggregationParameter = new AggregationParamVO();
        TreeMap taxPercentageMap = new TreeMap();
        // CAR ALLOWANCE

        BigDecimal carAllowancePercentage = BigDecimal.ZERO;
        taxPercentageMap.put(new Long(SRSType.FIXEDEARNINGCARALLOWANCE),
                             carAllowancePercentage);
        payeAggregationParameter.set("TAXABLEPERCENTAGEMAP",
                                     taxPercentageMap);
        return payeAggregationParameter;
    }

    /**
     * Adapter for the generic signature. The context must be a RequestDO, or the cast throws
     * ClassCastException.
     */
    public Object execute( ApplicationContext appContext,
                           StructuredActualDO context,
                           LogicContext logicContext )
                                           throws LogicExecutionException
    {
        RequestDO requestDO = (RequestDO) context;
        execute(appContext, requestDO, logicContext);
        return null;
    }

}
