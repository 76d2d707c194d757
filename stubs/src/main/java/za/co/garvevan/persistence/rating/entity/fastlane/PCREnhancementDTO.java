// Stand-in for the SRS rating system's PCR enhancement row: plain data.
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.math.BigDecimal;

public class PCREnhancementDTO {

	private long id;
	private Integer agmtKind;
	private Long agmtNo;
	private Long productRef;
	private Integer trCode;
	private String investmentSource;
	private String guaranteeSelected;
	private BigDecimal enhancementFactor;
	private Integer vatstatusApplicable;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Integer getAgmtKind() {
		return agmtKind;
	}

	public void setAgmtKind(Integer agmtKind) {
		this.agmtKind = agmtKind;
	}

	public Long getAgmtNo() {
		return agmtNo;
	}

	public void setAgmtNo(Long agmtNo) {
		this.agmtNo = agmtNo;
	}

	public Long getProductRef() {
		return productRef;
	}

	public void setProductRef(Long productRef) {
		this.productRef = productRef;
	}

	public Integer getTrCode() {
		return trCode;
	}

	public void setTrCode(Integer trCode) {
		this.trCode = trCode;
	}

	public String getInvestmentSource() {
		return investmentSource;
	}

	public void setInvestmentSource(String investmentSource) {
		this.investmentSource = investmentSource;
	}

	public String getGuaranteeSelected() {
		return guaranteeSelected;
	}

	public void setGuaranteeSelected(String guaranteeSelected) {
		this.guaranteeSelected = guaranteeSelected;
	}

	public BigDecimal getEnhancementFactor() {
		return enhancementFactor;
	}

	public void setEnhancementFactor(BigDecimal enhancementFactor) {
		this.enhancementFactor = enhancementFactor;
	}

	public Integer getVatstatusApplicable() {
		return vatstatusApplicable;
	}

	public void setVatstatusApplicable(Integer vatstatusApplicable) {
		this.vatstatusApplicable = vatstatusApplicable;
	}
}
