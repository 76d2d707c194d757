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
 * Determine the quality bonus for an incentive request. The bonus is:
 * BonusPercentage * AggregateCommision.  The bonus percentage is determined
 * by the titular level of the intermediary at the time of payout time.
 */
public class QualityBonusCalculationLogic extends AbstractCalculationLogic {

    /**
     * Bonus is aggregated commission times the titular level rate, less the incentive already paid
     * this year.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException
    {

        BigDecimal aggregate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, context, PropertyKind.AGGREGATED_COMMISSION);
        // The persistency result is read but its value is not used in the bonus.
        PropertyUtil.getBigDecimalPropertyOfKind(appContext, context, PropertyKind.FIRST_YEAR_PERSISTENCY_RESULT);
        //get the bonus percentage using the titular level at the time of paying
        BigDecimal bonusRate = getBonusRate(appContext, (RequestDO)context);
        //put the bonus percentage on the request
        PropertyUtil.setBigDecimalPropertyOfKind(context, PropertyKind.BONUS_PERCENTAGE, bonusRate);
        // An unknown titular level gives a zero rate, so the bonus is zero, for example 10000 * 0
        // = 0.
        BigDecimal bonus = aggregate.multiply(bonusRate);
        BigDecimal paidTD = PropertyUtil.getBigDecimalPropertyOfKind(appContext, context, PropertyKind.INCENTIVE_PAID_YTD);
        // Example: a bonus of 500 with 300 already paid year to date leaves 200 due, as far as the
        // helper subtracts.
        BigDecimal bonusDue = ActualDueCalculationLogic.calculate(bonus, paidTD);
        PropertyUtil.setCurrencyAmountPropertyOfKind(context, PropertyKind.AMOUNT, CurrencyAmountFactory.create(bonusDue));
        return bonusDue;

    }

    private BigDecimal getBonusRate(ApplicationContext appContext, RequestDO request)
    {

        //get the agreement
        AgreementDO agmt = CalculateIncentivesUtil.getIntermediaryAgreement(request);

        // The level is read as at the requested date, so a level change after that date does not
        // affect the rate.
        String level = PropertyUtil.getTemporalStringPropertyOfKind(appContext, agmt, PropertyKind.TITULAR_LEVEL, request.getRequestedDate());
        //rates for the titular level at the time of request
        PercentageViewTable percentages = IncentiveAgreementRatingUtil.getPercentage(appContext, request, 4);

        // Matching is exact and case sensitive; a null level throws a NullPointerException here.
        if (level.equals("Senior Financial Advisor"))
        {
            return getPercentageForTitularLevel(percentages, 1);
        }
        else
        //titular EFA
        if (level.equals("Executive Financial Advisor"))
        {
            return getPercentageForTitularLevel(percentages, 2);
        }
        else
        {
            // unknown titular level, no bonus percentage
            return BigDecimal.ZERO;
        }
    }

    /**
     * Returns the percentage of the first row whose sequence equals i; the sort makes that the
     * lowest matching row. Throws when no row has that sequence.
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
