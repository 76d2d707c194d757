package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.srs.util.BigDecimalUtil;

/**
 * The amount of an incentive still due: what was earned less what was paid to date (a missing
 * value counts as zero).
 */
public class ActualDueCalculationLogic {

	/**
	 * Earned 500 with 800 paid gives -300; nothing clamps the result at zero.
	 */
	public static BigDecimal calculate(BigDecimal earned, BigDecimal paidToDate) {
		return BigDecimalUtil.subtract(earned, paidToDate);
	}
}
