/*
 * Publishes the overall payment aggregate as monthly and annual amounts. That aggregate is the
 * entry stored under company key -1 in the per-company aggregate map on the logic context. Both
 * values go to the context as raw amounts and to the request's monthly and annual
 * payment-aggregate properties as ZAR amounts. They are also recorded as the non-comm figures on
 * the TaxInteremResults obtained from the context. Helper methods build a PAYE payment filter for
 * an account and PAYE aggregation parameters that carry the car-allowance taxable percentage.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.ExcludePreTaxDeductionsRule;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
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
 * Takes the monthly and annual payment aggregates from the aggregate stored
 * under company -1 and publishes them on the context and the request.
 * 
 */
public class AggregatePaymentCalculationLogic extends BasicCalculationLogic
{
    private static final ExcludePreTaxDeductionsRule EXCLUDE_PTD_RULE = new ExcludePreTaxDeductionsRule();

    /**
     * Requires AGGREGATES_PER_COMPANY on the context. Only the entry under -1 is read here; the
     * other companies' entries are ignored. Returns null.
     */
    public Object execute( ApplicationContext appContext,
                           RequestDO requestDO,
                           LogicContext logicContext )
        throws LogicExecutionException
    {
        BigDecimal annualAggregate = BigDecimal.ZERO;
        BigDecimal monthlyAggregate = BigDecimal.ZERO;
        TreeMap companyAggregates = (TreeMap) logicContext.getAttribute(LogicContextValue.AGGREGATES_PER_COMPANY);

        // The key must be a Long. Once the map holds Long keys, looking up an Integer -1 would
        // throw ClassCastException during the TreeMap comparison.
        AggregatePaymentVO aggregate = (AggregatePaymentVO) companyAggregates.get(new Long(-1));
        // With no overall entry, both amounts are published as zero.
        if (aggregate == null)
        {
            aggregate = new AggregatePaymentVO();
            aggregate.setAnnualAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
            aggregate.setMonthlyAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
        }

        annualAggregate = aggregate.getAnnualAggregate().getValue();
        monthlyAggregate = aggregate.getMonthlyAggregate().getValue();

        // The context keeps raw BigDecimal values, while the request properties get CurrencyAmount
        // wrappers in ZAR.
        logicContext.setAttribute(LogicContextValue.PAYMENT_AGGREGATE_AMOUNT_MONTHLY, monthlyAggregate);
        logicContext.setAttribute(LogicContextValue.PAYMENT_AGGREGATE_AMOUNT_ANNUAL, annualAggregate);
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.ANNUALPMTAGGREGATE, new CurrencyAmount(annualAggregate, CurrencyEnum.ZAR));
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.MONTHLYPMTAGGREGATE, new CurrencyAmount(monthlyAggregate, CurrencyEnum.ZAR));

        // for ruleResults
        TaxInteremResults intResults = TaxInteremResults.fromContext(logicContext);
        // The same two amounts are recorded as the non-comm annual and monthly figures on the
        // results object obtained from this context.
        intResults.setNonCommAnnual(annualAggregate);
        intResults.setNonCommMonthly(monthlyAggregate);

        return null;
    }

    /**
     * Sums either the annual or the monthly amount over every entry in the map, including the -1
     * entry; isAnnual picks which. Every value must be an AggregatePaymentVO with both amounts
     * set. Example: annual entries of 100 and 250 give 350, and an empty map gives zero.
     */
    private BigDecimal getTotalAggregate( TreeMap companyAggregates,
                                          boolean isAnnual )
    {

        BigDecimal total = BigDecimal.ZERO;
        Iterator it = companyAggregates.values().iterator();
        while (it.hasNext())
        {
            AggregatePaymentVO aggregate = (AggregatePaymentVO) it.next();
            if (isAnnual)
                total = total.add(aggregate.getAnnualAggregate().getValue());
            else
                total = total.add(aggregate.getMonthlyAggregate().getValue());
        }

        return total;
    }

    private void updateCompanyAggregate( TreeMap companyAggregates,
                                         Long companyId,
                                         AggregatePaymentVO aggregate )
    {
        AggregatePaymentVO companyAggregate = (AggregatePaymentVO) companyAggregates.get(companyId);
        if (companyAggregate == null)
        {
            companyAggregate = new AggregatePaymentVO();
            companyAggregate.setAnnualAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
            companyAggregate.setMonthlyAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
        }

        BigDecimal monthly = aggregate.getMonthlyAggregate().getValue();
        BigDecimal annual = aggregate.getAnnualAggregate().getValue();

        monthly = monthly.add(companyAggregate.getMonthlyAggregate().getValue());
        annual = annual.add(companyAggregate.getAnnualAggregate().getValue());

        companyAggregates.put(companyId, companyAggregate);
    }

    /**
     * Context-less variant required by the base class. It does nothing and returns null.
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
     * Builds the PAYE payment filter from three parts. It takes the account's object reference and
     * a window running from the target actual's tax-period start date to the requested date. It
     * also takes the exclusion list after conversion by FtxUtil.prepareTypeList. Checked failures
     * are rethrown as SystemException with error severity.
     */
    private PaymentFilterVO setupTaxFilter( ApplicationContext appContext,
                                            AccountVO currentAcc,
                                            RequestDO taxRequest,
                                            List exlusions )
    {
        PaymentFilterVO taxFilter = new PaymentFilterVO();

        try
        {
            List payeExcl = FtxUtil.prepareTypeList(appContext, exlusions);
            // The start date is read from the request's target actual, so a request without one
            // raises OnlyActualNotFoundException, which is handled below.
            java.util.Date taxPeriodStartDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext,
                                                                                             taxRequest.getTargetActual(),
                                                                                             PropertyKind.TAXPERIODSTARTDATE);

            taxFilter.set("REFERENCE_ACCOUNT_OBJ_REF", currentAcc.getObjectReference());
            taxFilter.set("END_DATE", taxRequest.getRequestedDate());
            taxFilter.set("START_DATE", taxPeriodStartDate);
            taxFilter.set("EXCLUDED_PAYMENT_TYPES", payeExcl);
            return taxFilter;
        } catch (java.io.NotSerializableException nse)
        {
            throw (SystemException) ExceptionUtils.getInstance()
                                                  .add(nse,
                                                       "Object to be added is not serialized:",
                                                       0,
                                                       ExceptionUtils.ERROR,
                                                       SystemException.class);
        } catch (OnlyActualNotFoundException e)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(e,
                                                                     "Target Actual not found for request:",
                                                                     0,
                                                                     ExceptionUtils.ERROR,
                                                                     SystemException.class);
        }
    }

    /**
     * Builds PAYE aggregation parameters under the key TAXABLEPERCENTAGEMAP. Its map links the
     * fixed-earning car-allowance type code to the request's CARALLOWANCEPERCENTAGE value.
     * Example: a percentage of 80 yields the single entry FIXEDEARNINGCARALLOWANCE -> 80.
     */
    public AggregationParamVO createPAYEAggregationParameters( ApplicationContext appContext,
                                                               RequestDO request,
                                                               AgreementDO agreementDO )
        throws NotSerializableException, IllegalArgumentException, LogicExecutionException
    {
        AggregationParamVO payeAggregationParameter = new AggregationParamVO();
        TreeMap taxPercentageMap = new TreeMap();

        BigDecimal carAllowancePercentage = PropertyUtil.getBigDecimalPropertyOfKind(appContext,
                                                                                     request,
                                                                                     PropertyKind.CARALLOWANCEPERCENTAGE);

        taxPercentageMap.put(new Long(SRSType.FIXEDEARNINGCARALLOWANCE), carAllowancePercentage);
        payeAggregationParameter.set("TAXABLEPERCENTAGEMAP", taxPercentageMap);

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
