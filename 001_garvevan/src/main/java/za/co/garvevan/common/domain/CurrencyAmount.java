/*
 * Money as a decimal value plus a currency, defaulting to zero in rand. add and the isGreaterThan
 * methods first check that both currencies are the same instance, and throw
 * NonMatchedCurrencyException otherwise. Equality compares the values numerically, ignoring scale.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.exceptions.businessexceptions.NonMatchedCurrencyException;

/**
 * An amount of money in a currency (rand when none is given).
 */
public class CurrencyAmount implements Serializable, Comparable {

	private static final long serialVersionUID = 1L;

	private BigDecimal value;

	private CurrencyEnum currencyCode;

	public CurrencyAmount() {
		this(BigDecimal.ZERO, CurrencyEnum.ZAR);
	}

	public CurrencyAmount(BigDecimal value) {
		this(value, CurrencyEnum.ZAR);
	}

	public CurrencyAmount(BigDecimal value, CurrencyEnum currencyCode) {
		this.value = value;
		this.currencyCode = currencyCode;
	}

	/** The value rounded half up to the scale. */
	public CurrencyAmount(BigDecimal value, CurrencyEnum currencyCode, int scale) {
		// Rounds before storing: 10.005 at scale 2 becomes 10.01, and 10.004 becomes 10.00. A null
		// value throws NullPointerException.
		this(value.setScale(scale, RoundingMode.HALF_UP), currencyCode);
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public CurrencyEnum getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(CurrencyEnum currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return the sum rounded half up to the scale
	 * @throws NonMatchedCurrencyException when the currencies differ
	 */
	public CurrencyAmount add(CurrencyAmount other, int scale) {
		checkCurrency(other);
		// The sum is rounded to the given scale, not to the scale of either operand. For example,
		// 1.234 plus 2.001 at scale 2 gives 3.235, stored as 3.24 in this amount's currency.
		return new CurrencyAmount(value.add(other.value), currencyCode, scale);
	}

	/**
	 * @throws NonMatchedCurrencyException when the currencies differ
	 */
	public boolean isGreaterThan(CurrencyAmount other) {
		checkCurrency(other);
		return value.compareTo(other.value) > 0;
	}

	/**
	 * @throws NonMatchedCurrencyException when the currencies differ
	 */
	public boolean isGreaterThanOrEqualTo(CurrencyAmount other) {
		checkCurrency(other);
		return value.compareTo(other.value) >= 0;
	}

	private void checkCurrency(CurrencyAmount other) {
		// Compares by identity. This holds because CurrencyEnum keeps one instance per currency
		// and its readResolve maps deserialized copies back to that instance.
		if (currencyCode != other.currencyCode) {
			throw new NonMatchedCurrencyException("Currencies differ: " + currencyCode + " and " + other.currencyCode);
		}
	}

	public int compareTo(Object other) {
		// Orders by value alone, with no currency check. A non-CurrencyAmount argument throws
		// ClassCastException.
		return value.compareTo(((CurrencyAmount) other).value);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof CurrencyAmount)) {
			return false;
		}
		CurrencyAmount other = (CurrencyAmount) obj;
		return (value == null ? other.value == null : other.value != null && value.compareTo(other.value) == 0)
				&& (currencyCode == null ? other.currencyCode == null : currencyCode.equals(other.currencyCode));
	}

	public int hashCode() {
		// Stripping trailing zeros keeps the hash consistent with the numeric equals, so 5.00 and
		// 5 hash alike.
		return value == null ? 0 : value.stripTrailingZeros().hashCode();
	}

	public String toString() {
		return (currencyCode == null ? "" : currencyCode.getISOCode() + " ") + value;
	}
}
