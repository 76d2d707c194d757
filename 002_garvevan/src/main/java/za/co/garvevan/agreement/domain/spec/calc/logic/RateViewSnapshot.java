package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;

/**
 * This is a convenience class for rate logic that is storage agnostic 
 * 
 */
class RateViewSnapshot {
	
	/**
	 * Constructor to set the fields of this row to the fields of the passed row.
	 *  
	 * @param row the row to copy
	 */
	public RateViewSnapshot(RateViewRow row){
		// Copies field values from the row once; later changes to the row are not seen here, and a
		// null row throws NullPointerException before any field is set.
		setLower(row.getLower());
		setPercentage(row.getPercentage());;
		setUpper(row.getUpper());
		setAnnual(row.getAnnual());
		setSequence(row.getSequence());
		setIncrease(row.getIncrease());
		setMultiplicator(row.getMultiplicator());
		setRatePerMille(row.getRatePerMille());
		// Fixed amount is copied like the other fields, so toString and getFixedAmount reflect the
		// row at construction time.
		setFixedAmount(row.getFixedAmount());
	}

	/**
	 * @return the annual
	 */
	public Boolean getAnnual() {
		return annual;
	}
	
	/**
	 * @return the increase
	 */
	public BigDecimal getIncrease() {
		return increase;
	}
	/**
	 * @return the lower
	 */
	public BigDecimal getLower() {
		return lower;
	}
	/**
	 * @return the multiplicator
	 */
	public BigDecimal getMultiplicator() {
		return multiplicator;
	}
	/**
	 * @return the percentage
	 */
	public BigDecimal getPercentage() {
		return percentage;
	}
	/**
	 * @return the ratePerMille
	 */
	public BigDecimal getRatePerMille() {
		return ratePerMille;
	}
	/**
	 * @return the sequence
	 */
	public Integer getSequence() {
		return sequence;
	}
	/**
	 * @return the upper
	 */
	public BigDecimal getUpper() {
		return upper;
	}
	/**
	 * @param annual the annual to set
	 */
	public void setAnnual(Boolean annual) {
		this.annual = annual;
	}
	/**
	 * @param increase the increase to set
	 */
	public void setIncrease(BigDecimal increase) {
		this.increase = increase;
	}
	/**
	 * @param lower the lower to set
	 */
	public void setLower(BigDecimal lower) {
		this.lower = lower;
	}
	/**
	 * @param multiplicator the multiplicator to set
	 */
	public void setMultiplicator(BigDecimal multiplicator) {
		this.multiplicator = multiplicator;
	}
	/**
	 * @param percentage the percentage to set
	 */
	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}
	/**
	 * @param ratePerMille the ratePerMille to set
	 */
	public void setRatePerMille(BigDecimal ratePerMille) {
		this.ratePerMille = ratePerMille;
	}
	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	/**
	 * @param upper the upper to set
	 */
	public void setUpper(BigDecimal upper) {
		this.upper = upper;
	}
	/**
	 * All fields are wrapper types and may be null when the source row holds null; callers must
	 * check before unboxing or arithmetic.
	 */
	private BigDecimal lower;
	private BigDecimal percentage;
	private BigDecimal upper;
	private Boolean annual;
	private Integer sequence;
	private BigDecimal increase;
	private BigDecimal multiplicator;
	private BigDecimal ratePerMille;
	private BigDecimal fixedAmount;

	/**
	 * String representation of this object.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Starts with Object.toString (class name and hash) so separate snapshots with equal
		// values can still be told apart in logs.
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[lower=" + getLower()).append(", percentage=" + getPercentage()).append(", upper=" + getUpper()).append(", annual=" + getAnnual()).append(", sequence=" + getSequence()).append(", increase=" + getIncrease()).append(", multiplicator=" + getMultiplicator()).append(", ratePerMille=" + getRatePerMille()).append(", fixedAmount=" + getFixedAmount() + "]");
		return buffer.toString();
	}

	public BigDecimal getFixedAmount() {
		return fixedAmount;
	}

	public void setFixedAmount(BigDecimal fixedAmount) {
		this.fixedAmount = fixedAmount;
	}
}
