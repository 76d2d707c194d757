package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.YearsOfServiceViewRow;

/**
 * Stateless logic that calculates Regulatory Incentives' Secretarial Allowance for Intermediary Agreement.
 * <ol>
 * <li>Secretarial Allowance Rate determined by applying RateViewTable to Aggregated Normal PCR.</li>
 * <li>Secretarial Allowance Earned is applied to Aggregated Normal PCR and Qualifier PCR then a long-service bonus.</li>
 * <li>Earning Ratio of Qualifier PCR to Normal PCR determined and applied to Secretarial Allowance Earned</li>
 * <li>Actual Due calculated by subtracting Incentive Paid-To-Date from Secretarial Allowance Earned</li>
 * <li>If Negative Result Policy there is no due amount.</li>
 * </ol>
 *
 * @see RateViewTable
 * @see RequestDO
 * @see za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil
 * @see ActualDueCalculationLogic
 */
public class SecretarialAllowanceCalculationLogic extends RequestCalculationLogic{

    /**
     * The unique sequence number for the first band on the RateViewTable.
     */
    private static final Integer SEQUENCE_ONE = new Integer(1);
    /**
     * The unique sequence number for the second band on the RateViewTable.
     */
    private static final Integer SEQUENCE_TWO = new Integer(2);
    /**
     * The unique sequence number for the third band on the RateViewTable.
     */
    private static final Integer SEQUENCE_THREE = new Integer(3);
    /**
     * The unique sequence number for the fourth band on the RateViewTable.
     */
    private static final Integer SEQUENCE_FOUR = new Integer(4);

    /**
     * Calculates Regulatory Incentives' Secretarial Allowance for Intermediary Agreement.
     *
     * @param appContext contains specifications for rating
     * @param secretarialAllowanceRequest details of Regulartory Incentives' Secretarial Allowance for Intermediary
     *        Agreement
     * @return CurrencyAmount Secretarial Allowance for Intermediary Agreement due
     */
    @Override
    protected Object doExecute(ApplicationContext appContext, RequestDO secretarialAllowanceRequest)
    {
        // get the amount
        CurrencyAmount amount = CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(calculateSecretarialAllowance(appContext, secretarialAllowanceRequest)));

        // set the value of AMOUNT property in the calcRequest
        PropertyUtil.setValueOfPropertyOfKind(secretarialAllowanceRequest, PropertyKind.AMOUNT, amount);

