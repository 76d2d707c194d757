// Stand-in for the SRS franchise template DTO the GUI sends.
package za.co.garvevan.dto.gui.templates;

import java.io.Serializable;
import java.util.Date;

public class MaintainFranchiseTemplateDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long agreementNumber;
	private Integer templateId;
	private Date effectiveFrom;

	public long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}
}
