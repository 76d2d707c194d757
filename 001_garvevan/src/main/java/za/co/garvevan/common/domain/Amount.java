/*
 * Holds a decimal quantity together with its unit. Equality compares the values numerically, so
 * scale does not matter, and also requires the same unit; null is allowed for either field.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.math.BigDecimal;

import za.co.garvevan.common.enums.UnitOfMeasureEnum;

/**
 * A quantity in a unit of measure.
 */
public class Amount implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal value;

	private UnitOfMeasureEnum unitOfMeasure;

	public Amount() {
	}

	public Amount(BigDecimal value, UnitOfMeasureEnum unitOfMeasure) {
		this.value = value;
		this.unitOfMeasure = unitOfMeasure;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public UnitOfMeasureEnum getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(UnitOfMeasureEnum unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Amount)) {
			return false;
		}
		Amount other = (Amount) obj;
		// Uses compareTo rather than equals, so 2.5 and 2.50 count as equal; the unit is then
		// compared as well.
		return (value == null ? other.value == null : other.value != null && value.compareTo(other.value) == 0)
				&& (unitOfMeasure == null ? other.unitOfMeasure == null : unitOfMeasure.equals(other.unitOfMeasure));
	}

	public int hashCode() {
		// Trailing zeros are stripped so that numerically equal values hash alike: 2.50 and 2.5
		// both hash as 2.5. The unit is left out, which stays consistent with equals.
		return value == null ? 0 : value.stripTrailingZeros().hashCode();
	}

	public String toString() {
		return value + (unitOfMeasure == null ? "" : " " + unitOfMeasure.getDescription());
	}
}
