package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;

/**
 * Calculates the non standard PAYE to date factoring in the current tax period amounts.
 * 
 * The amount is calculated in general as follows: <br/>
 * PAYE for current tax period = ((TaxableEarnings for current tax period - TaxableEarnings for previous tax period) *
 * NonStdPerc) + MIN_PAYE_FOR_TAX_PERIOD_TO_DATE
 * MIN_PAYE_FOR_TAX_PERIOD_TO_DATE = PAYE paid according to the tax tables of the previous tax period.
 * <br/>
 * The previous period values are only used when tax tables PAYE exists together with previous taxable earnings.
 */
public class NonStandardPAYEforTaxPeriodToDateCalculationLogic extends BasicCalculationLogic {
	Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Stores the total PAYE to date on the logic context as PAYE_FOR_TAX_PERIOD_TO_DATE. Both
	 * current aggregates and the non standard percentage must be present, as they are used without
	 * null checks.
	 */
	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {

		// Get AgreementDO object
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

		// Get required values from LogicContext and set defaults if null
		BigDecimal annualAggregate = (BigDecimal) logicContext.getAttribute(LogicContextValue.AGGREGATED_ANNUAL_TAXABLE_EARNINGS_PAID_TO_DATE);
		BigDecimal monthlyAggregate = (BigDecimal) logicContext.getAttribute(LogicContextValue.AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE);
		BigDecimal annualPreviousAmount = (BigDecimal) logicContext.getAttribute(LogicContextValue.LIMITDIRECTIVE_MIN_ANNUAL_EARNINGS);
		BigDecimal monthlyPreviousAmount = (BigDecimal) logicContext.getAttribute(LogicContextValue.LIMITDIRECTIVE_MIN_MONTHLY_EARNINGS);
		BigDecimal minPayeForPeriod = (BigDecimal) logicContext.getAttribute(LogicContextValue.MIN_PAYE_FOR_TAX_PERIOD_TO_DATE);
		// Missing previous amounts default to zero. The tax tables PAYE is left null here because
		// a null value is what marks a period as not split.
		annualPreviousAmount = (annualPreviousAmount == null) ? BigDecimal.ZERO : annualPreviousAmount;
		monthlyPreviousAmount = (monthlyPreviousAmount == null) ? BigDecimal.ZERO : monthlyPreviousAmount;

		if (logger.isDebugEnabled()) {
			logger.debug("Directive PAYE for agreement " + agreementDO.getObjectOid()
				+ "\n  Annual TE :" + annualAggregate + "\n  Monthly TE:" + monthlyAggregate
				+ "\n  Tax Tables Annual TE (previous) :" + annualPreviousAmount
				+ "\n  Tax Tables Monthly TE (previous) :" + monthlyPreviousAmount
				+ "\n  Tax tables PAYE (previous) :" + minPayeForPeriod);
		}
		boolean isSplitPeriod = false;

		// Split period when tax tables PAYE exists together with previous taxable earnings
		if ((minPayeForPeriod != null) && ((annualPreviousAmount.compareTo(BigDecimal.ZERO) != 0) || (monthlyPreviousAmount.compareTo(BigDecimal.ZERO) != 0))) {
			isSplitPeriod = true;
			logger.info("Directive PAYE calculated using split periods indicating a part directive for SRSid = " + agreementDO.getObjectOid()
				+ "\n  TE for previous period (tax tables):  annual=" + annualPreviousAmount + " , monthly=" + monthlyPreviousAmount);
		} else {
			// Zeroing these keeps the logged previous values and the added PAYE consistent with a
			// calculation over the full current earnings.
			minPayeForPeriod = BigDecimal.ZERO;
			annualPreviousAmount = BigDecimal.ZERO;
			monthlyPreviousAmount = BigDecimal.ZERO;
		}

		Percentage nonStdTaxPercentage = (Percentage) logicContext.getAttribute(LogicContextValue.NON_STD_TAX_PERCENTAGE);

		BigDecimal currentTaxableEarnings = annualAggregate.add(monthlyAggregate);
		BigDecimal taxableEarnings = currentTaxableEarnings;
		BigDecimal previousTaxableEarnings = annualPreviousAmount.add(monthlyPreviousAmount);

		// If the previous tax period values exist, subtract them from current
		if (isSplitPeriod) {
			// Example: current 12000 minus previous 10000 leaves 2000 of earnings taxed at the
			// directive percentage.
			taxableEarnings = taxableEarnings.subtract(previousTaxableEarnings);
			//Ensure that the taxableEarnings is never below zero when deducting
			if (taxableEarnings.compareTo(BigDecimal.ZERO) < 0) {
				if (logger.isDebugEnabled()) {
					logger.debug("agreementNr = " + agreementDO.getObjectOid()
						+ " taxable earnings below zero when deducting previous earnings (part directive)");
				}
				// Clamped so that a previous amount larger than the current total gives no
				// negative directive PAYE; the tax tables PAYE is still added.
				taxableEarnings = BigDecimal.ZERO;
			}
		}

		// No rounding is applied, so the scale of the result follows the product of the earnings
		// and the percentage value.
		BigDecimal payeDirective = taxableEarnings.multiply(nonStdTaxPercentage.getValue());
		BigDecimal payeTotal = payeDirective;

		if (isSplitPeriod) {
			// Example: 2000 at a percentage value of 0.25 gives 500, plus 500 tax tables PAYE
			// gives a total of 1000.
			payeTotal = payeTotal.add(minPayeForPeriod);
		}

		logicContext.setAttribute(LogicContextValue.PAYE_FOR_TAX_PERIOD_TO_DATE, payeTotal);
		logger.info("Directive PAYE calculated = " + payeTotal + " for agreement " + agreementDO.getObjectOid()
			+ "\n  TE for current period :" + currentTaxableEarnings
			+ "\n  TE for previous period (tax tables):" + previousTaxableEarnings
			+ "\n  TE to calculate (total TE - previous TE):" + taxableEarnings
			+ "\n  Directive PAYE :" + payeDirective
			+ "\n  Tax tables PAYE :" + minPayeForPeriod
			+ "\n  Total PAYE :" + payeTotal);
		return null;
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException {
		return null;
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		RequestDO requestDO = (RequestDO) context;
		this.execute(appContext, requestDO, logicContext);
		return null;
	}

}
