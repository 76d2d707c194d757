/*
 * Works out an annual production bonus for a request and stores it as the amount due. It reads the
 * aggregated commission and the persistency result from the context, and turns persistency from a
 * percentage into a fraction. It multiplies both by a bonus rate chosen from the intermediary's
 * titular level. It then passes the bonus and the amount already paid year to date to
 * ActualDueCalculationLogic.calculate. The rate is written to BONUS_PERCENTAGE and the due amount
 * to AMOUNT, and the due amount is also returned. The context must be a RequestDO, because the
 * rate lookup casts it.
 */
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

public class AnnualProductionBonusCalculationLogic extends AbstractCalculationLogic
{

	public AnnualProductionBonusCalculationLogic()
	{
		super();
	}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException
	{
		BigDecimal aggregate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, context, PropertyKind.AGGREGATED_COMMISSION);
		BigDecimal persistency = PropertyUtil.getBigDecimalPropertyOfKind(appContext, context, PropertyKind.PERSISTENCY_RESULT);

		// Dividing by 100 always ends in a finite decimal, so this divide with no scale cannot
		// throw. For example, 85 becomes 0.85.
		BigDecimal adjustPersistency = persistency.divide(new BigDecimal(100));

		// The cast fails with ClassCastException if the context is not a RequestDO.
		BigDecimal bonusRate = getBonusRate(appContext, (RequestDO) context);

		PropertyUtil.setBigDecimalPropertyOfKind(context,PropertyKind.BONUS_PERCENTAGE, bonusRate);

		PropertyUtil.setBigDecimalPropertyOfKind(context, PropertyKind.BONUS_PERCENTAGE, bonusRate);

		// The rate is applied exactly as stored, with no rescaling. For example, an aggregate of
		// 100000, persistency 90 (0.90) and rate 0.05 give 4500.
		BigDecimal annualProductionBonus = aggregate.multiply(adjustPersistency).multiply(bonusRate);

		BigDecimal paidTD = PropertyUtil.getBigDecimalPropertyOfKind(appContext, context, PropertyKind.INCENTIVE_PAID_YTD);

		BigDecimal bonusDue = ActualDueCalculationLogic.calculate(annualProductionBonus, paidTD);

		PropertyUtil.setCurrencyAmountPropertyOfKind(context, PropertyKind.AMOUNT, CurrencyAmountFactory.create(bonusDue));

		return bonusDue;
	}

	/**
	 * Reads the titular level in force on the requested date from the intermediary agreement and
	 * loads the percentage table using argument 6. It then maps the level text to a row sequence:
	 * Financial Advisor is 0, Senior is 1 and Executive is 2. Any other text gives a zero rate, so
	 * no bonus. A null level would fail on equals.
	 */
	private BigDecimal getBonusRate(ApplicationContext appContext, RequestDO request)
	{
		// get the titulary at date of request
		AgreementDO agmt = CalculateIncentivesUtil.getIntermediaryAgreement(request);

		String level = PropertyUtil.getTemporalStringPropertyOfKind(appContext, agmt, PropertyKind.TITULAR_LEVEL, request
				.getRequestedDate());

		PercentageViewTable percentages = IncentiveAgreementRatingUtil.getPercentage(appContext, request, 6);

		// map to sequence
		if (level.equals("Senior Financial Advisor"))
			return getPercentageForTitularLevel(percentages, 1);
		else if (level.equals("Executive Financial Advisor"))
			return getPercentageForTitularLevel(percentages, 2);
		else if (level.equals("Financial Advisor"))
			return getPercentageForTitularLevel(percentages, 0);
		else
			return BigDecimal.ZERO;
	}

	/**
	 * Sorts the table in place, which changes the caller's table, and returns the percentage of
	 * the first row whose SEQUENCE equals i. If no row matches, the whole calculation is stopped
	 * with a SystemException.
	 */
	private BigDecimal getPercentageForTitularLevel(PercentageViewTable percentages, int i)
	{
		// sort on sequence
		percentages.sortByColumnAscending("SEQUENCE");

		// get the correct row
		for (int r = 0; r < percentages.getRowCount(); r++)
		{
			if (percentages.getRow(r).getSequence().intValue() == i)
				return percentages.getRow(r).getPercentage();
		}

		throw new SystemException("No percentage row returned with sequence =" + i, 0, 0);
	}

}
