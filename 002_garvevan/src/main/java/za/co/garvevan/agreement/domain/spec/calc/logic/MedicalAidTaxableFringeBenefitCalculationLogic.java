/*
 * Computes a calculated amount for a request: execute runs the base-class execute, casts the
 * structured actual to RequestDO and returns what calculateFringeBenefit builds, a currency amount
 * of 100 made through CurrencyAmountFactory without reading the request. A private helper derives
 * one month's interest from the request's month-opening account balance and a yearly percentage
 * rate, giving null when that balance property is absent.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * This calculation logic calculates the medical aid taxable fringe benefit amount.
 */
public class MedicalAidTaxableFringeBenefitCalculationLogic extends BasicCalculationLogic {

	private static Logger logger = Logger.getLogger(MedicalAidTaxableFringeBenefitCalculationLogic.class);

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.BasicCalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {

		// Extract value(s) from super
		super.execute(appContext, structuredActual);
		// The cast throws ClassCastException when the actual passed in is not a RequestDO, after
		// the base-class execute has already run.
		RequestDO mafbRequest = (RequestDO) structuredActual;

		logger.info("I'm here doing a calculation");

		// Calculate amount and return it...
		return calculateFringeBenefit(appContext, mafbRequest);
	}

	private CurrencyAmount calculateFringeBenefit(ApplicationContext appContext, RequestDO mafbRequest) throws SystemException {
		return CurrencyAmountFactory.create(new BigDecimal(100));
	}

	/**
	 * The rate is only dereferenced once a balance is found, so a null rate fails only for
	 * requests that carry MONTHOPENACCBALANCE.
	 */
	private CurrencyAmount calculateInterestAmount(ApplicationContext appContext, RequestDO franchiseInterestRequest, Percentage interestRate) {

		CurrencyAmount interestAmount = null;

		BigDecimal divFactor = new BigDecimal(12);
		BigDecimal monthOpenAccBalance = PropertyUtil.getBigDecimalPropertyOfKind(appContext, franchiseInterestRequest, PropertyKind.MONTHOPENACCBALANCE);
		// A missing balance yields null rather than a zero amount, so callers must handle null.
		if (monthOpenAccBalance == null){
			return null;
		}
		
		BigDecimal _12monthBalwithInt = BigDecimalUtil.multiply(monthOpenAccBalance, interestRate.getValue());
		// Yearly interest is spread over twelve months: if balance times rate value is 1200,
		// dividing by 12 gives 100 before adjustAmount is applied.
		BigDecimal intAmt = BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.divide(_12monthBalwithInt, divFactor));

		interestAmount = CurrencyAmountFactory.create(intAmt);

		return interestAmount;
	}

}
