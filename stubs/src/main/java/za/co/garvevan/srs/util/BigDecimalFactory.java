// Stand-in for the SRS utility BigDecimalFactory: creates and rounds amounts (2 places) and percentages (10 places).
package za.co.garvevan.srs.util;

import java.math.BigDecimal;

public class BigDecimalFactory {

	public static final int AMOUNT_SCALE = 2;
	public static final int PERCENTAGE_SCALE = 10;
	public static final int DIVIDE_SCALE = 10;

	private static final BigDecimalFactory instance = new BigDecimalFactory();

	public static BigDecimalFactory getInstance() {
		return instance;
	}

	public BigDecimal createAmount(String value) {
		return adjustAmount(new BigDecimal(value));
	}

	public BigDecimal createPercentage(String value) {
		return adjustPercentage(new BigDecimal(value));
	}

	/** The amount rounded half up to 2 places; null stays null. */
	public BigDecimal adjustAmount(BigDecimal value) {
		return value == null ? null : value.setScale(AMOUNT_SCALE, BigDecimal.ROUND_HALF_UP);
	}

	public BigDecimal adjustPercentage(BigDecimal value) {
		return value == null ? null : value.setScale(PERCENTAGE_SCALE, BigDecimal.ROUND_HALF_UP);
	}

	public BigDecimal divideAmount(BigDecimal a, BigDecimal b) {
		return a.divide(b, AMOUNT_SCALE, BigDecimal.ROUND_HALF_UP);
	}

	public BigDecimal dividePercentage(BigDecimal a, BigDecimal b) {
		return a.divide(b, PERCENTAGE_SCALE, BigDecimal.ROUND_HALF_UP);
	}
}
