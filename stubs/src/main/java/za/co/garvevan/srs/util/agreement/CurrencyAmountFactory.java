// Stand-in for the SRS utility CurrencyAmountFactory: rand (ZAR) currency amounts from values.
package za.co.garvevan.srs.util.agreement;

import java.math.BigDecimal;

import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;

public class CurrencyAmountFactory {

	public static CurrencyAmount create(BigDecimal value) {
		return new CurrencyAmount(value, CurrencyEnum.ZAR);
	}

	public static CurrencyAmount create(BigDecimal value, CurrencyEnum currency) {
		return new CurrencyAmount(value, currency);
	}

	/** A copy of the amount. */
	public static CurrencyAmount create(CurrencyAmount amount) {
		return new CurrencyAmount(amount.getValue(), amount.getCurrencyCode());
	}
}
