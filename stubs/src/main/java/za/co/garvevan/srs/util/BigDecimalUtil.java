// Stand-in for the SRS utility BigDecimalUtil: null-safe BigDecimal arithmetic (a null counts as zero) and constants.
package za.co.garvevan.srs.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BigDecimalUtil {

	public static final BigDecimal ZERO = BigDecimal.ZERO;
	public static final BigDecimal ONE = BigDecimal.ONE;
	public static final BigDecimal NEGATIVE_ONE = BigDecimal.ONE.negate();
	public static final BigDecimal HUNDRED = new BigDecimal(100);
	public static final BigDecimal THOUSAND = new BigDecimal(1000);
	public static final BigDecimal ZERO_AMOUNT = BigDecimal.ZERO.setScale(BigDecimalFactory.AMOUNT_SCALE);
	public static final BigDecimal ZERO_PERCENT = BigDecimal.ZERO.setScale(BigDecimalFactory.PERCENTAGE_SCALE);
	/** 100 percent, as a fraction. */
	public static final BigDecimal HUNDRED_PERCENT = BigDecimal.ONE.setScale(BigDecimalFactory.PERCENTAGE_SCALE);

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	public static BigDecimal add(BigDecimal a, BigDecimal b) {
		return nz(a).add(nz(b));
	}

	public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
		return nz(a).subtract(nz(b));
	}

	public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
		return nz(a).multiply(nz(b));
	}

	/** a / b to DIVIDE_SCALE places, half up; dividing by zero throws ArithmeticException. */
	public static BigDecimal divide(BigDecimal a, BigDecimal b) {
		return nz(a).divide(nz(b), BigDecimalFactory.DIVIDE_SCALE, BigDecimal.ROUND_HALF_UP);
	}

	public static boolean isZero(BigDecimal a) {
		return nz(a).signum() == 0;
	}

	public static boolean isNegative(BigDecimal a) {
		return nz(a).signum() < 0;
	}

	public static boolean isEqual(BigDecimal a, BigDecimal b) {
		return nz(a).compareTo(nz(b)) == 0;
	}

	public static boolean isGreaterThan(BigDecimal a, BigDecimal b) {
		return nz(a).compareTo(nz(b)) > 0;
	}

	public static boolean isGreaterThanOrEqual(BigDecimal a, BigDecimal b) {
		return nz(a).compareTo(nz(b)) >= 0;
	}

	public static boolean isLessThan(BigDecimal a, BigDecimal b) {
		return nz(a).compareTo(nz(b)) < 0;
	}

	public static boolean isLessThanOrEqual(BigDecimal a, BigDecimal b) {
		return nz(a).compareTo(nz(b)) <= 0;
	}

	/** A list of the given size holding ZERO_AMOUNT in each place. */
	public static List createZeroAmountList(int size) {
		List list = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			list.add(ZERO_AMOUNT);
		}
		return list;
	}

	/**
	 * Adds the amounts of the second list to the first, place by place; the first list grows to the
	 * size of the second. Returns the first list.
	 */
	public static List increment(List totals, List amounts) {
		if (amounts == null) {
			return totals;
		}
		for (int i = 0; i < amounts.size(); i++) {
			BigDecimal amount = (BigDecimal) amounts.get(i);
			if (i < totals.size()) {
				totals.set(i, add((BigDecimal) totals.get(i), amount));
			} else {
				totals.add(nz(amount));
			}
		}
		return totals;
	}
}
