// Stand-in for the SRS utility ModalRepaymentCalculation: the level repayment that pays off a loan balance with
// interest over the remaining repayment periods.
package za.co.garvevan.srs.util.agreement.calc;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class ModalRepaymentCalculation {

	/**
	 * The repayment per period (2 decimals, half up): frequency is the number of repayments a year, intRate the yearly
	 * interest rate as the engine's Percentage holds it (0.175 for 17.5%); the periods are the whole ones from the
	 * effective date to the end date (at least one).
	 */
	public static BigDecimal calculateMinRepaymentAmount(Date endDate, Date effectiveDate, Integer frequency, double intRate, double balance) {
		Calendar from = Calendar.getInstance();
		from.setTime(effectiveDate);
		Calendar to = Calendar.getInstance();
		to.setTime(endDate);
		int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
		int periods = Math.max(1, months * frequency.intValue() / 12);
		double rate = intRate / frequency.intValue();
		double repayment = rate == 0 ? balance / periods : balance * rate / (1 - Math.pow(1 + rate, -periods));
		return new BigDecimal(repayment).setScale(2, BigDecimal.ROUND_HALF_UP);
	}
}
