/*
 * Works out a loan fringe benefit as the gap between two monthly interest rates applied to a
 * historic loan balance. execute walks from the request to its target loan component and to that
 * component's agreement. It reads the balance of the component's first InterestBearingAccount role
 * player at the middle of the previous month. It then converts the agreement's
 * SARSOFFICIALRATEOFINTEREST and the component's LOANINTERESTRATE to monthly rates and writes the
 * rounded, non-negative result to the request's AMOUNT property.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Calculates the fringe benefit amount on a loan
*/
public class LoanFringeBenefitCalculationLogic
implements CalculationLogic {

	/**
	 * Converts an annual rate to the monthly rate that compounds to it, (1 + a)^(1/12) - 1,
	 * computed in double precision. Example: 0.12 gives about 0.00949.
	 */
	private BigDecimal getMontlyInterestRate(BigDecimal annualInterestRate) {
		double annI = annualInterestRate.doubleValue();
		double monthlyI = Math.pow(annI + 1,(1.0d/12d)) -1;
		BigDecimal result = BigDecimal.valueOf(monthlyI);
		return result;
	}


	/**
	 * Moves to the 15th of the month before the requested date and keeps the time of day. January
	 * rolls back to December of the previous year.
	 */
	private Date getMiddleOfLastMonth(Date requestedDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(requestedDate);
		int curMonth = cal.get(Calendar.MONTH);
		int curYear = cal.get(Calendar.YEAR);
		if (curMonth == 0) {
			cal.set(Calendar.MONTH, Calendar.DECEMBER);
			cal.set(Calendar.YEAR, curYear -1);
		} else {
			cal.set(Calendar.MONTH, curMonth - 1);
		}
		cal.set(Calendar.DAY_OF_MONTH, 15);
		return cal.getTime();
	}

	public java.lang.Object execute(
			ApplicationContext appContext,
			StructuredActualDO actualDO, LogicContext logicContext)
			throws LogicExecutionException {
		OnlyActualDO request = (RequestDO) actualDO;
		OnlyActualDO loanComponent = OnlyActualUtil.getTargetActual(request);
		AgreementDO agreement = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(loanComponent);
		ObjectReference loanAccountRef = null;
		try {
			loanAccountRef = loanComponent.getRolePlayersOfKind(RoleKind.INTERESTBEARINGACCOUNT)[0];
		} catch (KindNotFoundException e) {
			// A missing role kind is fatal, because the balance cannot be read without the
			// account.
			throw new LogicExecutionException("InterestBearingAccount role not found: AGMOID - " + agreement.getObjectOid(), 0, ExceptionUtils.FATAL ,e);
		}
		Date balanceDate = getMiddleOfLastMonth(((RequestDO)request).getRequestedDate());
		BalanceVO balance = AccountUtil.getHistoricBalance(appContext, loanAccountRef, balanceDate);
		BigDecimal balanceAmount = balance.getAmount().getValue();

		System.out.println("Balance Date:" + balanceDate);
		System.out.println("Loan Balance" + balanceAmount);
		
		Percentage perSARSInterestRate = (Percentage) PropertyUtil.getValueOfPropertyOfKind(appContext, agreement,
				PropertyKind.SARSOFFICIALRATEOFINTEREST);
		BigDecimal sarsInterestRate = getMontlyInterestRate(perSARSInterestRate.getValue());

		System.out.println("Sars monthly InterestRate:" + sarsInterestRate);
		
		// This is the property that LoanInterestRateCalculationLogic writes on its component, so
		// that logic's result feeds this one.
		Percentage perInterestRate = PropertyUtil.getPercentagePropertyOfKind(appContext, loanComponent,
				PropertyKind.LOANINTERESTRATE);
		BigDecimal interestRate = getMontlyInterestRate(perInterestRate.getValue());

		System.out.println("monthly Loan InterestRate:" + interestRate);
		
		// Example: a balance of 10000 with monthly rates 0.0095 and 0.0050 gives 10000 × 0.0045 =
		// 45, rounded to 45.00 below.
		BigDecimal fringeBenifitAmount = balanceAmount.multiply(sarsInterestRate.subtract(interestRate));

		System.out.println("Fringe Benefit Amount:" + fringeBenifitAmount);
		
		fringeBenifitAmount = fringeBenifitAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
		
		System.out.println("Rounded Fringe Benefit Amount:" + fringeBenifitAmount);
		
		BigDecimal zero = new BigDecimal("0.0");
		// A loan rate above the official one would give a negative benefit, which is replaced by
		// zero.
		if (BigDecimalUtil.isLessThan(fringeBenifitAmount, zero)) {
			fringeBenifitAmount = zero;
		}

		// The currency is taken from the balance, so the amount carries the account's currency
		// code.
		CurrencyAmount amount = new CurrencyAmount(fringeBenifitAmount, balance.getAmount().getCurrencyCode());
		PropertyUtil.setCurrencyAmountPropertyOfKind(request,
				PropertyKind.AMOUNT, amount);
		return null;
	}
}
