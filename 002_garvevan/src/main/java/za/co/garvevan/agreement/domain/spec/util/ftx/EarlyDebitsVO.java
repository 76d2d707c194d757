/*
 * Holds one early-debit rule: an agreement kind, a months range from monthsMin to monthsMax, and
 * the percentage that applies. The fields are boxed Integers that stay null until set, and nothing
 * here checks that monthsMin is at most monthsMax.
 */
package za.co.garvevan.agreement.domain.spec.util.ftx;

import za.co.garvevan.common.domain.Percentage;

public class EarlyDebitsVO {

	private Integer agreementKind;
	private Integer monthsMin;
	private Integer monthsMax;
	private Percentage percentage;
	
	public Integer getAgreementKind() {
		return agreementKind;
	}
	
	public Integer getMonthsMax() {
		return monthsMax;
	}
	
	public Integer getMonthsMin() {
		return monthsMin;
	}
	
	public Percentage getPercentage() {
		return percentage;
	}
	
	public void setAgreementKind(Integer kind) {
		this.agreementKind = kind;
	}
	
	public void setMonthsMax(Integer months) {
		this.monthsMax = months;
	}
	
	public void setMonthsMin(Integer months) {
		this.monthsMin = months;
	}
	
	public void setPercentage(Percentage percentage) {
		this.percentage = percentage;
	}
}
