package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * A currency amount that may be indexed (grown) over time.
 */
public class IndexableCurrencyAmount implements Serializable {

	private static final long serialVersionUID = 1L;

	public final CurrencyAmount currencyAmount;

	public IndexableCurrencyAmount(CurrencyAmount currencyAmount) {
		this.currencyAmount = currencyAmount;
	}

	public String toString() {
		// String.valueOf gives "null" for a missing amount instead of throwing.
		return String.valueOf(currencyAmount);
	}
}
