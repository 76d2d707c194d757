// Stand-in for the SRS rating system's medical aid tax credit rates of a tax year: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxCreditsRatesFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal primaryMemberRate;
	private BigDecimal secondaryMemberRate;
	private BigDecimal additionalTaxCreditPercentage;
	private BigDecimal entitlementFactor;

	public BigDecimal getPrimaryMemberRate() {
		return primaryMemberRate;
	}

	public void setPrimaryMemberRate(BigDecimal primaryMemberRate) {
		this.primaryMemberRate = primaryMemberRate;
	}

	public BigDecimal getSecondaryMemberRate() {
		return secondaryMemberRate;
	}

	public void setSecondaryMemberRate(BigDecimal secondaryMemberRate) {
		this.secondaryMemberRate = secondaryMemberRate;
	}

	public BigDecimal getAdditionalTaxCreditPercentage() {
		return additionalTaxCreditPercentage;
	}

	public void setAdditionalTaxCreditPercentage(BigDecimal additionalTaxCreditPercentage) {
		this.additionalTaxCreditPercentage = additionalTaxCreditPercentage;
	}

	public BigDecimal getEntitlementFactor() {
		return entitlementFactor;
	}

	public void setEntitlementFactor(BigDecimal entitlementFactor) {
		this.entitlementFactor = entitlementFactor;
	}
}
