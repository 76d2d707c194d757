/*
 * A percentage held as a fraction, whose equality and hashing ignore scale.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A percentage held as a fraction (0.15 is 15%).
 */
public class Percentage implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Percentage ZERO_PERCENT = new Percentage(BigDecimal.ZERO);

	private BigDecimal value;

	public Percentage() {
		this(BigDecimal.ZERO);
	}

	public Percentage(BigDecimal value) {
		this.value = value;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public boolean isGreaterThan(Percentage other) {
		// A null value on either side throws NullPointerException.
		return value.compareTo(other.value) > 0;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Percentage)) {
			return false;
		}
		BigDecimal other = ((Percentage) obj).value;
		// Compares numerically, so 0.15 and 0.150 are equal.
		return value == null ? other == null : other != null && value.compareTo(other) == 0;
	}

	public int hashCode() {
		// Strips trailing zeros so that values equal under compareTo, such as 0.15 and 0.150, hash
		// alike.
		return value == null ? 0 : value.stripTrailingZeros().hashCode();
	}

	public String toString() {
		return String.valueOf(value);
	}
}
