/*
 * Computes a persistency based production bonus for a RequestDO from properties set on it earlier:
 * the aggregated qualifying commission, the persistency rator that
 * PersistencyRatorCalculationLogic stores as PERSISTENCY_RATOR_RESULT, and the incentive paid year
 * to date. A rate row matched on the rator supplies a percentage that is applied to the
 * commission. When that row's multiplicator is non-zero, the result is then scaled by the
 * multiplicator and the rator. The gross amount and the percentage are stored as intermediate
 * properties. The year-to-date payment is then deducted, and the net figure is stored as the
 * request's AMOUNT and returned.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;

/**
 * The <code>PersistencyBasedProductionBonusCalculationLogic</code> calculates the
 * persistency based production bonus
 * 
 * Calculation sequence: 
 * 
 * 1) Apply production bonus factor to the aggregated qualifying commission
 * 2) Multiply result of step 1 with the multiplicator and the applicable persistency rator (if a multiplicator is set)
 * 3) Adjust result from step 2) by deducting the incentive amount paid year to date
 */
public class PersistencyBasedProductionBonusCalculationLogic extends BasicCalculationLogic {


    //-------------------------------------------------------------------------
    // @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
    /**
     * @param appContext
     * @param structuredActualDO (must be {@link RequestDO})
     * @return CurrencyAmount
     * @throws LogicExecutionException
     * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
     */
    @Override
    public Object execute(
        ApplicationContext appContext,
        StructuredActualDO structuredActualDO)
        throws LogicExecutionException
    {
        super.execute(appContext, structuredActualDO);
        // The cast throws ClassCastException for any actual that is not a RequestDO, so this logic
        // only serves requests.
        RequestDO incentiveRequest = (RequestDO) structuredActualDO;

        BigDecimal totalQualifyingCommission =	PropertyUtil.getBigDecimalPropertyOfKind(
            appContext,
            incentiveRequest,
            PropertyKind.AGGREGATED_COMMISSION);

        BigDecimal persistencyRator = 
            PropertyUtil.getBigDecimalPropertyOfKind(
                appContext, 
                incentiveRequest,
                PropertyKind.PERSISTENCY_RATOR_RESULT);

        BigDecimal totalIncentivePaidToDate = 
            PropertyUtil.getBigDecimalPropertyOfKind(
                appContext, 
                incentiveRequest,
                PropertyKind.INCENTIVE_PAID_YTD);

        boolean isAnnual = true;
        // The row is matched on the persistency rator, with ONE as the second argument and the
        // annual flag set; its percentage is the bonus factor and its multiplicator decides
        // whether the second step runs.
        RateViewRow rate = IncentiveAgreementRatingUtil.getMatchingRateElement(
            appContext,
            persistencyRator,
            BigDecimal.ONE,
            isAnnual, 
            incentiveRequest);

        // For example, a commission of 10000 and a rate percentage of 0.05 give 500.
        BigDecimal amountDue = calcCommissionTimesPercentage(
            totalQualifyingCommission,
            rate.getPercentage());
        // intValue drops any fraction, so a multiplicator of 0.5 counts as zero and leaves the
        // amount unscaled, while 2 with a rator of 1.05 turns 500 into 500 × 2 × 1.05 = 1050.
        if (rate.getMultiplicator().intValue() != 0)
        {
            amountDue = calcAmountDueTimesMultiplicatorTimesPersistencyRator(
                amountDue,
                rate.getMultiplicator().intValue(),
                persistencyRator);
        }

        // Stored before the year-to-date deduction, so this property holds the gross figure and
        // differs from AMOUNT by the incentive already paid.
        PropertyUtil.setBigDecimalPropertyOfKind(
            incentiveRequest,
            PropertyKind.PERSISTENCY_BASED_PB_AMOUNT_DUE,
            amountDue);
        // The stored factor is the plain rate percentage, not the product with multiplicator and
        // rator.
        PropertyUtil.setBigDecimalPropertyOfKind(
            incentiveRequest,
            PropertyKind.PERSISTENCY_BASED_PB_FACTOR,
            rate.getPercentage());
        
        // Adjust amount: amount calculated up to now minus incentive amount paid year to date
        amountDue = BigDecimalFactory.getInstance().adjustAmount(amountDue.subtract(totalIncentivePaidToDate));
        
        // create AMOUNT type property
        CurrencyAmount amount = CurrencyAmountFactory.create(amountDue);
        // Set AMOUNT property of REQUEST
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,
            PropertyKind.AMOUNT,
            amount);

        // return result
        return amount;
    }

 
    /**
     * Plain product of commission and percentage, with no rounding applied here; the only
     * adjustment happens later, after the deduction.
     */
    private BigDecimal calcCommissionTimesPercentage(
        BigDecimal qualifyingCommission,
        BigDecimal percentage)
    {
        return BigDecimalUtil.multiply(qualifyingCommission, percentage);
    }

    /**
     * The int multiplicator is turned into a BigDecimal and multiplied by the rator first, then by
     * the amount; for example 500 × (3 × 0.9) = 1350.
     */
    private BigDecimal calcAmountDueTimesMultiplicatorTimesPersistencyRator(
        BigDecimal amountDue,
        int multiplicator,
        BigDecimal persRator)
    {
        return BigDecimalUtil.multiply(
            amountDue,
            BigDecimalUtil.multiply(new BigDecimal(multiplicator), persRator));
    }

    private BigDecimal decrease(
        BigDecimal bigAmount, 
        BigDecimal smallAmount)
    {
        return BigDecimalUtil.subtract(bigAmount, smallAmount);
    }

    

}
