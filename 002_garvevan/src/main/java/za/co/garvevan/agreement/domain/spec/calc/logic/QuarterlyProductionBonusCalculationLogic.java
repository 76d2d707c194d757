package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewTable;

/**
 * Determine the quarterly production bonus for an incentive request. The bonus is:
 * AmountAboveProductionStandard  * BonusPercentage.  The bonus percentage is determined
 * by the titular level of the intermediary at the time of payout time.
 */
public class QuarterlyProductionBonusCalculationLogic extends AbstractCalculationLogic {

    /**
     * Bonus is the rate times the commission above the production standard, less the amount
     * already paid this year. No floor at zero is applied, so commission below the standard gives
     * a negative total bonus.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException
    {

        BigDecimal aggregate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, context,
                PropertyKind.AGGREGATED_COMMISSION);
        BigDecimal productionStandard = PropertyUtil.getBigDecimalPropertyOfKind(appContext, context,
                PropertyKind.VALIDATION_PRODUCTION_STANDARD);
        //get the bonus percentage using the titular level at the time of paying
        BigDecimal bonusRate = getBonusRate(appContext, (RequestDO)context);
        //put the bonus percentage on the request
        PropertyUtil.setBigDecimalPropertyOfKind(context, PropertyKind.BONUS_PERCENTAGE, bonusRate);
        // Example: rate 0.1, commission 12000, standard 10000 gives 0.1 * 2000 = 200. An
        // unrecognised titular level makes the rate zero, so the total bonus is zero.
        BigDecimal totalBonus = bonusRate.multiply(aggregate.subtract(productionStandard));
        BigDecimal paidTD = PropertyUtil.getBigDecimalPropertyOfKind(appContext, context,
                PropertyKind.INCENTIVE_PAID_YTD);
        // The amount already paid this year is deducted, so a rerun in the same year only pays the
        // difference.
        BigDecimal bonusDue = ActualDueCalculationLogic.calculate(totalBonus, paidTD);
        PropertyUtil.setCurrencyAmountPropertyOfKind(context, PropertyKind.AMOUNT, CurrencyAmountFactory.create(bonusDue));
        return bonusDue;

    }

    private BigDecimal getBonusRate(ApplicationContext appContext, RequestDO request)
    {

        //get the agreement
        AgreementDO agmt = CalculateIncentivesUtil.getIntermediaryAgreement(request);

        String level = PropertyUtil.getTemporalStringPropertyOfKind(appContext, agmt, PropertyKind.TITULAR_LEVEL,
                request.getRequestedDate());
        //rates for the titular level at the time of request
        PercentageViewTable percentages = IncentiveAgreementRatingUtil.getPercentage(appContext, request, 7);

        // Sequence 1 is senior, 2 executive and 0 plain financial advisor in the rate table used
        // here.
        if (level.equals("Senior Financial Advisor"))
        {
            return getPercentageForTitularLevel(percentages, 1);
        }
        else if (level.equals("Executive Financial Advisor"))
        {
            return getPercentageForTitularLevel(percentages, 2);
        }
        else if (level.equals("Financial Advisor"))
        {
            return getPercentageForTitularLevel(percentages, 0);
        }
        else
        {
            // Callers multiply by this value, so an unrecognised level gives a zero bonus.
            return BigDecimal.ZERO;
        }
    }

    /**
     * Returns the percentage of the first row with the given sequence, or throws when none exists.
     */
    private BigDecimal getPercentageForTitularLevel(PercentageViewTable percentages, int i)
    {
        percentages.sortByColumnAscending("SEQUENCE");
        for (int r = 0; r < percentages.getRowCount(); r++)
        {
            if (percentages.getRow(r).getSequence().intValue() == i)
            {
                return percentages.getRow(r).getPercentage();
            }
        }
        throw new SystemException("No percentage row returned with sequence =" + i, 0, 0);
    }
}
