/*
 * Holds a rebate amount and an income threshold for one tax year and starting age. The Integer and
 * BigDecimal fields stay null until set, and the bean does no validation or lookup itself.
 */
package za.co.garvevan.agreement.domain.spec.util.ftx;

import java.math.BigDecimal;

public class RebateThresholdVO {

	private Integer taxYear;
	private Integer startAge;
	private BigDecimal threshold;	
	private BigDecimal rebate;

	public BigDecimal getRebate() {
		return rebate;
	}

	public Integer getStartAge() {
		return startAge;
	}
	
	public Integer getTaxYear() {
		return taxYear;
	}
	
	public BigDecimal getThreshold() {
		return threshold;
	}

	public void setRebate(BigDecimal amount) {
		this.rebate = amount;
	}

	public void setStartAge(Integer age) {
		this.startAge = age;
	}

	public void setTaxYear(Integer year) {
		this.taxYear = year;
	}

	public void setThreshold(BigDecimal amount) {
		this.threshold = amount;
	}

	
}
