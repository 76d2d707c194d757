/*
 * Holds a percentage rate together with a lower bound and a base tax amount, all null until set.
 */
package za.co.garvevan.agreement.domain.spec.util.ftx;

import java.math.BigDecimal;

import za.co.garvevan.common.domain.Percentage;

public class TaxPercentageVO {

	private Percentage taxPercentage;
	private BigDecimal lowerBound;
	private BigDecimal taxBaseAmount;
	
	public BigDecimal getLowerBound() {
		return lowerBound;
	}

	public BigDecimal getTaxBaseAmount() {
		return taxBaseAmount;
	}

	public Percentage getTaxPercentage() {
		return taxPercentage;
	}

	public void setLowerBound(BigDecimal amount) {
		this.lowerBound = amount;
	}

	public void setTaxBaseAmount(BigDecimal amount) {
		this.taxBaseAmount = amount;
	}
	
	/**
	 * The setter takes a raw BigDecimal and wraps it in a new Percentage, while the getter returns
	 * that Percentage, so the two accessors do not use the same type.
	 */
	public void setTaxPercentage(BigDecimal rate) {
		this.taxPercentage = new Percentage(rate);
	}
}
