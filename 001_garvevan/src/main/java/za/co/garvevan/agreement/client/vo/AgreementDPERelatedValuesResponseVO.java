package za.co.garvevan.agreement.client.vo;

import java.math.BigDecimal;

/**
 * POJO holding the return values of a DPE related values request.
 * 
 */
public class AgreementDPERelatedValuesResponseVO {
	/**
	 * Both ints default to 0 and the BigDecimal to null until set.
	 */
	private int agreementKind;
	private BigDecimal DPERator;
	private int templateId;

	/**
	 * POJO Constructor
	 */
	public AgreementDPERelatedValuesResponseVO() {
	}

	public AgreementDPERelatedValuesResponseVO(int agrKind, BigDecimal rator,
			int templateId) {
		super();
		this.agreementKind = agrKind;
		this.DPERator = rator;
		this.templateId = templateId;
	}

	/**
	 * @return the agreementKind
	 */
	public int getAgreementKind() {
		return agreementKind;
	}

	/**
	 * @param agrKind
	 *            the agreementKind to set
	 */
	public void setAgreementKind(int agrKind) {
		this.agreementKind = agrKind;
	}

	/**
	 * @return the DPERator
	 */
	public BigDecimal getDPERator() {
		return DPERator;
	}

	/**
	 * @param rator
	 *            the DPERator to set
	 */
	public void setDPERator(BigDecimal rator) {
		this.DPERator = rator;
	}

	/**
	 * @return the templateId
	 */
	public int getTemplateId() {
		return templateId;
	}

	/**
	 * @param templateId
	 *            the templateId to set
	 */
	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}
}
