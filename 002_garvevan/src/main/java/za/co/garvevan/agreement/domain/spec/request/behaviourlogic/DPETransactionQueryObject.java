/*
 * Carries one transaction's fields into DPEPCREnhancementHelperV2.getEnhancementFactor. That
 * method builds its pays-to and kind keys from the product reference, movement code, guarantee and
 * investment source, and finds the pays-to party from srsAgreementnumber. It applies the AQC
 * factor from AQCIndex and commissionKind, and counts its lookup stages in loopCount.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.Serializable;

public class DPETransactionQueryObject implements Serializable {
	private static final long serialVersionUID = 7103989307743014320L;
	/**
	 * Starts at zero. getEnhancementFactor adds to it but never resets it, so reusing one object
	 * across calls accumulates the count.
	 */
	private long loopCount;
	/**
	 * May be null. The AQC factor is applied only when it is non-null and above zero.
	 */
	private Integer AQCIndex;
	private long srsAgreementnumber;
	private int commissionKind;
	private int productReference;
	/**
	 * Kept as text, so it goes into lookup keys exactly as given. getTRCode turns it into a number
	 * when one is needed.
	 */
	private String movementCode;
	private int guaranteeSelected;
	private int investmentSource;
	private int vatStatusApplicable;

	/**
	 * @return the AQCIndex
	 */
	public Integer getAQCIndex() {
		return AQCIndex;
	}

	/**
	 * @param AQCIndex the AQCIndex to set
	 */
	public void setAQCIndex(Integer AQCIndex) {
		this.AQCIndex = AQCIndex;
	}

	/**
	 * @return the srsAgreementnumber
	 */
	public long getSrsAgreementnumber() {
		return srsAgreementnumber;
	}

	/**
	 * @param srsAgreementnumber the srsAgreementnumber to set
	 */
	public void setSrsAgreementnumber(long srsAgreementnumber) {
		this.srsAgreementnumber = srsAgreementnumber;
	}

	public int getCommissionKind() {
		return commissionKind;
	}

	public void setCommissionKind(int aCommissionKind) {
		this.commissionKind = aCommissionKind;
	}

	public int getProductReference() {
		return productReference;
	}

	public void setProductReference(int aProductReference) {
		this.productReference = aProductReference;
	}

	public String getMovementCode() {
		return movementCode;
	}

	public void setMovementCode(String aMoveCode) {
		this.movementCode = aMoveCode;
	}

	public int getGuaranteeSelected() {
		return guaranteeSelected;
	}

	public void setGuaranteeSelected(int guaranteeSelected) {
		this.guaranteeSelected = guaranteeSelected;
	}

	public int getInvestmentSource() {
		return investmentSource;
	}

	public void setInvestmentSource(int investmentSource) {
		this.investmentSource = investmentSource;
	}

	public int getVatStatusApplicable() {
		return vatStatusApplicable;
	}

	public void setVatStatusApplicable(int vatStatusApplicable) {
		this.vatStatusApplicable = vatStatusApplicable;
	}

	/**
	 * @return the loopCount
	 */
	public long getLoopCount() {
		return loopCount;
	}

	/**
	 * @param loopCount the loopCount to set
	 */
	public void setLoopCount(long loopCount) {
		this.loopCount = loopCount;
	}

}
