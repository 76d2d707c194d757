/*
 * Covers all four combinations of whether an investment source and a guarantee selection were
 * sent. Each constant carries the two flags, which are passed to the constructor in that order.
 */
package za.co.garvevan.agreement.domain.spec.util;

public enum InvestmentSourceGuaranteeSelectedIndicator {
	INVESTMENT_SOURCE_SENT_GUARANTEE_SELECTED_SENT(true, true),
	INVESTMENT_SOURCE_SENT_GUARANTEE_SELECTED_NOT_SENT(true, false),
	INVESTMENT_SOURCE_NOT_SENT_GUARANTEE_SELECTED_SENT(false, true),
	INVESTMENT_SOURCE_NOT_SENT_GUARANTEE_SELECTED_NOT_SENT(false, false);

	boolean hasInvestmentSource;
	boolean hasGuaranteeSelected;


	private InvestmentSourceGuaranteeSelectedIndicator(boolean hasInvestmentSource,
													   boolean hasGuaranteeSelected) {
		this.hasGuaranteeSelected = hasGuaranteeSelected;
		this.hasInvestmentSource = hasInvestmentSource;
	}

	public boolean hasInvestmentSource() {
		return this.hasInvestmentSource;
	}

	/**
	 * Enum constants are single shared instances, so this setter, like the one for the guarantee
	 * flag, changes the flag for every user of the constant.
	 */
	public void setInvestmentSource(boolean hasInvestmentSource) {
		this.hasInvestmentSource = hasInvestmentSource;
	}

	public boolean hasGuaranteeSelected() {
		return this.hasGuaranteeSelected;
	}

	public void setGuaranteeSelected(boolean hasGuaranteeSelected) {
		this.hasGuaranteeSelected = hasGuaranteeSelected;
	}
}
