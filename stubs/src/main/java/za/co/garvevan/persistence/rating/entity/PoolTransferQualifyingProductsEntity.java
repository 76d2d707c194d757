// Stand-in for the SRS rating system's pool transfer qualifying product row: plain data.
package za.co.garvevan.persistence.rating.entity;

public class PoolTransferQualifyingProductsEntity {

	private Integer productReference;
	private Integer commissionKind;
	private Integer premiumFrequency;
	private Integer contributionIncreaseIndicator;

	public Integer getProductReference() {
		return productReference;
	}

	public void setProductReference(Integer productReference) {
		this.productReference = productReference;
	}

	public Integer getCommissionKind() {
		return commissionKind;
	}

	public void setCommissionKind(Integer commissionKind) {
		this.commissionKind = commissionKind;
	}

	public Integer getPremiumFrequency() {
		return premiumFrequency;
	}

	public void setPremiumFrequency(Integer premiumFrequency) {
		this.premiumFrequency = premiumFrequency;
	}

	public Integer getContributionIncreaseIndicator() {
		return contributionIncreaseIndicator;
	}

	public void setContributionIncreaseIndicator(Integer contributionIncreaseIndicator) {
		this.contributionIncreaseIndicator = contributionIncreaseIndicator;
	}
}
