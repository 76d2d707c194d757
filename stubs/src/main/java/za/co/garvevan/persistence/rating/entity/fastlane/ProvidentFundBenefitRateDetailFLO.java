// Stand-in for the SRS rating system's provident fund risk benefit rate row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class ProvidentFundBenefitRateDetailFLO {

	private BigDecimal benefitMultiplier;
	private BigDecimal flatBenefit;
	private BigDecimal maximumBenefit;
	private BigDecimal minimumBenefit;
	private BigDecimal riskPremiumCalculationBaseAmount;
	private BigDecimal riskPremiumRatePerBaseAmount;

	public BigDecimal getBenefitMultiplier() {
		return benefitMultiplier;
	}

	public void setBenefitMultiplier(BigDecimal benefitMultiplier) {
		this.benefitMultiplier = benefitMultiplier;
	}

	public BigDecimal getFlatBenefit() {
		return flatBenefit;
	}

	public void setFlatBenefit(BigDecimal flatBenefit) {
		this.flatBenefit = flatBenefit;
	}

	public BigDecimal getMaximumBenefit() {
		return maximumBenefit;
	}

	public void setMaximumBenefit(BigDecimal maximumBenefit) {
		this.maximumBenefit = maximumBenefit;
	}

	public BigDecimal getMinimumBenefit() {
		return minimumBenefit;
	}

	public void setMinimumBenefit(BigDecimal minimumBenefit) {
		this.minimumBenefit = minimumBenefit;
	}

	public BigDecimal getRiskPremiumCalculationBaseAmount() {
		return riskPremiumCalculationBaseAmount;
	}

	public void setRiskPremiumCalculationBaseAmount(BigDecimal riskPremiumCalculationBaseAmount) {
		this.riskPremiumCalculationBaseAmount = riskPremiumCalculationBaseAmount;
	}

	public BigDecimal getRiskPremiumRatePerBaseAmount() {
		return riskPremiumRatePerBaseAmount;
	}

	public void setRiskPremiumRatePerBaseAmount(BigDecimal riskPremiumRatePerBaseAmount) {
		this.riskPremiumRatePerBaseAmount = riskPremiumRatePerBaseAmount;
	}
}
