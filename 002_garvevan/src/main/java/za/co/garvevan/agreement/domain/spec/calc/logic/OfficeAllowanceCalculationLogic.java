/*
 * Computes the office allowance due on a request and stores it on the request as its AMOUNT
 * property. It reads the aggregated normal PCR and the amount paid year to date from the request's
 * properties. It then looks up the calculation-date row for the executed date and the rate row.
 * The earned amount, PCR times the per-mille rate, is capped by a to-date monthly maximum, or in
 * December by the annual maximum. ActualDueCalculationLogic then combines the capped figure with
 * the paid-to-date amount.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Date;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewTable;

public class OfficeAllowanceCalculationLogic extends RequestCalculationLogic {

	/**
	 * Divisor that turns a per-mille rate into a plain multiplier.
	 */
	private static final BigDecimal THOUSAND = new BigDecimal(1000);
	
	/**
	 * Any failure inside the calculation is printed and rethrown as a RuntimeException built from
	 * the original exception's message alone.
	 */
	@Override
	protected Object doExecute(ApplicationContext appContext,
			RequestDO officeAllowanceRequest) {
		try {
			BigDecimal amount = calculate(appContext,officeAllowanceRequest);
			CurrencyAmount currencyAmount = CurrencyAmountFactory.create(amount);
			// The request keeps the computed amount as its AMOUNT property, and the same
			// CurrencyAmount instance is returned.
			PropertyUtil.setValueOfPropertyOfKind(officeAllowanceRequest, PropertyKind.AMOUNT, currencyAmount);
			return currencyAmount;
		} catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * The maxima and the rate are written back onto the request as properties, so they stay
	 * visible beside the final amount.
	 */
	private BigDecimal calculate(ApplicationContext appContext,RequestDO officeAllowanceRequest) {
		Date executedDate = officeAllowanceRequest.getExecutedDate();
		BigDecimal totalPCR = PropertyUtil.getBigDecimalPropertyOfKind(appContext,officeAllowanceRequest,PropertyKind.AGGREGATED_NORMAL_PCR);
		System.out.println("------> totalPCR = " + totalPCR);
		BigDecimal paidToDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext,officeAllowanceRequest,PropertyKind.INCENTIVE_PAID_YTD);
		System.out.println("------> paidToDate = " + paidToDate);
		CalculationDateViewTable calculationDates=IncentiveAgreementRatingUtil.getCalculationDate(appContext,officeAllowanceRequest);
		// The row is chosen by the request's executed date, and it supplies both the month count
		// used for the to-date cap and the month used for the December test.
		CalculationDateViewRow calculationDate = calculationDates.getDateRow(executedDate);
		RateViewTable rates = IncentiveAgreementRatingUtil.getRate(appContext,officeAllowanceRequest);
		// The rate table is read as one row holding both caps and the per-mille rate.
		RateViewRow rate = rates.getSingleRow();
		Integer derivedMonths = calculationDate.getMonthFloor(executedDate);
		// The row's upper bound serves as the annual cap and its lower bound as the monthly cap.
		BigDecimal annualMaximumAmount = rate.getUpper();
		BigDecimal monthlyMaximumAmount = rate.getLower();
		BigDecimal ratePerMille = rate.getRatePerMille();
		System.out.println("------> annualMaximumAmount = " + annualMaximumAmount);
		System.out.println ("------> monthlyMaximumAmount ="+monthlyMaximumAmount );
		System.out.println("------> ratePerMille = " + ratePerMille);
		PropertyUtil.setBigDecimalPropertyOfKind(officeAllowanceRequest,PropertyKind.MAXIMUM_INCENTIVE_PAYABLE_ANNUALLY ,annualMaximumAmount);
		PropertyUtil.setBigDecimalPropertyOfKind(officeAllowanceRequest,PropertyKind.MAXIMUM_INCENTIVE_PAYABLE_MONTHLY,monthlyMaximumAmount);
		PropertyUtil.setBigDecimalPropertyOfKind(officeAllowanceRequest,PropertyKind.RATE_PER_MILLE,ratePerMille);

		// A row giving 4 months and a monthly maximum of 5000 makes a to-date cap of 20000.
		BigDecimal toDateMaximumAmount = BigDecimalUtil.multiply(new BigDecimal(derivedMonths.intValue()),monthlyMaximumAmount);
		PropertyUtil.setBigDecimalPropertyOfKind(officeAllowanceRequest,PropertyKind.MAXIMUM_OFFICE_ALLOWANCE_DUE_TO_DATE,toDateMaximumAmount);
		System.out.println("------> toDateMaximumAmount =" + toDateMaximumAmount);
		BigDecimal earned = BigDecimalUtil.multiply(totalPCR,ratePerMille );
		// With a PCR of 2,000,000 and a rate of 2.5 per mille, earned is 5,000,000 / 1000 = 5000.
		earned = BigDecimalFactory.getInstance().divideAmount(earned,THOUSAND);
		System.out.println ("------> earned ="+earned );
		Integer month = calculationDate.getMonth();
		System.out.println ("------> month ="+month );
		boolean isDecember = 	DateUtil.isDecember(month);
		BigDecimal due = null;
		// Outside December the cap is the to-date maximum, so earned 25000 against a 20000 cap
		// gives 20000. In December the annual maximum is the cap instead.
		if (!isDecember){
			if (BigDecimalUtil.isGreaterThan(earned,toDateMaximumAmount)){
				due = toDateMaximumAmount;
			} else {
				due = earned;
			}

		} else {
			if (BigDecimalUtil.isGreaterThan(earned,annualMaximumAmount)){
				due = annualMaximumAmount;
			} else {
				due = earned;
			}

			
		}
		System.out.println ("------> due ="+due);
		// The result is passed through adjustAmount before it is returned to doExecute.
		BigDecimal actualDue = ActualDueCalculationLogic.calculate(due, paidToDate);
		System.out.println ("------> actualDue ="+actualDue);
		return BigDecimalFactory.getInstance().adjustAmount(actualDue);
	}

}