        return amount;
    }

    /**
     * Calculates Secretarial Allowance for Intermediary Agreement.
     * <ol>
     * <li>Secretarial Allowance Rate determined by applying RateViewTable to Aggregated Normal PCR.</li>
     * <li>Secretarial Allowance Earned is applied to Aggregated Normal PCR and Qualifier PCR then a long-service
     * bonus.</li>
     * <li>Earning Ratio of Qualifier PCR to Normal PCR determined and applied to Secretarial Allowance Earned.</li>
     * <li>Actual Due calculated by subtracting Incentive Paid-To-Date from Secretarial Allowance Earned.</li>
     * <li>If Negative Result Policy there is no due amount.</li>
     * </ol>
     *
     * @param appContext contains specifications for rating
     * @param secAllowanceRequest details of Regulatory Incentives' Secretarial Allowance for Intermediary Agreement
     * @return BigDecimal Secretarial Allowance for Intermediary Agreement due
     */
    private BigDecimal calculateSecretarialAllowance(ApplicationContext appContext, RequestDO secAllowanceRequest)
    {
    	
        // Read before the eligibility check because both branches use it: the eligible branch nets
        // it off the earned amount, the ineligible branch negates it.
        BigDecimal paidToDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, secAllowanceRequest, PropertyKind.INCENTIVE_PAID_YTD);
        // Stays zero only if neither branch assigns it; both branches do, so this is just the
        // starting value.
        BigDecimal amount = BigDecimalUtil.ZERO_AMOUNT;
        
        // apply rate if this is an eligible rule result
        boolean isEligible = PropertyUtil.getBoolValuePropertyOfKind(appContext, secAllowanceRequest, PropertyKind.RULE_RESULT_IS_ELIGABLE);
        System.out.println("isEligible "+isEligible);
        // Only eligible requests get a rate, ratio and bonus; ineligible ones still record an
        // earned amount of zero and a due of minus paid-to-date.
        if (isEligible)
        {
        	// get the TotalPCR
                BigDecimal totalPCR = PropertyUtil.getBigDecimalPropertyOfKind(
                                      appContext,
                                      secAllowanceRequest,
                                      PropertyKind.AGGREGATED_NORMAL_PCR);

    		// get the QualifierPCR
    		    BigDecimal qualifierPCR = PropertyUtil.getBigDecimalPropertyOfKind(
                                          appContext,
                                          secAllowanceRequest,
                                          PropertyKind.AGGREGATED_QUALIFIER_PCR);
        		// The ratio below divides by totalPCR; a zero aggregated normal PCR gives a
        		// ratio of zero. Example: qualifier 7500, normal
        		// 10000 gives 0.7500.
        		System.out.println("TotalPCR: "+totalPCR);
        		System.out.println("Qualifier: "+qualifierPCR);
            
            // calc the ratio
            BigDecimal ratio = totalPCR.signum() == 0 ? BigDecimal.ZERO : qualifierPCR.setScale(4).divide(totalPCR.setScale(4),4,BigDecimal.ROUND_HALF_UP);

            // The ratio is rounded half up to four places, so the allowance is scaled by at most
            // four decimals of precision. For example, 1/3 becomes 0.3333.
            System.out.println("Ratio: "+ratio);

            // apply the rate
            amount = applyRate(appContext, secAllowanceRequest, totalPCR);
          
            // apply the ratio
            amount = amount.multiply(ratio);
          
            // apply any bonus
            amount = applyBonus(appContext, secAllowanceRequest, amount);

            // set value of secretarial allowance
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_AMOUNT_EARNED, CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(amount)));

            // calculate the amount due
            amount = ActualDueCalculationLogic.calculate(amount, paidToDate);
        }

        // else no allowance amount earned
        else
        {
            // should be negative
            amount = BigDecimalUtil.multiply(BigDecimalUtil.NEGATIVE_ONE, paidToDate);

            // The earned amount is still written as zero so the property is present whether or not
            // the request is eligible.
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_AMOUNT_EARNED, CurrencyAmountFactory.create(BigDecimalUtil.ZERO_AMOUNT));
        }

        // see if we need to ignore negative results
        boolean shouldIgnoreNegative = PropertyUtil.getBoolValuePropertyOfKind(appContext, secAllowanceRequest, PropertyKind.RULE_RESULT_IGNORE_NEGATIVE);

        // no negative result amounts
        if (shouldIgnoreNegative &&
            BigDecimalUtil.isNegative(amount))
        {
            // Applies in both branches, so with this rule the due amount is never negative, even
            // for an ineligible request that has paid-to-date.
            amount = BigDecimalUtil.ZERO_AMOUNT;
        }

        // This is returned unrounded; doExecute rounds it with adjustAmount before storing AMOUNT.
        return amount;
    }

    /**
     * Apply Secretarial Allowance rates based on normal PCR.
     *
     * @param appContext application context
     * @param secAllowanceRequest the secretarial allowance request
     * @param amount normal PCR
     * @return the secretarial allowance earned
     */
    private BigDecimal applyRate(ApplicationContext appContext, RequestDO secAllowanceRequest, BigDecimal amount)
    {
        // get the rate list
        RateViewTable rateList = IncentiveAgreementRatingUtil.getRate(appContext, secAllowanceRequest);

        // Picks the single band row whose range holds the normal PCR. Its lower bound, rate per
        // mille and fixed amount give the whole result.
        RateViewRow rate = rateList.getRow(amount, true, BigDecimalUtil.ONE);

        // Only the part of PCR above the band's lower bound is rated. Example: PCR 150000 in a
        // band from 100000 gives 50000.
        BigDecimal finalBalancePcr = BigDecimalUtil.subtract(amount, rate.getLower());

        BigDecimal secondAppliedAmount = BigDecimalUtil.multiply(finalBalancePcr, rate.getRatePerMille());

        // The rate is per mille, so divide by 1000. Example: 50000 at 2 per mille gives 100.
        BigDecimal finalBandAmount = BigDecimalFactory.getInstance().divideAmount(secondAppliedAmount, BigDecimalUtil.THOUSAND);

        // The band's fixed amount is added to the rated excess. Example: 100 plus a fixed 500
        // gives 600, and that is the returned amount.
        BigDecimal finalAppliedAmount = BigDecimalUtil.add(finalBandAmount, rate.getFixedAmount());

        RateViewRow band1 = null;

        // Rows three and four are fetched for every branch, because each branch records their
        // rates. The table must hold both sequences or the later getRatePerMille calls fail.
        RateViewRow band2 = rateList.getRow(SEQUENCE_THREE);

        RateViewRow band3 = rateList.getRow(SEQUENCE_FOUR);

        // Both lists always get exactly three entries, one per reported band, in band order,
        // whichever sequence matched.
        List fixedAmount = new ArrayList();

        List allowanceForBand = new ArrayList();

        CurrencyAmount zero = CurrencyAmountFactory.create(BigDecimal.ZERO);

        // Sequences one and two both report the whole PCR as band 1. Bands 2 and 3 show zero PCR
        // and zero amount but keep their configured rates.
        if (rate.getSequence().equals(SEQUENCE_ONE))
        {
            band1 = rate;
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_PCR, amount);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_RATE_PER_MILLE, band1.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_AMOUNT, CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(finalAppliedAmount)));
            fixedAmount.add(band1.getFixedAmount());
            allowanceForBand.add(finalBandAmount);

            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_PCR, BigDecimalUtil.ZERO_AMOUNT);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_RATE_PER_MILLE, band2.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_AMOUNT, zero);
            fixedAmount.add(BigDecimal.ZERO);
            allowanceForBand.add(BigDecimal.ZERO);

            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_PCR, BigDecimalUtil.ZERO_AMOUNT);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_RATE_PER_MILLE, band3.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_AMOUNT, zero);
            fixedAmount.add(BigDecimal.ZERO);
            allowanceForBand.add(BigDecimal.ZERO);
        }

        else if (rate.getSequence().equals(SEQUENCE_TWO))
        {
            band1 = rateList.getRow(SEQUENCE_TWO);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_PCR, amount);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_RATE_PER_MILLE, band1.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_AMOUNT, CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(finalAppliedAmount)));
            fixedAmount.add(band1.getFixedAmount());
            allowanceForBand.add(finalBandAmount);

            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_PCR, BigDecimalUtil.ZERO_AMOUNT);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_RATE_PER_MILLE, band2.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_AMOUNT, zero);
            fixedAmount.add(BigDecimal.ZERO);
            allowanceForBand.add(BigDecimal.ZERO);

            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_PCR, BigDecimalUtil.ZERO_AMOUNT);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_RATE_PER_MILLE, band3.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_AMOUNT, zero);
            fixedAmount.add(BigDecimal.ZERO);
            allowanceForBand.add(BigDecimal.ZERO);
        }

        else if (rate.getSequence().equals(SEQUENCE_THREE))
        {
            // For sequence three, band 1 is shown with band 2's lower bound as its PCR and zero
            // amount. Band 2 carries the excess over that bound and the computed amount.
            band1 = rateList.getRow(SEQUENCE_TWO);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_PCR, band2.getLower());
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_RATE_PER_MILLE, band1.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_AMOUNT, zero);
            fixedAmount.add(BigDecimal.ZERO);
            allowanceForBand.add(BigDecimal.ZERO);

            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_PCR, BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.subtract(amount, band2.getLower())));
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_RATE_PER_MILLE, band2.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_AMOUNT, CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(finalAppliedAmount)));
            fixedAmount.add(band2.getFixedAmount());
            allowanceForBand.add(finalBandAmount);


            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_PCR, BigDecimalUtil.ZERO);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_RATE_PER_MILLE, band3.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_AMOUNT, zero);
            fixedAmount.add(BigDecimal.ZERO);
            allowanceForBand.add(BigDecimal.ZERO);
        }

        else if (rate.getSequence().equals(SEQUENCE_FOUR))
        {
            // For sequence four, band 2 shows the width between the third and fourth rows' lower
            // bounds. Band 3 carries the excess and the computed amount.
            band1 = rateList.getRow(SEQUENCE_TWO);
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_PCR, band2.getLower());
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_RATE_PER_MILLE, band1.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_1_AMOUNT, zero);
            fixedAmount.add(BigDecimal.ZERO);
            allowanceForBand.add(BigDecimal.ZERO);

            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_PCR, BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.subtract(band3.getLower(), band2.getLower())));
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_RATE_PER_MILLE, band2.getRatePerMille());
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_2_AMOUNT, zero);
            fixedAmount.add(BigDecimal.ZERO);
            allowanceForBand.add(BigDecimal.ZERO);

            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_PCR, BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.subtract(amount, band3.getLower())));
            PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_RATE_PER_MILLE, band3.getRatePerMille());
            // Unlike the other branches, this amount is stored without adjustAmount rounding.
            PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BAND_3_AMOUNT, CurrencyAmountFactory.create(finalAppliedAmount));
            fixedAmount.add(band3.getFixedAmount());
            allowanceForBand.add(finalBandAmount);
        }

        // Holds the fixed amount only at the matched band's position and zero elsewhere. If the
        // sequence is not 1 to 4, both lists stay empty.
        PropertyUtil.setListPropertyOfKind(secAllowanceRequest, PropertyKind.FIXED_AMOUNT_LIST, fixedAmount);
        
        System.out.println("allowance for band list size in calc "+allowanceForBand.size());
        PropertyUtil.setListPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOW_EARNING_BAND_AMOUNT, allowanceForBand);

        // Only the matched band contributes; lower bands are not summed here. Any cumulative total
        // must therefore come from the row's fixed amount.
        return finalAppliedAmount;
    }

    /**
     * Apply Secretarial Allowance long-service bonus to amount.
     *
     * @param appContext application context
     * @param secAllowanceRequest the secretarial allowance request
     * @param amount secretarial allowance amount
     * @return the secretarial allowance earned
     */
    private BigDecimal applyBonus(ApplicationContext appContext, RequestDO secAllowanceRequest, BigDecimal amount)
    {
        // get the number of years of service
        int yearsOfService = PropertyUtil.getIntValuePropertyOfKind(appContext, secAllowanceRequest, PropertyKind.YEARS_OF_SERVICE);

        // get the years of service bonus
        YearsOfServiceViewRow bonus = IncentiveAgreementRatingUtil.getLongServiceBonus(appContext, secAllowanceRequest, yearsOfService);

        // applied amount is the bonus
        BigDecimal appliedAmount = BigDecimalUtil.multiply(amount, bonus.getBonusPercentage());

        // The bonus percentage is applied as a multiplier, so 0.10 on 1000 gives a bonus of 100
        // and a return of 1100.
        PropertyUtil.setBigDecimalPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BONUS_PERCENTAGE, bonus.getBonusPercentage());
        PropertyUtil.setCurrencyAmountPropertyOfKind(secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_BONUS_AMOUNT, CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(appliedAmount)));

        // Returns the base plus the bonus, not the bonus alone.
        return BigDecimalUtil.add(amount, appliedAmount);
    }
}
