/*
 * Computes the production overrider due on an incentive request by applying a banded per-mille
 * rate table to the aggregated normal production credits. A month count, derived from the executed
 * date, the agreement start and the calculation period start, scales the matched band's bounds and
 * fixed amount so they line up with year-to-date credits. The dedicated consultant type on the
 * intermediary agreement decides which rate property kind is read. Earned is the credits above the
 * scaled lower bound times the rate per mille over a thousand, plus the scaled fixed amount. Paid
 * year to date is netted off, and the result is stored and returned as a CurrencyAmount, while
 * reportByBand separately writes a per-band breakdown to list properties.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.RequestUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewTable;

public class ProductionOverriderCalculationLogic extends BasicCalculationLogic {

	/**
	 * Divisor turning a per-mille rate into a fraction of the credits.
	 */
	private static final BigDecimal THOUSAND = BigDecimal.valueOf(1000L);

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException,
			SystemException {

		super.execute(appContext, structuredActual);

		RequestDO incentiveRequest = (RequestDO) structuredActual;

		BigDecimal aggregatedProductionCredits = PropertyUtil.getBigDecimalPropertyOfKind(appContext,
				incentiveRequest, PropertyKind.AGGREGATED_NORMAL_PCR);
		BigDecimal incentivePaid = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest,
				PropertyKind.INCENTIVE_PAID_YTD);

		Date executedDate = incentiveRequest.getExecutedDate();

		CalculationDateViewTable calculationDates = IncentiveAgreementRatingUtil.getCalculationDate(appContext,
				incentiveRequest);

		Date incentiveStartDate = ((AgreementDO) RequestUtil.getTargetActual(incentiveRequest)).getStartDate();
		Date calculationStartDate = PropertyUtil.getDatePropertyOfKind(appContext, incentiveRequest,
				PropertyKind.CALCULATION_PERIOD_START_DATE);
		if (calculationStartDate== null)
			System.out.println("calculationStartDate is null");
		if (incentiveStartDate==null)
			System.out.println("incentiveStartDate is null");
		// Month count used as the multiplier for band figures. A null calculationStartDate or
		// incentiveStartDate is only printed above and is still passed here.
		Integer month = calculationDates.getMonthFloor(executedDate, incentiveStartDate, calculationStartDate);
		BigDecimal multiplier = BigDecimal.valueOf(month.intValue());

		// Find a row from Rate View, get rate
		// The rate table used depends on the dedicated consultant type
		String dedicatedStatus;
		// A NullPointerException while fetching the intermediary agreement or its property, or a
		// null result, is treated as no dedicated type.
		try {
			dedicatedStatus = PropertyUtil.getTemporalStringPropertyOfKind(appContext,CalculateIncentivesUtil.getIntermediaryAgreement(incentiveRequest),PropertyKind.DEDICATED_SBFC_CONSULTANT_TYPE, incentiveRequest.getRequestedDate());
		}
		catch (NullPointerException n){
			dedicatedStatus = "None";
		}
		if (dedicatedStatus == null){
			dedicatedStatus = "None";
		}
		int rate_propertykind;
		// Kind 12 is read when there is no dedicated type and 11 otherwise; the same kind drives
		// both the matching lookup and reportByBand.
		if (dedicatedStatus.equals("None")){
			rate_propertykind = 12;
		}
		else {
			rate_propertykind = 11;
		}

		RateViewSnapshot rate = new RateViewSnapshot(IncentiveAgreementRatingUtil.getMatchingRateElement(
				appContext, aggregatedProductionCredits, multiplier, true, incentiveRequest, rate_propertykind));
        // Receives the unscaled multiplier and the same rate kind. It only writes report
        // properties and does not feed the amount computed below.
        reportByBand(appContext,incentiveRequest,aggregatedProductionCredits,multiplier,rate_propertykind);
		System.out.println("rate " + rate.getRatePerMille());
		// Scales the matched band to the elapsed months, e.g. a lower bound of 10,000 with
		// multiplier 3 becomes 30,000; null bounds stay null.
		rate.setLower(rate.getLower() != null ? BigDecimalUtil.multiply(rate.getLower(), multiplier) : null);
		rate.setUpper(rate.getUpper() != null ? BigDecimalUtil.multiply(rate.getUpper(), multiplier) : null);
		rate.setFixedAmount(rate.getFixedAmount() != null ? BigDecimalUtil.multiply(rate.getFixedAmount(), multiplier)
				: null);

		// Example: credits 150,000, scaled lower 100,000, rate 5 per mille and scaled fixed 2,000
		// give (150,000 - 100,000) x 5 / 1,000 + 2,000 = 2,250.
		BigDecimal overriderEarned = BigDecimalUtil.add(BigDecimalFactory.getInstance().divideAmount(
				BigDecimalUtil.multiply(BigDecimalUtil.subtract(aggregatedProductionCredits, rate.getLower()),
						rate.getRatePerMille()), THOUSAND), rate.getFixedAmount());

		// The due is derived from earned and paid year to date and is not floored at zero here;
		// earned itself is stored as the year-to-date figure.
		BigDecimal productionOverrider = BigDecimalFactory.getInstance().adjustAmount(
				ActualDueCalculationLogic.calculate(overriderEarned, incentivePaid));
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.INCENTIVE_EARNED_YTD, overriderEarned);
        System.out.println("Production Overrider earned  YTD" + overriderEarned);
        System.out.println("Production Overrider paid YTD" + incentivePaid);
		CurrencyAmount productionOverriderAmount = CurrencyAmountUtil.create(productionOverrider);
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AMOUNT, productionOverriderAmount);
		System.out.println("ProductionOverriderAmount Due" + productionOverriderAmount);
		return productionOverriderAmount;

	}

	/**
	 * Rows are sorted by sequence so list positions follow band order, and the matching band is
	 * the row the credits fall in at this multiplier. Each pass appends one entry to each of five
	 * lists and then rewrites all five list properties with the lists so far. After the loop, each
	 * list therefore holds one entry per band.
	 */
	private void reportByBand(ApplicationContext appContext, RequestDO incentiveRequest, BigDecimal aggregatedProductionCredits, BigDecimal multiplier, int rate_propertykind) {
		// Push the figures of each band to the request properties
		RateViewTable bands = IncentiveAgreementRatingUtil.getRate(appContext,incentiveRequest,rate_propertykind);
		bands.sortByColumnAscending("SEQUENCE");
		int matchingBand = bands.getRow(aggregatedProductionCredits, true, multiplier).getSequence().intValue();
		List list_maxMonthlyPCR = new ArrayList();
		List list_maxPCRtoDate = new ArrayList();
		List actualPCR = new ArrayList();
		List ratePerMille = new ArrayList();
		List overrider = new ArrayList();
		//create lists
		for (int r = 0; r < bands.getRowCount(); r++) {
			//based on aggregatedAmount calculate the PCR in each band.
			RateViewRow band = bands.getRow(r);
			System.out.println("Band :" + r);
			int lastBand = bands.getRowCount()-1;
			BigDecimal upper = band.getUpper();
			// Missing bounds count as zero, so a band without a bound contributes nothing from
			// that side.
			if (upper == null) {
				upper = BigDecimalUtil.ZERO;
			}
			BigDecimal lower = band.getLower();
			if (lower == null) {
				lower = BigDecimalUtil.ZERO;
			}
			//starting point for band
			BigDecimal maxMonthlyPCR = BigDecimalUtil.ZERO;

			// The first and last bands take their upper bound as the monthly maximum; only middle
			// bands use upper minus lower.
			if (r==0|| r==lastBand){
				maxMonthlyPCR = upper;
			}
			else {
				maxMonthlyPCR = BigDecimalUtil.subtract(upper, lower);//hard band max
			}

			list_maxMonthlyPCR.add(maxMonthlyPCR);
			BigDecimal maxPCRtoDate = BigDecimalUtil.ZERO;
			// The last band's year-to-date maximum is its raw upper bound, unscaled; every other
			// band's is its monthly maximum times the multiplier.
			if (r == lastBand){
				maxPCRtoDate = upper;
			}
			else{
				maxPCRtoDate = BigDecimalUtil.multiply(maxMonthlyPCR,multiplier);
			}
			list_maxPCRtoDate.add(maxPCRtoDate);
			//if band == matching band then actual PCR = aggregated PCR - band lower * multiplier
			//if band > matching band then actual  = 0
			//else actual = (band max - band min) * multiplier
			BigDecimal actualPCRAmount = BigDecimal.ZERO;
			// Example with multiplier 3: a band below the match spanning 10,000 to 20,000 counts
			// 30,000. The matching band, with lower 20,000 and credits 75,000, counts 75,000 -
			// 60,000 = 15,000, and bands above it count zero.
			if (band.getSequence()<matchingBand){
				actualPCRAmount = BigDecimalUtil.multiply(BigDecimalUtil.subtract(upper, lower),multiplier);
			}
			else if (band.getSequence() == matchingBand){//matching band
				actualPCRAmount = BigDecimalUtil.subtract(aggregatedProductionCredits,BigDecimalUtil.multiply(lower,multiplier));
			}
			System.out.println("Band :" + r);

			actualPCR.add(actualPCRAmount);
			ratePerMille.add(band.getRatePerMille());
			// Band credits times rate per mille over a thousand, e.g. 15,000 at 4 per mille gives
			// 60.
			overrider.add(BigDecimalUtil.divide(BigDecimalUtil.multiply(actualPCRAmount,band.getRatePerMille()),BigDecimalUtil.THOUSAND));
            PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.BAND_MAX, list_maxMonthlyPCR);
			PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.BAND_MAX_YTD, list_maxPCRtoDate);
			PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.BAND_RATE, ratePerMille);
			PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.BAND_PCR, actualPCR);
			PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKind.BAND_AMOUNT, overrider);
		}
	}

}
