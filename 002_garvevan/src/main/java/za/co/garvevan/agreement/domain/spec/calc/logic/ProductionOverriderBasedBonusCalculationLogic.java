/*
 * Computes a bonus paid as a percentage of the production overrider already paid, based on how
 * much of the target the aggregated normal production credits have reached. The executed date
 * picks a calculation-date row, and its month selects the monthly target and whether the run is
 * treated as annual. The percentage of target met chooses a rate row, whose percentage is applied
 * to the overrider paid to date to give the total incentive earned. Incentive already paid year to
 * date is netted off and the result is floored at zero. That result is stored on the request as
 * its amount and returned as a CurrencyAmount, and intermediate figures are stored as request
 * properties along the way.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.TargetViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.TargetViewTable;

public class ProductionOverriderBasedBonusCalculationLogic extends BasicCalculationLogic {

	public Object execute(ApplicationContext appContext,
			StructuredActualDO structredActual) throws LogicExecutionException,
			SystemException {

		super.execute(appContext, structredActual);

		RequestDO incentiveRequest = (RequestDO) structredActual;
		System.out.println(" In Production Overrider Based Bonus Calcualtion");
		
		BigDecimal aggregatedNormalProductionCredits = PropertyUtil.getBigDecimalPropertyOfKind(appContext, 
				incentiveRequest, PropertyKind.AGGREGATED_NORMAL_PCR);
		
		System.out.println("aggregatedNormalProductionCredits "+aggregatedNormalProductionCredits);
		
		BigDecimal incentivePaid =  PropertyUtil.getBigDecimalPropertyOfKind(appContext, 
				incentiveRequest, PropertyKind.INCENTIVE_PAID_YTD);
		
		System.out.println(" incentive paid so far "+incentivePaid);
		
		Date executedDate = incentiveRequest.getExecutedDate();
		
		CalculationDateViewTable calculationDates = IncentiveAgreementRatingUtil.getCalculationDate(appContext, incentiveRequest);

        CalculationDateViewRow calculationDate = calculationDates.getDateRow(executedDate);

        // True only when the calculation month is December; the flag is handed to
        // getMatchingRateElement below.
        boolean annual = DateUtil.isDecember(calculationDate.getMonth());

        TargetViewTable targets = IncentiveAgreementRatingUtil.getTarget(appContext, incentiveRequest);

        TargetViewRow target = targets.getRowByMonth(calculationDate.getMonth());
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.MONTHLY_TARGET, target.getTarget());
        // The annual target is always read from the month-12 row, whatever month is being
        // calculated.
        TargetViewRow annualTarget = targets.getRowByMonth(12);
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.ANNUAL_TARGET, annualTarget.getTarget());
        
		// Credits against the monthly target as a percentage; the same value is stored and used as
		// the key for the bonus rate lookup.
		BigDecimal rate = BigDecimalFactory.getInstance().dividePercentage(
				aggregatedNormalProductionCredits, target.getTarget());
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.PERCENTAGE_OF_TARGET_MET, rate);
		
		// Get Bonus percentage
	
        RateViewRow bonus = IncentiveAgreementRatingUtil.getMatchingRateElement(appContext, rate, BigDecimalUtil.HUNDRED_PERCENT, annual, incentiveRequest);
		System.out.println("bonus.getPercentage() "+bonus.getPercentage());
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.BONUS_PERCENTAGE, bonus.getPercentage());
		
		// Apply to production overrider 
		BigDecimal productionOverriderPaid = PropertyUtil.getBigDecimalPropertyOfKind(appContext, 
				incentiveRequest,
				PropertyKind.PRODUCTION_OVERRIDER_PAID_TO_DATE);
		
		 
		 // Bonus percentage times overrider paid to date is the full year-to-date bonus, before
		 // earlier incentive payments are deducted.
		 BigDecimal totalIncentiveEarned = BigDecimalUtil.multiply(productionOverriderPaid, bonus.getPercentage());
		 
		 PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.TOTAL_INCENTIVE_AMOUNT, totalIncentiveEarned);
		 		  
		 
		 BigDecimal productionOverriderBasedBonus = BigDecimalFactory.getInstance().adjustAmount(
				 ActualDueCalculationLogic.calculate(totalIncentiveEarned, incentivePaid));
		 
		 // When the adjusted due comes out below zero, for example -200, it is clamped to zero, so
		 // the stored amount is never negative.
		 if (BigDecimalUtil.isLessThan(productionOverriderBasedBonus, BigDecimalUtil.ZERO_AMOUNT)) {
			 productionOverriderBasedBonus = BigDecimalUtil.ZERO_AMOUNT;
	        }
		 
		  System.out.println("ProductionOverrider Based Bonus "+productionOverriderBasedBonus);
		  
		  CurrencyAmount productionOverriderBasedBonusAmount = CurrencyAmountFactory.create(productionOverriderBasedBonus);
		  System.out.println("ProductionOverrider Based Bonus Amount "+productionOverriderBasedBonusAmount);
		  // Set Amount
	        
		  PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AMOUNT, productionOverriderBasedBonusAmount);

		  return productionOverriderBasedBonusAmount;
	}

}
